/*
 * Loads the classes offered as a share scope, sending an empty parameter map, and passes the
 * result, which may be null, to setClassList.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.SelectClass
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.presenter.view.SelectShareScopeView

import java.util.HashMap

import javax.inject.Inject

class SelectShareScopePresenter @Inject constructor() : BasePresenter<SelectShareScopeView>() {

    fun getClass_2() {
        HttpUtil.INSTANCE.getClass(HashMap())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<SelectClass>>(mView) {
                    override fun onSuccess(msg: String?, data: List<SelectClass>?) {
                        mView.setClassList(data)
                    }
                })
    }
}
