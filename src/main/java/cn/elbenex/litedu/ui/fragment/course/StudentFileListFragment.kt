/*
 * Shows a list of students in a pull-to-refresh list with a side letter index, and opens a
 * student's file page when a row is tapped. injectComponent builds the presenter and gives it this
 * fragment as its view. The first load waits until the page is visible and its view exists. The
 * presenter returns results through showStudents, and Student events from EventBus update the body
 * data of rows already in the adapter.
 */
package cn.elbenex.litedu.ui.fragment.course

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.widgets.SideIndexBar
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.injection.compoent.DaggerStudentFileListComponent
import cn.elbenex.litedu.presenter.StudentFileListPresenter
import cn.elbenex.litedu.presenter.view.StudentFileListView
import cn.elbenex.litedu.ui.activity.StudentFileActivity
import cn.elbenex.litedu.ui.adapter.StudentRvAdapter
import com.kotlin.base.ui.fragment.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_course_student_file_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StudentFileListFragment : BaseMvpFragment<StudentFileListPresenter>(), StudentFileListView {
    /**
     * Becomes true the first time setup runs and is never reset, so initView and the first
     * getStudents run once even when both setUserVisibleHint and onViewCreated reach the setup
     * branch.
     */
    private var isInited: Boolean = false
    private lateinit var mAdapter: StudentRvAdapter
    private lateinit var mLayoutManager: LinearLayoutManager

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Registered here and unregistered in onDestroy; re-creating the view keeps the existing
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.fragment_course_student_file_list, null)
    }


    // Views and data are set up lazily the first time the page becomes visible
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A ViewPager adapter can set the hint before onCreateView, when the synthetic views are
        // still null, so setup is put off until a view exists.
        if (!isInited && isVisibleToUser && view != null) {
            isInited = true
            initView()
            mPresenter.getStudents()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers a page that was already visible before its view existed: the earlier hint call
        // skipped setup because view was null, so it is repeated here.
        if (userVisibleHint) setUserVisibleHint(true)
    }

    private fun initView() {
        mSwipeReFresh.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        mSwipeReFresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mPresenter.getStudents()
            }
        })
        mLayoutManager = LinearLayoutManager(mContext)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRvStudents.layoutManager = mLayoutManager
        mRvStudents.setEmptyView(mEmptyView)
        // The list starts empty and is replaced by showStudents when the presenter delivers data.
        mAdapter = StudentRvAdapter(mContext, mutableListOf())
        mRvStudents.adapter = mAdapter
        mAdapter.setOnRecyclerViewItemClickListener(object :
                BaseRvAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val intent = Intent(mContext, StudentFileActivity::class.java)
                intent.putExtra("student", mAdapter.getItem(position))
                mContext.startActivity(intent)

            }
        })
        mSideIndexBar.setOverlayTextView(mTvShowSelect)
        mSideIndexBar.setOnIndexChangedListener(object : SideIndexBar.OnIndexTouchedChangedListener {
            override fun onIndexChanged(s: String?, position: Int) {
                // Scroll to the first student whose initial matches the touched index
                mAdapter.data.forEachIndexed { index, student ->
                    if (student.first_letter == s) {
                        // An offset of 0 puts the matching row at the top. For initials A, A, B,
                        // touching "B" scrolls to index 2. The return leaves onIndexChanged, so
                        // only the first match is used, and no match means no scroll.
                        mLayoutManager.scrollToPositionWithOffset(index, 0)
                        return
                    }
                }
            }
        })
    }

    override fun injectComponent() {
        DaggerStudentFileListComponent.builder().activityComponent(mActivityComponent)
                .build().inject(this)
        // The presenter gets its view right after injection, before any getStudents call can
        // report back.
        mPresenter.setMView(this)
    }

    override fun showStudents(list: List<Student>?) {
        // Stops the spinner for both the first load and a pull-to-refresh, since both go through
        // getStudents.
        mSwipeReFresh.isRefreshing = false
        mAdapter.reSetData(list)
    }

    override fun getDataError() {
    }

    @Subscribe
    fun onStudentBodyDateUpdateEvent(event: Student) {
        mAdapter.data.forEach { student ->
            if (student.id == event.id) {
                student.weight = event.weight
                student.height = event.height
                student.soles = event.soles
                return
            }
        }
    }

    override fun onDestroy() {
        // Unregistering comes before super.onDestroy, which pairs with the guarded register in
        // onCreateView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
