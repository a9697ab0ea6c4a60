/*
 * Declares a BaseView with one callback, quit, which takes no arguments.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView

interface FriendInfoView : BaseView {
    fun quit()
}
