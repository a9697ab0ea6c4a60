/*
 * Sends a PublishNews object and calls publishSuccess on the view when the server accepts it.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.PublishNews
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.presenter.view.NewPublishNewsView
import javax.inject.Inject

class NewPublishNewsPresenter @Inject constructor() : BasePresenter<NewPublishNewsView>() {
    fun newPublishNews(data: PublishNews) {
        HttpUtil.instance
                .newPublishNews(data)
                .compose(RxSchedulers.compose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView, false) {
                    // This data is the response string and shadows the PublishNews parameter of
                    // the same name.
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.publishSuccess()
                    }
                })
    }
}
