/*
 * Comment screen callbacks: show a nullable list of teacher or staff comments, open a dialog for a
 * nullable CommentDetail, and report a successful comment.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.CommentDetail
import cn.elbenex.litedu.data.entity.TeacherOrSraffComment

interface TeacherAndStaffCommentView : BaseView{
    fun showCommentList(data: List<TeacherOrSraffComment>?)
    fun showCommentDialog(data: CommentDetail?)
    fun commentSuccess()
}
