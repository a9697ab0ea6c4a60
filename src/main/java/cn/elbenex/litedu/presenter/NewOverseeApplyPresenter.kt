/*
 * Presenter for the oversee-apply view. It adds nothing to BasePresenter.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.litedu.presenter.view.NewOverseeApplyView
import javax.inject.Inject

class NewOverseeApplyPresenter @Inject constructor() : BasePresenter<NewOverseeApplyView>() {

}
