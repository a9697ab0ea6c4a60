/*
 * Builds the user centre menu. Three entries open the shared list screen with types 1 to 3, and a
 * "become teacher/guardian" entry depends on the cached user's role and any pending application.
 * Logout clears the token and the stored user, opens the login class registered in AppManager, and
 * calls AppManager.logOut after a short delay.
 */
package cn.elbenex.litedu.ui.activity.usercenter

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.elbenex.baselibrary.common.AppManager
import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.ui.activity.BaseActivity
import cn.elbenex.baselibrary.utils.SharedpreferenceUtil
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.ui.activity.CommitIdentityInfoActivity

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_user_center.*

class UserCenterActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // The numbers 1, 2 and 3 match the title branches in MyCollectOrShareOrForwardActivity:
        // share, forward and collect.
        mItemMyShare.setOnClickListener { goToCollecOrShareOrForward(1) }
        mItemMyForward.setOnClickListener { goToCollecOrShareOrForward(2) }
        mItemMyCollect.setOnClickListener { goToCollecOrShareOrForward(3) }
        mItemMyPublic.onClick(MyPublishActivity::class.java)
        // A parent is offered a teacher role and anyone else a guardian role, with the same logic
        // in each branch.
        if (UserUtil.isParent()) {
            mItemBecomeOther.setTitle("成为教师")
            if (UserUtil.user?.teacher == null) {
                mItemBecomeOther.visibility = View.VISIBLE
                // When an application list is non-empty, only the verification marker is shown and
                // no click listener is set, so a second application cannot be started from here.
                if (UserUtil.user?.teacher_application != null && UserUtil.user!!.teacher_application!!.size > 0) {
                    mItemBecomeOther.findViewById<View>(cn.elbenex.litedu.R.id.view_verify).visibility = View.VISIBLE
                } else {
                    mItemBecomeOther.setOnClickListener {
                        val intent = Intent(ctx, CommitIdentityInfoActivity::class.java)
                        intent.putExtra("type", "teacher")
                        // finishAll is false, so the identity form is opened on top of this
                        // screen.
                        intent.putExtra("finishAll", false)
                        startActivity(intent)
                    }
                }
            } else {
                mItemBecomeOther.visibility = View.GONE
            }
        } else {
            mItemBecomeOther.setTitle("成为家长")
            // The entry is hidden only when students is a non-null, non-empty list. For example, a
            // user with an empty students list, or with null, still sees it.
            if (UserUtil.user?.students != null && !(UserUtil.user != null && UserUtil.user!!.students != null && UserUtil.user!!.students!!.size == 0)) {
                mItemBecomeOther.visibility = View.GONE
            } else {
                mItemBecomeOther.visibility = View.VISIBLE
                if (UserUtil.user?.guardian_application != null && UserUtil.user!!.guardian_application!!.size > 0) {
                    mItemBecomeOther.findViewById<View>(cn.elbenex.litedu.R.id.view_verify).visibility = View.VISIBLE
                } else {
                    mItemBecomeOther.setOnClickListener {
                        val intent = Intent(ctx, CommitIdentityInfoActivity::class.java)
                        intent.putExtra("type", "guardian")
                        intent.putExtra("finishAll", false)
                        startActivity(intent)
                    }
                }
            }
        }
        mItemLogout.setOnClickListener {
            // 设置全局Token
            BaseApplication.token = ""
            // 持久化Token
            SharedpreferenceUtil.getInstance().save("token", "")
            // Both the persisted and the in-memory user are cleared, so WelcomeActivity finds no
            // user on the next launch.
            SharedpreferenceUtil.getInstance().saveObj("user", null)
            UserUtil.user = null

            // The login screen class is read from AppManager, not named here.
            val mLogingClazz = AppManager.getInstance().mLogingClazz
            this.startActivity(Intent(this, mLogingClazz))
            overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.abc_fade_out)

            // The 500 ms timer delivers to the main thread, so logOut runs only after the login
            // screen has been started and its transition has begun.
            Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Long) {
                    AppManager.getInstance().logOut()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
        }
    }

    private fun goToCollecOrShareOrForward(type: Int) {
        // The type extra selects the list, and MyCollectOrShareOrForwardActivity reads it with a
        // default of 1.
        val intent = Intent(this, MyCollectOrShareOrForwardActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_user_center
    }
}
