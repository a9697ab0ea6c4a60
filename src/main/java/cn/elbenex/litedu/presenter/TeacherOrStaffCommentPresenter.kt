/*
 * Backs a screen that lists people a student can evaluate, shows one comment's detail, and submits
 * a new comment with ratings. The list and detail requests send key-value parameters through
 * ParmeteUtil, while the submission sends a CommentSubmitBody object directly. Results go to
 * mView, and none of the three requests overrides onRetunError.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.CommentDetail
import cn.elbenex.litedu.data.entity.CommentRating
import cn.elbenex.litedu.data.entity.CommentSubmitBody
import cn.elbenex.litedu.data.entity.TeacherOrSraffComment
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.TeacherAndStaffCommentView

import javax.inject.Inject

class TeacherOrStaffCommentPresenter @Inject constructor() : BasePresenter<TeacherAndStaffCommentView>() {

    /**
     * taskId is sent as school_evaluate_task_id and type is passed through unchanged; the list,
     * possibly null, goes straight to showCommentList.
     */
    fun getCommentList(studentId: Int, taskId: Int, type: String) {
        HttpUtil.INSTANCE.getPeopleList(ParmeteUtil()
                .addParmete("student_id", studentId)
                .addParmete("school_evaluate_task_id", taskId)
                .addParmete("type", type)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<TeacherOrSraffComment>>(mView) {
                    override fun onSuccess(msg: String?, data: List<TeacherOrSraffComment>?) {
                        mView.showCommentList(data)
                    }

                })
    }

    /**
     * commentId is sent under the key id, alongside student_id.
     */
    fun getCommentDetail(studentId: Int, commentId: Int) {
        HttpUtil.INSTANCE.getCommentDetail(ParmeteUtil()
                .addParmete("student_id", studentId)
                .addParmete("id", commentId)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<CommentDetail>(mView) {
                    override fun onSuccess(msg: String?, data: CommentDetail?) {
                        mView.showCommentDialog(data)
                    }
                })
    }


    fun comment(studentId: Int, id: Int, content: String, rating: List<CommentRating>) {
        HttpUtil.INSTANCE.comment(CommentSubmitBody(studentId, id, content, rating))
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    // Shows a fixed confirmation toast first, then calls commentSuccess; the
                    // response data string is ignored.
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.showToast("评价成功！")
                        mView.commentSuccess()
                    }
                })
    }
}
