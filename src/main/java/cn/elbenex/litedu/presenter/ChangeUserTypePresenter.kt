/*
 * Switches the signed-in user between the teacher and guardian login types and refreshes the
 * stored user record. Both requests go through getUserMsg. A non-null User from either one is
 * written both to UserUtil and to shared preferences under the key user.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.baselibrary.utils.SharedpreferenceUtil
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.User
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.ChangeUserTypeView

import javax.inject.Inject

class ChangeUserTypePresenter @Inject constructor() : BasePresenter<ChangeUserTypeView>() {

    fun changeUserType() {
        // The requested type is the opposite of the current one: a parent asks for teacher, and
        // anyone else asks for guardian.
        val loginType = if (UserUtil.isParent()) "teacher" else "guardian"
        HttpUtil.INSTANCE.getUserMsg(ParmeteUtil().addParmete("login_type", loginType).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<User>(mView) {
                    // changeResult(true) is sent only when a user came back and was saved. A null
                    // body or an error reports false and leaves the stored user as it was.
                    override fun onSuccess(msg: String?, data: User?) {
                        if (data == null) {
                            mView.changeResult(false)
                        } else {
                            saveUser(data)
                            mView.changeResult(true)
                        }
                    }

                    override fun onRetunError(msg: String?, code: Int, data: User?) {
                        super.onRetunError(msg, code, data)
                        mView.changeResult(false)
                    }
                })
    }

    private fun saveUser(user: User) {
        UserUtil.setUser(user)
        SharedpreferenceUtil.getInstance().saveObj("user", user)
    }

    /**
     * Same request without login_type. A null result or an error leaves the saved user unchanged.
     */
    fun getUserMsg() {
        HttpUtil.INSTANCE.getUserMsg(ParmeteUtil().build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<User>(mView) {
                    override fun onSuccess(msg: String?, data: User?) {
                        if (data != null) {
                            saveUser(data)
                        }
                    }
                })
    }

}
