/*
 * Loads a student's feedback for a date range, page by page. A refresh restarts at page 1. Each
 * success passes the data and the refresh flag to the view and then advances the page. An error
 * passes null so the view can still finish its refresh or load-more.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.response.StudentFeedbackResponse
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.StudentFeedbackView

import javax.inject.Inject

class StudentFeedbackPresenter @Inject constructor() : BasePresenter<StudentFeedbackView>() {
    /**
     * Shared across every date range, so changing id, start or end without refresh=true continues
     * from the old page number.
     */
    private var mPage: Int = 1
    fun getData(id: Int, start: String, end: String, refresh: Boolean) {
        if (refresh) {
            mPage = 1
        }
        HttpUtil.INSTANCE.getStudentFeedback(ParmeteUtil()
                .addParmete("id", id)
                .addParmete("start_date", start)
                .addParmete("page", mPage)
                .addParmete("end_date", end)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<StudentFeedbackResponse>(mView, refresh) {

                    override fun onSuccess(msg: String?, data: StudentFeedbackResponse?) {
                        mView.setDataToView(data, refresh)
                        mPage++
                    }

                    override fun onRetunError(msg: String?, code: Int, data: StudentFeedbackResponse?) {
                        super.onRetunError(msg, code, data)
                        mView.setDataToView(null, refresh)
                    }
                })
    }
}
