/*
 * Lists the user's children and, for a chosen child id, that child's oversight applications page
 * by page. mPage holds the page the next getApplyList call requests. Unlike the other list
 * presenters here, getApplyList has no refresh parameter, so callers must call resetPage before
 * reloading from the start. A successful page 1 goes to refreshOverseeApplyListData and later
 * pages go to loadmoreOverseeApplyListData.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.OverseeApply
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.OverseeApplyView
import javax.inject.Inject

class OverseeApplyPresenter @Inject constructor() : BasePresenter<OverseeApplyView>() {
    /**
     * Next page of applications to request. It starts at 1, rises after each successful load, and
     * goes back to 1 only through resetPage.
     */
    private var mPage = 1;

    fun resetPage() {
        mPage = 1
    }


    /**
     * 获取全部孩子
     */

    fun getKids() {
        HttpUtil.INSTANCE.getStudents(ParmeteUtil().build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<Student>>(mView) {
                    override fun onSuccess(msg: String?, data: List<Student>?) {
                        mView.showKidsView(data)
                    }

                    // A returned error for the children list shows the empty view instead of a
                    // list.
                    override fun onRetunError(msg: String?, code: Int, data: List<Student>?) {
                        super.onRetunError(msg, code, data)
                        mView.showEmptyView()
                    }
                })

    }

    /**
     * 获取托管申请列表
     * @param id
     */

    fun getApplyList(id: Int) {
        HttpUtil.INSTANCE.getOverseeApplyList(
                ParmeteUtil().addParmete("id", id)
                        .addParmete("page", mPage).build()
        ).compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<OverseeApply>>(mView) {
                    override fun onSuccess(msg: String?, data: List<OverseeApply>?) {
                        // The branch depends on the page just loaded. Page 1 replaces the list;
                        // for example, with mPage at 3 the third page is appended and mPage then
                        // moves to 4.
                        if (mPage == 1) {
                            mView.refreshOverseeApplyListData(data)
                        } else {
                            mView.loadmoreOverseeApplyListData(data)
                        }
                        mPage++
                    }

                    // On error mPage stays put, so after the view's loadError the next
                    // getApplyList retries the same page.
                    override fun onRetunError(msg: String?, code: Int, data: List<OverseeApply>?) {
                        super.onRetunError(msg, code, data)
                        mView.loadError()
                    }

                })
    }
}
