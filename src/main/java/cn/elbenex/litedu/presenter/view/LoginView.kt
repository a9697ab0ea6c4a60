/*
 * Declares BaseView callbacks that take a non-null User for the auth check and a non-null head URL
 * string.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.User

interface LoginView : BaseView {
    fun checkAuth(data: User)

    fun setUserHead(url: String)
}
