/*
 * Shows the signed-in account's avatar and name and wires the menu entries that open other
 * screens, depending on role. Each time the fragment is shown, onHiddenChanged asks the presenter
 * for user data. The presenter answers through initUserMsg on success or through onError on
 * failure, and onError's retry asks again. An UpdateUserMsgEvent only sets isNeedUpdate, and the
 * next onResume turns that into one more request. The logout entry clears the stored credentials,
 * opens the login screen and calls AppManager.logOut after a short delay.
 */
package cn.elbenex.litedu.ui.fragment.main

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.elbenex.baselibrary.common.AppManager
import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.utils.SharedpreferenceUtil
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.User
import cn.elbenex.litedu.data.event.UpdateUserMsgEvent
import cn.elbenex.litedu.injection.compoent.DaggerSchoolFragmentComponent
import cn.elbenex.litedu.presenter.SchoolFragmentPresenter
import cn.elbenex.litedu.presenter.view.SchoolFragmentView
import cn.elbenex.litedu.ui.activity.AskForLeaveActivity
import cn.elbenex.litedu.ui.activity.ChangeUserTypeActivity
import cn.elbenex.litedu.ui.activity.CommentTypeSelectActivity
import cn.elbenex.litedu.ui.activity.DraftBoxActivity
import cn.elbenex.litedu.ui.activity.MyFriendsActivity
import cn.elbenex.litedu.ui.activity.MyKidsActivity
import cn.elbenex.litedu.ui.activity.OverseeApplyActivity
import cn.elbenex.litedu.ui.activity.SettingActivity
import cn.elbenex.litedu.ui.activity.UserMsgActivity
import cn.elbenex.litedu.ui.activity.usercenter.UserCenterActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.kotlin.base.ui.fragment.BaseMvpFragment

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_school.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SchoolFragment: BaseMvpFragment<SchoolFragmentPresenter>(),SchoolFragmentView {

    /**
     * Set by the event handler and cleared in onResume, so any number of events between two
     * resumes cause a single reload.
     */
    private var isNeedUpdate :Boolean =false
    override fun injectComponent() {
        DaggerSchoolFragmentComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        // Handing the presenter this fragment as its view is what lets results reach initUserMsg
        // or onError.
        mPresenter.setMView(this)
    }

    /**
     * The role decides which record is read: user.user for parents and user.teacher otherwise, and
     * the chosen record is dereferenced without a null check. Listeners and visibilities are set
     * again on every call, and each setOnClickListener replaces the previous one, so repeated
     * loads do not stack handlers.
     */
    override fun initUserMsg(user: User){
        if(UserUtil.isParent()){
            var mUser = user.user
            // The avatar is circle-cropped, and the default head drawable shows while it loads and
            // if loading fails.
            Glide.with(mContext)
                    .load(mUser.logo)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .apply(RequestOptions().placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head))
                    .into(mImgHead)
            mTvName.text = mUser.name
        }else{
            var teacher = user.teacher
            Glide.with(mContext)
                    .load(teacher.logo)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .apply(RequestOptions().placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head))
                    .into(mImgHead)
            mTvName.text = teacher.name
        }


        mRlHead.setOnClickListener { startActivity(Intent(mContext, UserMsgActivity::class.java)) }
        mItemMyKids.onClick(MyKidsActivity::class.java)
        mItemComment.onClick(CommentTypeSelectActivity::class.java)
        mItemLeaveApply.onClick(AskForLeaveActivity::class.java)
        mItemMyKids.setOnClickListener {
            // UserUtil.getUser() is forced non-null here. A tap with no children recorded shows a
            // toast and stays on this screen; the comment and leave entries below use the same
            // check.
            if(UserUtil.getUser()!!.students==null || UserUtil.getUser()!!.students.isEmpty()){
                showToast("请先添加孩子")
                return@setOnClickListener
            }
            startActivity(Intent(mContext, MyKidsActivity::class.java))
        }
        mItemComment.setOnClickListener {
            if(UserUtil.getUser()!!.students==null || UserUtil.getUser()!!.students.isEmpty()){
                showToast("请先添加孩子")
                return@setOnClickListener
            }
            startActivity(Intent(mContext, CommentTypeSelectActivity::class.java))
        }
        mItemSetting.onClick(SettingActivity::class.java)
        mItemFriends.onClick(MyFriendsActivity::class.java)
        mItemUserCenter.onClick(UserCenterActivity::class.java)
        mItemLeaveApply.setOnClickListener {
            if(UserUtil.getUser()!!.students==null || UserUtil.getUser()!!.students.isEmpty()){
                showToast("请先添加孩子")
                return@setOnClickListener
            }
            startActivity(Intent(mContext, AskForLeaveActivity::class.java))
        }
        // The guarded items get their onClick bindings before the guarded listeners above, since
        // onClick sets a new click listener and the last one set is the one that runs.
        mItemSetting.onClick(SettingActivity::class.java)
        mItemUserCenter.onClick(UserCenterActivity::class.java)
        mImgHead.setOnClickListener { startActivity(Intent(mContext, UserCenterActivity::class.java)) }
        mItemOverseeApply.onClick(OverseeApplyActivity::class.java)
        mItemDraft.onClick(DraftBoxActivity::class.java)
        mItemDraft.setOnClickListener {
            var intent = Intent(mContext, DraftBoxActivity::class.java)
            intent.putExtra("type","draftbox")
            mContext.startActivity(intent)
        }
        mItemLogout.setOnClickListener {
            // The token is cleared both in memory and in shared preferences, and the stored user
            // and UserUtil's cached user are cleared as well, all before the login screen is
            // started.
            BaseApplication.token = ""
            SharedpreferenceUtil.getInstance().save("token","")
            SharedpreferenceUtil.getInstance().saveObj("user", null)
            UserUtil.setUser(null)
            // The login screen class comes from AppManager. The transition call below casts
            // mContext to Activity, so this fragment must be hosted in one or the cast throws.
            var cls = AppManager.getInstance().mLogingClazz
            startActivity(Intent(mContext, cls))
            (mContext as Activity).overridePendingTransition(R.anim.slide_in_from_bottom,R.anim.abc_fade_out)
            // timer emits a single value after 500 ms and then completes. observeOn delivers it on
            // the main thread, so logOut runs there exactly once, after the login screen has
            // already been started.
            Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()).subscribe(object :Observer<Long>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Long) {
                    AppManager.getInstance().logOut()
                }

                override fun onError(e: Throwable) {
                }

            })
        }
        // Teachers lose the parent-only entries. The identity switch appears only when the account
        // also holds the other role: children for a teacher, or a teacher record for a parent.
        if(!UserUtil.isParent()){
            mItemMyKids.setVisiable(false)
            mItemLeaveApply.setVisiable(false)
            mItemComment.setVisiable(false)
            mItemFriends.setVisiable(false)
            if(UserUtil.getUser()?.students == null || UserUtil.getUser()?.students!!.isEmpty()){
                mItemChangeIdentity.visibility=View.GONE
            }else{
                mItemChangeIdentity.setTitle("切换为家长")
                mItemChangeIdentity.visibility=View.VISIBLE
                mItemChangeIdentity.setOnClickListener { startActivity(Intent(context, ChangeUserTypeActivity::class.java)) }
            }
        }else{
            if(UserUtil.getUser()?.teacher == null){
                mItemChangeIdentity.visibility=View.GONE
            }else{
                mItemChangeIdentity.setTitle("切换为老师")
                mItemChangeIdentity.visibility=View.VISIBLE
                mItemChangeIdentity.setOnClickListener { startActivity(Intent(context, ChangeUserTypeActivity::class.java)) }
            }
        }
    }

    /**
     * Cancelling only closes the dialog. Retrying calls getUserMsg again, and a second failure
     * brings this dialog back.
     */
    override fun onError() {
        isInited = false
        AlertDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("数据获取出错，请重试")
                .setNegativeButton("取消",null)
                .setPositiveButton("重试", object :DialogInterface.OnClickListener{
                    override fun onClick(p0: DialogInterface?, p1: Int) {
                        isInited=true
                        mPresenter.getUserMsg()
                    }

                } )
                .show()
    }

    private var isInited = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Registered on every view creation and unregistered in onDestroyView.
        EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.fragment_school, null)
    }

    /**
     * EventBus rejects registering the same subscriber twice, so this unregister is what lets
     * onCreateView register again when the view is recreated.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Reloads on every show, not just the first, so the header reflects the latest user data each
     * time the tab appears; hiding does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if(!hidden){
            isInited = true
            mPresenter.getUserMsg()
        }
    }

    /**
     * With no thread mode given, the handler runs on the posting thread. It only raises the flag
     * and leaves the request to onResume.
     */
    @Subscribe
    fun onUpdateEvent(event : UpdateUserMsgEvent){
        isNeedUpdate = true
    }

    /**
     * Runs whether or not the fragment is hidden. The flag is cleared before the request, so a
     * failed reload is not repeated on later resumes.
     */
    override fun onResume() {
        super.onResume()
        if(isNeedUpdate){
            isNeedUpdate = false
            mPresenter.getUserMsg()
        }
    }
}
