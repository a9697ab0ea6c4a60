/*
 * Shows one student's profile and lets the user change the student's remark, name or head picture.
 * Every change builds an UpdateStudentMsg and passes it to the presenter. The result comes back
 * through updateSuccess, which closes any open editor, refreshes mStudent, the screen and the
 * cached user's matching student. The remark and name editors are overlays that hide mLlMain, and
 * the back key closes them first. The activity listens on the default EventBus from onCreate until
 * onDestroy, so the picked-picture event can reach it.
 */
package cn.elbenex.litedu.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.elbenex.baselibrary.ext.isEmpty
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.MediaSelectAdd
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.data.entity.UpdateStudentMsg
import cn.elbenex.litedu.injection.compoent.DaggerStudentMsgComponent
import cn.elbenex.litedu.presenter.StudentMsgPresenter
import cn.elbenex.litedu.presenter.view.StudentMsgView
import cn.elbenex.litedu.widgets.toolbar.MyToolbar

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.transitionseverywhere.AutoTransition
import com.transitionseverywhere.TransitionManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StudentMsgActivity : BaseMvpActivity<StudentMsgPresenter>(), StudentMsgView {

    /**
     * Filled from the "student" extra in onCreate, before initView reads it. Later kept in step
     * with each successful update.
     */
    private lateinit var mStudent: Student

    /**
     * Assigned partway through initView. The head-row listener only reads it on a later click, by
     * which time it is set.
     */
    private lateinit var mBottomSheetDialog: BottomSheetDialog

    override fun injectComponent() {
        DaggerStudentMsgComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        // The presenter needs this view reference to report results back to the activity.
        mPresenter.mView = this
    }

    override fun getLayoutResId(): Int = R.layout.activity_student_msg

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any picture can be picked, so onMediaSelectAddEvent can receive the
        // result.
        EventBus.getDefault().register(this)
        mStudent = intent.getParcelableExtra("student")
        initView()
    }

    @SuppressLint("InflateParams")
    private fun initView() {

        // 头像
        Glide.with(this).load(mStudent.logo)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .apply(RequestOptions().error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head))
                .into(findViewById<ImageView>(R.id.mImgHead))

        // 名字
        findViewById<TextView>(R.id.mTvName).text = mStudent.name

        // 编号
        findViewById<TextView>(R.id.mTvNumber).text = mStudent.student_no

        // 学校
        findViewById<TextView>(R.id.mTvSchool).text = mStudent.school.name

        // 备注
        findViewById<TextView>(R.id.mTvRemark).text = mStudent.attention_matters

        // 关系
        findViewById<TextView>(R.id.mTvRelationship).text = mStudent.pivot.relation_name

        // title
        findViewById<MyToolbar>(R.id.mToolbar).setTitleText(mStudent.name)

        // 修改备注
        findViewById<RelativeLayout>(R.id.mRlRemark).setOnClickListener {
            showSetRemarkLayout()
        }

        // 更换头像
        findViewById<RelativeLayout>(R.id.mRlHead).setOnClickListener {
            // Opens the sheet with the camera, album and cancel choices built further down.
            mBottomSheetDialog.show()
        }

        // 修改名字
        findViewById<RelativeLayout>(R.id.mRlName).setOnClickListener {
            showSetNameLayout()
        }

        // 清空名字输入框
        findViewById<FrameLayout>(R.id.mFlDelete).setOnClickListener {
            findViewById<EditText>(R.id.mEtName).setText("")
        }

        // 底部选择图片弹窗
        mBottomSheetDialog = BottomSheetDialog(this)
        // The view is inflated with no parent because the dialog becomes its parent in
        // setContentView.
        val contentView = View.inflate(this, R.layout.dialog_bottom_sheet_select_pic, null)
        mBottomSheetDialog.setContentView(contentView)
        // Makes the sheet's own container transparent, so only the inflated layout's background
        // shows.
        mBottomSheetDialog.delegate.findViewById<View>(R.id.design_bottom_sheet)
                ?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        contentView.findViewById<TextView>(R.id.mTvTakePhoto).setOnClickListener {
            startActivity(Intent(this, UploadMediaByCameraActivity::class.java))
            mBottomSheetDialog.dismiss()
        }
        contentView.findViewById<TextView>(R.id.mTvSelectPhoto).setOnClickListener {
            startActivity(Intent(this, UploadMediaByAlbumActivity::class.java).apply {
                // Asks the album screen for a single picture and no other media.
                // onMediaSelectAddEvent reads only the first url.
                putExtra("count", 1)
                putExtra("only_pic", true)
            })
            mBottomSheetDialog.dismiss()
        }
        contentView.findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
            mBottomSheetDialog.dismiss()
        }

        // With "change_remark" set, the screen opens directly in the remark editor.
        if (intent.getBooleanExtra("change_remark", false)) {
            showSetRemarkLayout()
        }
    }

    override fun onBackPressed() {
        // In remark-only mode, back always leaves the screen and never returns to the profile
        // view.
        if (intent.getBooleanExtra("change_remark", false)) {
            finish()
            return
        }
        // Back closes the innermost open layer first: the remark editor, then the name editor,
        // then the sheet, and only then the activity.
        if (findViewById<RelativeLayout>(R.id.mRlSetRemark).visibility == View.VISIBLE) {
            hindSetRemarkLayout()
        } else if (findViewById<RelativeLayout>(R.id.mRlSetName).visibility == View.VISIBLE) {
            hindSetNameLayout()
        } else {
            if (mBottomSheetDialog.isShowing) {
                mBottomSheetDialog.dismiss()
            } else {
                finish()
            }
        }
    }

    /**
     * 展示修改备注的布局
     */
    private fun showSetRemarkLayout() {

        // 隐藏主页面
        TransitionManager.beginDelayedTransition(findViewById(R.id.mLlContent), AutoTransition().apply { duration = 250 })
        // beginDelayedTransition must run before these visibility changes so they animate over 250
        // ms.
        findViewById<LinearLayout>(R.id.mLlMain).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.mRlSetRemark).visibility = View.VISIBLE
        findViewById<MyToolbar>(R.id.mToolbar).setTitleText("宝宝叮嘱")

        // 设置编辑框默认值
        findViewById<EditText>(R.id.mEtRemark).setText(findViewById<TextView>(R.id.mTvRemark).text.toString())

        // 显示 toolbar 右按钮
        findViewById<MyToolbar>(R.id.mToolbar).showRightBtnRound("确定", {
            // Only the remark changes here. The name and logo are resent from mStudent.
            mPresenter.update(UpdateStudentMsg(mStudent.id, mStudent.name, mStudent.logo, findViewById<EditText>(R.id.mEtRemark).text.toString()))
        })
    }

    /**
     * 隐藏修改备注的布局
     */
    private fun hindSetRemarkLayout() {

        // 显示主页面
        TransitionManager.beginDelayedTransition(findViewById(R.id.mLlContent), AutoTransition().apply { duration = 250 })
        findViewById<LinearLayout>(R.id.mLlMain).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.mRlSetRemark).visibility = View.GONE

        // 隐藏 toolbar 右按钮
        findViewById<MyToolbar>(R.id.mToolbar).hideRightBtnRound()
        findViewById<MyToolbar>(R.id.mToolbar).setTitleText(mStudent.name)
    }

    /**
     * 展示修改名字的布局
     */
    private fun showSetNameLayout() {

        // 隐藏主页面
        TransitionManager.beginDelayedTransition(findViewById(R.id.mLlContent), AutoTransition().apply { duration = 250 })
        findViewById<LinearLayout>(R.id.mLlMain).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.mRlSetName).visibility = View.VISIBLE
        findViewById<MyToolbar>(R.id.mToolbar).setTitleText("孩子名字")

        // 设置编辑框默认值
        findViewById<EditText>(R.id.mEtName).setText(findViewById<TextView>(R.id.mTvName).text.toString())

        // 显示 toolbar 右按钮
        findViewById<MyToolbar>(R.id.mToolbar).showRightBtnRound("确定", {
            // An empty name stops the save with a toast, and no request is sent.
            if (findViewById<EditText>(R.id.mEtName).isEmpty()) {
                Toast.makeText(this, "名字不能为空！", Toast.LENGTH_SHORT).show()
                return@showRightBtnRound
            }

            // The remark is read from mTvRemark, so a name change resends the current remark
            // unchanged.
            mPresenter.update(UpdateStudentMsg(mStudent.id,
                    findViewById<EditText>(R.id.mEtName).text.toString(),
                    mStudent.logo,
                    findViewById<TextView>(R.id.mTvRemark).text.toString()))
        })
    }

    /**
     * 隐藏修改名字的布局
     */
    private fun hindSetNameLayout() {
        // 显示主页面
        TransitionManager.beginDelayedTransition(findViewById(R.id.mLlContent), AutoTransition().apply { duration = 250 })
        // This reverses showSetNameLayout and restores the student's name as the title.
        findViewById<LinearLayout>(R.id.mLlMain).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.mRlSetName).visibility = View.GONE

        // 隐藏 toolbar 右按钮
        findViewById<MyToolbar>(R.id.mToolbar).hideRightBtnRound()
        findViewById<MyToolbar>(R.id.mToolbar).setTitleText(mStudent.name)
    }

    @SuppressLint("SetTextI18n")
    override fun updateSuccess(body: UpdateStudentMsg) {

        // mStudent is refreshed first, so that the title restored below and later updates use the
        // saved values.
        mStudent.name = body.name
        mStudent.logo = body.logo
        mStudent.attention_matters = body.attention_matters

        // Closes whichever editor started the update. An avatar change leaves both hidden, so
        // neither branch runs.
        if (findViewById<RelativeLayout>(R.id.mRlSetRemark).visibility == View.VISIBLE) {
            hindSetRemarkLayout()
        } else if (findViewById<RelativeLayout>(R.id.mRlSetName).visibility == View.VISIBLE) {
            hindSetNameLayout()
        }

        // 备注
        findViewById<TextView>(R.id.mTvRemark).text = body.attention_matters

        // 名字
        findViewById<TextView>(R.id.mTvName).text = body.name

        // 头像
        Glide.with(this).load(body.logo)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .apply(RequestOptions().error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head))
                .into(findViewById<ImageView>(R.id.mImgHead))

        showToast("修改成功！")

        // Updates the matching student in the cached user, if one exists, so other screens see the
        // new values. Without a user or a match, nothing changes.
        UserUtil.getUser()?.students?.find { it.id == body.id }?.apply {
            name = body.name
            logo = body.logo
            attention_matters = body.attention_matters
        }

        // In remark-only mode, a successful save opens StudentFileActivity with the updated
        // student and closes this screen.
        if (intent.getBooleanExtra("change_remark", false)) {
            startActivity(Intent(this, StudentFileActivity::class.java).apply {
                putExtra("student", mStudent)
            })
            finish()
        }
    }

    @Subscribe
    fun onMediaSelectAddEvent(event: MediaSelectAdd) {
        // The new picture url becomes the logo. The name comes from mStudent and the remark from
        // the shown text, so both stay as they are.
        mPresenter.update(UpdateStudentMsg(mStudent.id,
                mStudent.name,
                event.url[0] as String,
                findViewById<TextView>(R.id.mTvRemark).text.toString()))
    }

    override fun onDestroy() {
        // Matches the register call in onCreate, so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
