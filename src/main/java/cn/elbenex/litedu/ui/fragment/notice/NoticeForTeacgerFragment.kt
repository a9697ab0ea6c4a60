/*
 * Shows a teacher's paged notice list with pull-to-refresh, load-more and two row actions. As in
 * the share list, the views and adapter are set up lazily on the first show, followed by a delayed
 * refresh. The presenter, wired in by injectComponent, answers through showList and
 * askforleaveConfirmSuccess. Tapping a "pick_up" notice opens AppointmentListActivity, and a child
 * click confirms a leave request by student_sign_id. A successful confirm reloads the whole list.
 * There is no reload on resume here.
 */
package cn.elbenex.litedu.ui.fragment.notice

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.widgets.recyclerview.MyRecyclerView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.NoticeForTeacher
import cn.elbenex.litedu.injection.compoent.DaggerNoticeListForTeacherComponent
import cn.elbenex.litedu.presenter.NoticeListForTeacherPresenter
import cn.elbenex.litedu.presenter.view.NoticeListForTeacherView
import cn.elbenex.litedu.ui.activity.AppointmentListActivity
import cn.elbenex.litedu.ui.adapter.NoticeForTeacherRvAdapter

import com.kotlin.base.ui.fragment.BaseMvpFragment

import kotlinx.android.synthetic.main.activity_notice_list_for_teacher.*

class NoticeForTeacgerFragment : BaseMvpFragment<NoticeListForTeacherPresenter>(), NoticeListForTeacherView, SwipeRefreshLayout.OnRefreshListener {

    // Set by the first onHiddenChanged with hidden false, so initView runs only once.
    private var isInited = false

    private lateinit var mAdapter: NoticeForTeacherRvAdapter

    override fun askforleaveConfirmSuccess() {
        // Reloads from the first page using the same delayed spinner path as the first show.
        autoRefresh()
    }

    override fun onRefresh() {
        mPresenter.getList(true)
    }

    override fun showList(isRefresh: Boolean, data: List<NoticeForTeacher>?) {
        // On refresh, the list state is reset and the adapter contents are replaced by data, even
        // when that data is null or empty.
        if (isRefresh) {
            mRvNotice.reset()
            mSwipeReFresh.isRefreshing = false
            mAdapter.reSetData(data)
        } else {
            if (data.isNullOrEmpty()) {
                // During load-more, an empty or null page marks the end of the list, and anything
                // else is appended.
                mRvNotice.noMoreLoading()
            } else {
                mAdapter.addData(data)
                mRvNotice.loadMoreComplete()
            }
        }
    }

    override fun injectComponent() {
        DaggerNoticeListForTeacherComponent.builder().activityComponent(mActivityComponent)
                .build().inject(this)
        // showList and askforleaveConfirmSuccess arrive only after the presenter holds this view.
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated with no parent view group.
        return inflater.inflate(R.layout.activity_notice_list_for_teacher, null)
    }

    // The list is set up lazily, the first time the fragment becomes visible
    override fun onHiddenChanged(hidden: Boolean) {
        if (!isInited && !hidden) {
            isInited = true
            initView()
            autoRefresh()
        }
    }

    private fun initView() {
        mToolbar.hideLeftBackBtn()
        mSwipeReFresh.setOnRefreshListener(this)
        mSwipeReFresh.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        mAdapter = NoticeForTeacherRvAdapter(mContext, arrayListOf())
        mRvNotice.setVLinerLayoutManager()
        mRvNotice.adapter = mAdapter
        mRvNotice.setEmptyView(mEmptyView)
        mAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Only notices whose notice_type is "pick_up" respond to a row tap, and all other
                // types ignore it.
                if((mAdapter.getItem(position) as NoticeForTeacher).notice_type == "pick_up") {
                    startActivity(Intent(mContext, AppointmentListActivity::class.java))
                }
            }
        })
        mAdapter.setOnRecyclerViewItemChildClickListener(object : BaseRvAdapter.OnRecyclerViewItemChildClickListener {
            override fun onItemChildClick(adapter: BaseRvAdapter<Any>?, view: View?, position: Int) {
                // Every child click the adapter reports, whichever view it comes from, is treated
                // as a confirm of that row's leave request.
                mPresenter.confirmAskForLeaveApply((mAdapter.getItem(position) as NoticeForTeacher).student_sign_id)
            }
        })
        mRvNotice.setLoadingListener(object : MyRecyclerView.LoadingListener {
            override fun onLoadMore() {
                // Passing false asks for the next page, which showList appends or treats as the
                // end of the list.
                mPresenter.getList(false)
            }
        })
    }

    private fun autoRefresh() {
        // Setting isRefreshing from code does not fire the listener, so onRefresh is called
        // directly after the 100 ms delay.
        mSwipeReFresh.postDelayed({
            mSwipeReFresh.isRefreshing = true
            onRefresh()
        }, 100)
    }
}
