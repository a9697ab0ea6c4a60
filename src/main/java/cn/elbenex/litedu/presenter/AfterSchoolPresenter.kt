/*
 * Loads after-school feedback for one id and date range into the view, and deletes single entries.
 * Each request builds its parameters with ParmeteUtil and runs through RxSchedulers.httpCompose
 * bound to lifecycleProvider. Results go to mView, which must still be attached because every
 * callback dereferences it with !!.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.AfterSchoolFeedback
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.AfterSchoolView

import javax.inject.Inject

class AfterSchoolPresenter @Inject constructor() : BasePresenter<AfterSchoolView>() {
    /**
     * Reset by refresh and advanced after each successful load.
     */
    private var page = 1
    /**
     * Resets the counter and then reuses loadmore, so both send the same id and date query.
     */
    fun refresh(id: Int, star: String, end: String) {
        page =1
        loadmore(id,star,end)
    }

    fun loadmore(id: Int,star: String, end: String) {
        HttpUtil.INSTANCE.getAfterSchoolFeedbackList(ParmeteUtil().addParmete("id", id)
                .addParmete("start_date", star)
                .addParmete("end_date", end)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<AfterSchoolFeedback>>(mView, false) {
                    // Both refresh and loadmore end here, so the view always gets refreshList, and
                    // the data may be null.
                    override fun onSuccess(msg: String?, data: List<AfterSchoolFeedback>?) {
                        mView!!.refreshList(data)
                        page++
                    }

                    // The base error handling runs first, then the view is refreshed with whatever
                    // data the error carried.
                    override fun onRetunError(msg: String?, code: Int, data: List<AfterSchoolFeedback>?) {
                        super.onRetunError(msg, code, data)
                        mView!!.refreshList(data)
                    }
                })
    }

    /**
     * position is not sent; it only tells deleteSuccess which row to drop once the server
     * confirms.
     */
    fun deleteFeedback(id: Int, position: Int) {
        HttpUtil.INSTANCE.deleteAfterSchoolFeedback(ParmeteUtil().addParmete("id", id).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView!!.deleteSuccess(position)
                    }

                })
    }
}
