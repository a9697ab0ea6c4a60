/*
 * Declares a BaseView with two callbacks, toAuth and toMain, and neither takes arguments.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView

interface CommitIdentityInfoView : BaseView {
    fun toAuth()

    fun toMain()
}
