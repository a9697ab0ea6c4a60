/*
 * Loads the paged feed of shared posts and toggles likes on entries in it. getShareDatas keeps a
 * page counter that a refresh resets to 1 and each successful page advances, so repeated
 * non-refresh calls walk forward through the pages. Results go to the ShareFragmentView. Like
 * requests carry the list position only so the view can update the right item.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.Share
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.ShareFragmentView

import javax.inject.Inject

class ShareFragmentPresenter @Inject constructor() : BasePresenter<ShareFragmentView>() {
    private var mPage = 1

    fun getShareDatas(refresh: Boolean) {
        if (refresh) {
            mPage = 1
        }
        val map = mutableMapOf<String, Any>()
        // The role is chosen directly from isParent here, rather than through getUserTypeString as
        // in like.
        map["auth_type"] = if (UserUtil.isParent()) "guardian" else "teacher"
        map["page"] = mPage
        HttpUtil.INSTANCE.getShareList(map)
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<Share>>(mView, !refresh) {

                    override fun onSuccess(msg: String?, data: List<Share>?) {
                        mView.setShareData(data, refresh)
                        // A failed page leaves mPage unchanged, so the next load-more retries it.
                        mPage++
                    }

                    // The view is still called with null so it can close its refresh or load-more
                    // state.
                    override fun onRetunError(msg: String?, code: Int, data: List<Share>?) {
                        super.onRetunError(msg, code, data)
                        mView.setShareData(null, refresh)
                    }
                })
    }

    /**
     * id picks the post; position is not sent and only comes back in likeResult.
     */
    fun like(position: Int, id: Int, isLike: Boolean) {
        val map = ParmeteUtil().addParmete("share_topic_id", id)
                .addParmete("auth_type", UserUtil.getUserTypeString())
                .build()
        (if (isLike) {
            HttpUtil.INSTANCE.shareLike(map)
        } else {
            HttpUtil.INSTANCE.shareCancelLike(map)
        }).compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {

                    override fun onSuccess(msg: String?, data: String?) {
                        mView.likeResult(position, true)
                    }

                    // No super call here, so a returned error only reaches the view as
                    // likeResult(position, false).
                    override fun onRetunError(msg: String?, code: Int, data: String?) {
                        mView.likeResult(position, false)
                    }
                })
    }
}
