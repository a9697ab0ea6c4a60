/*
 * Pages through the notices of one student. The next page number is kept in mPage and advances
 * only after a successful load. mPage == 1 tells the view whether the result starts a fresh list,
 * and passing refresh restarts at page 1.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.Notice
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.NoticeListView
import javax.inject.Inject

class NoticeListPresenter @Inject constructor()
    : BasePresenter<NoticeListView>() {

    private var mPage = 1

    /**
     * 获取通知列表
     */
    fun getList(id: Int, refresh: Boolean = false) {
        if (refresh) {
            mPage = 1
        }
        HttpUtil.INSTANCE.getNoticeList(
                ParmeteUtil()
                        .addParmete("student_id", id)
                        .addParmete("page", mPage)
                        .build())
                .compose(RxSchedulers.compose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<Notice>>(mView, mPage == 1) {
                    override fun onSuccess(msg: String?, data: List<Notice>?) {
                        // Checked before the increment, so page 1 reports true and the next
                        // request uses page 2.
                        mView.setList(mPage == 1, data)
                        mPage++
                    }

                    override fun onRetunError(msg: String?, code: Int, data: List<Notice>?) {
                        super.onRetunError(msg, code, data)
                        // A failure leaves mPage unchanged, and the view gets null with the same
                        // first-page flag as the failed request.
                        mView.setList(mPage == 1, null)
                    }
                })
    }
}
