/*
 * Injectable presenter attached to a plain BaseView, keeping no state of its own.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.presenter.view.BaseView

import javax.inject.Inject

class StudentEvaluationPresenter @Inject constructor() : BasePresenter<BaseView>() {
    fun getList(school_course_schedule_id: String) {
    }
}
