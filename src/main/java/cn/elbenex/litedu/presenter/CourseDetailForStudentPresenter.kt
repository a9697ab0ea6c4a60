/*
 * Adds a student to a course or removes them from it by sending the student id and school course
 * id, and tells the view when the call succeeds. Both calls build the same two parameters and
 * differ only in the endpoint and the view callback. Failures get only BaseObserver's default
 * handling.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.CourseDetailForStudentView

import javax.inject.Inject

class CourseDetailForStudentPresenter @Inject constructor() : BasePresenter<CourseDetailForStudentView>() {

    /**
     * 参加课程
     */
    fun join(studentId: Int, courseId: Int) {
        // Uses RxSchedulers.compose, while the other presenters here use httpCompose.
        HttpUtil.INSTANCE
            .joinCourse(
                ParmeteUtil()
                    .addParmete("student_id", studentId)
                    .addParmete("school_course_id", courseId)
                    .build()
            )
            .compose(RxSchedulers.compose(lifecycleProvider))
            .subscribe(object : BaseObserver<String>(mView) {
                // joinSuccess is the only view callback; nothing extra is called on failure.
                override fun onSuccess(msg: String?, data: String?) {
                    mView.joinSuccess()
                }
            })
    }

    /**
     * 退出课程
     */
    fun quit(studentId: Int, courseId: Int) {
        HttpUtil.INSTANCE
            .quitCourse(
                ParmeteUtil()
                    .addParmete("student_id", studentId)
                    .addParmete("school_course_id", courseId)
                    .build()
            )
            .compose(RxSchedulers.compose(lifecycleProvider))
            .subscribe(object : BaseObserver<String>(mView) {
                override fun onSuccess(msg: String?, data: String?) {
                    // As with join, only success reaches the view.
                    mView.quitSuccess()
                }
            })
    }
}
