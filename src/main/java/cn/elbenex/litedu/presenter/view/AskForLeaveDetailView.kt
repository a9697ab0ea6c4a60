/*
 * Declares BaseView callbacks that show one nullable leave request and signal cancel or confirm
 * completion without data.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.AskForLeave

interface AskForLeaveDetailView : BaseView {
    fun showData(data: AskForLeave?)

    fun cancelSuccess()

    fun confrimSuccess()
}
