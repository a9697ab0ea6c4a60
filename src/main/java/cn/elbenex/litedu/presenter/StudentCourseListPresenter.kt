/*
 * Pages through a student's course list filtered by apply status. refresh resets the shared page
 * counter to 1 and then loads exactly as loadMore does. The page number decides whether the view
 * replaces or extends its list, and the counter advances only after a successful page. Only the
 * page is remembered here, so the caller passes the same id and status on every call for one list.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.StudentCourse
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.StudentCourseListView

import javax.inject.Inject

class StudentCourseListPresenter @Inject constructor() : BasePresenter<StudentCourseListView>() {

    /**
     * Next page to request. For example, refresh asks for page 1 and leaves it at 2, then loadMore
     * asks for page 2 and leaves it at 3.
     */
    private var page = 1

    fun refresh(id: Int, status: String) {
        page = 1
        loadMore(id, status)
    }

    fun loadMore(id: Int, status: String) {
        HttpUtil.INSTANCE.getStudentCoursList(ParmeteUtil()
                .addParmete("id", id)
                .addParmete("apply_status", status)
                .addParmete("page", page)
                .build()).compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<StudentCourse>>(mView, false) {
                    override fun onSuccess(msg: String?, data: List<StudentCourse>?) {
                        // Page 1 is only asked for after refresh, so it replaces the list; later
                        // pages, asked for by the list's load-more, are appended.
                        if (page == 1) {
                            mView.refreshCourseList(data)
                        } else {
                            mView.loadmoreCourseList(data)
                        }
                        page++
                    }

                    // Any returned error, on any page, reaches the view as
                    // refreshCourseList(null), and page is left as it was.
                    override fun onRetunError(msg: String?, code: Int, data: List<StudentCourse>?) {
                        super.onRetunError(msg, code, data)
                        mView.refreshCourseList(null)
                    }
                })
    }
}
