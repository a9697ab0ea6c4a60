/*
 * Pages through teacher notices and confirms leave applications. mPage is the page the next
 * getList call will request, and it advances only after a successful page, so a failed load is
 * retried at the same page. The view is told whether a result is the first page through mPage ==
 * 1, which lets it replace the list rather than append to it.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.NoticeForTeacher
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.NoticeListForTeacherView
import javax.inject.Inject

class NoticeListForTeacherPresenter @Inject constructor()
    : BasePresenter<NoticeListForTeacherView>() {

    /**
     * Next page to request, starting at 1. It is reset by getList(refresh = true) and incremented
     * in onSuccess.
     */
    private var mPage = 1

    fun getList(refresh: Boolean = false) {
        if (refresh) {
            mPage = 1
        }
        HttpUtil.INSTANCE.teacherNotices(
                ParmeteUtil()
                        .addParmete("page", mPage)
                        .build())
                .compose(RxSchedulers.compose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<NoticeForTeacher>>(mView, false) {
                    override fun onSuccess(msg: String?, data: List<NoticeForTeacher>?) {
                        // The first-page flag is read before the increment. After page 1 loads,
                        // showList gets true and mPage becomes 2, so the next call asks for page 2
                        // and reports false.
                        mView.showList(mPage == 1, data)
                        mPage++
                    }

                    override fun onRetunError(msg: String?, code: Int, data: List<NoticeForTeacher>?) {
                        super.onRetunError(msg, code, data)
                        // mPage is not incremented here, so the next getList asks for the same
                        // page again.
                        mView.showList(mPage == 1, null)
                    }
                })
    }

    /**
     * 请假申请确认
     */
    fun confirmAskForLeaveApply(id: Int) {
        HttpUtil.INSTANCE.confirmAskForLeave(
                ParmeteUtil()
                        .addParmete("id", id)
                        .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    // Only success reaches the view here; a returned error goes only to
                    // BaseObserver's default handling.
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.askforleaveConfirmSuccess()
                    }
                })
    }
}
