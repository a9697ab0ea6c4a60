/*
 * Declares BaseView callbacks that take a nullable appointment list, plus a refresh callback with
 * no arguments.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.Appointment

interface AppointmentListView : BaseView {
    fun showList(data: List<Appointment>?)
    fun refresh()
}
