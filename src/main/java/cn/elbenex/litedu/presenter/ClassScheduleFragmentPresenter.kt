/*
 * Loads the class list and the schedule of a class for a date range, and moves a single course to
 * a new date and start time. getClassSchedule remembers its last id and range in mId, mStart and
 * mEnd. A successful move reloads the schedule with those values so the view shows the change. If
 * a move succeeds before any schedule was loaded, the reload uses id 0 and empty dates.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.litedu.data.entity.ClassSchedule
import cn.elbenex.litedu.data.entity.SelectClass
import cn.elbenex.litedu.data.event.UpdateCourseDateTimeEvent
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.ClassScheduleFragmentView

import javax.inject.Inject

class ClassScheduleFragmentPresenter @Inject constructor() : BasePresenter<ClassScheduleFragmentView>() {
    private var mId: Int = 0
    private var mStart: String = ""
    private var mEnd: String = ""

    fun getClass() {
        // The class list request is sent with no parameters.
        HttpUtil.INSTANCE.getClass(HashMap())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<SelectClass>>(mView) {
                    override fun onSuccess(msg: String?, data: List<SelectClass>?) {
                        mView.setClassList(data)
                    }
                })
    }

    /**
     * The arguments are stored before the request is sent, so they are kept even when this load
     * fails.
     */
    fun getClassSchedule(id: Int, start: String, end: String) {
        mId = id
        mStart = start
        mEnd = end
        HttpUtil.INSTANCE.getClassSchedule(ParmeteUtil()
                .addParmete("id", id)
                .addParmete("start_date", start)
                .addParmete("end_date", end)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<ClassSchedule>>(mView) {
                    override fun onSuccess(msg: String?, data: List<ClassSchedule>?) {
                        mView.setClassScheduleList(data)
                    }

                    // On error the view receives null rather than a list.
                    override fun onRetunError(msg: String?, code: Int, data: List<ClassSchedule>?) {
                        super.onRetunError(msg, code, data)
                        mView.setClassScheduleList(null)
                    }
                })
    }

    fun updateCourseDateTime(event: UpdateCourseDateTimeEvent) {
        // The event time is split into a date part (yyyy-MM-dd) sent as to_date and a clock part
        // (HH:mm:ss) sent as start_time. Both are formatted from the same event.time.
        val day = DateUtil.getStringByFormat(event.time, "yyyy-MM-dd")
        val hms = DateUtil.getStringByFormat(event.time, "HH:mm:ss")
        HttpUtil.INSTANCE.updateCourseDateTime(ParmeteUtil()
                .addParmete("id", event.id)
                .addParmete("to_date", day)
                .addParmete("start_time", hms)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.showToast("修改成功！")
                        // Reload the schedule for the last requested range
                        getClassSchedule(mId, mStart, mEnd)
                    }
                })
    }

}
