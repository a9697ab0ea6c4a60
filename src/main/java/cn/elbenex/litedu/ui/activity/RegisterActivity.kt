/*
 * A two-step phone registration screen. In the first step the user requests a verification code
 * and submits the phone number with that code. In the second step the user sets a password. Input
 * checks run in the click listeners, the presenter does the remote work, and it reports back
 * through the view callbacks here. registerSuccess swaps the visible panel, and that panel then
 * decides what the confirm button and the back key do.
 */
package cn.elbenex.litedu.ui.activity

import android.content.Intent
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import cn.elbenex.baselibrary.ext.isEmpty
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.User
import cn.elbenex.litedu.injection.compoent.DaggerRegisterComponent
import cn.elbenex.litedu.presenter.RegisterPrestener
import cn.elbenex.litedu.presenter.view.RegisterView
import com.blankj.utilcode.util.SpanUtils
import com.transitionseverywhere.AutoTransition
import com.transitionseverywhere.TransitionManager
import kotlinx.android.synthetic.main.activity_register.*
import org.jetbrains.anko.startActivity

class RegisterActivity : BaseMvpActivity<RegisterPrestener>(), RegisterView {

    override fun injectComponent() {
        DaggerRegisterComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // The presenter reaches this activity only through mView, so this must follow injection.
        // Without it, callbacks such as registerSuccess would have no target.
        mPresenter.mView = this
    }

    override fun loginToAuth() {
        startActivity<IdentityRegisterActivity>()
        // Finishing removes the register screen from the back stack, so pressing back on the next
        // screen does not return here.
        finish()
    }

    override fun loginToGuardianAuth() {
        // Inside run, this is the Intent, so startActivity(this) sends it. finish() still resolves
        // to the activity.
        Intent(this@RegisterActivity, CommitIdentityInfoActivity::class.java).run {
            putExtra("type", "guardian")
            putExtra("haveKids", true)
            startActivity(this)
            finish()
        }
    }

    /**
     * The presenter supplies the countdown text already formatted, and it is shown unchanged on
     * the code button.
     */
    override fun setTextViewDownCount(second: String) {
        mTvVerifyCode.text = second
    }

    /**
     * Enabling restores the original label and overwrites the last countdown value. Disabling
     * leaves the text alone, so the countdown stays visible.
     */
    override fun setYzmBtnEnable(enable: Boolean) {
        if (enable) {
            mTvVerifyCode.text = "获取验证码"
            mTvVerifyCode.isEnabled = true
        } else {
            mTvVerifyCode.isEnabled = false
        }
    }

    override fun registerSuccess(data: User?) {
        // Animates the swap from the phone panel to the password panel. The returned User is not
        // used here.
        TransitionManager.beginDelayedTransition(mRlContent, AutoTransition())
        LlStep1.visibility = View.GONE
        LlStep2.visibility = View.VISIBLE
        mBtnConfirm.text = "完成"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Builds the agreement line with two underlined, clickable spans, both of which open
     * ServiceActivity. It then wires the code button and the confirm button.
     */
    private fun initView() {
        SpanUtils.with(mTvXieYi)
                .append("同意")
                .append("使用协议").setBackgroundColor(Color.WHITE)
                .setForegroundColor(resources.getColor(R.color.colorPrimary))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        startActivity<ServiceActivity>()
                    }
                }).setUnderline()
                .append("和")
                .append("保密协议").setBackgroundColor(Color.WHITE)
                .setForegroundColor(resources.getColor(R.color.colorPrimary))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity<ServiceActivity>()
                    }
                }).setUnderline()
                .create()
        // An empty phone number only shows a toast. Otherwise a code is requested and focus moves
        // to the code field, while enabling and disabling the button is left to the presenter.
        mTvVerifyCode.setOnClickListener {
            if (mEtPhone.isEmpty()) {
                Toast.makeText(this@RegisterActivity, "手机号码不能为空！", Toast.LENGTH_SHORT).run {
                    show()
                }
            } else {
                mPresenter.getYzm(mEtPhone.text.toString())
                mEtVerifyCode.requestFocus()
            }
        }

        // Step 1 registers with phone and code, step 2 sets the password
        mBtnConfirm.setOnClickListener {
            // Panel visibility is the only state that records which step is active, and only
            // registerSuccess flips it.
            if (LlStep1.visibility == View.VISIBLE) {
                if (mEtPhone.isEmpty()) {
                    Toast.makeText(this@RegisterActivity, "手机号码不能为空！", Toast.LENGTH_SHORT).run {
                        show()
                    }
                } else {
                    if (mEtVerifyCode.isEmpty()) {
                        Toast.makeText(this@RegisterActivity, "验证码不能为空", Toast.LENGTH_SHORT).run {
                            show()
                        }
                    } else {
                        mPresenter.register(mEtPhone.text.toString(), mEtVerifyCode.text.toString())
                    }
                }
            } else {
                if (mEtNewPwd.isEmpty()) {
                    Toast.makeText(this@RegisterActivity, "密码不能为空！", Toast.LENGTH_SHORT).run {
                        show()
                    }
                } else {
                    if (mEtNewPwdConfirm.isEmpty()) {
                        Toast.makeText(this@RegisterActivity, "密码不能为空", Toast.LENGTH_SHORT).run {
                            show()
                        }
                    } else {
                        // This is an exact string comparison, so "abc" and "abc " differ and block
                        // submission.
                        if (mEtNewPwd.text.toString() != mEtNewPwdConfirm.text.toString()) {
                            Toast.makeText(this@RegisterActivity, "两次密码输入不一致", Toast.LENGTH_SHORT).run {
                                show()
                            }
                        } else {
                            mPresenter.changePwd(mEtNewPwd.text.toString())
                        }
                    }
                }
            }
        }
    }

    override fun changePwdSuccess() {
        startActivity<MainActivity>()
        finish()
    }

    override fun onBackPressed() {
        // On the password step, registration has already succeeded but no password is set, so
        // leaving asks for confirmation. The negative button has a null listener and only closes
        // the dialog.
        if (LlStep2.visibility == View.VISIBLE)
            AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("您还没有设置密码，是否确认退出？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            finish()
                        }
                    }).show()
        else
            finish()
    }

    /**
     * Supplies the layout that the synthetic view properties such as mTvVerifyCode come from.
     */
    override fun getLayoutResId() = R.layout.activity_register

}
