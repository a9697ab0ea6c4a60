/*
 * Pages through announcements for two audiences, teachers and parents, with a separate page
 * counter for each. It also marks an announcement read before showing its detail. The refresh
 * methods reset their counter to 1 and send results to refreshAnnounceList, and the loadmore
 * methods send the current counter and deliver through loadmoreAnnounceList. A counter only
 * advances in onSuccess, so a failed page is requested again on the next call.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.Announce
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.AnnounceView

import javax.inject.Inject

class AnnouncePresenter @Inject constructor() : BasePresenter<AnnounceView>() {
    /**
     * Example: refresh requests page 1 and on success sets this to 2, so the next loadmore
     * requests page 2 and moves it to 3.
     */
    private var page: Int = 1//老师端page
    private var pageForParent: Int = 1//家长端page

    fun refresh() {
        // Reset before the request so the first page is fetched even if earlier loads advanced the
        // counter.
        page = 1
        HttpUtil.INSTANCE.getAnnounce(ParmeteUtil().addParmete("page", page).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<Announce>>(mView, false) {
                    override fun onSuccess(msg: String?, data: List<Announce>?) {
                        mView!!.refreshAnnounceList(data)
                        page++
                    }

                    // Even on error the view gets refreshAnnounceList with the error's data, so it
                    // is updated on both outcomes.
                    override fun onRetunError(msg: String?, code: Int, data: List<Announce>?) {
                        super.onRetunError(msg, code, data)
                        mView!!.refreshAnnounceList(data)
                    }
                })
    }

    /**
     * Sends the page after the last one loaded; if no refresh has succeeded yet, this is page 1.
     */
    fun loadmore() {
        HttpUtil.INSTANCE.getAnnounce(ParmeteUtil().addParmete("page", page).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<Announce>>(mView, false) {
                    override fun onSuccess(msg: String?, data: List<Announce>?) {
                        mView!!.loadmoreAnnounceList(data)
                        page++
                    }

                    override fun onRetunError(msg: String?, code: Int, data: List<Announce>?) {
                        super.onRetunError(msg, code, data)
                        mView!!.loadmoreAnnounceList(data)
                    }
                })
    }

    //-----------------------------------------家长端-----------------------------------------------------

    fun refreshForParent(id: Int) {
        pageForParent = 1
        // Parent requests also carry student_id and use pageForParent, leaving the teacher counter
        // as it is.
        HttpUtil.INSTANCE.getAnnounceFofParent(ParmeteUtil().addParmete("student_id", id).addParmete("page", pageForParent).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<Announce>>(mView, false) {
                    override fun onSuccess(msg: String?, data: List<Announce>?) {
                        mView!!.refreshAnnounceList(data)
                        pageForParent ++
                    }

                    override fun onRetunError(msg: String?, code: Int, data: List<Announce>?) {
                        super.onRetunError(msg, code, data)
                        mView!!.refreshAnnounceList(data)
                    }
                })
    }

    /**
     * Pass the same id as in refreshForParent, because pageForParent does not record which student
     * it counts for.
     */
    fun loadmoreForParent(id: Int) {
        HttpUtil.INSTANCE.getAnnounceFofParent(ParmeteUtil().addParmete("student_id", id).addParmete("page", pageForParent).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<Announce>>(mView, false) {
                    override fun onSuccess(msg: String?, data: List<Announce>?) {
                        mView!!.loadmoreAnnounceList(data)
                        pageForParent ++
                    }

                    override fun onRetunError(msg: String?, code: Int, data: List<Announce>?) {
                        super.onRetunError(msg, code, data)
                        mView!!.loadmoreAnnounceList(data)
                    }
                })
    }

    /**
     * The detail for position is shown only after the server accepts the read mark; on failure
     * this code opens nothing.
     */
    fun readForParent(id: Int, position: Int) {
        HttpUtil.INSTANCE.readForParent(ParmeteUtil().addParmete("id", id).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView!!.showDetail(position)
                    }

                })
    }

//---------------------------------------老师端--------------------

    fun readForTeacher(id: Int, position: Int) {
        // Teacher counterpart of readForParent: it calls the teacher read endpoint and handles
        // position the same way.
        HttpUtil.INSTANCE.readForTeacher(ParmeteUtil().addParmete("id", id).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView!!.showDetail(position)
                    }

                })
    }
}
