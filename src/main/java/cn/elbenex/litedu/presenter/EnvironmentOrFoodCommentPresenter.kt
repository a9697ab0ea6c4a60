/*
 * Fetches an existing evaluation for a student and evaluation task, and submits a new one,
 * reporting to EnvironmentOrFoodCommentView. The fetch sends parameters built by ParmeteUtil,
 * while the submit sends a CommentSubmitBody object. Both requests go through httpCompose tied to
 * lifecycleProvider.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.CommentDetail
import cn.elbenex.litedu.data.entity.CommentRating
import cn.elbenex.litedu.data.entity.CommentSubmitBody
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.EnvironmentOrFoodCommentView
import javax.inject.Inject

class EnvironmentOrFoodCommentPresenter @Inject constructor() : BasePresenter<EnvironmentOrFoodCommentView>() {
    /**
     * taskId is sent as "school_evaluate_task_id", and the reply goes to showCommentmMsg
     * unchanged, even when it is null.
     */
    fun getCommentDetail(studentId: Int, taskId: Int, type:String) {
        HttpUtil.INSTANCE.getCommentDetailEvOrFo(
                ParmeteUtil()
                        .addParmete("student_id",studentId)
                        .addParmete("school_evaluate_task_id",taskId)
                        .addParmete("type",type)
                        .build()
        )
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<CommentDetail>(mView){
                    override fun onSuccess(msg: String?, data: CommentDetail?) {
                        mView.showCommentmMsg(data)
                    }
                })
    }

    /**
     * The arguments are packed by position into CommentSubmitBody in the order studentId, id,
     * content, rating. On success the toast is shown before commentSuccess is called.
     */
    fun comment(studentId: Int,id: Int,content: String,rating:List<CommentRating>) {
        HttpUtil.INSTANCE.comment(CommentSubmitBody(studentId, id, content, rating)).compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String?>(mView){
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.showToast("评价成功！")
                        mView.commentSuccess()
                    }
                })
    }
}
