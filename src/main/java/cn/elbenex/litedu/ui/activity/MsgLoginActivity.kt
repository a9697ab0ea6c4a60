/*
 * Handles login with a phone number and a texted verification code. The activity sends both values
 * to the injected presenter and reacts to the presenter's callbacks through MsgLoginView.
 * injectComponent fills mPresenter and registers this activity as its view, so those callbacks
 * arrive here. The presenter runs the code button's countdown through setYzmBtnEnable and
 * setTextViewDownCount. It ends the flow with loginSuccess or loginToAuth, and each of these
 * starts the next screen and closes this one.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.widget.Toast

import cn.elbenex.baselibrary.ext.isEmpty
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.User
import cn.elbenex.litedu.injection.compoent.DaggerMsgLoginComponent
import cn.elbenex.litedu.presenter.MsgLoginPresenter
import cn.elbenex.litedu.presenter.view.MsgLoginView

import kotlinx.android.synthetic.main.act_msg_login.*
import org.jetbrains.anko.startActivity

class MsgLoginActivity: BaseMvpActivity<MsgLoginPresenter>(), MsgLoginView {

    override fun injectComponent() {
        DaggerMsgLoginComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun getLayoutResId(): Int = R.layout.act_msg_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBtnConfirm.setOnClickListener{
            // Both fields are passed as typed, without the empty-phone check that the code button
            // applies.
            mPresenter.login(mEtPhone.text.toString(), mEtVerifyCode.text.toString())
        }

        mTvVerifyCode.setOnClickListener {
            // A blank phone field shows a short toast, and no code is requested.
            if (mEtPhone.isEmpty()) {
                Toast.makeText(this, "手机号码不能为空！", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            mPresenter.getLoginCode(mEtPhone.text.toString())
            // Moves focus to the code field so the user can type the code when it arrives.
            mEtVerifyCode.requestFocus()
        }
    }

    override fun setYzmBtnEnable(enable: Boolean) {
        if (enable) {
            mTvVerifyCode.text = "获取验证码"
            mTvVerifyCode.isEnabled = true
        } else {
            mTvVerifyCode.isEnabled = false
        }
    }

    override fun setTextViewDownCount(second: String) {
        mTvVerifyCode.text = second
    }

    override fun loginToAuth(data: User) {
        // Only a user with a non-null, empty student list, no teacher and a guardian or teacher
        // application reaches WatiToAuthActivity; every other case opens IdentityRegisterActivity.
        // A null students list makes the size check false and goes to the else branch.
        if (data.students?.size == 0 && data.teacher == null) {
            if (data.guardian_application != null && data.guardian_application?.size != 0) {
                startActivity<WatiToAuthActivity>()
            } else if (data.teacher_application != null && data.teacher_application?.size != 0) {
                startActivity<WatiToAuthActivity>()
            } else {
                startActivity<IdentityRegisterActivity>()
            }
        } else {
            startActivity<IdentityRegisterActivity>()
        }
        // Finishing removes the login screen from the back stack.
        finish()
    }

    override fun loginSuccess(data: User) {
        val loginType: String = data.user.login_type
        loginType.length

        startActivity<MainActivity>()
        finish()
    }
}
