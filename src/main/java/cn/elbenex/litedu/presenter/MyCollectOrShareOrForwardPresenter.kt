/*
 * Pages through the news list. refresh bumps a generation counter, resets page to 1 and loads.
 * loadMore snapshots page and generation when it sends, so responses from before a refresh or for
 * an already-consumed page are dropped.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.News
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.MyCollectOrShareOrForwardView
import javax.inject.Inject

class MyCollectOrShareOrForwardPresenter @Inject constructor() : BasePresenter<MyCollectOrShareOrForwardView>() {
    private var page = 1
    /**
     * Incremented on every refresh; a response whose captured value differs is ignored.
     */
    private var generation = 0
    fun refresh() {
        generation++
        page = 1
        loadMore()
    }

    fun loadMore() {
        val requestPage = page
        val requestGeneration = generation
        HttpUtil.instance
                .getNews(ParmeteUtil().addParmete("page", page)
                        .build())
                .compose(RxSchedulers.httpCompose(getLifecycleProvider()))
                .subscribe(object : BaseObserver<List<News>>(getMView(), requestPage == 1) {
                    override fun onSuccess(msg: String?, data: List<News>?) {
                        // Responses to requests made before the latest refresh are dropped.
                        if (requestGeneration != generation || requestPage != page) return
                        if (requestPage == 1) {
                            getMView().refreshView(data)
                        } else
                            getMView().loadmore(data)
                        // The page advances only for an accepted response. For example, two
                        // loadMore calls both at page 2: the first response moves page to 3, and
                        // the second sees 2 != 3 and returns.
                        page++
                    }
                })
    }
}
