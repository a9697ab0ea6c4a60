/*
 * Shows a notice list for one of the logged-in user's students, with a horizontal student picker
 * above it. The list is built on the first reveal through onHiddenChanged, and only once a user
 * with at least one student exists. Every load goes through mPresenter.getList with the selected
 * student's id and a refresh flag, and the presenter answers through setList. A refresh replaces
 * the rows, and a non-refresh call appends a page. A RefreshNoticeEvent only marks the list as
 * stale, and the next onResume reloads it.
 */
package cn.elbenex.litedu.ui.fragment.notice

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.widgets.recyclerview.MyRecyclerView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.Notice
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.data.event.RefreshNoticeEvent
import cn.elbenex.litedu.injection.compoent.DaggerNoticeListComponent
import cn.elbenex.litedu.presenter.NoticeListPresenter
import cn.elbenex.litedu.presenter.view.NoticeListView
import cn.elbenex.litedu.ui.adapter.NoticeListRvAdapter
import cn.elbenex.litedu.ui.adapter.NoticeStudentRvAdapter

import com.kotlin.base.ui.fragment.BaseMvpFragment

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_notice_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NoticeFragment : BaseMvpFragment<NoticeListPresenter>(), NoticeListView {

    /**
     * Set once initView has run. onResume checks it so that the lateinit adapters are never read
     * before they exist.
     */
    private var isInited: Boolean = false
    private lateinit var mAdapter: NoticeListRvAdapter
    /**
     * Index into mStudentsAdapter of the chosen student. It starts at 0 to match the student that
     * initView preselects.
     */
    private var mSelectStudentPosition = 0
    private lateinit var mStudentsAdapter: NoticeStudentRvAdapter
    /**
     * Set by RefreshNoticeEvent and cleared in onResume after the reload.
     */
    private var mNeedRefresh: Boolean = false

    override fun injectComponent() {
        DaggerNoticeListComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        mPresenter.mView = this
    }

    /**
     * A refresh stops the swipe spinner, resets the load-more state and replaces all rows, even
     * when data is null. A load-more call with null or empty data marks the end of the list, and
     * otherwise appends the page.
     */
    override fun setList(isRefresh: Boolean, data: List<Notice>?) {
        if (isRefresh) {
            mSwipeReFresh.isRefreshing = false
            mRvNotice.reset()
            mAdapter.reSetData(data)
        } else {
            if (data == null || data.isEmpty()) {
                mRvNotice.noMoreLoading()
            } else {
                mAdapter.addData(data)
                mRvNotice.loadMoreComplete()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.activity_notice_list, null)
    }

    // The list is set up lazily the first time this fragment becomes visible
    override fun onHiddenChanged(hidden: Boolean) {
        if (!isInited && !hidden) {
            if (UserUtil.user == null) {
                showToast("请先登录")
                return
            }
            // initView reads students[0], so an empty student list must stop setup here.
            if (UserUtil.user!!.students == null || UserUtil.user!!.students.isEmpty()) {
                showToast("请先添加孩子")
                return
            }
            // This is set only after the login and student checks pass, so later reveals retry
            // initView until it runs.
            isInited = true
            initView()
        }
    }

    private fun initView() {
        mToolbar.hideLeftBackBtn()

        mRvNotice.setEmptyView(mEmptyView)

        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager.recycleChildrenOnDetach = true
        mRvNotice.layoutManager = layoutManager

        val recycledViewPool = RecyclerView.RecycledViewPool()
        mRvNotice.setRecycledViewPool(recycledViewPool)
        mRvNotice.setLoadingListener(object : MyRecyclerView.LoadingListener {
            override fun onLoadMore() {
                // Asks for the next page of the current student's notices, and setList appends it.
                mPresenter.getList((mStudentsAdapter.getItem(mSelectStudentPosition) as Student).id, false)
            }
        })

        mAdapter = NoticeListRvAdapter(mContext, ArrayList(), recycledViewPool)
        mRvNotice.setVLinerLayoutManager()
        mRvNotice.adapter = mAdapter

        // The list is new, but it holds the user's own Student objects, so the select flags below
        // change those shared objects.
        val students = ArrayList<Student>()
        students.addAll(UserUtil.user!!.students)
        for (item in students) {
            item.select = false
        }
        // Preselects the first student, which matches mSelectStudentPosition starting at 0.
        students[0].select = true

        val sLayoutManager = LinearLayoutManager(mContext)
        sLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mRvStudents.layoutManager = sLayoutManager
        mStudentsAdapter = NoticeStudentRvAdapter(mContext, students)
        mRvStudents.adapter = mStudentsAdapter
        mStudentsAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(v: View?, p: Int) {
                (mStudentsAdapter.getItem(mSelectStudentPosition) as Student).select = false
                mSelectStudentPosition = p
                (mStudentsAdapter.getItem(mSelectStudentPosition) as Student).select = true
                mStudentsAdapter.notifyDataSetChanged()
                mPresenter.getList((mStudentsAdapter.getItem(mSelectStudentPosition) as Student).id, true)
            }
        })

        // First load for the preselected student.
        mPresenter.getList((mStudentsAdapter.getItem(mSelectStudentPosition) as Student).id, true)

        mSwipeReFresh.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        mSwipeReFresh.setOnRefreshListener {
            mPresenter.getList((mStudentsAdapter.getItem(mSelectStudentPosition) as Student).id, true)
        }

    }

    /**
     * Only marks the list as stale, so the reload waits until this fragment resumes.
     */
    @Subscribe
    fun onNeedRefreshEvent(event: RefreshNoticeEvent) {
        mNeedRefresh = true
    }

    override fun onResume() {
        super.onResume()
        // Without the isInited check, a pending event before setup would read the uninitialised
        // mStudentsAdapter and throw.
        if (mNeedRefresh && isInited) {
            mPresenter.getList((mStudentsAdapter.getItem(mSelectStudentPosition) as Student).id, true)
            mNeedRefresh = false
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
