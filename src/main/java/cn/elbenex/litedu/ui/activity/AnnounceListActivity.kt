/*
 * Shows the announcement list with pull-to-refresh and paging, and hands every fetch to
 * AnnouncePresenter, which answers through refreshAnnounceList, loadmoreAnnounceList and
 * showDetail. Parent users also get a horizontal strip of their students, and the selected
 * student's id goes with each refresh and load-more call; other users use the plain refresh and
 * loadmore calls. Tapping an announcement asks the presenter to mark it read, and showDetail then
 * opens it in a popup.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.baselibrary.widgets.recyclerview.MyRecyclerView
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.Announce
import cn.elbenex.litedu.injection.compoent.DaggerAnnounceListActivityComponent
import cn.elbenex.litedu.presenter.AnnouncePresenter
import cn.elbenex.litedu.presenter.view.AnnounceView
import cn.elbenex.litedu.ui.adapter.AnnounceRvAdapter
import cn.elbenex.litedu.ui.adapter.NoticeStudentRvAdapter
import cn.elbenex.litedu.widgets.popwin.AnnouncePopupWin
import kotlinx.android.synthetic.main.activity_announce_list.*

class AnnounceListActivity : BaseMvpActivity<AnnouncePresenter>(), AnnounceView, SwipeRefreshLayout.OnRefreshListener {


    private lateinit var mAdapter: AnnounceRvAdapter
    // Assigned only when UserUtil.isParent() is true, so every read of it sits behind the same
    // check; for other users the lateinit stays unset.
    private lateinit var mStudentsAdapter: NoticeStudentRvAdapter
    // Index of the selected student in the strip; starts at 0 to match students[0] being flagged
    // selected in initView.
    private var mSelectStudentPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {

        mSwipeReFresh.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        mSwipeReFresh.setOnRefreshListener(this)
        mAdapter = AnnounceRvAdapter(this, ArrayList())
        mRvAnnounce.setVLinerLayoutManager()
        mRvAnnounce.adapter = mAdapter
        mRvAnnounce.setEmptyView(mEmptyView)
        mRvAnnounce.loadingListener = object : MyRecyclerView.LoadingListener {
            override fun onLoadMore() {
                if (UserUtil.isParent()) {
                    // Parent paging asks for the next page of the selected student's
                    // announcements, by that student's id.
                    mPresenter.loadmoreForParent(mStudentsAdapter.getItem(mSelectStudentPosition)!!.id)
                } else {
                    mPresenter.loadmore()
                }
            }
        }
        mAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                if (UserUtil.isParent()) {
                    // Only the id and row position go to the presenter; it answers with
                    // showDetail(position), which opens the popup and stamps the row as read.
                    mPresenter.readForParent(mAdapter.getItem(position)!!.id, position)
                } else {
                    mPresenter.readForTeacher(mAdapter.getItem(position)!!.id, position)
                }
            }
        })

        if (UserUtil.isParent()) {
            mRvStudents.setVisiable(true)
            val students = UserUtil.user!!.students
            // Preselects the first student, so a parent user must have at least one student for
            // this screen to open.
            students[0].isSelect = true
            val manager = LinearLayoutManager(this@AnnounceListActivity)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            mRvStudents.layoutManager = manager
            mStudentsAdapter = NoticeStudentRvAdapter(this@AnnounceListActivity, students)
            mRvStudents.adapter = mStudentsAdapter

            mStudentsAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // Moves the selection flag from the old row to the tapped one and reloads. For
                    // example, with 0 selected and row 2 tapped, student 0 is cleared, student 2
                    // is flagged, and the list is refetched for student 2's id.
                    mStudentsAdapter.getItem(mSelectStudentPosition)!!.isSelect = false
                    mSelectStudentPosition = position
                    mStudentsAdapter.getItem(mSelectStudentPosition)!!.isSelect = true
                    mStudentsAdapter.notifyDataSetChanged()
                    mRvAnnounce.reset()
                    autoRefresh()
                }
            })
        }
        // The first load runs only after the parent strip is built, because the parent branch of
        // autoRefresh reads mStudentsAdapter.
        autoRefresh()

    }

    // Shows the refresh indicator and reloads the list shortly after being called
    private fun autoRefresh() {
        mSwipeReFresh.postDelayed(object : Runnable {
            override fun run() {
                mSwipeReFresh.isRefreshing = true
                if (UserUtil.isParent()) {
                    mPresenter.refreshForParent(mStudentsAdapter.getItem(mSelectStudentPosition)!!.id)
                } else {
                    mPresenter.refresh()
                }
            }
        }, 100)
    }

    override fun onRefresh() {
        // Called by the swipe gesture, which already shows the spinner, so unlike autoRefresh this
        // does not set isRefreshing.
        mRvAnnounce.reset()
        if (UserUtil.isParent()) {
            mPresenter.refreshForParent(mStudentsAdapter.getItem(mSelectStudentPosition)!!.id)
        } else {
            mPresenter.refresh()
        }
    }

    override fun injectComponent() {
        DaggerAnnounceListActivityComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // The presenter reports results back through mView, so it must be set before the presenter
        // is asked to load anything.
        mPresenter.mView = this@AnnounceListActivity
    }

    override fun getLayoutResId() = R.layout.activity_announce_list

    override fun refreshAnnounceList(data: List<Announce>?) {
        // Stops the spinner started by the swipe or by autoRefresh, then replaces the whole list
        // with the new page.
        mSwipeReFresh.isRefreshing = false
        mAdapter.reSetData(data)
    }

    override fun loadmoreAnnounceList(data: List<Announce>?) {
        // A null or empty page ends paging; otherwise the rows are appended and the list is told
        // this load is finished.
        if (data.isNullOrEmpty()) {
            mRvAnnounce.noMoreLoading()
        } else {
            mAdapter.addData(data)
            mRvAnnounce.loadMoreComplete()
        }
    }


    override fun showDetail(position: Int) {
        XPopup.Builder(this@AnnounceListActivity)
                .asCustom(AnnouncePopupWin(mAdapter.getItem(position)!!, this@AnnounceListActivity))
                .show()
        // Marks the row as read locally with the current date and redraws only that row, without
        // refetching the list.
        mAdapter.getItem(position)!!.read_datetime = DateUtil.getCurrentDateSimple()
        mAdapter.notifyItemChanged(position)
    }


}
