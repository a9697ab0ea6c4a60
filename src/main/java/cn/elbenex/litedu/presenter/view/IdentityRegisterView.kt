/*
 * Declares a BaseView with one callback that receives the registered User, which may be null.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.User

interface IdentityRegisterView : BaseView {
    fun registerSuccess(data: User?)

}
