/*
 * Loads draft lists of one kind from the server and deletes drafts by id, handing the results to
 * DraftBoxView. Each request is built with ParmeteUtil, passed through RxSchedulers.httpCompose
 * with the presenter's lifecycleProvider, and answered through a BaseObserver bound to mView.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.DraftBox
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.DraftBoxView
import javax.inject.Inject

class DraftBoxPresenter @Inject constructor() : BasePresenter<DraftBoxView>() {

    /**
     * The type argument is sent as the "type" parameter and also picks the view callback: only the
     * exact string "image" goes to setImages, and any other value, including an empty one, goes to
     * setVideos.
     */
    fun getdata(type: String) {
        HttpUtil.INSTANCE.getDraftBoxList(
                ParmeteUtil()
                        .addParmete("type", type)
                        .build()
        )
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<DraftBox>>(mView) {
                    override fun onSuccess(msg: String?, data: List<DraftBox>?) {
                        if (type == "image")
                            mView.setImages(data)
                        else
                            mView.setVideos(data)
                    }

                    // The base error handling runs first, then the list chosen by the same type
                    // test as onSuccess is cleared with null.
                    override fun onRetunError(msg: String?, code: Int, data: List<DraftBox>?) {
                        super.onRetunError(msg, code, data)
                        if (type == "image")
                            mView.setImages(null)
                        else
                            mView.setVideos(null)
                    }
                })
    }

    /**
     * All ids go out as one "ids" parameter, and only a success reply notifies the view.
     */
    fun deleteDrafts(ids: List<Int>) {
        HttpUtil.INSTANCE.deleteDrafts(ParmeteUtil().addParmete("ids", ids)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String?>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.deleteSuccess()
                    }
                })
    }
}
