/*
 * Edits a student's weight, height and soles values, starting from a Student passed in the intent.
 * The three fields are prefilled, and the toolbar's submit button sends them to the presenter only
 * when none is empty. The presenter reports back through onSuccess, which copies the field text
 * into the student, posts it on the EventBus and closes the screen. Dagger injection has to fill
 * mPresenter before the view is attached to it.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.widget.Toast

import cn.elbenex.baselibrary.ext.isEmpty
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.injection.compoent.DaggerUpdateStudentBodyMsgComponent
import cn.elbenex.litedu.presenter.view.UpdateStudentBodyMsgView
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.litedu.presenter.UpdateStudentBodyMsgPresenter

import kotlinx.android.synthetic.main.activity_update_student_body_msg.*

import org.greenrobot.eventbus.EventBus

class UpdateStudentBodyMsgActivity: BaseMvpActivity<UpdateStudentBodyMsgPresenter>(), UpdateStudentBodyMsgView {
    override fun injectComponent() {
        DaggerUpdateStudentBodyMsgComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)

        // Injection must run first so that mPresenter exists; the presenter then calls onSuccess
        // on this view.
        mPresenter.mView = this
    }

    override fun onSuccess() {
        // The values are read from the fields again at success time. The updated Student is then
        // posted to EventBus subscribers of that type before finishing.
        mStudent.weight = mEtWeight.text.toString()
        mStudent.height = mEtHeight.text.toString()
        mStudent.soles = mEtFooter.text.toString()
        EventBus.getDefault().post(mStudent)
        finish()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_update_student_body_msg
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * It is assigned in initView from the intent extra "student", so it is only usable after
     * onCreate has run.
     */
    private lateinit var mStudent: Student
    private fun initView() {
        mStudent = intent.getParcelableExtra("student")
        mToolbar.setTitleText("${mStudent.name}的数据")

        mEtWeight.setText(mStudent.weight)
        mEtHeight.setText(mStudent.height)
        mEtFooter.setText(mStudent.soles)

        mToolbar.showRightBtnRound("提交"){
            // All three fields must be non-empty. Otherwise no request is sent and a toast asks
            // for complete data.
            if (!mEtWeight.isEmpty() && !mEtFooter.isEmpty() && !mEtHeight.isEmpty()) {
                mPresenter.updateStudentBodyData(mStudent.id, mEtWeight.text.toString(), mEtHeight.text.toString(), mEtFooter.text.toString())
            }else {
                Toast.makeText(this, "请输入完整数据！", Toast.LENGTH_SHORT).show()
            }
        }
    }


}
