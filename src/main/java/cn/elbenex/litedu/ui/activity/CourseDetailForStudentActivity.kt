/*
 * Shows one course to a student and lets them join or leave it. onCreate reads the StudentCourse
 * into mCourse, then initView wires the banner, the collapsing app bar, the teacher list and the
 * confirm button. A tap sends a join or quit request through the injected presenter. joinSuccess
 * or quitSuccess then edit mCourse in place and call setCourseState to redraw, so mCourse is the
 * one state every view reads.
 */
package cn.elbenex.litedu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.utils.StatusBarUtil
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.StudentCourse
import cn.elbenex.litedu.injection.compoent.DaggerCourseDetailForStudentComponent
import cn.elbenex.litedu.presenter.CourseDetailForStudentPresenter
import cn.elbenex.litedu.presenter.view.CourseDetailForStudentView
import cn.elbenex.litedu.ui.adapter.SchoolTeacherRvAdapter
import cn.elbenex.litedu.widgets.banner.SimpleBannerData
import cn.elbenex.litedu.widgets.toolbar.AppBarStateChangeListener

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.activity_course_detail.*

class CourseDetailForStudentActivity : BaseMvpActivity<CourseDetailForStudentPresenter>(), CourseDetailForStudentView {

    private lateinit var mCourse: StudentCourse
    private lateinit var mTeacherAdapter: SchoolTeacherRvAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launching intent must carry a StudentCourse under "course"; without it, casting the
        // null extra to the non-null type throws before any view is set up.
        mCourse = intent.getParcelableExtra("course") as StudentCourse
        initView()
    }

    override fun injectComponent() {
        DaggerCourseDetailForStudentComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // Hands this activity to the presenter as its view, so the presenter can call back into
        // joinSuccess and quitSuccess.
        mPresenter.mView = this
    }

    override fun joinSuccess() {
        // Updates the local copy instead of reloading: a count of 3 of 10 becomes 4 of 10 and the
        // button switches to the cancel state. The status becomes "have" even when the count now
        // equals the limit.
        mCourse.apply_status = "have"
        mCourse.apply_number++
        setCourseState()
        showToast("报名成功！")
    }

    override fun quitSuccess() {
        mCourse.apply_status = "surplus"
        // Mirror of joinSuccess: 4 of 10 drops to 3 of 10 and the button returns to the submit
        // state.
        mCourse.apply_number--
        setCourseState()
        showToast("取消报名成功！")
    }

    private fun initView() {
        val bannerData = mCourse.images.map { SimpleBannerData(it) }
        mBanner.setBannerData(bannerData)
        mBanner.loadImage { _, data, view, _ ->
            val url = (data as SimpleBannerData).xBannerUrl
            Glide.with(this)
                    .load(url)
                    .centerCrop()
                    .into(view as ImageView)
        }

        mAppBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                // Expanded shows a white back icon over the image and hides the title; collapsed
                // shows the grey icon with the title; any other state, null included, shows the
                // grey icon without the title.
                when(state) {
                    State.EXPANDED -> {
                        mViewBackIcon.setBackgroundResource(R.drawable.ic_back_left_white)
                        mTvTitle.visibility = View.GONE
                    }
                    State.COLLAPSED -> {
                        mViewBackIcon.setBackgroundResource(R.drawable.ic_back_left_gray)
                        mTvTitle.visibility = View.VISIBLE
                    }
                    else -> {
                        mViewBackIcon.setBackgroundResource(R.drawable.ic_back_left_gray)
                        mTvTitle.visibility = View.GONE
                    }
                }
            }
        })
        mRlBack.setOnClickListener { finish() }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mRvTeacher.layoutManager = layoutManager
        // Keeps the horizontal teacher list out of the nested scrolling of the collapsing layout.
        mRvTeacher.isNestedScrollingEnabled = false
        mTeacherAdapter = SchoolTeacherRvAdapter(this, mCourse.teachers)
        mRvTeacher.adapter = mTeacherAdapter
        mTeacherAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                val intent = Intent(this@CourseDetailForStudentActivity, TeacherIntroduceActivity::class.java)
                // The cast selects the Parcelable overload of putExtra; an item that is not
                // Parcelable makes the cast throw.
                intent.putExtra("teacher", mTeacherAdapter.getItem(position) as Parcelable)
                startActivity(intent)
            }
        })

        setCourseState()

        mBtnConfirm.setOnClickListener {
            // Only "have" and "surplus" send a request, always for the first student of the
            // current user; "reach" does nothing. The user must exist with at least one student,
            // or the !! or index access throws.
            when(mCourse.apply_status) {
                "have" -> mPresenter.quit(UserUtil.user!!.students!![0].id, mCourse.id)
                "surplus" -> mPresenter.join(UserUtil.user!!.students!![0].id, mCourse.id)
            }
        }
    }

    private fun setCourseState() {
        mTvCourseName.text = mCourse.name
        mTvProgress.text = "报名情况：${mCourse.apply_number}/${mCourse.limit_apply_number}"
        mTvTime.text = "上课时间：${mCourse.class_day_description}"
        mTvCourseIntroduce.text = mCourse.description
        // Picks the button from apply_status; an unknown status leaves the button as it was.
        when(mCourse.apply_status) {
            "reach" -> {
                mBtnConfirm.isEnabled = false
                mBtnConfirm.text = "名额已满"
            }
            "have" -> {
                mBtnConfirm.setBackgroundResource(R.drawable.btn_round_red_sel)
                mBtnConfirm.text = "取消报名（${mCourse.apply_number}/${mCourse.limit_apply_number}）"
            }
            "surplus" -> {
                mBtnConfirm.setBackgroundResource(R.drawable.btn_round_green_sel)
                mBtnConfirm.text = "提交报名（${mCourse.apply_number}/${mCourse.limit_apply_number}）"
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_course_detail
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        setStausBarTextColorBlack()
    }
}
