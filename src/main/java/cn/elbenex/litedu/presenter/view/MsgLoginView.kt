/*
 * Declares BaseView callbacks for a String countdown and yzm button enabling. Two login outcomes
 * each carry a non-null User.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.User

interface MsgLoginView : BaseView {
    fun setTextViewDownCount(second: String)

    fun setYzmBtnEnable(enable: Boolean)

    fun loginSuccess(data: User)
    fun loginToAuth(data: User)
}
