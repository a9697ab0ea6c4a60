/*
 * Loads the list of students and, for a given id, that student's leave requests, handing each
 * result to the view.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.AskForLeave
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.AskForLeaveListView

import javax.inject.Inject

class AskForLeaveListPresenter @Inject constructor() : BasePresenter<AskForLeaveListView>() {
    fun getKids() {
        // No parameters are sent with this request.
        HttpUtil.INSTANCE.getStudents(ParmeteUtil().build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<Student>>(mView) {
                    override fun onSuccess(msg: String?, data: List<Student>?) {
                        mView!!.showKidsView(data)
                    }

                    // On error the data is discarded and the empty view is shown instead, after
                    // the base handling runs.
                    override fun onRetunError(msg: String?, code: Int, data: List<Student>?) {
                        super.onRetunError(msg, code, data)
                        mView!!.showEmptyView()
                    }
                })
    }

    /**
     * The id is sent under the key "id"; the student list loaded by getKids is not consulted here.
     */
    fun getAskForLeaveData(id: Int) {
        HttpUtil.INSTANCE.getAskForLeaveApplies(ParmeteUtil().addParmete("id", id).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<AskForLeave>>(mView) {
                    override fun onSuccess(msg: String?, data: List<AskForLeave>?) {
                        mView!!.setAttendanceListData(data)
                    }

                    // Passes null explicitly rather than the error's data, so
                    // setAttendanceListData must accept null.
                    override fun onRetunError(msg: String?, code: Int, data: List<AskForLeave>?) {
                        super.onRetunError(msg, code, data)
                        mView!!.setAttendanceListData(null)
                    }
                })
    }
}
