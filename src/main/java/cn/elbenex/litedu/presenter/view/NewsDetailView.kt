/*
 * Declares BaseView callbacks for one nullable News item and a Boolean collect result.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.News

interface NewsDetailView : BaseView {
    fun setNewsDetail(data: News?)

    fun collectResult(success: Boolean)

}
