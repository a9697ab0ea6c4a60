/*
 * Lists the news the user has published between a start and an end date, page by page, and deletes
 * single items. mPage is the next page to fetch: refresh restarts it at 1, success advances it,
 * and failure leaves it unchanged. The view learns whether a result is the first page through
 * mPage == 1, which is checked before the increment.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.PublishNews
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.PublishNewsFragmentView
import javax.inject.Inject

class PublishNewsFragmentPresenter @Inject constructor()
    : BasePresenter<PublishNewsFragmentView>() {

    /**
     * Next page to request. It is kept across calls, so changing the date range without refresh
     * continues the old paging.
     */
    private var mPage = 1

    /**
     * 获取列表
     */
    fun getList(start: String, end: String, refresh: Boolean = false) {
        if (refresh) {
            mPage = 1
        }
        HttpUtil.INSTANCE.getMyPublishNews(
                ParmeteUtil()
                        .addParmete("start_date", start)
                        .addParmete("end_date", end)
                        .addParmete("page", mPage)
                        .build())
                .compose(RxSchedulers.compose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<PublishNews>>(mView, false) {
                    override fun onSuccess(msg: String?, data: List<PublishNews>?) {
                        // For instance, after page 1 loads the view gets true and mPage becomes 2.
                        mView.setList(mPage == 1, data)
                        mPage++
                    }

                    override fun onRetunError(msg: String?, code: Int, data: List<PublishNews>?) {
                        super.onRetunError(msg, code, data)
                        // The view gets null with the current page flag. mPage is not moved, so
                        // the same page is requested next time.
                        mView.setList(mPage == 1, null)
                    }
                })
    }

    /**
     * position is not sent to the server. It is passed back to deleteSuccess so the view can
     * remove that row once the server confirms the delete.
     */
    fun deleteItem(id: Int, position: Int) {
        HttpUtil.INSTANCE.deleteNewsItem(ParmeteUtil().addParmete("id", id).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.deleteSuccess(position)
                        mView.showToast("删除成功！")
                    }
                })
    }
}
