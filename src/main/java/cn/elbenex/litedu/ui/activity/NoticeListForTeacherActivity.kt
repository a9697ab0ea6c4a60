/*
 * Shows a teacher's notices in a list with pull-to-refresh and load-more. The activity is its own
 * refresh listener, so the swipe gesture and autoRefresh both reach mPresenter.getList(true), and
 * load-more calls getList(false); results return through showList. Tapping a pick-up notice opens
 * the appointment list, and a child-view click asks the presenter to confirm that item's leave
 * request. A successful confirmation reloads the list.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.widgets.recyclerview.MyRecyclerView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.NoticeForTeacher
import cn.elbenex.litedu.injection.compoent.DaggerNoticeListForTeacherComponent
import cn.elbenex.litedu.presenter.NoticeListForTeacherPresenter
import cn.elbenex.litedu.presenter.view.NoticeListForTeacherView
import cn.elbenex.litedu.ui.adapter.NoticeForTeacherRvAdapter

import kotlinx.android.synthetic.main.activity_notice_list_for_teacher.*

import org.jetbrains.anko.startActivity

class NoticeListForTeacherActivity : BaseMvpActivity<NoticeListForTeacherPresenter>(), NoticeListForTeacherView, SwipeRefreshLayout.OnRefreshListener {

    override fun askforleaveConfirmSuccess() {
        autoRefresh()
    }

    override fun onRefresh() {
        mPresenter.getList(true)
    }

    /**
     * A refresh replaces all rows. On load-more, an empty or null page calls noMoreLoading, and
     * otherwise the page is appended.
     */
    override fun showList(isRefresh: Boolean, data: List<NoticeForTeacher>?) {
        if (isRefresh){
            mRvNotice.reset()
            mSwipeReFresh.isRefreshing = false
            mAdapter.reSetData(data)
        } else {
            if (data.isNullOrEmpty()){
                mRvNotice.noMoreLoading()
            } else {
                mAdapter.addData(data)
                mRvNotice.loadMoreComplete()
            }
        }
    }

    override fun injectComponent() {
        DaggerNoticeListForTeacherComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_notice_list_for_teacher
    }

    private lateinit var mAdapter : NoticeForTeacherRvAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Must follow initView, because the refresh touches mSwipeReFresh and its result goes to
        // mAdapter.
        autoRefresh()
    }

    private fun initView(){
        mSwipeReFresh.setOnRefreshListener(this)
        mSwipeReFresh.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        mAdapter = NoticeForTeacherRvAdapter(this, arrayListOf())
        mRvNotice.setVLinerLayoutManager()
        mRvNotice.setAdapter(mAdapter)
        mRvNotice.setEmptyView(mEmptyView)
        mAdapter.setOnRecyclerViewItemClickListener { _, position ->
            mAdapter.getItem(position).apply {
                // Only the "pick_up" type navigates. Taps on other notice types do nothing.
                if (notice_type == "pick_up"){
                    startActivity<AppointmentListActivity>()
                }
            }
        }
        // Every child click reported by the adapter sends that item's student_sign_id, whichever
        // child view was tapped.
        mAdapter.setOnRecyclerViewItemChildClickListener { adapter, view, position ->
            mPresenter.confirmAskForLeaveApply(mAdapter.getItem(position).student_sign_id)
        }
        mRvNotice.setLoadingListener(object : MyRecyclerView.LoadingListener{
            override fun onLoadMore() {
                mPresenter.getList(false)
            }
        })
    }

    private fun autoRefresh(){
        // Setting isRefreshing from code does not fire the OnRefreshListener, so onRefresh is
        // called directly. The call runs from the view's message queue 100 ms later, after
        // onCreate has returned.
        mSwipeReFresh.postDelayed(Runnable {
            mSwipeReFresh.isRefreshing = true
            onRefresh()
        }, 100 )
    }
}
