/*
 * Drives a password reset in three steps: request an SMS code, verify it, then set a new password.
 * getYzm starts a one-second countdown that keeps the code button disabled, and an error reply to
 * the send stops it early. The timer and that error handler share the countdown state in
 * disposable and second. verifyCode stores the server's phone_key in phoneKey, and changePwd sends
 * it with the new password, so changePwd needs a successful verifyCode first or it sends an empty
 * key.
 */
package cn.elbenex.litedu.presenter

import android.annotation.SuppressLint
import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.PhoneKey
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.ForgetPwdView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ForgetPwdPrestener @Inject constructor() : BasePresenter<ForgetPwdView>(){

    /**
     * Assigned in starDownCount. getYzm calls that method before sending its request, so the error
     * handler always has a subscription to dispose.
     */
    private lateinit var disposable:Disposable
    /**
     * Seconds left on the countdown. It is reset to 60 whenever the countdown ends or is stopped.
     */
    private var second = 60
    private var phoneKey = ""

    /**
     * Counts the verification code button down from 60 seconds, then enables it again.
     */
    @SuppressLint("CheckResult")
    fun starDownCount() {

            // interval emits at once and then every second, and take(61) caps it at 61 ticks.
            // Ticks 0 through 59 lower second from 60 to 0, showing "59s" down to "0s". The 61st
            // tick finds 0, re-enables the button, resets second and disposes.
            disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(61)
                    .compose(RxSchedulers.compose(lifecycleProvider))
                    .subscribe(object : Consumer<Long> {
                        override fun accept(l: Long?) {
                            if (second == 0) {
                                mView.setYzmBtnEnable(true)
                                second = 60
                                disposable.dispose()
                            } else {
                                mView.setTextViewDownCount("" + (--second) + "s")
                            }
                        }
                    })
    }

    /**
     * The countdown starts and the button is disabled before the request goes out, so no second
     * send can start while this one is in flight.
     */
    fun getYzm(phone:String) {
        starDownCount()
        mView.setYzmBtnEnable(false)
        HttpUtil.INSTANCE.getForgetPwdCode(ParmeteUtil().addParmete("phone",phone).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String?>(mView){
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.showToast("验证码已发送，请注意查收")
                    }

                    // A failed send stops the countdown and re-enables the button at once. second
                    // is reset so the next countdown starts from 60.
                    override fun onRetunError(msg: String?, code: Int, data: String?) {
                        super.onRetunError(msg, code, data)
                        disposable.dispose()
                        second = 60
                        mView.setYzmBtnEnable(true)
                    }
                })

    }

    fun verifyCode(phone: String, yzm: String) {
        HttpUtil.INSTANCE.verifyCode(ParmeteUtil().addParmete("phone",phone)
                .addParmete("validate_code",yzm).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<PhoneKey?>(mView){
                    override fun onSuccess(msg: String?, data: PhoneKey?) {
                        mView.showToast("验证成功！")
                        mView.verifySuccess()
                        // phoneKey is set only after verifySuccess has run. A null reply or a
                        // missing phone_key leaves it as an empty string.
                        phoneKey = data?.phone_key?:""
                    }
                })

    }

    /**
     * Sends the phoneKey saved by the last successful verifyCode.
     */
    fun changePwd(pwd:String) {
        HttpUtil.INSTANCE.changePwd(ParmeteUtil().addParmete("password",pwd)
                .addParmete("phone_key",phoneKey)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String?>(mView){
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.showToast("密码设置成功!")
                        mView.changePwdSuccess()
                    }
                })
    }
}
