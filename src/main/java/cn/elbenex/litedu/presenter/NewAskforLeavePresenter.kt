/*
 * Backs the leave-request form in two steps. getStudents fills the student picker, and commit
 * posts a leave request for one student. commit sends the student id, start and end formatted as
 * "yyyy-MM-dd HH:mm:ss" strings, the content and the type. The outcome reaches the view as
 * showResult(true) or showResult(false).
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.NewAskForLeaveView
import javax.inject.Inject

class NewAskforLeavePresenter @Inject constructor() : BasePresenter<NewAskForLeaveView>() {

    fun getStudents() {
        HttpUtil.instance
                .getStudents(ParmeteUtil().build())
                .compose(RxSchedulers.httpCompose(getLifecycleProvider()))
                .subscribe(object : BaseObserver<List<Student>>(getMView(), false) {
                    override fun onSuccess(msg: String?, data: List<Student>?) {
                        getMView().showStudents(data)
                    }
                })
    }

    /**
     * startTime and endTime are formatted by DateUtil with the pattern above. The other fields are
     * sent as given, with no checks in this method.
     */
    fun commit(studentId: Int, startTime: Long, endTime: Long, content: String, type: String) {
        HttpUtil.instance
                .newAskForLeave(ParmeteUtil().addParmete("student_id", studentId)
                        .addParmete("start_datetime", DateUtil.getStringByFormat(startTime, "yyyy-MM-dd HH:mm:ss"))
                        .addParmete("end_datetime", DateUtil.getStringByFormat(endTime, "yyyy-MM-dd HH:mm:ss"))
                        .addParmete("content", content)
                        .addParmete("type", type)
                        .build())
                .compose(RxSchedulers.httpCompose(getLifecycleProvider()))
                .subscribe(object : BaseObserver<String>(getMView(), false) {
                    override fun onSuccess(msg: String?, data: String?) {
                        getMView().showResult(true)
                    }

                    // super runs first so BaseObserver's error handling happens before the view is
                    // told the request failed.
                    override fun onRetunError(msg: String?, code: Int, data: String?) {
                        super.onRetunError(msg, code, data)
                        getMView().showResult(false)
                    }
                })
    }
}
