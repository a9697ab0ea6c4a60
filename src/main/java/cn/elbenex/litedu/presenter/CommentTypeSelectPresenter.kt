/*
 * Fetches the data for the comment-method screen, an evaluation task by id and the student list,
 * and hands each to the view when the request succeeds.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.SchoolEvaluateTask
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.CommentTypeSelectView

import javax.inject.Inject

/**
 * 评论方式选择
 */
class CommentTypeSelectPresenter @Inject constructor() : BasePresenter<CommentTypeSelectView>() {

    fun getSchoolEvaluateTask(id: Int) {
        HttpUtil.INSTANCE.getSchoolEvaluateTask(
            ParmeteUtil().addParmete("id", id).build()
        ).compose(RxSchedulers.httpCompose(lifecycleProvider)).subscribe(object :
            BaseObserver<SchoolEvaluateTask>(mView) {
            // data may be null and is passed on without a check, so the view must handle a missing
            // task.
            override fun onSuccess(msg: String?, data: SchoolEvaluateTask?) {
                mView.setCommentListData(data)
            }
        })
    }


    fun getKids() {

        // No query parameters are added, so which students come back is up to the server.
        HttpUtil.INSTANCE.getStudents(
            ParmeteUtil().build()
        ).compose(RxSchedulers.httpCompose(lifecycleProvider)).subscribe(object :
            BaseObserver<MutableList<Student>>(mView) {
            override fun onSuccess(msg: String?, data: MutableList<Student>?) {
                mView.showKidsView(data)

            }

            // After the base observer's error handling the view shows its empty state; a
            // successful but empty list still goes to showKidsView.
            override fun onRetunError(msg: String?, code: Int, data: MutableList<Student>?) {
                super.onRetunError(msg, code, data)
                mView.showEmptyView()
            }
        })
    }

}
