/*
 * Declares three BaseView callbacks, setNormalList, setUnNormalList and setAskForLeaveList, and
 * each takes a nullable attendance list.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.Attendance

interface AttendanceView : BaseView {
    fun setNormalList(data: List<Attendance>?)

    fun setUnNormalList(data: List<Attendance>?)

    fun setAskForLeaveList(data: List<Attendance>?)
}
