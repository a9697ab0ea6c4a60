/*
 * Declares BaseView callbacks that deliver a nullable AfterSchoolFeedback list either as a refresh
 * or as a load-more.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.AfterSchoolFeedback

interface MyPublishView : BaseView {
    fun refreshView(data: List<AfterSchoolFeedback>?)

    fun loadmore(data: List<AfterSchoolFeedback>?)
}
