/*
 * Callback through which a host passes a student and time range to reload.
 */
package cn.elbenex.litedu.ui.fragment.grow

import cn.elbenex.litedu.data.entity.Student

interface TimeSelectToRefreshListener {

    fun onRefresh(student: Student, start: String, end: String)
}
