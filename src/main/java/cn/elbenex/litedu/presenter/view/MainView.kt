/*
 * Declares BaseView callbacks that each receive a URL, one with an isMovie flag and one after an
 * upload.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView

interface MainView : BaseView {
    fun getQiniuMsgSuccess(isMovie: Boolean, url: String)

    fun uploadSuccess(url: String)
}
