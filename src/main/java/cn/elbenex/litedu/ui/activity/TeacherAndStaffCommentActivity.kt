/*
 * Lists a student's teacher or staff evaluation tasks and lets the user rate one in a bottom
 * sheet. onCreate reads the intent extras, builds the list and asks the presenter for data, which
 * comes back through showCommentList. Tapping an item that has not been evaluated requests its
 * detail; showCommentDialog(data) stores it in mCommentTaskDetail and builds the sheet from it.
 * Confirming sends the text and ratings through the presenter, and commentSuccess then closes the
 * sheet and reloads the list. Both lateinit fields, the dialog and the detail, are set only on
 * this path, so commentSuccess must follow a shown dialog.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.v4.widget.NestedScrollView
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.widgets.recyclerview.WrapHeightListView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.CommentDetail
import cn.elbenex.litedu.data.entity.CommentRating
import cn.elbenex.litedu.data.entity.TeacherOrSraffComment
import cn.elbenex.litedu.injection.compoent.DaggerTeacherOrStaffCommentActivityComponent
import cn.elbenex.litedu.presenter.TeacherOrStaffCommentPresenter
import cn.elbenex.litedu.presenter.view.TeacherAndStaffCommentView
import cn.elbenex.litedu.ui.adapter.RatingLvAdapter
import cn.elbenex.litedu.ui.adapter.TeacherOrStaffCommentRvAdapter
import cn.elbenex.litedu.utils.KeyboardUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.activity_teacher_and_staff_comment.*

class TeacherAndStaffCommentActivity : BaseMvpActivity<TeacherOrStaffCommentPresenter>(), TeacherAndStaffCommentView {


    private var mStudentId = 0
    private var mTaskId = 0

    private lateinit var mCommentType : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra defaults to 0 for both ids and is still sent to the presenter.
        mStudentId = intent.getIntExtra("student_id", 0)
        mTaskId = intent.getIntExtra("school_evaluate_task_id", 0)
        mCommentType = intent.getStringExtra("type")

        // initView must run before the request, because showCommentList writes into mAdapter.
        initView()
        mPresenter.getCommentList(mStudentId, mTaskId, mCommentType)

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_teacher_and_staff_comment
    }

    override fun injectComponent() {
        DaggerTeacherOrStaffCommentActivityComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // The presenter reports back through mView, so it is pointed at this activity right after
        // injection.
        mPresenter.mView = this
    }



    private lateinit var mAdapter: TeacherOrStaffCommentRvAdapter
    private lateinit var mBottomSheetDialog: BottomSheetDialog

    private fun initView() {
        mToolbar.setTitleText(if (mCommentType == "teacher") "教师评价" else "教职工评价")
        mRvTeacherOrStaff.setVLinerLayoutManager()
        mAdapter = TeacherOrStaffCommentRvAdapter(this, ArrayList())
        mRvTeacherOrStaff.setAdapter(mAdapter)

        mAdapter.setOnRecyclerViewItemClickListener { view, position ->
            val evaluate_datetime = mAdapter.getItem(position).evaluate_datetime
            // An item with a null or empty evaluate_datetime opens the rating dialog. Any other
            // value counts as already evaluated and only shows a toast.
            if (evaluate_datetime.isNullOrEmpty()) {
                mPresenter.getCommentDetail(mStudentId, mAdapter.getItem(position).id)
            } else {
                Toast.makeText(this, "已评价", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun showCommentList(data: List<TeacherOrSraffComment>?) {
        mAdapter.reSetData(data)
    }


    override fun showCommentDialog(data: CommentDetail?) {
        if(data == null) {
            Toast.makeText(this, "数据为空", Toast.LENGTH_SHORT).show()
        } else {
            // The detail is stored first because setDialogView reads mCommentTaskDetail while
            // building the sheet.
            mCommentTaskDetail = data
            showCommentDialog()
        }
    }

    private lateinit var mCommentTaskDetail : CommentDetail

    private fun showCommentDialog() {
        // A new dialog is built on every open and replaces the field, so commentSuccess dismisses
        // only the latest one.
        mBottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetEdit)
        val inflate = View.inflate(this, R.layout.dialog_comment_teacher_or_staff, null)
        setDialogView(inflate)


        mBottomSheetDialog.setContentView(inflate)
        val bottomSheet = mBottomSheetDialog.delegate.findViewById<View>(R.id.design_bottom_sheet)
        // The container is made transparent so that only the inflated layout's own background is
        // visible.
        bottomSheet?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        val mBehavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
        // The sheet is forced fully open so the whole form is shown, rather than stopping at the
        // partly open height.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        mBottomSheetDialog.show()
    }


    private fun setDialogView(inflate: View) {
        val imgHead = inflate.findViewById<ImageView>(R.id.img_head)
        val tvName = inflate.findViewById<TextView>(R.id.tv_name)
        val tvProject = inflate.findViewById<TextView>(R.id.tv_project)
        val tvTime = inflate.findViewById<TextView>(R.id.tv_time)
        val btnConfirm = inflate.findViewById<Button>(R.id.btn_confirm)
        val etContent = inflate.findViewById<EditText>(R.id.et_content)
        val scrollView = inflate.findViewById<NestedScrollView>(R.id.scrollView)

        // Any type other than "teacher" is treated as staff and read from school_employee.
        if (mCommentTaskDetail.type == "teacher") {
            val teacher = mCommentTaskDetail.teacher
            Glide.with(this)
                    .load(teacher.logo).apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .apply(RequestOptions().placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head))
                    .into(imgHead)
            tvName.setText("教师名称：${teacher.name}")
            // courses[0] requires the detail to have at least one course.
            tvProject.setText("任职课程：${mCommentTaskDetail.courses[0]}")
            tvTime.setText("任职时间：${mCommentTaskDetail.school_evaluate_task.year}年${mCommentTaskDetail.school_evaluate_task.month}月")

        } else {
            val school_employee = mCommentTaskDetail.school_employee
            Glide.with(this)
                    .load(school_employee.logo)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .apply(RequestOptions().placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head))
                    .into(imgHead)
            tvName.setText("教职工名称：${school_employee.name}")
            tvProject.setText("负责工作：${mCommentTaskDetail.courses[0]}")
            tvTime.setText("任职时间：${mCommentTaskDetail.school_evaluate_task.year}年${mCommentTaskDetail.school_evaluate_task.month}月")
        }


        val lists : List<CommentRating>


        // Each task item becomes a CommentRating holding its id, item name and current score. The
        // same list instance backs the rating rows and is what confirm submits.
        lists = mCommentTaskDetail.guardian_school_evaluate_task_items.map {
            CommentRating(it.id, it.school_evaluate_task_item.name, it.score)
        }

        inflate.findViewById<LinearLayout>(R.id.ll_status).visibility = View.GONE
        val lvRating = inflate.findViewById<WrapHeightListView>(R.id.mLvRatingBar)
        lvRating.adapter = RatingLvAdapter(this, lists)

        btnConfirm.setOnClickListener {
            // The task id sent is the detail's id, not the list item's id used to fetch it.
            mPresenter.comment(mStudentId, mCommentTaskDetail.id, etContent.text.toString(), lists)
        }
        // Keeps the input in view when the keyboard opens by scrolling the sheet's scroll view.
        KeyboardUtil.registerSoftInputChangedListener(this, scrollView, ScrollOnSoftInputChangedListener(scrollView))
        // The keyboard listener is removed on dismiss so that one does not pile up for every
        // dialog opened.
        mBottomSheetDialog.setOnDismissListener {
            KeyboardUtil.removeLayoutChangeListener(window.decorView, scrollView)
        }
    }

    override fun commentSuccess() {
        mBottomSheetDialog.dismiss()
        // The list is reloaded so the newly rated item carries its evaluate_datetime and can no
        // longer be reopened.
        mPresenter.getCommentList(mStudentId, mTaskId, mCommentType)
    }
}
