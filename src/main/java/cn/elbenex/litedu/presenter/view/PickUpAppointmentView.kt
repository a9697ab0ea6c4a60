/*
 * Declares BaseView callbacks for two countdown strings, one in hms form and one in m form, and a
 * nullable PickupAppointment. Two confirm signals take no arguments.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.PickupAppointment

interface PickUpAppointmentView : BaseView {
    fun setTextViewDownCountHMS(hms: String)
    fun setTextViewDownCountM(m: String)
    fun setAppointView(data: PickupAppointment?)
    fun confirmArriveSuccess()
    fun confirmAppointment()
}
