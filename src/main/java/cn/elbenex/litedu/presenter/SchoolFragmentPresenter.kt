/*
 * Fetches the current user for the school tab, shows it, and caches it only once. A null user and
 * a failed request both end in onError, so the view has a single recovery path for either case.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.baselibrary.utils.SharedpreferenceUtil
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.User
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.SchoolFragmentView

import javax.inject.Inject

class SchoolFragmentPresenter @Inject constructor() : BasePresenter<SchoolFragmentView>() {
    fun getUserMsg() {
        HttpUtil.INSTANCE.getUserMsg(ParmeteUtil().build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<User>(mView) {
                    override fun onSuccess(msg: String?, data: User?) {
                        if (data == null) {
                            mView.onError()
                        } else {
                            mView.initUserMsg(data)
                            saveUser(data)
                        }
                    }

                    override fun onRetunError(msg: String?, code: Int, data: User?) {
                        super.onRetunError(msg, code, data)
                        mView.onError()
                    }

                })
    }

    /**
     * Caches only when no user is held yet, so a user already in UserUtil, such as one set at
     * login, is neither replaced nor written again to preferences.
     */
    private fun saveUser(data: User) {
        if (UserUtil.user == null) {
            UserUtil.user = data
            SharedpreferenceUtil.instance.saveObj("user", data)
        }
    }
}
