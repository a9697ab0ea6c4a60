/*
 * Loads one news item by id and sends a collect request for it. Each request is built with
 * ParmeteUtil, run through RxSchedulers.httpCompose tied to lifecycleProvider, and observed by a
 * BaseObserver bound to mView. On success the view gets the server data or true. When the server
 * returns an error, the base handling runs first and the view then gets null or false.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.News
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.NewsDetailView
import javax.inject.Inject

class NewsDetailPresenter @Inject constructor()
    : BasePresenter<NewsDetailView>() {

    /**
     * 获取详情
     */
    fun getNewsDetail(id: Int) {
        HttpUtil.INSTANCE.getNewsDetail(
                ParmeteUtil()
                        .addParmete("id", id)
                        .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<News>(mView) {
                    override fun onSuccess(msg: String?, data: News?) {
                        mView.setNewsDetail(data)
                    }

                    // The super call keeps BaseObserver's own error handling, and only then is the
                    // view told the detail is missing by passing null.
                    override fun onRetunError(msg: String?, code: Int, data: News?) {
                        super.onRetunError(msg, code, data)
                        mView.setNewsDetail(null)
                    }
                })
    }

    /**
     * 收藏文章
     */
    fun collect(id: Int) {
        HttpUtil.INSTANCE.collect(
                ParmeteUtil()
                        .addParmete("id", id)
                        .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.collectResult(true)
                    }

                    // A returned error gives the view false, so collectResult covers both outcomes
                    // of the collect request.
                    override fun onRetunError(msg: String?, code: Int, data: String?) {
                        super.onRetunError(msg, code, data)
                        mView.collectResult(false)
                    }
                })

    }
}
