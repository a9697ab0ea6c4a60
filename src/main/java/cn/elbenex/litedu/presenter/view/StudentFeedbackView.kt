/*
 * Declares a BaseView with one callback that takes a nullable StudentFeedbackResponse and a
 * refresh flag.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.response.StudentFeedbackResponse

interface StudentFeedbackView : BaseView {
    fun setDataToView(data: StudentFeedbackResponse?, refresh: Boolean)
}
