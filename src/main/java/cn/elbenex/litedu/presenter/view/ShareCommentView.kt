/*
 * Declares BaseView callbacks for a nullable ShareCommentsComment list followed by a refresh flag,
 * and a comment-success signal that takes no arguments.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.ShareCommentsComment

interface ShareCommentView : BaseView {
    fun setData(data: List<ShareCommentsComment>?, refresh: Boolean)

    fun commentSuccess()
}
