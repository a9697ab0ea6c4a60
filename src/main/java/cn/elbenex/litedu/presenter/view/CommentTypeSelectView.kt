/*
 * Declares BaseView callbacks for a nullable student list and an empty state. The comment data
 * arrives as one nullable SchoolEvaluateTask, not as a list.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.SchoolEvaluateTask
import cn.elbenex.litedu.data.entity.Student

interface CommentTypeSelectView : BaseView {
    fun showKidsView(kids: List<Student>?)
    fun showEmptyView()
    fun setCommentListData(data: SchoolEvaluateTask?)
}
