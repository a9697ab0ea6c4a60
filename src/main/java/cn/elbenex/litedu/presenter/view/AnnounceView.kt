/*
 * Declares BaseView callbacks that refresh or load more of a nullable announcement list, and show
 * the detail for one position.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.Announce

interface AnnounceView : BaseView {
    fun refreshAnnounceList(data: List<Announce>?)

    fun loadmoreAnnounceList(data: List<Announce>?)

    fun showDetail(position: Int)
}
