/*
 * Fetches the student list with no parameters and passes it to showView unchanged, including when
 * it is null.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.MyKidsView
import javax.inject.Inject

class MyKidsPresenter @Inject constructor() : BasePresenter<MyKidsView>() {
    fun getKids() {
        HttpUtil.instance
                .getStudents(ParmeteUtil().build())
                .compose(RxSchedulers.httpCompose(getLifecycleProvider()))
                .subscribe(object : BaseObserver<List<Student>>(getMView(), false) {
                    override fun onSuccess(msg: String?, data: List<Student>?) {
                        // mView is the same view that getMView() returns in the other presenters;
                        // no null or empty check happens before it is shown.
                        mView.showView(data)
                    }
                })
    }
}
