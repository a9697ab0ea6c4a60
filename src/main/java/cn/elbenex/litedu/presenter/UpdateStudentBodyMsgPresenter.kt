/*
 * Sends a student's updated body measurements and notifies the view once the server accepts them.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.UpdateStudentBodyMsgView

import javax.inject.Inject

class UpdateStudentBodyMsgPresenter @Inject constructor() : BasePresenter<UpdateStudentBodyMsgView>() {

    /**
     * w, h and s map to the keys weight, height and soles; the values are sent as given, with no
     * parsing or range checks here. Only success calls back to the view.
     */
    fun updateStudentBodyData(id: Int, w: String, h: String, s: String) {
        HttpUtil.INSTANCE.updateStudentBodyData(ParmeteUtil()
                .addParmete("id", id)
                .addParmete("height", h)
                .addParmete("weight", w)
                .addParmete("soles", s)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.onSuccess()
                    }
                })
    }
}
