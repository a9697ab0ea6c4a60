/*
 * Shows a paged, pull-to-refresh list of published news items, filtered by a date range, and lets
 * the user add or delete items. The presenter fetches pages through getList and answers through
 * setList or deleteSuccess. A refresh replaces the adapter data, while a load-more either appends
 * a page or marks the end of the list. mStartTime and mEndTime hold the current filter and are
 * shared by refresh, load-more and the date picker. EventBus events trigger a delete confirmation
 * or a reload.
 */
package cn.elbenex.litedu.ui.fragment.course

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.baselibrary.widgets.CommonShapeButton
import cn.elbenex.baselibrary.widgets.calendar_date_picker.CalendarDatePicker
import cn.elbenex.baselibrary.widgets.recyclerview.MyRecyclerView
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.PublishNews
import cn.elbenex.litedu.data.event.DeleteNewsEvent
import cn.elbenex.litedu.injection.compoent.DaggerPublishNewsFragmentComponent
import cn.elbenex.litedu.presenter.PublishNewsFragmentPresenter
import cn.elbenex.litedu.presenter.view.PublishNewsFragmentView
import cn.elbenex.litedu.ui.activity.NewPublishNewsActivity
import cn.elbenex.litedu.ui.adapter.PublishNewsRvAdapter
import cn.elbenex.litedu.widgets.popwin.ShowConfirmPopupWin

import com.kotlin.base.ui.fragment.BaseMvpFragment

import kotlinx.android.synthetic.main.fragment_course_publish_new.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PublishNewsFragment : BaseMvpFragment<PublishNewsFragmentPresenter>(), PublishNewsFragmentView,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Guards the first automatic load so later visibility changes don't reload the list. It is
     * never reset.
     */
    private var isInited: Boolean = false
    private lateinit var mAdapter: PublishNewsRvAdapter
    /**
     * The defaults span a wide range, so the unfiltered list covers all dates. Choosing "全部" in
     * the picker restores them.
     */
    var mStartTime = "1970-01-01"
    var mEndTime = "2100-12-31"
    private var mPreTime = "全部"

    /**
     * On a refresh, the list's loading state is reset, the spinner stops and all data is replaced,
     * even when data is null or empty. On a load-more, a null or empty page marks the list as
     * having no more data instead of appending.
     */
    override fun setList(isRefresh: Boolean, data: List<PublishNews>?) {
        if (isRefresh) {
            mRvPublishNews.reset()
            mSwipeReFresh.isRefreshing = false
            mAdapter.reSetData(data)
        } else {
            if (data.isNullOrEmpty()) {
                mRvPublishNews.setNoMore(true)
            } else {
                mAdapter.addData(data)
                mRvPublishNews.loadMoreComplete()
            }
        }
    }

    override fun deleteSuccess(position: Int) {
        mAdapter.remove(position)
    }

    /**
     * mPresenter is injected here and then given this view, so this must run before any presenter
     * call.
     */
    override fun injectComponent() {
        DaggerPublishNewsFragmentComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated with a null parent, so the container's layout params are not
        // applied to its root.
        return inflater.inflate(R.layout.fragment_course_publish_new, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        // The hint is replayed because setUserVisibleHint may run before the view exists, and that
        // earlier call skips the load.
        if (userVisibleHint) setUserVisibleHint(true)
        // EventBus throws on duplicate registration, so the check keeps a repeated call from
        // failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The load needs all three conditions: not yet loaded, visible, and a view present for the
        // list widgets.
        if (!isInited && isVisibleToUser && view != null) {
            autoRefresh()
            isInited = true
        }
    }

    override fun onRefresh() {
        mPresenter.getList(mStartTime, mEndTime, true)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mSwipeReFresh.setOnRefreshListener(this)
        mSwipeReFresh.setColorSchemeColors(mContext.resources.getColor(R.color.colorPrimary))
        mRvPublishNews.setEmptyView(mEmptyView)
        val mLinearLayoutManager = LinearLayoutManager(mContext)
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mLinearLayoutManager.recycleChildrenOnDetach = true
        mRvPublishNews.layoutManager = mLinearLayoutManager // 设置LayoutManager
        // The same pool is also handed to the adapter when it is constructed.
        val sharedPool = RecyclerView.RecycledViewPool()
        mRvPublishNews.setRecycledViewPool(sharedPool)
        mRvPublishNews.setLoadingListener(object : MyRecyclerView.LoadingListener {
            override fun onLoadMore() {
                mPresenter.getList(mStartTime, mEndTime, false)
            }
        })
        // Builds a header row showing today's date and a button that opens the screen for a new
        // news item.
        val v = View.inflate(mContext, R.layout.layout_grow_after_school_head, null)
        val mPublishNewButton: CommonShapeButton = v.findViewById(R.id.mPublishNewButton)
        val mShowDate: TextView = v.findViewById(R.id.mTvTime)
        mShowDate.text = "今天是" + DateUtil.getCurrentDateSimple()
        mPublishNewButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(mContext, NewPublishNewsActivity::class.java))
            }
        })
        mRvPublishNews.addHeaderView(v)
        mAdapter = PublishNewsRvAdapter(mContext, mutableListOf(), sharedPool)
        mRvPublishNews.adapter = mAdapter

        mBtnTime.text = mPreTime
        mBtnTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // mContext is cast to Activity for both the picker and the popup, so this fails if
                // the host context is not an Activity.
                val picker = CalendarDatePicker(mContext as Activity)
                picker.setOnCalendarDateSelectListener { start, end, timeString ->
                    mBtnTime.text = timeString
                    // "全部" restores the full default range. Any other choice formats the picked
                    // start and end as yyyy-MM-dd; for example, picking a single day gives the
                    // same string for both ends.
                    if (timeString == "全部") {
                        mStartTime = "1970-01-01"
                        mEndTime = "2100-12-31"
                    } else {
                        mStartTime = DateUtil.getStringByFormat(start, "yyyy-MM-dd")
                        mEndTime = DateUtil.getStringByFormat(end, "yyyy-MM-dd")
                    }
                    autoRefresh()
                }
                XPopup
                    .Builder(mContext as Activity)
                    .asCustom(picker)
                    .show()
            }

        })
    }

    /**
     * Posts after 100 ms on the swipe layout, then shows the spinner and calls onRefresh, which
     * requests the first page for the current range.
     */
    internal fun autoRefresh() {
        mSwipeReFresh.postDelayed(object : Runnable {
            override fun run() {
                mSwipeReFresh.isRefreshing = true
                onRefresh()
            }
        }, 100)
    }

    /**
     * The user must confirm first. The presenter then deletes by id and passes the position back
     * to deleteSuccess, which removes that adapter row.
     */
    @Subscribe
    fun onDeleteEvent(event: DeleteNewsEvent) {
        XPopup
            .Builder(mContext as Activity)
            .asCustom(ShowConfirmPopupWin("确定删除这条通知？", "", mContext) {
                mPresenter.deleteItem(event.id, event.position)
            })
            .show()

    }

    /**
     * Any PublishNews posted on the bus reloads the list from the first page. The event's contents
     * are not read.
     */
    @Subscribe
    fun onPublistEvent(event: PublishNews) {
        autoRefresh()
    }

    override fun onDestroy() {
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
