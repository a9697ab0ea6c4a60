/*
 * MVP base activity that builds a Dagger ActivityComponent from the application's AppComponent
 * after BaseActivity setup, then lets the subclass inject its presenter. It implements BaseView by
 * routing loading calls to the inherited dialog and messages to short toasts, and goToLogin clears
 * the token, opens the login activity registered in AppManager and logs out shortly after.
 */
package cn.elbenex.baselibrary.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import cn.elbenex.baselibrary.R
import cn.elbenex.baselibrary.common.AppManager
import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.baselibrary.injection.component.DaggerActivityComponent
import cn.elbenex.baselibrary.injection.module.ActivityModule
import cn.elbenex.baselibrary.injection.module.LifecycleProviderModule
import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.presenter.view.BaseView

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * 包含MVP的BaseActivity
 */
abstract class BaseMvpActivity<T : BasePresenter<*>> : BaseActivity(), BaseView {

    /** Presenter */
    @Inject
    lateinit var mPresenter: T
    /** Activity注入component */
    lateinit var mActivityComponent: ActivityComponent

    /**
     * 注入Presenter
     */
    protected abstract fun injectComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so the layout and loading dialog exist; the component must be
        // built before injectComponent, which uses it to fill mPresenter, so mPresenter is
        // unusable until this returns.
        super.onCreate(savedInstanceState)
        initActivityInjection()
        injectComponent()
    }

    private fun initActivityInjection() {
        // The cast requires the application class to be a BaseApplication.
        mActivityComponent = DaggerActivityComponent.builder()
                .appComponent((application as BaseApplication).appComponent)
                .activityModule(ActivityModule(this))
                .lifecycleProviderModule(LifecycleProviderModule(this))
                .build()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Null messages are ignored; showToast below behaves the same way.
     */
    override fun showError(msg: String?) {
        msg?.let {
            val toast = Toast.makeText(this, it, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    override fun showToast(msg: String?) {
        msg?.let {
            val toast = Toast.makeText(this, it, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    override fun goToLogin() {
        val toast = Toast.makeText(this, "请登录", Toast.LENGTH_SHORT)
        toast.show()

        BaseApplication.token = ""

        val mLogingClazz = AppManager.instance.mLogingClazz

        val intent = Intent(this, mLogingClazz)
        startActivity(intent)

        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.abc_fade_out)
        // The timer emits once after 500 ms and is observed on the main thread, so logOut runs
        // after the login activity has been started; errors are dropped by the empty callbacks.
        Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
            override fun onNext(t: Long) {
                AppManager.instance.logOut()
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

}
