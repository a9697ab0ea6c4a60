/*
 * Declares BaseView callbacks for a countdown given as a String, the yzm button's enabled state,
 * and two success signals that take no arguments.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView

interface ChangePhoneView : BaseView {
    fun setTextViewDownCount(second: String)

    fun setYzmBtnEnable(enable: Boolean)

    fun verifySuccess()

    fun changePhoneSuccess()
}
