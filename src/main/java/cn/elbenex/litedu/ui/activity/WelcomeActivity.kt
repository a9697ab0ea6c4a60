/*
 * Serves as the launch screen, first checking whether it was started on top of an already running
 * task, in which case it finishes immediately. On a normal start it sets up the global video
 * player configuration and waits two seconds. It then reads the saved token: with none it opens
 * login, and with one it stores the token globally and asks the presenter for the user. checkAuth
 * then sends a confirmed user to the main, pending or registration screen.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle

import cn.elbenex.baselibrary.common.AppManager
import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.utils.SharedpreferenceUtil
import cn.elbenex.baselibrary.utils.StatusBarUtil
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.User
import cn.elbenex.litedu.injection.compoent.DaggerWelcomeActivityComponent
import cn.elbenex.litedu.presenter.WelcomePresenter
import cn.elbenex.litedu.presenter.view.WelcomeView

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory
import com.dueeeke.videoplayer.player.VideoViewConfig
import com.dueeeke.videoplayer.player.VideoViewManager

import kotlinx.android.synthetic.main.activity_welcome.*

import org.jetbrains.anko.startActivity

class WelcomeActivity : BaseMvpActivity<WelcomePresenter>(), WelcomeView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this activity is not its task's root and AppManager tracks more than one entry, it
        // closes without starting the splash flow, so no second login check runs.
        if (!isTaskRoot && AppManager.getInstance().size() > 1) {
            finish()
        } else {
            init()
            goToStar()
        }
    }

    /**
     * A null user goes to login; otherwise the user is cached in UserUtil and in preferences under
     * "user" before routing.
     */
    override fun checkAuth(data: User?) {
        if (data == null) {
            startActivity<LoginActivity>()
            finish()
        } else {
            UserUtil.user = data
            SharedpreferenceUtil.getInstance().saveObj("user", data)
            // Routing order matters: an authorised user wins over a pending application, and
            // anyone else goes to identity registration.
            if (UserUtil.isAuthUser()) {
                startActivity<MainActivity>()
            } else if (UserUtil.isApplyingUser()) {
                startActivity<WatiToAuthActivity>()
            } else {
                startActivity<IdentityRegisterActivity>()
            }
            // Finishing after every branch keeps the splash screen off the back stack.
            finish()
        }
    }

    override fun data(bean: User?) {
    }

    private fun goToStar() {
        mView.postDelayed({
            // A missing token becomes an empty string, so absent and blank tokens both lead to
            // login.
            val token: String = SharedpreferenceUtil.getInstance().get("token") ?: ""
            UserUtil.user = SharedpreferenceUtil.getInstance().getObj("user", User::class.java)
            if (token.isEmpty()) {
                startActivity<LoginActivity>()
                finish()
            } else {
                // The global token must be set before the presenter call so that the request can
                // carry it.
                BaseApplication.token = token
                mPresenter.getUserMsg()
            }
        }, 2000)
    }

    private fun init() {
        // The configuration is set once here, before any player in the app is created; parallel
        // play and mobile-network playback are enabled and audio focus is not requested.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create(this))
                .setPlayOnMobileNetwork(true)
                .setEnableParallelPlay(true)
                .setEnableAudioFocus(false)
                .setLogEnabled(true)
                .setScreenScale(5)
                .build())
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_welcome
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
    }

    override fun injectComponent() {
        DaggerWelcomeActivityComponent
                .builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // setMView must follow inject, because mPresenter only exists once Dagger has filled it
        // in.
        mPresenter.setMView(this)
    }
}
