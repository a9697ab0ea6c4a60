/*
 * Screen callback that receives the UpdateStudentMsg body after a student update succeeds.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.UpdateStudentMsg

interface StudentMsgView : BaseView {
    fun updateSuccess(body: UpdateStudentMsg)
}
