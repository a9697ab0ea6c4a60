/*
 * Observer for BaseEntity responses that shows and hides the view's loading indicator and routes
 * each item by its code: 0 goes to onSuccess, 401 sends the user to login, and any other code goes
 * to onRetunError. Stream errors also reach onRetunError, with a fixed message and code.
 */
package cn.elbenex.baselibrary.rx

import android.util.Log
import cn.elbenex.baselibrary.data.entity.BaseEntity
import cn.elbenex.baselibrary.presenter.view.BaseView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 基类Observer，把通用的错误以及Loading等写在这里
 */
abstract class BaseObserver<T>(private val baseView: BaseView, private val showLodingDialog: Boolean = true) : Observer<BaseEntity<T>> {

    /**
     * Loading appears when the observer is constructed, not when it subscribes.
     */
    init {
        if (showLodingDialog) baseView.showLoading()
    }

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(value: BaseEntity<T>) {
        // Loading is hidden before every branch, including the 401 redirect.
        if (showLodingDialog) baseView.hideLoading()
        if (value.code == 0) onSuccess(value.msg, value.data)
        else if (value.code == 401) {
            baseView.goToLogin()
        } else onRetunError(value.msg, value.code, value.data)
    }

    override fun onError(e: Throwable) {
        if (showLodingDialog) baseView.hideLoading()
        onRetunError("数据处理出错!", -10086, null)
        Log.e("main", "onError: -------------错误：" + e.localizedMessage)
    }

    /**
     * By default this only shows the message; subclasses may override it to use the code or data.
     */
    open fun onRetunError(msg: String?, code: Int, data: T?) {
        baseView.showError(msg)
    }

    protected abstract fun onSuccess(msg: String?, data: T?)

}
