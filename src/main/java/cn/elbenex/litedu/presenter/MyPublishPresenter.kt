package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.litedu.presenter.view.MyPublishView
import javax.inject.Inject

class MyPublishPresenter @Inject constructor() : BasePresenter<MyPublishView>() {
    /**
     * Page resets to 1 on refresh, but loadMore issues no request, so refresh has no visible
     * effect.
     */
    private var page = 1
    fun refresh() {
        page = 1
        loadMore()
    }

    fun loadMore() {
    }
}
