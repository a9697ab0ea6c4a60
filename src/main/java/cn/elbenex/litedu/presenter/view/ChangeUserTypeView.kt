/*
 * Declares a BaseView with a single callback that reports a change result as a Boolean.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView

interface ChangeUserTypeView : BaseView {
    fun changeResult(result: Boolean)
}
