/*
 * Declares BaseView callbacks for one non-null Share, and for like and comment lists that each
 * take the refresh flag first. Others cover a load error, comment success, deletion by position
 * and a Boolean like result.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.Share
import cn.elbenex.litedu.data.entity.ShareComment
import cn.elbenex.litedu.data.entity.ShareLikeUser

interface ShareDetailView : BaseView {
    fun setShare(data: Share)
    fun loadLike(refresh: Boolean, data: List<ShareLikeUser>?)
    fun loadComment(refresh: Boolean, data: List<ShareComment>?)
    fun loadError()
    fun commentSuccess()
    fun deleteCommentSuccess(position: Int)
    fun likeResult(result: Boolean)
}
