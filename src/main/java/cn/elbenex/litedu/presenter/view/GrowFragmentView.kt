/*
 * Declares BaseView callbacks for a non-null User, setting up students, switching the default
 * student and a non-null SemesterContainer. Separate error signals cover the user and the
 * students.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.SemesterContainer
import cn.elbenex.litedu.data.entity.User

interface GrowFragmentView : BaseView {
    fun initUserMsg(user: User)
    fun initStudents()
    fun switchDefaultStudentSuccess()
    fun setTime(semester: SemesterContainer)
    fun onGetUserError()
    fun onGetStudentsError()
}
