/*
 * Drives a sign-in list screen: fetching the list, switching one entry's sign status, and
 * cancelling a leave request for one entry. The two per-entry calls send only sign.id and carry
 * the StudentSign and its list position through to the view callback, so the view can update that
 * row without searching the list. Each per-entry call reports a success flag, and a returned error
 * reports false.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.SignCancelAskForLeave
import cn.elbenex.litedu.data.entity.StudentSign
import cn.elbenex.litedu.data.response.StudentSignInListResponse
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.StudentSignInView

import javax.inject.Inject

class StudentSignInPresenter @Inject constructor() : BasePresenter<StudentSignInView>() {

    /**
     * Sends an empty parameter set; the view receives the parsed response, which may be null.
     */
    fun getSignList() {
        HttpUtil.INSTANCE.getSignList(ParmeteUtil()
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<StudentSignInListResponse>(mView) {
                    override fun onSuccess(msg: String?, data: StudentSignInListResponse?) {
                        mView.initList(data)
                    }
                })
    }

    /**
     * type is never sent to the server; it is only passed back to changeSignStateResult together
     * with sign and position.
     */
    fun changeSignState(sign: StudentSign, type: Int, position: Int) {
        HttpUtil.INSTANCE.switchSignStatus(ParmeteUtil()
                .addParmete("id", sign.id)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.changeSignStateResult(true, sign, type, position)
                    }

                    override fun onRetunError(msg: String?, code: Int, data: String?) {
                        super.onRetunError(msg, code, data)
                        mView.changeSignStateResult(false, sign, type, position)
                    }
                })
    }

    fun cancelAskForLeave(sign: StudentSign, position: Int) {
        HttpUtil.INSTANCE.signCancelAskForLeave(
                ParmeteUtil()
                        .addParmete("id", sign.id)
                        .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<SignCancelAskForLeave>(mView) {
                    // A success with a null body is reported as a failure with an empty arrive
                    // status, the same as a returned error, so the view sees one failure shape.
                    override fun onSuccess(msg: String?, data: SignCancelAskForLeave?) {
                        if(data != null){
                            mView.cancelAskForLeaveResult(true, sign, data.arrive_status, position)
                        }else{
                            mView.cancelAskForLeaveResult(false, sign, "", position)
                        }
                    }

                    override fun onRetunError(msg: String?, code: Int, data: SignCancelAskForLeave?) {
                        super.onRetunError(msg, code, data)
                        mView.cancelAskForLeaveResult(false, sign, "", position)
                    }
                })
    }
}
