/*
 * Lets the user apply to add a student by entering a name and picking a school, then sends both to
 * ApplyStudentPresenter, which calls success() when the application goes through. The school is
 * chosen in SearchSchoolActivity and comes back as a SelectSchoolEvent on the default EventBus.
 * This activity stays registered for that event from onCreate until onDestroy.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast

import cn.elbenex.baselibrary.ext.isEmpty
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.event.SelectSchoolEvent
import cn.elbenex.litedu.injection.compoent.DaggerApplyStudentComponent
import cn.elbenex.litedu.presenter.ApplyStudentPresenter
import cn.elbenex.litedu.presenter.view.ApplyStudentView
import kotlinx.android.synthetic.main.activity_apply_student.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class ApplyStudentActivity : BaseMvpActivity<ApplyStudentPresenter>(), ApplyStudentView {

    /**
     * Id of the chosen school; 0 means none has been picked yet, and the confirm button refuses to
     * submit while it is 0.
     */
    private var mSchoolId = 0

    override fun injectComponent() {
        DaggerApplyStudentComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this@ApplyStudentActivity)
        mPresenter.mView = this@ApplyStudentActivity
    }

    override fun getLayoutResId() = R.layout.activity_apply_student

    override fun success() {
        showToast("申请成功！")
        // Closes the form after the toast, so the user returns to the previous screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        EventBus.getDefault().register(this)
    }

    private fun initView() {
        mLlSelectSchool.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@ApplyStudentActivity.startActivity<SearchSchoolActivity>()
            }
        })
        mBtnConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The name is checked before the school, so if both are missing only the name
                // message shows; the presenter is called only when both checks pass.
                if (mEtStudentName.isEmpty()) {
                    Toast.makeText(this@ApplyStudentActivity, "学生名字不能为空！", Toast.LENGTH_SHORT).show()
                } else if (mSchoolId == 0) {
                    Toast.makeText(this@ApplyStudentActivity, "请选择学校！", Toast.LENGTH_SHORT).show()
                } else {
                    mPresenter.confirm(mSchoolId, mEtStudentName.text.toString())
                }
            }
        })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onSelectSchoolEvent(event: SelectSchoolEvent) {
        // A later pick overwrites an earlier one; the id is what confirm sends, while the name is
        // only displayed.
        mSchoolId = event.schoolId
        mTvSchoolName.text = event.schoolName
    }

}
