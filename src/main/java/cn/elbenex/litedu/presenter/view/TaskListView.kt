/*
 * Single screen callback, invoked once a task confirmation succeeds.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView

interface TaskListView : BaseView {
    fun confirmSuccess()
}
