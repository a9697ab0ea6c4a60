/*
 * Declares a BaseView with one callback that takes a nullable StudengCourseQuestion list.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.StudengCourseQuestion

interface StudentCourseQuestionView : BaseView {
    fun setData(data: List<StudengCourseQuestion>?)
}
