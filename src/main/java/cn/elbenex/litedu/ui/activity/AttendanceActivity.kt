/*
 * Shows one student's attendance records across three tabs: normal, leave and abnormal. Each tab
 * has its own paged list and adapter. The student id from the intent goes into every presenter
 * request. The normal list is requested on create, and each other list is requested the first time
 * its tab is shown while its adapter is still empty. Load-more on any list asks for more of that
 * list. The presenter answers through setNormalList, setAskForLeaveList or setUnNormalList, each
 * of which appends rows or marks its list as finished.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.widgets.recyclerview.MyRecyclerView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Attendance
import cn.elbenex.litedu.injection.compoent.DaggerAttendanceActivityComponent
import cn.elbenex.litedu.presenter.AttendancePresenter
import cn.elbenex.litedu.presenter.view.AttendanceView
import cn.elbenex.litedu.ui.adapter.AttendanceRvAdapter
import com.transitionseverywhere.Fade
import com.transitionseverywhere.TransitionManager
import kotlinx.android.synthetic.main.activity_attendance.*

/**
 * 考勤页面
 */

class AttendanceActivity : BaseMvpActivity<AttendancePresenter>(), AttendanceView {


    override fun injectComponent() {
        DaggerAttendanceActivityComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)

        mPresenter.setMView(this)
    }

    // From the "id" extra, 0 if absent.
    private var mStudentId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStudentId = intent.getIntExtra("id", 0)
        initView()
        // Only the normal tab is loaded at start; the other two wait until their tab is selected.
        mPresenter.getNormalList(mStudentId)
    }

    // Assigned in initView, which onCreate runs before the first request, so the set*List
    // callbacks below find them initialised.
    private lateinit var mNormalAdapter: AttendanceRvAdapter
    private lateinit var mLeaveAdapter: AttendanceRvAdapter
    private lateinit var mUnNormalAdapter: AttendanceRvAdapter

    override fun getLayoutResId() = R.layout.activity_attendance

    private fun initView() {
        // Adding the tabs in this order fixes the positions the selection listener relies on: 0 is
        // normal, 1 is leave and 2 is abnormal.
        mTabLayout.addTab(mTabLayout.newTab().setText("正常"))
        mTabLayout.addTab(mTabLayout.newTab().setText("请假"))
        mTabLayout.addTab(mTabLayout.newTab().setText("异常"))

        mRvStateNormal.setVLinerLayoutManager()
        mRvLeave.setVLinerLayoutManager()
        mRvStateUnNormal.setVLinerLayoutManager()

        mNormalAdapter = AttendanceRvAdapter(this, mutableListOf())
        mLeaveAdapter = AttendanceRvAdapter(this, mutableListOf())
        mUnNormalAdapter = AttendanceRvAdapter(this, mutableListOf())

        mRvStateNormal.adapter = mNormalAdapter
        mRvLeave.adapter = mLeaveAdapter
        mRvStateUnNormal.adapter = mUnNormalAdapter

        // Every load-more call repeats the same request with the same student id; which batch
        // comes back is left to the presenter.
        mRvStateNormal.setLoadingListener(object : MyRecyclerView.LoadingListener {
            override fun onLoadMore() {
                mPresenter.getNormalList(mStudentId)
            }
        })
        mRvLeave.setLoadingListener(object : MyRecyclerView.LoadingListener {
            override fun onLoadMore() {
                mPresenter.getAskForLeavelList(mStudentId)
            }
        })
        mRvStateUnNormal.setLoadingListener(object : MyRecyclerView.LoadingListener {
            override fun onLoadMore() {
                mPresenter.getUnNormalList(mStudentId)
            }
        })


        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The fade animates the visibility swap of the three lists inside mLlContent.
                TransitionManager.beginDelayedTransition(mLlContent, Fade())
                mRvStateNormal.setVisiable(tab.position == 0)
                mRvLeave.setVisiable(tab.position == 1)
                mRvStateUnNormal.setVisiable(tab.position == 2)

                when (tab.position) {
                    0 -> {
                        // An empty adapter means the list has never loaded or came back empty. The
                        // list's loading state is reset and the data is requested again. A tab
                        // that already holds rows keeps them and is not refreshed.
                        if (mNormalAdapter.itemCount == 0) {
                            mRvStateNormal.reset()
                            mPresenter.getNormalList(mStudentId)
                        }
                    }
                    1 -> {
                        if (mLeaveAdapter.itemCount == 0) {
                            mRvLeave.reset()
                            mPresenter.getAskForLeavelList(mStudentId)
                        }
                    }
                    2 -> {
                        if (mUnNormalAdapter.itemCount == 0) {
                            mRvStateUnNormal.reset()
                            mPresenter.getUnNormalList(mStudentId)
                        }
                    }
                    else -> {
                    }
                }
            }

            // Unselecting and reselecting a tab do nothing, so tapping the current tab never
            // reloads it.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    // A null or empty reply ends paging for the normal list. Otherwise rows are appended rather
    // than replacing the old ones, and the list is released for the next load-more.
    override fun setNormalList(data: List<Attendance>?) {
        if (data == null || data.isEmpty()) {
            mRvStateNormal.noMoreLoading()
        } else {
            mNormalAdapter.addData(data)
            mRvStateNormal.loadMoreComplete()
        }
    }

    // Same rule as the normal list, applied to the abnormal tab.
    override fun setUnNormalList(data: List<Attendance>?) {
        if (data == null || data.isEmpty()) {
            mRvStateUnNormal.noMoreLoading()
        } else {
            mUnNormalAdapter.addData(data)
            mRvStateUnNormal.loadMoreComplete()
        }
    }

    // Same rule again for the leave tab. Its rows are also Attendance items, shown with the same
    // adapter type.
    override fun setAskForLeaveList(data: List<Attendance>?) {
        if (data == null || data.isEmpty()) {
            mRvLeave.noMoreLoading()
        } else {
            mLeaveAdapter.addData(data)
            mRvLeave.loadMoreComplete()
        }
    }
}
