/*
 * Declares BaseView callbacks for a nullable StudentPerformance list and a Boolean confirm result
 * tied to one list position.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.StudentPerformance

interface ClassroomPerformenceView : BaseView {
    fun showList(list: List<StudentPerformance>?)
    fun confirmResult(position: Int, result: Boolean)
}
