/*
 * Declares a BaseView with two callbacks that signal join success and quit success, and neither
 * takes arguments.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView

interface CourseDetailForStudentView : BaseView {
    fun joinSuccess()
    fun quitSuccess()
}
