/*
 * Declares BaseView callbacks for a nullable PublishNews list with a refresh flag, and a deletion
 * reported by position.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.PublishNews

interface PublishNewsFragmentView : BaseView {
    fun setList(isRefresh: Boolean, data: List<PublishNews>?)
    fun deleteSuccess(position: Int)
}
