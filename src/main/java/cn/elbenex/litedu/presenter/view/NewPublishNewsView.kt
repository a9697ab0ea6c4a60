/*
 * Declares a BaseView with one callback, publishSuccess, which takes no arguments.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView

interface NewPublishNewsView : BaseView {
    fun publishSuccess()
}
