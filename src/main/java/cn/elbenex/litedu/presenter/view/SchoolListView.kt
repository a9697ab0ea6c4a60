/*
 * Declares BaseView callbacks that load more of or refresh a nullable School list, and signal a
 * load error.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.School

interface SchoolListView : BaseView {
    fun loadmoreSchools(data: List<School>?)

    fun refreshView(data: List<School>?)

    fun loadError()
}
