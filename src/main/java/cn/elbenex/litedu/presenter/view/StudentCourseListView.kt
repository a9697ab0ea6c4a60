/*
 * Declares BaseView callbacks that deliver a nullable StudentCourse list either as a refresh or as
 * a load-more.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.StudentCourse

interface StudentCourseListView : BaseView {
    fun refreshCourseList(data: List<StudentCourse>?)

    fun loadmoreCourseList(data: List<StudentCourse>?)
}
