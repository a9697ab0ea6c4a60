/*
 * Loads the replies to one share comment page by page and posts new replies to it. mId selects the
 * comment for both requests and must be set before either call, since it defaults to 0. mPage
 * starts at 1, is reset by a refresh, and advances only on success.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.ShareCommentsComment
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.ShareCommentView

import java.util.HashMap

import javax.inject.Inject

class ShareCommentPresenter @Inject constructor() : BasePresenter<ShareCommentView>() {
    var mId: Int = 0
    private var mPage = 1

    fun getDatas(refresh: Boolean) {
        if (refresh) {
            mPage = 1
        }
        val map = HashMap<String, Any>()
        map["id"] = mId
        map["page"] = mPage
        HttpUtil.INSTANCE.getShareCommentsComment(map)
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<ShareCommentsComment>>(mView, refresh) {
                    override fun onSuccess(msg: String?, data: List<ShareCommentsComment>?) {
                        mView.setData(data, refresh)
                        mPage++
                    }

                    override fun onRetunError(msg: String?, code: Int, data: List<ShareCommentsComment>?) {
                        super.onRetunError(msg, code, data)
                        // The view still gets a setData call on failure, with null data, so every
                        // request ends in exactly one setData call.
                        mView.setData(null, refresh)
                    }

                })
    }

    fun comment(replyAuthId: Int, replyAuthType: String, content: String) {
        // The sender's type comes from UserUtil and mId is sent as comment_id; a successful reply
        // only calls commentSuccess and does not reload the list.
        HttpUtil.INSTANCE.commentReply(ParmeteUtil()
                .addParmete("auth_type", UserUtil.getUserTypeString())
                .addParmete("content", content)
                .addParmete("comment_id", mId)
                .addParmete("reply_auth_type", replyAuthType)
                .addParmete("reply_auth_id", replyAuthId).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.commentSuccess()
                    }
                })
    }
}
