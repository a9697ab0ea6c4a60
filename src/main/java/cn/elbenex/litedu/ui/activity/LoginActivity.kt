/*
 * Runs the password login screen, checking the account and password fields and passing them to the
 * injected presenter. When a user arrives in checkAuth, it is stored in UserUtil, the application
 * token and shared preferences, and the screen then routes to one of three screens by the user's
 * auth state. mPresenter can only be used once injectComponent has injected it and set this
 * activity as its view. initView, run from onCreate after super, wires the links and prefills the
 * account from the saved login name. It also lifts the content while the soft keyboard is open,
 * and back must be pressed twice within two seconds to exit.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import cn.elbenex.baselibrary.common.AppManager
import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.ext.isEmpty
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.utils.SharedpreferenceUtil
import cn.elbenex.baselibrary.utils.StringUtil
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.User
import cn.elbenex.litedu.injection.compoent.DaggerLoginComponent
import cn.elbenex.litedu.presenter.LoginPresenter
import cn.elbenex.litedu.presenter.view.LoginView
import cn.elbenex.litedu.utils.KeyboardUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.activity_login.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class LoginActivity : BaseMvpActivity<LoginPresenter>(), LoginView {
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always just warn.
     */
    private var mExitTime: Long = 0

    override fun injectComponent() {
        DaggerLoginComponent.builder().activityComponent(mActivityComponent).build()
                .inject(this)
        // Hands the presenter this activity as its LoginView.
        mPresenter.mView = this
    }

    override fun setUserHead(url: String) {
        Glide.with(this).load(R.drawable.ic_login_logo_circle)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .apply(RequestOptions().placeholder(R.drawable.ic_default_head).circleCrop()
                        .error(R.drawable.ic_default_head).fallback(R.drawable.ic_default_head))
                .into(mImgHead)
    }

    /**
     * The token is saved only when the remember box is checked; otherwise an empty string
     * overwrites any token saved earlier.
     */
    override fun checkAuth(user: User) {
        UserUtil.user = user
        BaseApplication.token = user.token
        SharedpreferenceUtil.getInstance().saveObj("user", user)
        if(mCbSave.isChecked){
            SharedpreferenceUtil.getInstance().save("token", user.token)
        }else{
            SharedpreferenceUtil.getInstance().save("token", "")
        }
        // Authenticated users go to the main screen, applying users to the waiting screen, and
        // everyone else to identity registration.
        if (UserUtil.isAuthUser()) {
            startActivity<MainActivity>()
        } else {
            if(UserUtil.isApplyingUser()){
                startActivity<WatiToAuthActivity>()
            }else{
                startActivity<IdentityRegisterActivity>()
            }
        }
        // Closing here keeps the login screen out of the back stack behind the next screen.
        finish()

    }

    override fun getLayoutResId(): Int = R.layout.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // Account emptiness is checked before password, so only one toast shows when both are
        // empty.
        mBtnLogin.setOnClickListener {
            //登录
            if(mEtAccount.isEmpty()){
                toast("手机号不能为空")
            }else if(mEtPwd.isEmpty()){
                toast("密码不能为空")
            }else{
                mPresenter.login(mEtAccount.text.toString() ,mEtPwd.text.toString(),mCbSave.isChecked)
            }
        }
        mTvRegister.setOnClickListener {
            //注册
            startActivity<RegisterActivity>()
        }
        mTvLoginByMsg.setOnClickListener {
            //短信登陆
            startActivity<MsgLoginActivity>()
        }
        mTvForgetPwd.setOnClickListener {
            //忘记密码
            startActivity<ForgetPwdActivity>()
        }
        // Guest entry opens the main screen without storing any user.
        mLlTouristLogin.setOnClickListener {
            //游客登录
            startActivity<MainActivity>()
            finish()
        }

        mEtAccount.setText(SharedpreferenceUtil.getInstance().getLoginName())
        // With no cached user the ?. chain gives null and the match fails, so the !! below runs
        // only when a user exists.
        if (!mEtAccount.isEmpty() && mEtAccount.text.toString() == UserUtil.user?.user?.phone) {
            setUserHead(UserUtil.user!!.user.logo)
        } else {
            setUserHead("")
        }
        // A prefilled account moves focus straight to the password.
        if (!mEtAccount.isEmpty()) {
           mEtPwd.requestFocus()
        }

        // The watcher is attached only when the cached user has a logo, and it repeats the same
        // phone match after every edit.
        if(!StringUtil.isEmpty(UserUtil.user?.user?.logo)){
            mEtAccount.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (!mEtAccount.isEmpty() && mEtAccount.text.toString() == UserUtil.user?.user?.phone) {
                        setUserHead(UserUtil.user!!.user.logo)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
        setUserHead("")
        val user = UserUtil.user
        if(user == null || user.user.login_type.isNullOrEmpty()){
            mBtnUserType.visibility= View.GONE
        }else{
            mBtnUserType.visibility= View.GONE
            // A login_type of "guardian" labels the button 家长; any other non-empty value labels it
            // 老师.
            if(user.user.login_type=="guardian"){
                mBtnUserType.text="家长"
            }else{
                mBtnUserType.text="老师"
            }
        }

        // A height of 0 means the keyboard is hidden and the content returns to 0; otherwise the
        // content slides up 200 px over 250 ms.
        KeyboardUtil.registerSoftInputChangedListener(this, mFlHead, KeyboardUtil.OnSoftInputChangedListener {
            if (it == 0) {
                mRlContent.animate().translationY(0f).setDuration(250).start()
            } else {
                mRlContent.animate().translationY(-200f).setDuration(250).start()
            }
        })
    }

    override fun onBackPressed() {
        // A press at t=5000 with mExitTime 0 warns and records 5000; a press at 6500 then exits,
        // while one at 7500 only warns again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            toast("再按一次退出程序")
            mExitTime = System.currentTimeMillis()
        } else {
            AppManager.getInstance().exitApp(this)
        }
    }
}
