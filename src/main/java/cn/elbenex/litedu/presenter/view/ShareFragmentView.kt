/*
 * Declares BaseView callbacks for a nullable Share list with the refresh flag last, and a like
 * result for one position.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.Share

interface ShareFragmentView : BaseView {
    fun setShareData(data: List<Share>?, refresh: Boolean)

    fun likeResult(position: Int, result: Boolean)
}
