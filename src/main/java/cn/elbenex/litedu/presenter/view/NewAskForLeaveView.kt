/*
 * Declares BaseView callbacks for a nullable Student list and a Boolean result.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.Student

interface NewAskForLeaveView : BaseView {
    fun showStudents(data: List<Student>?)
    fun showResult(result: Boolean)
}
