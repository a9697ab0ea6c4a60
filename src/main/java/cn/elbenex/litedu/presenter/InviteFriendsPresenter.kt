/*
 * Sends an invitation that links a phone number and a relation name to the logged-in user's first
 * student. On success it shows a toast and closes the view; any other outcome is left to
 * BaseObserver.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.InviteFriendsView
import javax.inject.Inject

class InviteFriendsPresenter @Inject constructor() : BasePresenter<InviteFriendsView>() {

    fun gotoInvite(name: String, phone: String) {
        // Uses the first student in the list. UserUtil.user and students must be non-null and
        // students non-empty, or this throws before any request is sent.
        val studentId = UserUtil.user!!.students!![0].id
        HttpUtil.INSTANCE.postInviteRelation(ParmeteUtil().addParmete("phone", phone).addParmete("student_id", studentId).addParmete("relation_name", name).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.showToast("邀请成功")
                        mView.quit()
                    }
                })
    }
}
