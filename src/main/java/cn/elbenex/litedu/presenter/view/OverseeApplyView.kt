/*
 * Declares BaseView callbacks that refresh or load more of a nullable OverseeApply list. Other
 * callbacks show an empty state, a nullable student list or a load error.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.OverseeApply
import cn.elbenex.litedu.data.entity.Student

interface OverseeApplyView : BaseView {
    fun refreshOverseeApplyListData(data: List<OverseeApply>?)

    fun loadmoreOverseeApplyListData(data: List<OverseeApply>?)

    fun showEmptyView()

    fun showKidsView(kids: List<Student>?)

    fun loadError()
}
