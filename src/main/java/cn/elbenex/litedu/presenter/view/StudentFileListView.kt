/*
 * Callbacks a student-list screen implements: a nullable student list, or a load failure.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.Student

interface StudentFileListView : BaseView {
    fun getDataError()
    fun showStudents(list: List<Student>?)
}
