/*
 * Single callback telling the screen that a student body-data update succeeded.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView

interface UpdateStudentBodyMsgView : BaseView {
    fun onSuccess()
}
