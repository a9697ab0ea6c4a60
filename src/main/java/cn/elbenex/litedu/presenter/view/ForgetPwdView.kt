/*
 * Declares BaseView callbacks for a String countdown, yzm button enabling, verify success and
 * password-change success.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView

interface ForgetPwdView : BaseView {
    fun setTextViewDownCount(second: String)

    fun setYzmBtnEnable(enable: Boolean)

    fun verifySuccess()

    fun changePwdSuccess()
}
