/*
 * Drives the registration screen. It requests a verification code while a 60-second countdown runs
 * on the code button, registers with the phone and code, and can set a password afterwards. The
 * countdown state in second and disposable is shared by starDownCount and the error handler of
 * getYzm, so the timer must start before the request can fail. changePwd chains into getUserMsg,
 * which reloads the user and picks the next screen from its login type.
 */
package cn.elbenex.litedu.presenter

import android.annotation.SuppressLint

import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.baselibrary.utils.SharedpreferenceUtil
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.User
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.RegisterView

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class RegisterPrestener @Inject constructor() : BasePresenter<RegisterView>() {
    /**
     * Seconds left on the code button; reset to 60 when the countdown ends or the code request
     * fails.
     */
    private var second = 60
    /**
     * Assigned by starDownCount; getYzm's error handler disposes it, which relies on getYzm always
     * calling starDownCount first.
     */
    private lateinit var disposable: Disposable

    @SuppressLint("CheckResult")
    fun starDownCount() {
        // interval emits at once and then every second, and take(61) gives exactly enough ticks:
        // ticks 1 to 60 show "59s" down to "0s", and tick 61 finds second at 0 and re-enables the
        // button.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .compose(RxSchedulers.compose(lifecycleProvider))
                .subscribe {
                    if (second == 0) {
                        mView.setYzmBtnEnable(true)
                        second = 60
                        disposable.dispose()
                    } else {
                        mView.setTextViewDownCount("${--second}s")
                    }
                }
    }

    /**
     * The countdown starts and the button is disabled before the request is sent, so repeated taps
     * are blocked while it is in flight.
     */
    fun getYzm(phone: String) {
        starDownCount()
        mView.setYzmBtnEnable(false)
        HttpUtil.INSTANCE.getRegisterCode(ParmeteUtil().addParmete("phone", phone).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.showToast("验证码已发送，请注意查收")
                    }

                    // On failure the countdown is cancelled and reset, so the user can ask for a
                    // code again straight away.
                    override fun onRetunError(msg: String?, code: Int, data: String?) {
                        super.onRetunError(msg, code, data)
                        disposable.dispose()
                        second = 60
                        mView.setYzmBtnEnable(true)
                    }
                })
    }

    fun register(phone: String, yzm: String) {
        HttpUtil.INSTANCE.register(ParmeteUtil().addParmete("phone", phone)
                .addParmete("validate_code", yzm).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<User>(mView) {
                    override fun onSuccess(msg: String?, data: User?) {
                        mView.showToast("注册成功！")
                        // The user is stored before registerSuccess is called, so the view already
                        // finds the user and token saved.
                        saveLoginMsg(phone, data)
                        mView.registerSuccess(data)
                    }
                })
    }

    fun changePwd(pwd: String) {
        HttpUtil.INSTANCE.updateUserMsg(ParmeteUtil().addParmete("password", pwd).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        getUserMsg()
                    }
                })
    }

    /**
     * The fresh user decides the route: "pending" goes to auth, "guardian" without a birthday goes
     * to guardian auth, and anything else goes to changePwdSuccess; a null user only hides
     * loading.
     */
    fun getUserMsg() {
        HttpUtil.INSTANCE.getUserMsg(ParmeteUtil().build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<User>(mView, false) {
                    override fun onSuccess(msg: String?, data: User?) {
                        data?.let {
                            mView.showToast("密码设置成功!")
                            saveUser(it)
                            if ("pending" == it.login_type) {
                                mView.loginToAuth()
                            } else if ("guardian" == it.login_type) {
                                if (it.user?.birthday.isNullOrEmpty()) {
                                    mView.loginToGuardianAuth()
                                } else {
                                    mView.changePwdSuccess()
                                }
                            } else {
                                mView.changePwdSuccess()
                            }
                        }
                        mView.hideLoading()
                    }

                    override fun onRetunError(msg: String?, code: Int, data: User?) {
                        super.onRetunError(msg, code, data)
                        mView.hideLoading()
                    }

                })
    }

    /**
     * Unlike saveLoginMsg, this leaves BaseApplication.token unchanged.
     */
    private fun saveUser(data: User) {
        UserUtil.user = data
        SharedpreferenceUtil.instance.saveObj("user", data)
    }

    /**
     * The phone is saved even when data is null; the user and token are saved only when data is
     * present.
     */
    private fun saveLoginMsg(phone: String, data: User?) {
        data?.let {
            SharedpreferenceUtil.instance.saveObj("user", it)
            UserUtil.user = it
            BaseApplication.token = it.token
        }
        SharedpreferenceUtil.instance.saveLoginMsg(phone, "")
    }
}
