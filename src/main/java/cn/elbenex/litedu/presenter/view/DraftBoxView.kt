/*
 * Declares BaseView callbacks that take separate nullable DraftBox lists for videos and images,
 * and a delete signal that carries no position.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.DraftBox

interface DraftBoxView : BaseView {
    fun setVideos(data: List<DraftBox>?)

    fun setImages(data: List<DraftBox>?)

    fun deleteSuccess()
}
