/*
 * Welcome screen callbacks, both taking a nullable User: one named data, one checkAuth.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.User

interface WelcomeView : BaseView {
    fun data(user: User?)
    fun checkAuth(data: User?)
}
