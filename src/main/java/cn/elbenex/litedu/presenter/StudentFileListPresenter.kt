/*
 * Fetches the students in the class in one unpaged request with no extra parameters. The list goes
 * to the view, or getDataError is signalled after the base handling of a returned error.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.StudentFileListView

import javax.inject.Inject

class StudentFileListPresenter @Inject constructor() : BasePresenter<StudentFileListView>() {

    fun getStudents() {
        HttpUtil.INSTANCE.getStudentsInClass(ParmeteUtil().build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<Student>>(mView) {

                    override fun onSuccess(msg: String?, data: List<Student>?) {
                        mView.showStudents(data)
                    }

                    // The base error handling runs first, then the view gets its own error
                    // callback rather than an empty list.
                    override fun onRetunError(msg: String?, code: Int, data: List<Student>?) {
                        super.onRetunError(msg, code, data)
                        mView.getDataError()
                    }
                })
    }
}
