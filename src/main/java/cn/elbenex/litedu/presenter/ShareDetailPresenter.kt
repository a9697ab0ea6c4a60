/*
 * Loads and updates one shared post for a detail screen: the post itself, its paged comments, its
 * paged list of users who liked it, and the like, comment and delete-comment actions. mId picks
 * the post and must be set before any call, since every request reads it. getData fetches all
 * three at once for the first screen. getCommentDatas and getLikeDatas then page onward, each with
 * its own counter that moves forward only after a page arrives. Every request passes through
 * RxSchedulers.httpCompose with the presenter's lifecycleProvider, and results and failures go
 * back through the ShareDetailView in mView.
 */
package cn.elbenex.litedu.presenter

import android.annotation.SuppressLint

import cn.elbenex.baselibrary.data.entity.BaseEntity
import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.Share
import cn.elbenex.litedu.data.entity.ShareComment
import cn.elbenex.litedu.data.entity.ShareLikeUser
import cn.elbenex.litedu.data.response.ShareDetailResponse
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.ShareDetailView

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3

import javax.inject.Inject

class ShareDetailPresenter @Inject constructor() : BasePresenter<ShareDetailView>() {
    var mId: Int = 0
    /**
     * Next comment page to request. A refresh resets it to 1 and each successful page raises it by
     * one, so a failed page is asked for again on the next call.
     */
    private var mCommentPage = 1
    /**
     * Same scheme for the liked-users list; getData also sends this value as the page of its
     * comment request.
     */
    private var mLikePage = 1

    /**
     * On refresh the counter goes back to 1. For example, after pages 1 and 2 have loaded the
     * counter is 3; a refresh then fetches page 1 and leaves the counter at 2.
     */
    fun getCommentDatas(refresh: Boolean) {
        if (refresh) {
            mCommentPage = 1
        }
        HttpUtil.INSTANCE.getShareComments(ParmeteUtil()
                .addParmete("id", mId)
                .addParmete("page", mCommentPage)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<ShareComment>>(mView, refresh) {

                    override fun onSuccess(msg: String?, data: List<ShareComment>?) {
                        mView.loadComment(refresh, data)
                        // Advanced only on success, after the view already has the data.
                        mCommentPage++
                    }

                    // The view still gets a call with null data so it can end its refresh or
                    // load-more state, and the page counter stays where it was.
                    override fun onRetunError(msg: String?, code: Int, data: List<ShareComment>?) {
                        super.onRetunError(msg, code, data)
                        mView.loadComment(refresh, null)
                    }
                })
    }

    /**
     * Mirrors getCommentDatas for the liked-users list, using mLikePage and loadLike instead.
     */
    fun getLikeDatas(refresh: Boolean) {
        if (refresh) {
            mLikePage = 1
        }
        HttpUtil.INSTANCE.getShareLikes(ParmeteUtil()
                .addParmete("id", mId)
                .addParmete("page", mLikePage)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<ShareLikeUser>>(mView, refresh) {

                    override fun onSuccess(msg: String?, data: List<ShareLikeUser>?) {
                        mView.loadLike(refresh, data)
                        mLikePage++
                    }

                    override fun onRetunError(msg: String?, code: Int, data: List<ShareLikeUser>?) {
                        super.onRetunError(msg, code, data)
                        mView.loadLike(refresh, null)
                    }
                })
    }

    /**
     * Shows a loading state, then zips three requests. zip emits once all three have answered, so
     * a single ShareDetailResponse drives the view; an error from any of them goes to the error
     * consumer instead.
     */
    @SuppressLint("CheckResult")
    fun getData() {
        mView.showLoading()
        // Both list requests get this same map, and its page is mLikePage, which is 1 on a first
        // load.
        val map = ParmeteUtil()
                .addParmete("id", mId)
                .addParmete("page", mLikePage)
                .build()

        Observable.zip(HttpUtil.INSTANCE.getShareComments(map), HttpUtil.INSTANCE.getShareLikes(map),
                HttpUtil.INSTANCE.getShareDetail(ParmeteUtil().addParmete("auth_type", UserUtil.getUserTypeString()).addParmete("id", mId).build()),
                Function3<BaseEntity<List<ShareComment>>, BaseEntity<List<ShareLikeUser>>, BaseEntity<Share>, ShareDetailResponse> {
                    t1: BaseEntity<List<ShareComment>>, t2: BaseEntity<List<ShareLikeUser>>, t3: BaseEntity<Share> ->
                    ShareDetailResponse(t1, t2, t3)
                })
                .compose(RxSchedulers.httpCompose<ShareDetailResponse>(lifecycleProvider))
                .subscribe(Consumer { response ->
                    if (response!!.share != null && response.share.data != null) {
                        // Both counters move past the page just shown, for example from 1 to 2, so
                        // the next load-more asks for page 2.
                        mCommentPage++
                        mLikePage++
                        mView.setShare(response.share.data ?: throw NullPointerException())
                        // true marks these as refresh loads; a missing comment or like list is
                        // passed on as null.
                        mView.loadComment(true, response.comments?.data)
                        mView.loadLike(true, response.likes?.data)
                        mView.hideLoading()
                    } else {
                        // A missing post counts as a failed load even if the comment and like
                        // lists arrived.
                        mView.loadError()
                        mView.hideLoading()
                    }
                }, Consumer<Throwable> {
                    mView.loadError()
                    mView.hideLoading()
                })
    }

    /**
     * Sends a like when isLike is true and a cancel otherwise, with the same post id and user
     * type. The view only learns true or false, not which action ran.
     */
    fun like(isLike: Boolean) {
        val map = ParmeteUtil().addParmete("share_topic_id", mId)
                .addParmete("auth_type", UserUtil.getUserTypeString())
                .build()
        (if (isLike) {
            HttpUtil.INSTANCE.shareLike(map)
        } else {
            HttpUtil.INSTANCE.shareCancelLike(map)
        }).compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {

                    override fun onSuccess(msg: String?, data: String?) {
                        mView.likeResult(true)
                    }

                    // Unlike the list loaders, this override does not call super, so only
                    // likeResult(false) follows a returned error.
                    override fun onRetunError(msg: String?, code: Int, data: String?) {
                        mView.likeResult(false)
                    }
                })
    }

    /**
     * Posts a comment on this post; only success is reported here, and other outcomes are left to
     * BaseObserver.
     */
    fun comment(content: String) {
        HttpUtil.INSTANCE.comment(ParmeteUtil()
                .addParmete("auth_type", UserUtil.getUserTypeString())
                .addParmete("content", content)
                .addParmete("share_topic_id", mId)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {

                    override fun onSuccess(msg: String?, data: String?) {
                        mView.commentSuccess()
                    }
                })
    }

    /**
     * Deletes a comment by its own id. position is not sent; it is handed back so the view knows
     * which row to remove.
     */
    fun deleteComment(id: Int, position: Int) {
        HttpUtil.INSTANCE.deleteComment(ParmeteUtil()
                .addParmete("id", id)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.deleteCommentSuccess(position)
                    }
                })
    }
}
