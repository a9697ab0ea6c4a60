/*
 * Declares BaseView callbacks for a nullable student list, a nullable leave-request list and an
 * empty state.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.AskForLeave
import cn.elbenex.litedu.data.entity.Student

interface AskForLeaveListView : BaseView {
    fun showKidsView(kids: List<Student>?)
    fun setAttendanceListData(data: List<AskForLeave>?)
    fun showEmptyView()
}
