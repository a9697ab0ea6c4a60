/*
 * Loads friend relations for the current user's first student. Invitations are flagged not-friend
 * and relations flagged friend, then both go to the view as one list.
 */
package cn.elbenex.litedu.presenter

import android.util.Log
import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.FriendRelation
import cn.elbenex.litedu.data.entity.FriendRelationContainer
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.MyFriendsRelationView
import javax.inject.Inject

class MyFriendPresenter @Inject constructor() : BasePresenter<MyFriendsRelationView>() {
    fun getStudentRelation() {
        // Requires a current user with at least one student; otherwise !! or [0] throws before any
        // request is sent.
        Log.i("MyFriendPresenter", UserUtil.getUser()!!.students!![0].name.toString())
        HttpUtil.instance
                .getUserStudentRelation(ParmeteUtil().addParmete("student_id", UserUtil.getUser()!!.students!![0].id)
                        .build())
                .compose(RxSchedulers.httpCompose(getLifecycleProvider()))
                .subscribe(object : BaseObserver<FriendRelationContainer>(getMView()) {
                    override fun onSuccess(msg: String?, data: FriendRelationContainer?) {
                        val list = ArrayList<FriendRelation>()
                        data?.invitations?.forEach { relation: FriendRelation ->
                            relation.isFriend = false
                        }
                        data?.relations?.forEach { relation: FriendRelation ->
                            relation.isFriend = true
                        }
                        // Relations come first and invitations after, so friends lead the list. A
                        // null response body makes data!! throw here.
                        list.addAll(data!!.relations)
                        list.addAll(data.invitations)
                        getMView().setRelationUi(list)
                    }
                })
    }
}
