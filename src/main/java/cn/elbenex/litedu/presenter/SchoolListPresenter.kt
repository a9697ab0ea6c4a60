/*
 * Pages through school search results for a keyword and a pair of coordinates. The page counter is
 * the only state: refresh resets it to 1, and only an accepted successful response advances it. An
 * error therefore leaves the next loadMore asking for the same page.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.School
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.SchoolListView

import javax.inject.Inject

class SchoolListPresenter @Inject constructor() : BasePresenter<SchoolListView>() {

    /**
     * The next page to request; page 1 means the list is replaced rather than appended to.
     */
    private var page = 1

    fun refresh(key: String, longitude: Double, latitude: Double) {
        page = 1
        loadMore(key, longitude, latitude)
    }

    fun loadMore(key: String, longitude: Double, latitude: Double) {
        // Captured so the callback can compare it with page as it stands when the response
        // arrives. For example, a refresh while page 3 is pending sets page to 1, so the page-3
        // response is then dropped.
        val requestPage = page
        HttpUtil.INSTANCE.getSchools(ParmeteUtil().addParmete("search", key)
                .addParmete("longitude", longitude)
                .addParmete("latitude", latitude)
                .addParmete("page", page)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<School>>(mView, false) {
                    override fun onSuccess(msg: String?, data: List<School>?) {
                        // A response for a page other than the current one is dropped,
                        // so overlapping calls do not mix refresh and append.
                        if (requestPage != page) return
                        if (requestPage == 1) {
                            mView.refreshView(data)
                        } else {
                            mView.loadmoreSchools(data)
                        }
                        page++
                    }

                    override fun onRetunError(msg: String?, code: Int, data: List<School>?) {
                        super.onRetunError(msg, code, data)
                        mView.loadError()
                    }

                })
    }
}
