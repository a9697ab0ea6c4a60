/*
 * Pages through after-school feedback. refresh resets page to 1 and loads. Page 1 replaces the
 * view's list, later pages are appended, and page goes up by one after each success.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.AfterSchoolFeedback
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.MyPublishView
import javax.inject.Inject

class MyPublishPresenter @Inject constructor() : BasePresenter<MyPublishView>() {
    private var page = 1
    fun refresh() {
        page = 1
        loadMore()
    }

    fun loadMore() {
        HttpUtil.instance
                .getAfterSchoolFeedbackList(ParmeteUtil().addParmete("page", page)
                        .build())
                .compose(RxSchedulers.httpCompose(getLifecycleProvider()))
                .subscribe(object : BaseObserver<List<AfterSchoolFeedback>>(getMView(), page == 1) {
                    override fun onSuccess(msg: String?, data: List<AfterSchoolFeedback>?) {
                        // page is read when the response arrives. For example, refresh sets page
                        // to 1, refreshView runs and page becomes 2; the next loadMore requests 2,
                        // appends it, and page becomes 3.
                        if (page == 1) {
                            getMView().refreshView(data)
                        } else
                            getMView().loadmore(data)
                        page++
                    }
                })
    }
}
