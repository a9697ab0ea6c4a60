/*
 * Declares BaseView callbacks for a nullable Teacher list and a DateAppointment list that, unlike
 * most lists here, is non-null.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.DateAppointment
import cn.elbenex.litedu.data.entity.Teacher

interface SchoolDetailView : BaseView {
    fun setTeacherList(data: List<Teacher>?)
    fun setAppointmentDialog(data: List<DateAppointment>)
}
