/*
 * Logs the user out from the settings screen. The logout row clears the token held in the app and
 * the one in preferences, wipes the saved and cached user, and then opens the login activity
 * chosen by AppManager. Half a second later, AppManager's logOut runs on the main thread.
 */
package cn.elbenex.litedu.ui.activity

import android.content.Intent
import android.os.Bundle

import cn.elbenex.baselibrary.common.AppManager
import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.ui.activity.BaseActivity
import cn.elbenex.baselibrary.utils.SharedpreferenceUtil
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_setting.*

/**
 * 描述: 设置
 */
class SettingActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRlLogout.setOnClickListener {
            // The token is cleared in memory and in storage, and the user in storage and in
            // UserUtil, so no copy of the old session stays in either place.
            BaseApplication.token = ""
            SharedpreferenceUtil.getInstance().save("token", "")
            SharedpreferenceUtil.getInstance().saveObj("user", null)
            UserUtil.user = null
            startActivity(Intent(this, AppManager.getInstance().mLogingClazz))
            overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.abc_fade_out)
            // The timer emits once, so logOut runs a single time, 500 ms after the login activity
            // is started. observeOn delivers that call on the main thread.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Long> {
                        // The Disposable is not kept, and completion and errors are ignored, so
                        // nothing cancels the delayed logOut.
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: Long) {
                            AppManager.getInstance().logOut()
                        }

                        override fun onComplete() {
                        }

                        override fun onError(e: Throwable) {
                        }
                    })
        }
    }
}
