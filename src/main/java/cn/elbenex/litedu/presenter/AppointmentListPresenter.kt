/*
 * Loads the parent's appointment list and runs a once-a-second ticker that calls the view's
 * refresh.
 */
package cn.elbenex.litedu.presenter

import android.annotation.SuppressLint

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.Appointment
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.AppointmentListView

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class AppointmentListPresenter @Inject constructor() : BasePresenter<AppointmentListView>() {
    fun getList() {
        // Sends an empty parameter map; both success and error pass their data, possibly null, to
        // showList.
        HttpUtil.INSTANCE.getParentAppointList(ParmeteUtil().build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<Appointment>>(mView, false) {
                    override fun onSuccess(msg: String?, data: List<Appointment>?) {
                        mView!!.showList(data)
                    }

                    override fun onRetunError(msg: String?, code: Int, data: List<Appointment>?) {
                        super.onRetunError(msg, code, data)
                        mView!!.showList(data)
                    }
                })
    }

    @SuppressLint("CheckResult")
    fun starDownCount() {
        // Ticks first after one second and then every second, with no end of its own. The
        // Disposable is dropped, which the CheckResult suppression silences, so stopping depends
        // on RxSchedulers.compose and lifecycleProvider.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.compose(lifecycleProvider))
                .subscribe { mView!!.refresh() }
    }
}
