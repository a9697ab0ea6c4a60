/*
 * Shows a rating form for one student's diet or teaching-environment evaluation task. onCreate
 * reads the student id, task id and type from the intent, asks the presenter for the task detail,
 * and titles the toolbar "diet" or environment based on the type. When the detail arrives in
 * showCommentmMsg, each task item becomes a CommentRating in the list, and the confirm button is
 * wired to submit the text and ratings. commentSuccess closes the screen.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.CommentDetail
import cn.elbenex.litedu.data.entity.CommentRating
import cn.elbenex.litedu.injection.compoent.DaggerEnvironmentOrFootCommentActivityComponent
import cn.elbenex.litedu.presenter.EnvironmentOrFoodCommentPresenter
import cn.elbenex.litedu.presenter.view.EnvironmentOrFoodCommentView
import cn.elbenex.litedu.ui.adapter.RatingLvAdapter
import cn.elbenex.litedu.utils.KeyboardUtil
import kotlinx.android.synthetic.main.activity_environment_comment_or_food.*

class EnvironmentOrFoodCommentActivity : BaseMvpActivity<EnvironmentOrFoodCommentPresenter>(), EnvironmentOrFoodCommentView {
    override fun getLayoutResId(): Int = R.layout.activity_environment_comment_or_food

    // Assigned only when showCommentmMsg receives non-null data, so reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var mCommentTaskDetail: CommentDetail

    // Both ids fall back to 0 when the intent lacks the extra.
    private var mStudentId: Int = 0
    private var mTaskId: Int = 0
    private lateinit var mCommentType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStudentId = intent.getIntExtra("student_id", 0)
        mTaskId = intent.getIntExtra("school_evaluate_task_id", 0)
        mCommentType = intent.getStringExtra("type")
        // The detail arrives asynchronously through showCommentmMsg, and until then the confirm
        // button has no click action.
        mPresenter.getCommentDetail(mStudentId, mTaskId, mCommentType)
        mToolbar.setTitleText(if (mCommentType == "diet") "饮食评价" else "教学环境评价")

        KeyboardUtil.registerSoftInputChangedListener(this, mScrollView, object : KeyboardUtil.OnSoftInputChangedListener {
            override fun onSoftInputChanged(height: Int) {
                // Waits 250 ms for the layout to settle, then scrolls to a y equal to the reported
                // keyboard height.
                mScrollView.postDelayed({ mScrollView.smoothScrollTo(0, height) }, 250)
            }
        })
    }

    override fun injectComponent() {
        DaggerEnvironmentOrFootCommentActivityComponent
                .builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        mPresenter.setMView(this)
    }

    override fun showCommentmMsg(data: CommentDetail?) {
        // With null data, the list stays empty and confirm is never bound.
        if (data != null) {
            mCommentTaskDetail = data

            // Each task item maps to CommentRating(id, item name, score), in the same order.
            val resultList = mCommentTaskDetail.guardian_school_evaluate_task_items.map {
                val tempBean = it
                CommentRating(tempBean.id, tempBean.school_evaluate_task_item.name
                        , tempBean.score
                )
            }

            val adapter = RatingLvAdapter(this, resultList)
            mLvRatingBar.adapter = adapter

            mBtnConfirm.setOnClickListener {
                // Submits the detail's own id rather than mTaskId, along with the same resultList
                // instance given to the adapter.
                mPresenter.comment(mStudentId, mCommentTaskDetail.id, mEtContent.text.toString(), resultList)
            }
        }
    }

    override fun commentSuccess() {
        finish()
    }
}
