/*
 * Posts a ready-built after-school feedback body and calls the view's onSuccess when the server
 * reports success. No error override here, so failures get only BaseObserver's handling.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.AfterSchoolFeedbackBody
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.presenter.view.NewAfterSchoolFeedbackView
import javax.inject.Inject

class NewAfterSchoolFeedbackPresenter @Inject constructor() : BasePresenter<NewAfterSchoolFeedbackView>() {

    fun confirm(body: AfterSchoolFeedbackBody){
        HttpUtil.instance
                .newAfterSchoolFeedback(body)
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        getMView().onSuccess()
                    }
                })
    }
}
