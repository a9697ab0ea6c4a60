/*
 * Loads the questions for one school course schedule for one student and hands the list to the
 * view.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.StudengCourseQuestion
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.StudentCourseQuestionView

import javax.inject.Inject

class SchoolCoursePresenter @Inject constructor(): BasePresenter<StudentCourseQuestionView>() {
    fun getDetailSchoolCourse(student_id: String, school_course_schedule_id: String) {
        // Both ids are sent as request parameters, and the result, which may be null, goes to
        // setData unchanged, with no paging or caching.
        HttpUtil.INSTANCE.getSemesterEvaluation(ParmeteUtil().addParmete("student_id", student_id)
                .addParmete("school_course_schedule_id", school_course_schedule_id).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<StudengCourseQuestion>>(mView) {
                    override fun onSuccess(msg: String?, data: List<StudengCourseQuestion>?) {
                        mView?.setData(data)
                    }
                })
    }
}
