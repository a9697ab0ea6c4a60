/*
 * Declares BaseView callbacks that take a non-null LessonPlanResponse, or a nullable error message
 * when loading fails.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.response.LessonPlanResponse

interface LessonPlanView : BaseView {
    fun setDataToView(data: LessonPlanResponse)
    fun loadError(error: String?)
}
