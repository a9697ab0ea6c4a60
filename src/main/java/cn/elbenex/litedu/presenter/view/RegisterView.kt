/*
 * Declares BaseView callbacks for a String countdown, yzm button enabling and a nullable
 * registered User. Three more signals, for auth, guardian auth and password change, take no
 * arguments.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.User

interface RegisterView : BaseView {
    fun setTextViewDownCount(second: String)

    fun setYzmBtnEnable(enable: Boolean)

    fun registerSuccess(data: User?)

    fun loginToAuth()

    fun changePwdSuccess()

    fun loginToGuardianAuth()
}
