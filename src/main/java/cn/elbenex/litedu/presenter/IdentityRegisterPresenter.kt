/*
 * Presenter for the identity registration view; it adds nothing beyond BasePresenter.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.litedu.presenter.view.IdentityRegisterView
import javax.inject.Inject

class IdentityRegisterPresenter @Inject constructor() : BasePresenter<IdentityRegisterView>()
