/*
 * Lets the user pick one of their students from a gallery list and then choose an evaluation
 * category to fill in for that student. onCreate builds the views and asks the presenter for the
 * students, which arrive in showKidsView. Selecting a gallery item stores that student's id and
 * requests the student's evaluation task, which returns through setCommentListData. The stored
 * task decides which category tiles are shown and supplies the extras passed to the comment
 * screens. onResume reloads the task whenever a student is already selected.
 */
package cn.elbenex.litedu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View

import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.widgets.recyclerview.GalleryLayoutManager
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.SchoolEvaluateTask
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.injection.compoent.DaggerCommentTypeSelectActivityComponent
import cn.elbenex.litedu.presenter.CommentTypeSelectPresenter
import cn.elbenex.litedu.presenter.view.CommentTypeSelectView
import cn.elbenex.litedu.ui.adapter.MyCommentKidsRvAdapter

import kotlinx.android.synthetic.main.activity_comment_type_select.*
import org.jetbrains.anko.toast

class CommentTypeSelectActivity : BaseMvpActivity<CommentTypeSelectPresenter>(), CommentTypeSelectView {

    /**
     * Holds -1 until a student is chosen in the gallery, and onResume skips reloading while it
     * does; otherwise it is the id taken from the selected adapter item.
     */
    private var mSelectStudentId = -1

    private lateinit var mAdapter: MyCommentKidsRvAdapter

    /**
     * Assigned only when setCommentListData receives non-null data; the four tile click handlers
     * read its counts and id.
     */
    private lateinit var mSchoolEvaluateTask: SchoolEvaluateTask

    /**
     * presenter钩子
     */
    override fun injectComponent() {
        DaggerCommentTypeSelectActivityComponent
                .builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // Hands the presenter this activity as its view, so the presenter's results come back
        // through showKidsView, showEmptyView and setCommentListData.
        mPresenter.mView = this
    }

    override fun getLayoutResId(): Int = R.layout.activity_comment_type_select

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Only the student list is requested here; no task is loaded until a gallery item is
        // selected.
        mPresenter.getKids()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the task after returning to this screen, so tile visibility reflects the latest
        // counts.
        if (mSelectStudentId != -1) {
            mPresenter.getSchoolEvaluateTask(mSelectStudentId)
        }
    }

    private fun initView() {
        mSwipeReFresh.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        mSwipeReFresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mPresenter.getSchoolEvaluateTask(mSelectStudentId)
            }
        })

        //初始化GalleryLayoutManager
        val layoutManager = GalleryLayoutManager(0)
        layoutManager.attach(mRvKids)
        layoutManager.setOnItemSelectedListener(object : GalleryLayoutManager.OnItemSelectedListener {
            override fun onItemSelected(recyclerView: RecyclerView, item: View?, position: Int) {
                // The position comes from the gallery layout manager and indexes the adapter,
                // which holds the list given to reSetData.
                mSelectStudentId = mAdapter.getItem(position).id
                mPresenter.getSchoolEvaluateTask(mSelectStudentId)
            }
        })
        // Starts with an empty list; showKidsView later replaces its contents.
        mAdapter = MyCommentKidsRvAdapter(this, arrayListOf())
        mRvKids.adapter = mAdapter

        mFlTeacher.setOnClickListener {
            // A zero count shows a toast instead of navigating. Otherwise a comment screen opens
            // with the student id, the task id and a type string: teacher and staff share
            // TeacherAndStaffCommentActivity, and environment and food share
            // EnvironmentOrFoodCommentActivity.
            if (mSchoolEvaluateTask.teacher_type_count == 0) {
                toast("\u6559\u5e08\u8bc4\u4ef7\u4efb\u52a1\u5df2\u8bc4\u4ef7\u5b8c\u6210\uff01")
            } else {
                val intent = Intent(this@CommentTypeSelectActivity, TeacherAndStaffCommentActivity::class.java)
                intent.putExtra("student_id", mSelectStudentId)
                intent.putExtra("school_evaluate_task_id", mSchoolEvaluateTask.id)
                intent.putExtra("type", "teacher")
                startActivity(intent)
            }
        }

        mFlStaff.setOnClickListener {
            if (mSchoolEvaluateTask.school_employee_type_count == 0) {
                toast("\u6559\u804c\u5458\u8bc4\u4ef7\u4efb\u52a1\u5df2\u8bc4\u4ef7\u5b8c\u6210\uff01")
            } else {
                val intent = Intent(this@CommentTypeSelectActivity, TeacherAndStaffCommentActivity::class.java)
                intent.putExtra("student_id", mSelectStudentId)
                intent.putExtra("school_evaluate_task_id", mSchoolEvaluateTask.id)
                intent.putExtra("type", "school_employee")
                startActivity(intent)
            }
        }

        mFlEnvironment.setOnClickListener {
            if (mSchoolEvaluateTask.environment_type_count == 0) {
                toast("\u73af\u5883\u8bc4\u4ef7\u4efb\u52a1\u5df2\u8bc4\u4ef7\u5b8c\u6210\uff01")
            } else {
                val intent = Intent(this@CommentTypeSelectActivity, EnvironmentOrFoodCommentActivity::class.java)
                intent.putExtra("student_id", mSelectStudentId)
                intent.putExtra("school_evaluate_task_id", mSchoolEvaluateTask.id)
                intent.putExtra("type", "environment")
                startActivity(intent)
            }
        }

        mFlFood.setOnClickListener {
            if (mSchoolEvaluateTask.diet_type_count == 0) {
                toast("\u9910\u996e\u8bc4\u4ef7\u4efb\u52a1\u5df2\u8bc4\u4ef7\u5b8c\u6210\uff01")
            } else {
                val intent = Intent(this@CommentTypeSelectActivity, EnvironmentOrFoodCommentActivity::class.java)
                intent.putExtra("student_id", mSelectStudentId)
                intent.putExtra("school_evaluate_task_id", mSchoolEvaluateTask.id)
                intent.putExtra("type", "diet")
                startActivity(intent)
            }
        }
    }

    override fun showKidsView(kids: List<Student>?) {
        // Null and empty lists are treated the same: only the empty view is shown, and mLlData
        // stays in its layout state.
        if (kids == null || kids.isEmpty()) {
            mRlEmptyView.visibility = View.VISIBLE
        } else {
            mLlData.visibility = View.VISIBLE
            mAdapter.reSetData(kids)
        }
    }

    override fun showEmptyView() {
        mRlEmptyView.visibility = View.VISIBLE
    }

    override fun setCommentListData(data: SchoolEvaluateTask?) {
        // Stops the spinner whether the load came from a pull-to-refresh or a gallery selection,
        // and whether or not data arrived.
        mSwipeReFresh.isRefreshing = false
        if (data != null) {
            mSchoolEvaluateTask = data
            mLlTask.visibility = View.VISIBLE
            mRlDateEmptyView.visibility = View.GONE

            with(mSchoolEvaluateTask) {
                // Each tile is shown only for a positive count. For example, diet_type_count 0
                // hides mFlFood, and school_employee_type_count 3 shows mFlStaff.
                mFlTeacher.setVisiable(teacher_type_count > 0)
                mFlStaff.setVisiable(school_employee_type_count > 0)
                mFlEnvironment.setVisiable(environment_type_count > 0)
                mFlFood.setVisiable(diet_type_count > 0)
            }
        } else {
            // With no task, the tiles' container is hidden and the date-empty view is shown.
            // mSchoolEvaluateTask keeps whatever it held before.
            mLlTask.visibility = View.GONE
            mRlDateEmptyView.visibility = View.VISIBLE
        }
    }

}
