/*
 * Declares BaseView callbacks for a non-null User and an error signal that takes no arguments.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.User

interface SchoolFragmentView : BaseView {
    fun initUserMsg(user: User)

    fun onError()
}
