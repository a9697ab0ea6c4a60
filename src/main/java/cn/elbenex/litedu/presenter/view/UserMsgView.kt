/*
 * Profile callbacks reporting a successful name or head image change, with its new value.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView

interface UserMsgView : BaseView {
    fun changeNameSuccess(name: String)
    fun changeHeadImgSuccess(url: String)
}
