/*
 * Declares a BaseView with one callback, success, which takes no arguments.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView

interface ApplyStudentView : BaseView {
    fun success()

}
