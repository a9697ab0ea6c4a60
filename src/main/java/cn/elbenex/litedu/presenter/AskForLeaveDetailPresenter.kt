/*
 * Fetches one leave request by id and lets the view confirm or cancel it; each call sends only
 * that id and reports back through mView.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.AskForLeave
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.AskForLeaveDetailView

import javax.inject.Inject

class AskForLeaveDetailPresenter @Inject constructor() : BasePresenter<AskForLeaveDetailView>() {

    fun getAskForLeaveDetail(id: Int) {
        HttpUtil.INSTANCE.getAskForLeaveDetail(ParmeteUtil().addParmete("id", id).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<AskForLeave>(mView) {
                    // data may be null and is passed on unchecked.
                    override fun onSuccess(msg: String?, data: AskForLeave?) {
                        mView!!.showData(data)
                    }

                })
    }

    fun confirmAskForLeaveApply(id: Int) {
        HttpUtil.INSTANCE.confirmAskForLeave(ParmeteUtil().addParmete("id", id).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        // confrimSuccess fires only when the server accepts the confirmation.
                        mView!!.confrimSuccess()
                    }
                })
    }

    fun cancelAskForLeave(id: Int) {
        // Uses RxSchedulers.compose instead of httpCompose, unlike the other two calls here.
        HttpUtil.INSTANCE.cancelAskForLeave(ParmeteUtil().addParmete("id", id).build())
                .compose(RxSchedulers.compose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView!!.cancelSuccess()
                    }

                    // super is not called, so whatever the error code or message, the base error
                    // handling is skipped and the user sees only a fixed "not supported yet"
                    // toast.
                    override fun onRetunError(msg: String?, code: Int, data: String?) {
                        mView!!.showToast("暂不支持！")
                    }
                })
    }
}
