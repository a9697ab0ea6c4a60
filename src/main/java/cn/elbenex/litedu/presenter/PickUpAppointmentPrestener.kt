/*
 * Drives the pickup appointment screen with two timers and four requests. disposableHMS ticks
 * every second to show the current clock time, and disposableM ticks every minute to show the
 * minutes left until the appointment time. A successful confirmAppoint stops the clock timer and
 * starts the minute timer. cancelAppoint reuses the confirm endpoint with an empty time and builds
 * a local PickupAppointment for the view. Both timers are composed with lifecycleProvider, and
 * stopDisposableHMS and stopDisposableM let callers end them early.
 */
package cn.elbenex.litedu.presenter

import android.annotation.SuppressLint
import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.litedu.data.entity.PickupAppointment
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.PickUpAppointmentView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PickUpAppointmentPrestener @Inject constructor()
    : BasePresenter<PickUpAppointmentView>() {

    /**
     * Handle of the once-per-second clock timer; it is null until starDownCount is called.
     */
    private var disposableHMS: Disposable? = null
    /**
     * Handle of the once-per-minute countdown; it is replaced on each starDownCountM call.
     */
    private var disposableM: Disposable? = null

    /**
     * 开始到计时
     */
    @SuppressLint("CheckResult")
    fun starDownCount() {
        // An initial delay of 0 makes the first emission immediate, followed by one every second,
        // so the view shows the time without waiting a second.
        disposableHMS = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.compose(lifecycleProvider))
                .subscribe(object : Consumer<Long> {
                    override fun accept(l: Long) {
                        // Each tick ignores its counter and formats the current time, so the text
                        // shows the clock time rather than a count down.
                        mView.setTextViewDownCountHMS(DateUtil.getCurrentDate("HH:mm:ss"))
                    }

                })
    }

    /**
     * 开始到计时
     */
    @SuppressLint("CheckResult")
    fun starDownCountM(time: String) {
        // The previous countdown is disposed first, so only one minute timer updates the view even
        // when a new time is confirmed.
        stopDisposableM()
        disposableM = Observable.interval(0, 1, TimeUnit.MINUTES)
                .compose(RxSchedulers.compose(lifecycleProvider))
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long?) {
                        // On each tick the minutes are recomputed from the clock rather than
                        // counted down from the interval value.
                        mView.setTextViewDownCountM(getOffectM(time))
                    }
                })
    }

    /**
     * 获取距离时间相差分钟
     */
    private fun getOffectM(timeString: String): String {
        val currentTime = System.currentTimeMillis()
        // timeString must be HH:mm:ss to fit the pattern below; confirmAppoint appends ":00" to
        // appoint_time for this reason.
        val dateString = DateUtil.getCurrentDate("yyyy-MM-dd") + " " + timeString
        val date = DateUtil.getDateByFormat(dateString, "yyyy-MM-dd HH:mm:ss")
        // Integer division truncates. For target 17:30:00 and now 17:05:20 on the same day,
        // 1,480,000 ms becomes 1480 s and then 24 minutes. A time already passed gives 0 or a
        // negative number.
        return ((date.time - currentTime) / 1000 / 60).toString()
    }

    /**
     * Does nothing if the timer was never started or is already disposed.
     */
    fun stopDisposableHMS() {
        disposableHMS?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    fun stopDisposableM() {
        disposableM?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * 获取接送孩子预约信息
     */
    fun getStudentAppointment(id: Int) {
        HttpUtil.INSTANCE.getStudentPickupAppointment(
                ParmeteUtil().addParmete("id", id).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<PickupAppointment>(mView) {
                    override fun onSuccess(msg: String?, data: PickupAppointment?) {
                        mView.setAppointView(data)
                    }
                })
    }

    /**
     * 确认预约接送
     */
    fun confirmAppoint(id: Int, appoint_time: String) {
        HttpUtil.INSTANCE.confirmAppoint(ParmeteUtil().addParmete("student_id", id)
                .addParmete("appoint_time", appoint_time)
                .build()
        ).compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        // The clock timer stops, the view switches to its confirmed state, and the
                        // minute countdown starts from the confirmed time. For example, "17:30"
                        // becomes "17:30:00".
                        stopDisposableHMS()
                        mView.confirmAppointment()
                        starDownCountM("$appoint_time:00")
                    }

                })
    }

    /**
     * 取消预约接送
     */
    fun cancelAppoint(id: Int) {
        // Cancelling calls the confirm endpoint; the empty appoint_time is the only difference in
        // the request.
        HttpUtil.INSTANCE.confirmAppoint(ParmeteUtil().addParmete("student_id", id)
                .addParmete("appoint_time", "")
                .build()
        ).compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        // A local object stands in for a server reload. It has an empty time,
                        // status "no" and the same id, so the view resets to the unbooked state.
                        val appointment = PickupAppointment()
                        appointment.appoint_time = ""
                        appointment.pick_up_status = "no"
                        appointment.id = id
                        mView.setAppointView(appointment)
                        mView.showToast("取消预约成功！")
                    }

                })
    }

    /**
     * 确认接到
     * @param studentId
     */
    fun confirmArrive(studentId: Int) {
        HttpUtil.INSTANCE.confirmArrive(ParmeteUtil().addParmete("student_id", studentId)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.confirmArriveSuccess()
                    }

                })
    }
}
