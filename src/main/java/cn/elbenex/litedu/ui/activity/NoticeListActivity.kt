/*
 * Shows notices for one of the signed-in user's students, with a horizontal strip of students to
 * pick from above a vertical notice list that supports pull-to-refresh and load-more. Every fetch
 * goes through mPresenter.getList with the selected student's id and a refresh flag, and the
 * presenter answers through setList. mSelectStudentPosition is the shared state that every fetch
 * path reads. A RefreshNoticeEvent only raises mNeedRefresh, and the reload waits for the next
 * onResume; the event-bus registration spans onCreate to onDestroy.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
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

import kotlinx.android.synthetic.main.activity_notice_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NoticeListActivity : BaseMvpActivity<NoticeListPresenter>(), NoticeListView {

    /**
     * A refresh stops the spinner, resets the list view and replaces all rows. A load-more that
     * returns null or an empty page calls noMoreLoading, and a non-empty page is appended followed
     * by loadMoreComplete.
     */
    override fun setList(isRefresh: Boolean, data: List<Notice>?) {
        if (isRefresh) {
            mSwipeReFresh.isRefreshing = false
            mRvNotice.reset()
            mAdapter.reSetData(data)
        } else {
            if (data.isNullOrEmpty()) {
                mRvNotice.noMoreLoading()
            } else {
                mAdapter.addData(data)
                mRvNotice.loadMoreComplete()
            }
        }
    }

    private lateinit var mStudentsAdapter: NoticeStudentRvAdapter
    private lateinit var mAdapter: NoticeListRvAdapter

    /**
     * Index into mStudentsAdapter of the selected student. It starts at 0 to match studentData[0]
     * being marked selected in initView.
     */
    private var mSelectStudentPosition = 0
    private var mNeedRefresh = false

    override fun injectComponent() {
        DaggerNoticeListComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        // mPresenter only exists once inject has run, so setMView must follow it.
        mPresenter.setMView(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_notice_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        EventBus.getDefault().register(this)
    }

    private fun initView() {
        mRvNotice.setEmptyView(mEmptyView)
        val vlayoutManager = LinearLayoutManager(this)
        vlayoutManager.orientation = LinearLayoutManager.VERTICAL
        vlayoutManager.setRecycleChildrenOnDetach(true)
        mRvNotice.layoutManager = vlayoutManager
        val mViewPool = RecyclerView.RecycledViewPool()
        mRvNotice.setRecycledViewPool(mViewPool)
        mRvNotice.setLoadingListener(object : MyRecyclerView.LoadingListener{
            override fun onLoadMore() {
                mPresenter.getList(mStudentsAdapter.getItem(mSelectStudentPosition).id, false)
            }
        })

        // The adapter receives the same view pool that was handed to mRvNotice.
        mAdapter = NoticeListRvAdapter(this, arrayListOf(), mViewPool)
        mRvNotice.setVLinerLayoutManager()
        mRvNotice.setAdapter(mAdapter)

        // Requires a signed-in user with at least one student, or this line or studentData[0]
        // throws. addAll copies references, so the isSelect resets below change the user's own
        // Student objects.
        val students = UserUtil.user!!.students
        val studentData = arrayListOf<Student>().apply { addAll(students) }
        studentData.forEach {
            it.isSelect = false
        }
        studentData[0].isSelect = true

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mRvStudents.layoutManager = linearLayoutManager
        mStudentsAdapter = NoticeStudentRvAdapter(this, studentData)
        mRvStudents.setAdapter(mStudentsAdapter)
        // Moving the selection from 0 to a tap on position 2 clears item 0's flag and sets item
        // 2's flag. It then redraws the strip and reloads the notices for item 2's id with a
        // refresh.
        mStudentsAdapter.setOnRecyclerViewItemClickListener { _, position ->
            mStudentsAdapter.getItem(mSelectStudentPosition).isSelect = false
            mSelectStudentPosition = position
            mStudentsAdapter.getItem(mSelectStudentPosition).isSelect = true
            mStudentsAdapter.notifyDataSetChanged()
            mPresenter.getList(mStudentsAdapter.getItem(mSelectStudentPosition).id, true)
        }

        // Initial load for the first student.
        mPresenter.getList(mStudentsAdapter.getItem(mSelectStudentPosition).id, true)

        mSwipeReFresh.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        mSwipeReFresh.setOnRefreshListener {
            mPresenter.getList(mStudentsAdapter.getItem(mSelectStudentPosition).id, true)
        }

    }

    /**
     * Several events before the next resume still cause just one reload.
     */
    @Subscribe
    fun onNeedRefreshEvent(event: RefreshNoticeEvent){
        mNeedRefresh = true
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the request is sent, so a later resume does not reload again
        // without a new event.
        if (mNeedRefresh){
            mPresenter.getList(mStudentsAdapter.getItem(mSelectStudentPosition).id, true)
            mNeedRefresh = false
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
