/*
 * Sends one request asking for a named student to join a school and reports success to the view.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.ApplyStudentView

import javax.inject.Inject

class ApplyStudentPresenter @Inject constructor() : BasePresenter<ApplyStudentView>() {
    /**
     * success() is called only from onSuccess; errors go to BaseObserver's default handling
     * because onRetunError is not overridden.
     */
    fun confirm(id: Int, name: String) {
        HttpUtil.INSTANCE.studentApplySchool(ParmeteUtil().addParmete("school_id", id).addParmete("student_name", name).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView!!.success()
                    }
                })
    }
}
