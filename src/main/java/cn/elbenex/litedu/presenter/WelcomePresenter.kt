/*
 * Fetches the current user for the welcome screen, hands it to checkAuth, then hides the loading
 * indicator. Its BaseObserver gets an extra false argument, unlike the other presenters.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.User
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.WelcomeView

import javax.inject.Inject

class WelcomePresenter @Inject constructor() : BasePresenter<WelcomeView>() {

    fun getUserMsg() {
        HttpUtil.INSTANCE.getUserMsg(ParmeteUtil().
                build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<User>(mView, false) {
                    override fun onSuccess(msg: String?, data: User?) {
                        mView?.checkAuth(data)
                        mView.hideLoading()
                    }

                    // A returned error calls checkAuth with null, so the view decides on failure
                    // from a null user; hideLoading runs on both paths.
                    override fun onRetunError(msg: String?, code: Int, data: User?) {
                        super.onRetunError(msg, code, data)
                        mView?.checkAuth(null)
                        mView.hideLoading()
                    }
                })
    }
}
