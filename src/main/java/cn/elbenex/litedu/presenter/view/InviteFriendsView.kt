/*
 * Declares a BaseView with one callback, quit, which takes no arguments, the same as
 * FriendInfoView.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView

interface InviteFriendsView : BaseView {
    fun quit()
}
