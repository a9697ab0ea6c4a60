/*
 * Declares a BaseView with one callback that takes a nullable Student list.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.Student

interface MyKidsView : BaseView {
    fun showView(data: List<Student>?)
}
