/*
 * Shows a teacher's course screen using the same layout as the student list, but filled with four
 * fixed entries instead of loaded data. Pull-to-refresh only shows the spinner for a second. The
 * tabs are added but have no listener, so switching them leaves the list unchanged. Tapping any
 * item opens the teacher course detail.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View

import cn.elbenex.baselibrary.ui.activity.BaseActivity
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.litedu.R
import cn.elbenex.litedu.common.IMGS
import cn.elbenex.litedu.data.entity.StudentCourse
import cn.elbenex.litedu.ui.adapter.CourseForTeacherRvAdapter

import kotlinx.android.synthetic.main.activity_course_list.*
import org.jetbrains.anko.startActivity

class CourseListForTeacherActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Nothing is reloaded here; the spinner is simply hidden after 1000 ms.
        mSwipeReFresh.postDelayed({
            mSwipeReFresh.isRefreshing = false
        },1000)
    }

    private lateinit var mAdapter: CourseForTeacherRvAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        mToolbar.setTitleText("个人成长")
        mTabLayout.addTab(mTabLayout.newTab().setText("课程列表"))
        mTabLayout.addTab(mTabLayout.newTab().setText("已报名课程"))
        mSwipeReFresh.setOnRefreshListener(this)
        mSwipeReFresh.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        mRvCourse.setVLinerLayoutManager()
        mRvCourse.setEmptyView(mEmptyView)
        // The four items are built from IMGS entries 16 to 19, so IMGS needs at least 20 elements.
        mAdapter = CourseForTeacherRvAdapter(this, arrayListOf<StudentCourse>().apply {
            add(StudentCourse(IMGS[16]))
            add(StudentCourse(IMGS[17]))
            add(StudentCourse(IMGS[18]))
            add(StudentCourse(IMGS[19]))
        })
        mRvCourse.adapter = mAdapter
        mAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                // No extra is passed, so the detail screen is the same whichever row was tapped.
                startActivity<CourseDetailForTeacherActivity>()

            }

        })
    }
    override fun getLayoutResId() = R.layout.activity_course_list


}
