/*
 * Declares BaseView callbacks for one nullable CommentDetail and a signal, with no arguments, once
 * a comment succeeds.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.CommentDetail

interface EnvironmentOrFoodCommentView : BaseView {
    fun showCommentmMsg(data: CommentDetail?)

    fun commentSuccess()

}
