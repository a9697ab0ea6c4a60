/*
 * Loads students for a picker and posts a ShareBody. Students go to showStudents; a successful
 * share calls showResult(true). Unlike NewAskforLeavePresenter, there is no onRetunError override,
 * so showResult(false) is never called from here.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.ShareBody
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.NewShareView
import javax.inject.Inject

class NewSharePresenter @Inject constructor() : BasePresenter<NewShareView>() {

    fun getStudents() {
        HttpUtil.instance
                .getStudents(ParmeteUtil().build())
                .compose(RxSchedulers.httpCompose(getLifecycleProvider()))
                .subscribe(object : BaseObserver<List<Student>>(getMView(), false) {
                    override fun onSuccess(msg: String?, data: List<Student>?) {
                        getMView().showStudents(data)
                    }
                })
    }

    /**
     * The body is sent exactly as the caller built it. On failure the view hears only through
     * BaseObserver's default error handling.
     */
    fun commit(body: ShareBody) {
        HttpUtil.instance
                .newShare(body)
                .compose(RxSchedulers.httpCompose(getLifecycleProvider()))
                .subscribe(object : BaseObserver<String>(getMView(), false) {
                    override fun onSuccess(msg: String?, data: String?) {
                        getMView().showResult(true)
                    }
                })
    }
}
