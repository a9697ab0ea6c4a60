/*
 * Sign-in screen callbacks: a nullable list response, plus results of sign-state changes or leave
 * cancellations, each carrying a success flag, the StudentSign and its list position.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.StudentSign
import cn.elbenex.litedu.data.response.StudentSignInListResponse

interface StudentSignInView : BaseView {
    fun initList(data: StudentSignInListResponse?)
    fun changeSignStateResult(result: Boolean, sign: StudentSign, type: Int, position: Int)
    fun cancelAskForLeaveResult(result: Boolean, sign: StudentSign, state: String, position: Int)

}
