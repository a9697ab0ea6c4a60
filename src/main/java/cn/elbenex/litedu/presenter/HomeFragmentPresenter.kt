/*
 * Drives the home screen. refresh fetches banners, the first news page and a role-dependent notice
 * in parallel, then passes them to the view as one HomeData. loadMore appends further news pages.
 * collect reports whether a favourite request worked, together with the tapped view and position.
 * The page counter is the state these methods share: refresh resets it and advances it on success,
 * and loadMore requests the current page and advances it only on success.
 */
package cn.elbenex.litedu.presenter

import android.annotation.SuppressLint
import android.view.View
import cn.elbenex.baselibrary.data.entity.BaseEntity
import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.HomeData
import cn.elbenex.litedu.data.entity.HomeNotice
import cn.elbenex.litedu.data.entity.News
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.HomeFragmentView
import cn.elbenex.litedu.widgets.banner.BannerData
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class HomeFragmentPresenter @Inject constructor() : BasePresenter<HomeFragmentView>() {

    /**
     * Next news page for loadMore. For example, after a successful refresh it is 2, and a
     * successful loadMore of page 2 makes it 3. A failed call leaves it unchanged, so a retry asks
     * for the same page.
     */
    private var page = 1
    @SuppressLint("CheckResult")
    fun refresh() {
        page = 1
        val observale: Observable<BaseEntity<HomeNotice>>
        // Parents and everyone else use different notice endpoints, but both return
        // BaseEntity<HomeNotice>, so zip can take either one as its third source.
        if (UserUtil.isParent())
            observale = HttpUtil.INSTANCE.parentHomeNotice(ParmeteUtil().build())
        else
            observale = HttpUtil.INSTANCE.teacherHomeNotice(ParmeteUtil().build())
        // zip emits only after all three requests answer. If any one fails, the error consumer
        // runs instead, refreshView is never called and page stays at 1.
        Observable.zip(
                HttpUtil.INSTANCE.getBanners(ParmeteUtil().build()),
                HttpUtil.INSTANCE.getNews(ParmeteUtil().addParmete("page", 1).build()),
                observale,
                io.reactivex.functions.Function3<BaseEntity<List<BannerData>>, BaseEntity<List<News>>, BaseEntity<HomeNotice>, HomeData> {
                    banner, news, notice ->
                    HomeData(banner, news, notice)
                }
        )
                .compose(RxSchedulers.httpCompose<HomeData>(lifecycleProvider))
                .subscribe(Consumer<HomeData>() {
                    // The increment takes page from 1 to 2, because this refresh has already
                    // loaded page 1.
                    homeData ->
                    page++
                    mView.refreshView(homeData)
                }, Consumer<Throwable> { mView.loadError() })
    }

    fun loadMore() {
        HttpUtil.INSTANCE.getNews(ParmeteUtil().addParmete("page", page).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<News>>(mView, false) {
                    // The new items go to the view before page advances, so the counter moves only
                    // once a page has actually arrived.
                    override fun onSuccess(msg: String?, data: List<News>?) {
                        mView.loadmoreNews(data)
                        page++
                    }

                    // The base error handling runs first, then the view is told the load failed.
                    // page is left as it was.
                    override fun onRetunError(msg: String?, code: Int, data: List<News>?) {
                        super.onRetunError(msg, code, data)
                        mView.loadError()
                    }
                })
    }

    /**
     * view and position play no part in the request. They are handed back unchanged so the caller
     * can update the tapped item for either outcome.
     */
    fun collect(id: Int, view: View, position: Int) {
        HttpUtil.INSTANCE.collect(ParmeteUtil().addParmete("id", id).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.collectResult(true, view, position)
                    }

                    override fun onRetunError(msg: String?, code: Int, data: String?) {
                        super.onRetunError(msg, code, data)
                        mView.collectResult(false, view, position)
                    }
                })
    }
}
