/*
 * Runs the SMS-code login screen. getLoginCode starts a one-second countdown, disables the code
 * button and posts the phone number. login posts the phone and code, then stores the returned
 * user. The countdown state (second and disposable) is shared between the ticker and the send-code
 * error path, which resets it. Users whose login_type is "pending" are sent to the auth screen
 * without being saved to shared preferences; all others are persisted and reported as logged in.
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
import cn.elbenex.litedu.presenter.view.MsgLoginView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MsgLoginPresenter @Inject constructor() : BasePresenter<MsgLoginView>() {
    /**
     * Assigned only in starDownCount. getLoginCode starts the countdown before sending its
     * request, so the disposable exists by the time onRetunError disposes it.
     */
    private lateinit var disposable: Disposable
    /**
     * Seconds left before the code button unlocks. It is reset to 60 when the countdown finishes
     * or when sending the code fails.
     */
    private var second = 60
    @SuppressLint("CheckResult")
    fun starDownCount() {
        // interval fires at 0 s and then every second, and take(61) caps it at 61 ticks. Ticks 1
        // to 60 count second from 60 down to 0 and show "59s" through "0s". Tick 61 finds 0,
        // re-enables the button, resets to 60 and disposes, so the button unlocks about 60 s after
        // the request.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61).compose(RxSchedulers.compose(getLifecycleProvider()))
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long?) {
                        if (second == 0) {
                            getMView().setYzmBtnEnable(true)
                            second = 60
                            disposable.dispose()
                        } else {
                            second--
                            getMView().setTextViewDownCount(second.toString() + "s")
                        }

                    }
                })
    }

    fun getLoginCode(phone: String) {
        starDownCount()
        // Stays disabled until the countdown ends or the send request fails.
        getMView().setYzmBtnEnable(false)
        HttpUtil.instance
                .postSmsLoginCode(ParmeteUtil().addParmete("phone", phone)
                        .build())
                .compose(RxSchedulers.httpCompose(getLifecycleProvider()))
                .subscribe(object : BaseObserver<String>(getMView()) {
                    override fun onSuccess(msg: String?, data: String?) {
                        getMView().showToast("验证码已发送，请注意查收")
                    }

                    // After BaseObserver's error handling, the countdown is stopped and reset so
                    // the user can ask for a code again at once.
                    override fun onRetunError(msg: String?, code: Int, data: String?) {
                        super.onRetunError(msg, code, data)
                        disposable.dispose()
                        second = 60
                        getMView().setYzmBtnEnable(true)
                    }
                })

    }

    fun login(phone: String, validate_code: String) {
        HttpUtil.instance
                .smsLogin(ParmeteUtil().addParmete("phone", phone)
                        .addParmete("validate_code", validate_code).build())
                .compose(RxSchedulers.httpCompose(getLifecycleProvider()))
                .subscribe(object : BaseObserver<User>(getMView()) {
                    override fun onSuccess(msg: String?, data: User?) {
                       getMView().showToast("登录成功！")
                        if(data==null){
                            getMView().showError("数据出错，请重试")
                            return
                        }
                        // Pending users get the in-memory user and token so the auth screen can
                        // make calls, but the phone and user are not written to shared
                        // preferences.
                        if("pending"==data.login_type){
                            UserUtil.setUser(data)
                            BaseApplication.token = data.token
                           getMView().loginToAuth(data)
                            return
                        }
                        // Persists the phone and the user object under the key "user" before
                        // setting the in-memory user and token that later requests use.
                        SharedpreferenceUtil.instance.saveLoginMsg(phone, "")
                        SharedpreferenceUtil.instance.saveObj("user", data)
                        UserUtil.setUser(data)
                        BaseApplication.token = data.token
                        getMView().loginSuccess(data)
                    }
                })
    }
}
