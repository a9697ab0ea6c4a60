/*
 * Declares BaseView callbacks for a nullable NoticeForTeacher list with a refresh flag, and a
 * leave-confirm signal that takes no arguments.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.NoticeForTeacher

interface NoticeListForTeacherView : BaseView {
    fun showList(isRefresh: Boolean, data: List<NoticeForTeacher>?)
    fun askforleaveConfirmSuccess()
}
