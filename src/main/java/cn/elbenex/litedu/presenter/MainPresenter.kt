/*
 * Handles media uploads in two steps. getQiNiuToken fetches upload credentials into
 * UploadUtil.qiniuMsg and hands isMovie and url back through getQiniuMsgSuccess. upoloadToServer
 * then records the url with the server as a video or an image. The view has to make these calls in
 * that order.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.QiNiuMsg
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.MainView
import cn.elbenex.litedu.utils.UploadUtil
import javax.inject.Inject

class MainPresenter @Inject constructor() : BasePresenter<MainView>() {

    fun getQiNiuToken(isMovie: Boolean, url: String) {
        // The token request carries no parameters.
        HttpUtil.INSTANCE.getQiniuToken(HashMap())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<QiNiuMsg>(mView, false) {
                    override fun onSuccess(msg: String?, data: QiNiuMsg?) {
                        // A null body is replaced with a default QiNiuMsg, so qiniuMsg is never
                        // set to null here.
                        UploadUtil.qiniuMsg = data ?: QiNiuMsg()
                        mView.getQiniuMsgSuccess(isMovie, url)
                    }

                    // Errors are only reported when an upload is waiting for the token
                    override fun onRetunError(msg: String?, code: Int, data: QiNiuMsg?) {
                        // For example, with url "" the failure is swallowed silently, while a
                        // non-empty url sends it through BaseObserver's normal error handling.
                        if (url.isNotEmpty()) {
                            super.onRetunError(msg, code, data)
                        }
                    }
                })
    }

    fun upoloadToServer(isMovie: Boolean, url: String) {
        // isMovie true sends type "video" and false sends "image". The url is passed on exactly as
        // given and echoed back to the view on success.
        HttpUtil.INSTANCE.uploadImgOrMovie(ParmeteUtil().addParmete("type", if (isMovie) "video" else "image").addParmete("url", url).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.uploadSuccess(url)
                        mView.showToast("上传成功！")
                    }
                })
    }
}
