/*
 * Injects the presenter and links it to this activity. On create, it asks the presenter once for a
 * list, using the "id" string extra from the intent.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.injection.compoent.DaggerStudentEvaluationComponent
import cn.elbenex.litedu.presenter.StudentEvaluationPresenter

class StudentEvalutationActivity : BaseMvpActivity<StudentEvaluationPresenter>() {

    override fun injectComponent() {
        DaggerStudentEvaluationComponent.builder()
            .activityComponent(mActivityComponent)
            .build()
            .inject(this)
        mPresenter.setMView(this)
    }

    override fun getLayoutResId(): Int = R.layout.act_student_evaluatation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra gives null when there is no "id" extra, and that value is passed on as
        // is.
        val id = intent.getStringExtra("id")
        mPresenter.getList(id)
    }

}
