/*
 * Student file screen callbacks: a nullable StudentFile, a string passed to go, and a pair of date
 * strings.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.litedu.data.entity.StudentFile

interface StudentFileView : BaseView {
    fun go(data: String)
    fun setData(data: StudentFile?)
    fun refreshTime(str_date: String, end_date: String)
}
