/*
 * Drives the phone-number change flow: requesting a code for the old number, requesting one for
 * the new number with a 60-second resend countdown, checking the code, and submitting the change.
 * verifyCode stores a phone_key returned by the server in phoneKey, and changePhone sends it
 * along. Verification must therefore succeed before the change is submitted; otherwise the initial
 * empty value is sent. The countdown shares second and disposable between starDownCount and the
 * error path of getNewPhoneYzm.
 */
package cn.elbenex.litedu.presenter

import android.annotation.SuppressLint

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.PhoneKey
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.ChangePhoneView

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ChangePhonePrestener @Inject constructor() : BasePresenter<ChangePhoneView>() {
    /**
     * Seconds left before the code button is re-enabled. It is reset to 60 whenever a countdown
     * ends or the new-phone request fails.
     */
    private var second = 60
    private lateinit var disposable: Disposable

    private var phoneKey = ""

    // Ticks once per second; re-enables the code button when the count reaches zero
    @SuppressLint("CheckResult")
    fun starDownCount() {
        // interval fires at once, and take(61) allows 61 ticks. Ticks 1 to 60 decrement second
        // from 60 and show 59s down to 0s. Tick 61 finds second at 0, re-enables the button,
        // resets the count and disposes. disposable is read only in that last branch, which runs
        // long after this assignment.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .compose(RxSchedulers.compose(lifecycleProvider))
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long?) {
                        if (second == 0) {
                            mView.setYzmBtnEnable(true)
                            second = 60
                            disposable.dispose()
                        } else {
                            mView.setTextViewDownCount((--second).toString() + "s")
                        }
                    }

                })
    }

    fun getOldPhoneYzm() {
        HttpUtil.INSTANCE.getOldPhoneCode(ParmeteUtil().build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.showToast("验证码已发送，请注意查收")
                    }
                })
    }

    fun getNewPhoneYzm(phone: String) {
        // The countdown starts and the button is disabled before the request is sent, so
        // disposable is already assigned if onRetunError runs.
        starDownCount()
        mView.setYzmBtnEnable(false)
        HttpUtil.INSTANCE.getNewPhoneCode(ParmeteUtil().addParmete("new_phone", phone).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.showToast("验证码已发送，请注意查收")
                    }

                    // On a failed send the countdown is stopped and reset, so the user can ask for
                    // a code again at once.
                    override fun onRetunError(msg: String?, code: Int, data: String?) {
                        super.onRetunError(msg, code, data)
                        disposable.dispose()
                        second = 60
                        mView.setYzmBtnEnable(true)
                    }
                })
    }

    fun verifyCode(yzm: String) {
        HttpUtil.INSTANCE.checkUpdatePhoneCode(ParmeteUtil().addParmete("validate_code", yzm).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<PhoneKey>(mView) {
                    override fun onSuccess(msg: String?, data: PhoneKey?) {
                        mView.showToast("验证成功！")
                        mView.verifySuccess()
                        phoneKey = data?.phone_key ?: ""
                    }
                })
    }

    fun changePhone(phone: String, yzm: String) {
        HttpUtil.INSTANCE.changePhone(ParmeteUtil()
                .addParmete("new_phone", phone)
                .addParmete("validate_code", yzm)
                .addParmete("phone_key", phoneKey)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.showToast("手机号换绑成功!")
                        mView.changePhoneSuccess()
                    }
                })
    }

}
