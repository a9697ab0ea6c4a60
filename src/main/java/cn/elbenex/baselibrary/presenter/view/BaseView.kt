/*
 * Callbacks a screen implements for loading, errors, login redirects and toasts.
 */
package cn.elbenex.baselibrary.presenter.view

interface BaseView {

    fun showLoading()

    fun hideLoading()

    fun showError(msg: String?)

    fun goToLogin()

    fun showToast(msg: String?)
}
