/*
 * Declares BaseView callbacks that each take a nullable list: SelectClass items for the classes
 * and ClassSchedule items for the schedule.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.ClassSchedule
import cn.elbenex.litedu.data.entity.SelectClass

interface ClassScheduleFragmentView : BaseView {
    fun setClassList(list: List<SelectClass>?)
    fun setClassScheduleList(list: List<ClassSchedule>?)
}
