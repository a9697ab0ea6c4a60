/*
 * Lets the user switch between parent and teacher identity. The screen offers the opposite of the
 * current identity reported by UserUtil.isParent, and the confirm button asks the presenter to
 * switch. The presenter answers through changeResult. A successful switch posts a
 * MainActivityReloadEvent over EventBus so the main screen can reload, then closes this screen.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.Toast

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.User
import cn.elbenex.litedu.data.event.MainActivityReloadEvent
import cn.elbenex.litedu.injection.compoent.DaggerChangeUserTypeComponent
import cn.elbenex.litedu.presenter.ChangeUserTypePresenter
import cn.elbenex.litedu.presenter.view.ChangeUserTypeView

import kotlinx.android.synthetic.main.activity_change_user_type.*

import org.greenrobot.eventbus.EventBus

class ChangeUserTypeActivity : BaseMvpActivity<ChangeUserTypePresenter>(), ChangeUserTypeView {

    override fun getLayoutResId() = R.layout.activity_change_user_type

    override fun injectComponent() {
        DaggerChangeUserTypeComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // Presenter results reach changeResult only through this assignment.
        mPresenter.mView = this
    }

    override fun changeResult(result: Boolean) {
        // A false result does nothing, leaving the screen open so the user can retry or cancel.
        if (result) {
            EventBus.getDefault().post(MainActivityReloadEvent())
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        mPresenter.getUserMsg()
    }

    private fun initView() {
        // Labels show the target identity: a non-parent is offered parent, and a parent is offered
        // teacher.
        if (!UserUtil.isParent()) {
            mTvType.text = "家长"
            mTypeLogo.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_parent))
            mBtnConfirm.text = "登录为家长身份"
        } else {
            mTvType.text = "老师"
            mTypeLogo.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_teacher))
            mBtnConfirm.text = "登录为老师身份"
        }
        mBtnCancel.setOnClickListener {
            finish()
        }
        mBtnConfirm.setOnClickListener {
            val user: User? = UserUtil.getUser()
            // A parent can switch to teacher only if the cached user carries a teacher record, and
            // a missing user counts as having none. A non-parent is always allowed to switch.
            if (user?.teacher == null && UserUtil.isParent()) {
                Toast.makeText(this, "您不是老师身份，无法切换", Toast.LENGTH_SHORT).show()
            } else {
                mPresenter.changeUserType()
            }
        }
    }

}
