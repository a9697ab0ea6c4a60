/*
 * After the base application's setup, registers LoginActivity with AppManager as the login
 * activity.
 */
package cn.elbenex.litedu

import cn.elbenex.baselibrary.common.AppManager
import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.litedu.ui.activity.LoginActivity

class LiteduApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        AppManager.instance.setLoginActivity(LoginActivity::class.java)
    }
}
