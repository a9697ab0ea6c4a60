/*
 * Declares a BaseView with one callback that takes a refresh flag and a nullable Notice list.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.Notice

interface NoticeListView : BaseView {
    fun setList(isRefresh: Boolean, data: List<Notice>?)
}
