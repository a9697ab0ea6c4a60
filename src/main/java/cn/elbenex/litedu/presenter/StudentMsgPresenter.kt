/*
 * Sends an UpdateStudentMsg body to HttpUtil.updataStudentMsg and, only on success, reports back
 * to the view.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.UpdateStudentMsg
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.presenter.view.StudentMsgView

import javax.inject.Inject

class StudentMsgPresenter @Inject constructor() : BasePresenter<StudentMsgView>() {

    fun update(body: UpdateStudentMsg) {
        HttpUtil.INSTANCE.updataStudentMsg(body)
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        // Echoes the submitted body rather than the response string, so the view
                        // shows exactly what was sent.
                        mView.updateSuccess(body)
                    }
                })
    }
}
