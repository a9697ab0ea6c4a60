/*
 * Declares BaseView callbacks that deliver a nullable News list either as a refresh or as a
 * load-more.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.News

interface MyCollectOrShareOrForwardView : BaseView {
    fun refreshView(data: List<News>?)

    fun loadmore(data: List<News>?)

}
