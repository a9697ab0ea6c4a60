/*
 * Declares a BaseView with one callback that takes a nullable SelectClass list.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.SelectClass

interface SelectShareScopeView : BaseView {
    fun setClassList(list: List<SelectClass>?)

}
