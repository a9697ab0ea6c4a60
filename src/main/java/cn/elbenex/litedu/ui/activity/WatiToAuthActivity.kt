/*
 * Shown to a user whose identity application is still under review. Its one button leaves the account: it
 * clears the saved token, so the next start doesn't come back here, and opens the login screen.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle

import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.ui.activity.BaseActivity
import cn.elbenex.baselibrary.utils.SharedpreferenceUtil
import cn.elbenex.litedu.R

import kotlinx.android.synthetic.main.activity_wati_to_auth.*

import org.jetbrains.anko.startActivity

class WatiToAuthActivity : BaseActivity() {

    override fun getLayoutResId() = R.layout.activity_wati_to_auth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBtnRelogin.setOnClickListener {
            BaseApplication.token = ""
            SharedpreferenceUtil.instance.save("token", "")
            startActivity<LoginActivity>()
            finish()
        }
    }
}
