/*
 * Declares a BaseView with one callback that takes a nullable FriendRelation list.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.FriendRelation

interface MyFriendsRelationView : BaseView {
    fun setRelationUi(list: List<FriendRelation>?)
}
