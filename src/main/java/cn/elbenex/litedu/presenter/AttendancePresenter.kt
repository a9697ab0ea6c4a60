/*
 * Loads three paged attendance lists for one id (normal, abnormal and ask-for-leave) through the
 * same list request. The calls differ only in the attendance_status value, the page counter they
 * use and the view setter they call. Each list keeps its own page counter, so paging through one
 * list does not move the others. The loading indicator is shown and hidden only around the first
 * page of a list, and later pages load silently. A counter advances only after a successful
 * response, so a failed request is retried with the same page on the next call.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.Attendance
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.AttendanceView

import javax.inject.Inject

class AttendancePresenter @Inject constructor() : BasePresenter<AttendanceView>() {

    /**
     * Next page to request for the normal list. It starts at 1 and rises by one after each
     * successful load: the first call asks for page 1 and the next for page 2.
     */
    private var mNormalPage = 1
    private var mUnNormalPage = 1
    private var mAskForLeavePage = 1

    fun getNormalList(id: Int) {
        if (mNormalPage == 1) {
            mView.showLoading()
        }
        // The request is built from the current counter value, and the callbacks read the same
        // counter to decide whether this was the first page.
        HttpUtil.INSTANCE.getAttendanceList(ParmeteUtil()
                .addParmete("id", id)
                .addParmete("page", mNormalPage)
                .addParmete("attendance_status", "normal")
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<Attendance>>(mView, false) {
                    override fun onSuccess(msg: String?, data: List<Attendance>?) {
                        mView.setNormalList(data)
                        if (mNormalPage == 1)
                            mView.hideLoading()
                        mNormalPage++
                    }

                    // On error the view receives null instead of a list and the counter is left
                    // unchanged. The spinner is still hidden when this was the first page, and the
                    // next call requests the same page again.
                    override fun onRetunError(msg: String?, code: Int, data: List<Attendance>?) {
                        super.onRetunError(msg, code, data)
                        mView.setNormalList(null)
                        if (mNormalPage == 1)
                            mView.hideLoading()
                    }
                })
    }

    /**
     * Same flow as getNormalList, but with the abnormal status, mUnNormalPage and setUnNormalList.
     */
    fun getUnNormalList(id: Int) {
        if (mUnNormalPage == 1) {
            mView.showLoading()
        }
        HttpUtil.INSTANCE.getAttendanceList(ParmeteUtil()
                .addParmete("id", id)
                .addParmete("page", mUnNormalPage)
                .addParmete("attendance_status", "abnormal")
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<Attendance>>(mView, false) {
                    override fun onSuccess(msg: String?, data: List<Attendance>?) {
                        mView.setUnNormalList(data)
                        if (mUnNormalPage == 1)
                            mView.hideLoading()
                        mUnNormalPage++
                    }

                    override fun onRetunError(msg: String?, code: Int, data: List<Attendance>?) {
                        super.onRetunError(msg, code, data)
                        mView.setUnNormalList(null)
                        if (mUnNormalPage == 1)
                            mView.hideLoading()
                    }
                })
    }

    /**
     * Same flow again, with the ask_for_leave status, mAskForLeavePage and setAskForLeaveList.
     */
    fun getAskForLeavelList(id: Int) {
        if (mAskForLeavePage == 1) {
            mView.showLoading()
        }
        HttpUtil.INSTANCE.getAttendanceList(ParmeteUtil()
                .addParmete("id", id)
                .addParmete("page", mAskForLeavePage)
                .addParmete("attendance_status", "ask_for_leave")
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<Attendance>>(mView, false) {
                    override fun onSuccess(msg: String?, data: List<Attendance>?) {
                        mView.setAskForLeaveList(data)
                        if (mAskForLeavePage == 1)
                            mView.hideLoading()
                        mAskForLeavePage++
                    }

                    override fun onRetunError(msg: String?, code: Int, data: List<Attendance>?) {
                        super.onRetunError(msg, code, data)
                        mView.setAskForLeaveList(null)
                        if (mAskForLeavePage == 1)
                            mView.hideLoading()
                    }
                })
    }

}
