/*
 * Base for fragments that get a presenter of type T injected by Dagger and answer the view
 * callbacks with a loading dialog, toasts and a redirect to login. In onCreateView it builds an
 * activity component from the application's app component, the host activity and the hosting
 * BaseActivity as lifecycle provider. It then calls the subclass's injectComponent and builds the
 * dialog. goToLogin opens the login class held by AppManager and calls logOut after a 500 ms
 * timer.
 */
package com.kotlin.base.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import cn.elbenex.baselibrary.ui.activity.BaseActivity
import cn.elbenex.baselibrary.widgets.loading.ACProgressFlower

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

abstract class BaseMvpFragment<T : BasePresenter<*>> : BaseFragment(), BaseView {
    /**
     * Built in onCreateView, so calling showLoading or hideLoading before then throws, because the
     * lateinit is still unset.
     */
    private lateinit var mLoadingDialog: ACProgressFlower

    @Inject
    lateinit var mPresenter: T

    lateinit var mActivityComponent: ActivityComponent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The component must exist before injectComponent runs, since the subclass injects through
        // mActivityComponent.
        initActivityInjection()
        injectComponent()
        initDialog()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initDialog() {
        mLoadingDialog = ACProgressFlower.Builder(context)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .build()
    }

    private fun initActivityInjection() {
        // This needs an attached activity, or activity!! throws, and mContext must be a
        // BaseActivity, or the cast throws ClassCastException.
        mActivityComponent = DaggerActivityComponent.builder()
                .appComponent(((activity!!.application) as BaseApplication).appComponent)
                .activityModule(ActivityModule(activity!!))
                .lifecycleProviderModule(LifecycleProviderModule((mContext as BaseActivity)))
                .build()
    }

    override fun showLoading() {
        mLoadingDialog.show()
    }

    override fun hideLoading() {
        mLoadingDialog.hind()
    }

    override fun showError(msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showToast(msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows a toast, resets the token and opens the login activity with a slide-in animation.
     */
    override fun goToLogin() {
        showToast("请登录")
        BaseApplication.token = ""
        val mLogingClazz = AppManager.getInstance().mLogingClazz
        startActivity(Intent(mContext, mLogingClazz))
        (mContext as Activity).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.abc_fade_out)
        // Log out shortly after the login screen has been opened
        val observable = Observable.timer(500, TimeUnit.MILLISECONDS)
        // The timer emits once, and observeOn moves that emission to the main thread, so logOut
        // runs on the UI thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Long) {
                        AppManager.getInstance().logOut()
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * Subclasses inject themselves through mActivityComponent here, so that mPresenter is set.
     */
    protected abstract fun injectComponent()


}
