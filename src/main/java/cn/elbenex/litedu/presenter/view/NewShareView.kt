/*
 * Declares the same two callbacks as NewAskForLeaveView in the opposite order: a Boolean result,
 * then a nullable Student list.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.Student

interface NewShareView : BaseView {
    fun showResult(result: Boolean)

    fun showStudents(data: List<Student>?)
}
