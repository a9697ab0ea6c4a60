/*
 * Logs in with phone and password. When the reply carries a user, it can remember the phone, shows
 * a toast and passes the user to the view's checkAuth. saveMsg decides only whether the phone is
 * stored; the password is never sent to storage.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.baselibrary.utils.SharedpreferenceUtil
import cn.elbenex.litedu.data.entity.User
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.LoginView
import javax.inject.Inject

class LoginPresenter @Inject constructor() : BasePresenter<LoginView>() {


    fun login(phone: String, pwd: String, saveMsg: Boolean) {
        HttpUtil.INSTANCE.login(ParmeteUtil().addParmete("phone", phone).addParmete("password", pwd).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<User>(mView) {
                    override fun onSuccess(msg: String?, data: User?) {
                        // A success reply without a user body counts as a failure. Nothing is
                        // saved and checkAuth is not reached.
                        if (data == null) {
                            mView.showError("数据出错，请重试")
                            return
                        }
                        // Only the phone number is remembered, never the password
                        if (saveMsg) {
                            SharedpreferenceUtil.getInstance().saveLoginMsg(phone, "")
                        }
                        mView.showToast("登录成功！")
                        mView.checkAuth(data)
                    }
                })
    }
}
