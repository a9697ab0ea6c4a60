/*
 * Updates the current user's profile through one endpoint, HttpUtil.updateUserMsg, sending only
 * the field being changed. After a successful change it both calls the view and posts an
 * UpdateUserMsgEvent on the default EventBus so other subscribers can refresh.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.event.UpdateUserMsgEvent
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.UserMsgView

import org.greenrobot.eventbus.EventBus

import javax.inject.Inject

class UserMsgPresenter @Inject constructor() : BasePresenter<UserMsgView>() {

    /**
     * The view receives the local name argument, not anything from the response.
     */
    fun changeName(name: String) {
        HttpUtil.INSTANCE.updateUserMsg(ParmeteUtil()
                .addParmete("name", name)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.changeNameSuccess(name)
                        EventBus.getDefault().post(UpdateUserMsgEvent())
                    }
                })
    }

    /**
     * The url is sent under the key logo and echoed back to the view; the response data is
     * ignored.
     */
    fun changeHeadImg(url: String) {
        HttpUtil.INSTANCE.updateUserMsg(ParmeteUtil()
                .addParmete("logo", url)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.changeHeadImgSuccess(url)
                        EventBus.getDefault().post(UpdateUserMsgEvent())
                    }
                })
    }
}
