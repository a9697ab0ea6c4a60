/*
 * Sends three friend and guardian actions by id for FriendInfoView: accepting a guardian
 * invitation, removing a user-student relation, and deleting a guardian invitation. Each one uses
 * httpCompose and a BaseObserver bound to mView. The two removals close the screen through quit on
 * success, while agree does nothing further.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.presenter.view.FriendInfoView
import javax.inject.Inject

class FriendInfoPresenter @Inject constructor() : BasePresenter<FriendInfoView>() {
    /**
     * id is passed straight to guardianInvitation. The success handler is empty, so the view gets
     * nothing beyond what BaseObserver itself does.
     */
    fun agree(id: String) {
        HttpUtil.INSTANCE.guardianInvitation(id)
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String?>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                    }
                })
    }

    fun delete(id: String) {
        HttpUtil.INSTANCE.deleteUserStudentRelation(id)
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String?>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView?.quit()
                    }
                })
    }

    /**
     * Follows the same flow as delete, but calls deleteGuardianInvitation.
     */
    fun deleteNotRegister(id: String) {
        HttpUtil.INSTANCE.deleteGuardianInvitation(id)
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String?>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView?.quit()
                    }
                })
    }

}
