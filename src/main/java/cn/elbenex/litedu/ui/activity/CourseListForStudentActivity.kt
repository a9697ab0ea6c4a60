/*
 * Shows a student's courses in two tabs (all courses and enrolled ones) with pull-to-refresh and
 * load-more. Dagger supplies the presenter, which gets the first student's id plus the current
 * type filter and calls back refreshCourseList or loadmoreCourseList. Those callbacks fill
 * CourseRvAdapter and clear the spinner and load-more state. A tab switch or a resume calls
 * autoRefresh, which starts the refresh as if the user had pulled.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.util.Log
import android.view.View

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.widgets.recyclerview.MyRecyclerView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.StudentCourse
import cn.elbenex.litedu.injection.compoent.DaggerStudentCourseComponent
import cn.elbenex.litedu.presenter.StudentCourseListPresenter
import cn.elbenex.litedu.presenter.view.StudentCourseListView
import cn.elbenex.litedu.ui.adapter.CourseRvAdapter

import kotlinx.android.synthetic.main.activity_course_list.*
import org.jetbrains.anko.startActivity

class CourseListForStudentActivity : BaseMvpActivity<StudentCourseListPresenter>(), StudentCourseListView, SwipeRefreshLayout.OnRefreshListener {
    override fun injectComponent() {
        // mPresenter is only filled by inject, so setMView must come after this line.
        DaggerStudentCourseComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun refreshCourseList(data: List<StudentCourse>?) {
        // A full refresh replaces the adapter data and ends both the spinner and any pending
        // load-more.
        mIsInit = true
        mAdapter.reSetData(data)
        mSwipeReFresh.isRefreshing = false
        mRvCourse.loadMoreComplete()
    }

    override fun loadmoreCourseList(data: List<StudentCourse>?) {
        // A null or empty page means the server has nothing more, so the list stops asking for
        // further pages.
        if (data.isNullOrEmpty()) {
            mRvCourse.noMoreLoading()
        } else {
            mAdapter.addData(data)
            mRvCourse.loadMoreComplete()
        }
    }

    override fun onRefresh() {
        // Clears the list's load-more state first, so an earlier "no more" result does not block
        // paging for the new filter.
        mRvCourse.reset()
        // Requires a logged-in user with at least one student; otherwise the !! or get(0) throws.
        mPresenter.refresh(UserUtil.user!!.students!!.get(0).id, mType)
    }

    // "" lists all courses, "have" lists the enrolled ones
    private var mType:String = ""
    private lateinit var mAdapter: CourseRvAdapter
    /**
     * Lets onResume refresh again, for example when returning from the detail screen.
     */
    private var mIsInit:Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        autoRefresh()
    }

    private fun initView() {
        mTabLayout.addTab(mTabLayout.newTab().setText("课程列表"))
        mTabLayout.addTab(mTabLayout.newTab().setText("已报名课程"))
        mSwipeReFresh.setOnRefreshListener(this)
        mSwipeReFresh.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        mRvCourse.setVLinerLayoutManager()
        mRvCourse.setEmptyView(mEmptyView)
        mRvCourse.setLoadingListener(object : MyRecyclerView.LoadingListener {
            override fun onLoadMore() {
                mPresenter.loadMore(UserUtil.user!!.students!!.get(0).id, mType)
            }
        })
        mAdapter = CourseRvAdapter(this, arrayListOf())
        mRvCourse.adapter = mAdapter
        mAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                // Passes the tapped course to the detail screen under the "course" extra.
                startActivity<CourseDetailForStudentActivity>("course" to mAdapter.getItem(position))
            }
        })
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(p0: TabLayout.Tab) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab) {
            }

            override fun onTabSelected(p0: TabLayout.Tab) {
                // Tab 0 maps to "", any other tab to "have", then the list reloads with the new
                // filter.
                mType = if (p0.position == 0) "" else "have"
                autoRefresh()
            }
        })
    }

    private fun autoRefresh() {
        Log.e("main", "-------------------------------调用")
        // Setting isRefreshing from code does not fire the listener, so onRefresh is called
        // directly after 100 ms to show the spinner and load.
        mSwipeReFresh.postDelayed({
            mSwipeReFresh.isRefreshing = true
            onRefresh()
        }, 100)
    }

    override fun onResume() {
        if(mIsInit){
            autoRefresh()
        }
        super.onResume()
    }
    override fun getLayoutResId() = R.layout.activity_course_list
}
