/*
 * Declares a BaseView with one callback, onSuccess, which takes no arguments.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView

interface NewAfterSchoolFeedbackView : BaseView {
    fun onSuccess()
}
