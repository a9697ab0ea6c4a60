/*
 * Declares BaseView callbacks that deliver a nullable after-school feedback list and report a
 * deletion by its position.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.AfterSchoolFeedback

interface AfterSchoolView : BaseView {
    fun refreshList(data: List<AfterSchoolFeedback>?)

    fun deleteSuccess(position: Int)
}
