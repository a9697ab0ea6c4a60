/*
 * Runs a two-step password reset: step one takes a phone number and SMS code, and step two takes a
 * new password typed twice. One confirm button serves both steps, and the visibility of LlStep1
 * decides which step applies. The presenter drives the flow: it updates the code button through
 * setTextViewDownCount and setYzmBtnEnable, calls verifySuccess to swap the panels, and calls
 * changePwdSuccess to close the screen.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.Toast
import cn.elbenex.baselibrary.ext.isEmpty
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.injection.compoent.DaggerForgetPwdComponent
import cn.elbenex.litedu.presenter.ForgetPwdPrestener
import cn.elbenex.litedu.presenter.view.ForgetPwdView
import com.transitionseverywhere.AutoTransition
import com.transitionseverywhere.TransitionManager
import kotlinx.android.synthetic.main.activity_forget_pwd.*

class ForgetPwdActivity : BaseMvpActivity<ForgetPwdPrestener>(), ForgetPwdView {

    // mView is set after inject because the presenter instance only exists once Dagger has filled
    // it in.
    override fun injectComponent() {
        DaggerForgetPwdComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_forget_pwd
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // A code is requested only when the phone field is not empty, and focus then moves to the
        // code field.
        mTvVerifyCode.setOnClickListener {
            if (mEtPhone.isEmpty()) {
                Toast.makeText(this@ForgetPwdActivity, "手机号码不能为空！", Toast.LENGTH_SHORT).show()
            } else {
                mPresenter.getYzm(mEtPhone.text.toString())
                mEtVerifyCode.requestFocus()
            }
        }
        mBtnConfirm.setOnClickListener {
            // Step one: the phone and the code must both be filled before the presenter is asked
            // to verify them.
            if (LlStep1.visibility == View.VISIBLE) {
                if (mEtPhone.isEmpty()) {
                    Toast.makeText(this@ForgetPwdActivity, "手机号码不能为空！", Toast.LENGTH_SHORT).show()
                } else {
                    if (mEtVerifyCode.isEmpty()) {
                        Toast.makeText(this@ForgetPwdActivity, "验证码不能为空", Toast.LENGTH_SHORT).show()
                    } else {
                        mPresenter.verifyCode(mEtPhone.text.toString(), mEtVerifyCode.text.toString())
                    }
                }
            } else {
                // Step two: both fields must be filled and equal as strings, and only the new
                // password is passed on.
                if (mEtNewPwd.isEmpty()) {
                    Toast.makeText(this@ForgetPwdActivity, "新密码不能为空！", Toast.LENGTH_SHORT).show()
                } else {
                    if (mEtNewPwdConfirm.isEmpty()) {
                        Toast.makeText(this@ForgetPwdActivity, "新密码不能为空", Toast.LENGTH_SHORT).show()
                    } else {
                        if (mEtNewPwd.text.toString() != mEtNewPwdConfirm.text.toString()) {
                            Toast.makeText(this@ForgetPwdActivity, "两次密码输入不一致", Toast.LENGTH_SHORT).show()
                        } else
                            mPresenter.changePwd(mEtNewPwd.text.toString())
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Leaving during step two asks for confirmation first, because no new password has been
        // saved yet; during step one the screen closes at once.
        if (LlStep2.visibility == View.VISIBLE) {
            AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("您还没有设置密码，是否确认退出？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定") { dialog, which ->
                        finish()
                    }
                    .show()
        } else {
            finish()
        }
    }

    override fun setTextViewDownCount(second: String) {
        mTvVerifyCode.text = second
    }

    override fun setYzmBtnEnable(enable: Boolean) {
        // Enabling resets the label; disabling leaves the text as it is, so the countdown written
        // by setTextViewDownCount stays visible.
        if (enable) {
            mTvVerifyCode.text = "获取验证码"
            mTvVerifyCode.isEnabled = true
        } else
            mTvVerifyCode.isEnabled = false
    }

    override fun verifySuccess() {
        // Animates the panel swap; after it, the confirm button takes the step-two branch and a
        // back press shows the dialog.
        TransitionManager.beginDelayedTransition(mRlContent, AutoTransition())
        LlStep1.visibility = View.GONE
        LlStep2.visibility = View.VISIBLE
        mBtnConfirm.text = "提交"
        mTvTips.text = "请设置您的新密码"
    }

    override fun changePwdSuccess() {
        finish()
    }
}
