/*
 * Runs a two-step phone number change. On open it asks the presenter to send a code to the current
 * number, and the confirm button first submits that old code. When the presenter calls
 * verifySuccess, step one is hidden and step two is shown, so the same button then submits the new
 * number with its own code. The presenter drives the code button's countdown through
 * setTextViewDownCount and setYzmBtnEnable.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast

import cn.elbenex.baselibrary.ext.isEmpty
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.injection.compoent.DaggerChangePhoneActivityComponent
import cn.elbenex.litedu.presenter.ChangePhonePrestener
import cn.elbenex.litedu.presenter.view.ChangePhoneView

import com.transitionseverywhere.AutoTransition
import com.transitionseverywhere.TransitionManager

import kotlinx.android.synthetic.main.activity_change_phone.*

/**
 * 手机号变更页面
 */
class ChangePhoneActivity : BaseMvpActivity<ChangePhonePrestener>(), ChangePhoneView {

    override fun getLayoutResId() = R.layout.activity_change_phone

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Called after initView, so the tips text and click listeners already exist before any
        // presenter callback can update them.
        mPresenter.getOldPhoneYzm()
    }

    private fun initView() {
        val phone = intent.getStringExtra("phone")
        // Eleven placeholders fit an 11-character number, and positions past the phone's length
        // stay '*'. Only positions 0–2 and 8–10 show, so 13812345678 becomes 138*****678.
        val charArray = charArrayOf('*','*','*','*','*','*','*','*','*','*','*')
        // 隐藏手机号中间五位
        phone.forEachIndexed { i, c ->
            if (i in 3..7) {
                charArray[i] = '*'
            } else {
                charArray[i] = c
            }
        }
        mTvTips.text = "验证码已发送到：${String(charArray)}"

        mTvVerifyCode.setOnClickListener {
            if (mEtPhone.isEmpty()) {
                Toast.makeText(this, "手机号码不能为空！", Toast.LENGTH_SHORT).show()
            } else {
                mPresenter.getNewPhoneYzm(mEtPhone.text.toString())
                mEtVerifyCodeNew.requestFocus()
            }
        }

        mBtnConfirm.setOnClickListener {
            // Step one's visibility decides which stage the shared confirm button handles;
            // verifySuccess flips it to step two.
            if (LlStep1.visibility == View.VISIBLE) {
                if (mEtVerifyCodeOld.isEmpty()) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show()
                } else {
                    mPresenter.verifyCode(mEtVerifyCodeOld.text.toString())
                }
            } else {
                when {
                    mEtPhone.isEmpty() -> Toast.makeText(this, "新手机号不能为空！", Toast.LENGTH_SHORT).show()
                    mEtVerifyCodeNew.isEmpty() -> Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show()
                    else -> mPresenter.changePhone(mEtPhone.text.toString(), mEtVerifyCodeNew.text.toString())
                }
            }
        }
    }

    override fun injectComponent() {
        DaggerChangePhoneActivityComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // Gives the injected presenter this activity as its view, so its results reach the
        // callbacks below.
        mPresenter.mView = this
    }

    /* 更新TextView的验证码文本倒计时 */
    override fun setTextViewDownCount(second: String) {
        mTvVerifyCode.text = second
    }

    /* 设置验证码TextView状态 */
    override fun setYzmBtnEnable(enable: Boolean) {
        if (enable) {
            mTvVerifyCode.text = "获取验证码"
            mTvVerifyCode.isEnabled = true
        } else {
            // Only the enabled branch resets the label, so while disabled it keeps whatever
            // setTextViewDownCount last wrote.
            mTvVerifyCode.isEnabled = false
        }
    }

    override fun verifySuccess() {
        TransitionManager.beginDelayedTransition(mRlContent, AutoTransition())
        LlStep1.visibility = View.GONE
        LlStep2.visibility = View.VISIBLE
        mBtnConfirm.text = "完成"
        mTvTips.text = "请输入您的新电话号码，并输入验证码"
    }

    override fun changePhoneSuccess() {
        UserUtil.getUser()?.let {
            // Only the cached user object is changed, using the number in the input field at
            // success time. The null-safe calls skip the update when no user or inner user record
            // is cached.
            it.user?.phone = mEtPhone.text.toString()
        }
        finish()
    }
}
