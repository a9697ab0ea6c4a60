/*
 * Declares a BaseView that adds no callbacks of its own to BaseView.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView

interface NewOverseeApplyView : BaseView {
}
