/*
 * Backs a school detail screen with three independent requests: the dates a school can be booked
 * for, its teachers, and booking one appointment. Each result goes straight to a view method.
 * Nothing is kept between calls, so the caller supplies the school id or appointment id every
 * time.
 */
package cn.elbenex.litedu.presenter

import android.annotation.SuppressLint

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.DateAppointment
import cn.elbenex.litedu.data.entity.Teacher
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.SchoolDetailView

import java.util.HashMap

import javax.inject.Inject

class SchoolDetailPresenter @Inject constructor() : BasePresenter<SchoolDetailView>() {

    @SuppressLint("CheckResult")
    fun getAppointmentDataList(schoolId: Int) {
        // The school id is sent under "id" here, while getTeachers sends the same value under
        // "school_id".
        val map = HashMap<String, Any>()
        map["id"] = schoolId
        HttpUtil.INSTANCE.getAppoints(map)
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<DateAppointment>>(mView) {
                    override fun onSuccess(msg: String?, data: List<DateAppointment>?) {
                        mView.setAppointmentDialog(data!!)
                    }
                })
    }

    fun getTeachers(schoolId: Int) {
        HttpUtil.INSTANCE.getTeachers(ParmeteUtil().addParmete("school_id", schoolId).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<Teacher>>(mView) {
                    override fun onSuccess(msg: String?, data: List<Teacher>?) {
                        mView.setTeacherList(data)
                    }
                })
    }

    /**
     * The id and the chosen date string are sent as "id" and "to_date"; the returned appointment
     * is ignored, and only a toast confirms the booking.
     */
    fun appointment(id: Int, date: String) {
        HttpUtil.INSTANCE.appointment(ParmeteUtil().addParmete("to_date", date)
                .addParmete("id", id).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<DateAppointment>(mView) {
                    override fun onSuccess(msg: String?, data: DateAppointment?) {
                        mView.showToast("预约成功！")
                    }
                })
    }
}
