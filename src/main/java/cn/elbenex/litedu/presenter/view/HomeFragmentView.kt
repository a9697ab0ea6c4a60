/*
 * Declares BaseView callbacks for a refresh with non-null HomeData, more news as a nullable list,
 * and a load error. The collect result also carries the Android View and the list position it
 * concerns.
 */
package cn.elbenex.litedu.presenter.view

import android.view.View
import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.HomeData
import cn.elbenex.litedu.data.entity.News

interface HomeFragmentView : BaseView {
    fun refreshView(data: HomeData)

    fun loadmoreNews(news: List<News>?)

    fun loadError()

    fun collectResult(success: Boolean, view: View, position: Int)
}
