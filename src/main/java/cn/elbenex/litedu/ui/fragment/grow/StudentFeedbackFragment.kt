/*
 * Shows a student's feedback media in a three-column spanned grid, with a linear class-schedule
 * list as an alternate panel; header views in each list switch between the two. onRefresh stores
 * the selected student and time range, and getData is called with a refresh flag. setDataToView,
 * the view callback, clears everything on refresh, marks up to one video per group of three items
 * as a large tile, and appends the page to both adapters. Fetching is lazy: the first load happens
 * when the fragment becomes visible, and later refreshes requested while hidden wait in
 * isNeedRefresh. Video players are released whenever the fragment is hidden, paused or destroyed.
 */
package cn.elbenex.litedu.ui.fragment.grow

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.common.Dp2px
import cn.elbenex.baselibrary.ext.isVideo
import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.widgets.recyclerview.MyRecyclerView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.AfterSchoolFeedback
import cn.elbenex.litedu.data.entity.FeedbackCover
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.data.event.UpdateFeedbackEvent
import cn.elbenex.litedu.data.response.StudentFeedbackResponse
import cn.elbenex.litedu.injection.compoent.DaggerStudentFeedbackComponent
import cn.elbenex.litedu.presenter.StudentFeedbackPresenter
import cn.elbenex.litedu.presenter.view.StudentFeedbackView
import cn.elbenex.litedu.ui.activity.FeedbackListActivity
import cn.elbenex.litedu.ui.adapter.FeedbackImgRvAdapter
import cn.elbenex.litedu.ui.adapter.GrowFeedBackClassScheduleRvAdapter

import com.arasthel.spannedgridlayoutmanager.SpanSize
import com.arasthel.spannedgridlayoutmanager.SpannedGridLayoutManager
import com.dueeeke.videoplayer.player.VideoViewManager
import com.kotlin.base.ui.fragment.BaseMvpFragment
import com.transitionseverywhere.Fade
import com.transitionseverywhere.TransitionManager

import java.util.Collections

import kotlinx.android.synthetic.main.fragment_grow_feed_back.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StudentFeedbackFragment : BaseMvpFragment<StudentFeedbackPresenter>(), StudentFeedbackView, TimeSelectToRefreshListener {

    /**
     * Stays 0 until onRefresh supplies a student, so any earlier fetch uses 0 and empty time
     * strings.
     */
    private var mId: Int = 0
    private lateinit var mImgRvAdapter: FeedbackImgRvAdapter
    private lateinit var mClassScheduleRvAdapter: GrowFeedBackClassScheduleRvAdapter
    private lateinit var mRecycledViewPool: RecyclerView.RecycledViewPool

    /**
     * Set once by the first visible fetch; until then onRefresh does not queue a pending refresh,
     * because that first fetch already reads the stored values.
     */
    private var isInited = false
    private var isNeedRefresh = false
    private var mIsVisibleToUser = false

    private var mStartTime = ""
    private var mEndTime = ""

    /**
     * Collects student_manifests from every loaded page for FeedbackListActivity; it is cleared
     * only on a refresh.
     */
    private var mAllFeedbackList = ArrayList<AfterSchoolFeedback>()

    override fun injectComponent() {
        DaggerStudentFeedbackComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        mPresenter.mView = this
        // Registration here pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_grow_feed_back, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        mIsVisibleToUser = isVisibleToUser
        // A refresh queued while hidden (by onRefresh or an update event) runs only once the
        // fragment is both initialised and visible again.
        if (isNeedRefresh && isInited && isVisibleToUser) {
            isNeedRefresh = false
            mPresenter.getData(mId, mStartTime, mEndTime, true)
        } else if (!isInited && isVisibleToUser) {
            mPresenter.getData(mId, mStartTime, mEndTime, true)
            isInited = true
        }

        if (!isVisibleToUser) {
            // Players are released whenever the page is hidden, so no video keeps playing off
            // screen.
            VideoViewManager.instance().release()
        } else if (this::mImgRvAdapter.isInitialized) {
            //当可见的时候刷新视频的图片出来，因为视频播放有个空档期有图片但是看不见
            for ((index, cover) in mImgRvAdapter.data.withIndex()) {
                if (cover.isBig)
                    // Adapter positions are offset by one because the header view occupies
                    // position 0 of mRvImgs.
                    mImgRvAdapter.notifyItemChanged(index + 1)
            }
        }
    }

    /**
     * Holds indices into the current response's show_list, not adapter positions; it is cleared on
     * every call.
     */
    private val mBigVideoPosition: MutableList<Int> = ArrayList()
    override fun setDataToView(data: StudentFeedbackResponse?, refresh: Boolean) {
        mSwipeReFresh.isRefreshing = false
        //空数据
        if (data == null || data.show_list.isEmpty()) {
            if (refresh) {
                mRvImgs.setVisiable(false)
                mRvClassSchedule.setVisiable(false)
                mEmptyView.setVisiable(true)
            } else {
                mRvImgs.setNoMore(true)
                mRvClassSchedule.setNoMore(true)
            }
            return
        }
        if (refresh) {
            mRvImgs.reset()
            mRvClassSchedule.reset()
            mImgRvAdapter.data.clear()
            mClassScheduleRvAdapter.data.clear()
            mAllFeedbackList.clear()
        }

        // Both lists are hidden only after the empty state, so the grid is restored there;
        // otherwise whichever panel the user picked stays shown.
        if (mRvImgs.visibility == View.GONE && mRvClassSchedule.visibility == View.GONE) mRvImgs.setVisiable(true)
        mEmptyView.setVisiable(false)

        mAllFeedbackList.addAll(data.to_dates.flatMap { it.student_manifests })
        Log.e("main", "--------------------------mAllFeedbackList个数：" + mAllFeedbackList.size)
        Log.e("main", "--------------------------data.show_list个数：" + data.show_list.size)

        // Counts groups of three, rounding up: 7 items give 3 groups starting at 0, 3 and 6.
        val size = if (data.show_list.size % 3 == 0) data.show_list.size / 3 else data.show_list.size / 3 + 1
        mBigVideoPosition.clear()
        var start = 0
        for (i in 0 until size) {
            // end is clamped for a short last group: with 7 items the group at 6 has center 8, so
            // end becomes 6 and only index 6 is scanned.
            val center = start + 2
            val end = if (center <= data.show_list.size - 1) {
                center
            } else {
                data.show_list.size - 1
            }
            // In a full group the first video among the first two items becomes big; if only the
            // third is a video it is swapped into the middle slot, so the big tile always sits at
            // start or start+1.
            if (start + 2 <= data.show_list.size - 1) {
                val first = data.show_list[start]
                if (first.url.isVideo()) {
                    first.isBig = true
                    mBigVideoPosition.add(start)
                } else {
                    val second = data.show_list[start + 1]
                    if (second.url.isVideo()) {
                        second.isBig = true
                        mBigVideoPosition.add(start + 1)
                    } else {
                        val third = data.show_list[start + 2]
                        if (third.url.isVideo()) {
                            third.isBig = true
                            // The swap reorders show_list itself before it reaches the adapter, so
                            // the displayed order differs from the response order.
                            Collections.swap(data.show_list, start + 1, start + 2)
                            mBigVideoPosition.add(start + 1)
                        }
                    }
                }
            } else {
                // A partial last group marks just its first video, if any, as big.
                for (j in start..end) {
                    val localMedia = data.show_list[j]
                    if (localMedia.url.isVideo()) {
                        localMedia.isBig = true
                        mBigVideoPosition.add(j)
                        break
                    }
                    if (j == end) break
                }
            }
            start += 3
        }
        // isBig flags set above are what the span lookup reads to size each tile.
        mImgRvAdapter.addData(data.show_list)
        mClassScheduleRvAdapter.addData(data.to_dates)
        mRvImgs.loadMoreComplete()
        mRvClassSchedule.loadMoreComplete()
    }


    private fun initView() {
        mSwipeReFresh.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        mSwipeReFresh.setOnRefreshListener {
            mPresenter.getData(mId, mStartTime, mEndTime, true)
        }

        //图片面板
        mImgRvAdapter = FeedbackImgRvAdapter(mContext, ArrayList())
        mImgRvAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                //打开反馈列表
                val intent = Intent(mContext, FeedbackListActivity::class.java)
                // position - 1 undoes the header offset to reach the clicked cover.
                intent.putExtra("id", mImgRvAdapter.getItem(position - 1).id)
                intent.putExtra("type", mImgRvAdapter.getItem(position - 1).teach_feedback_type)
                // A copy is passed so the activity does not share this fragment's growing list.
                intent.putParcelableArrayListExtra("list", ArrayList(mAllFeedbackList))
                startActivity(intent)
            }
        })
        //瀑布流
        val spannedGridLayoutManager = SpannedGridLayoutManager(orientation = SpannedGridLayoutManager.Orientation.VERTICAL,
                spans = 3)
        spannedGridLayoutManager.setItemOrderIsStable(true)
        mRvImgs.layoutManager = spannedGridLayoutManager
        spannedGridLayoutManager.headViewHeight = Dp2px(mContext, 48f)
        // Position 0 (the header) and the position just after the last cover get a full
        // three-column row; a big cover takes 2x2, so with its two 1x1 neighbours a group fills
        // six cells.
        spannedGridLayoutManager.spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup { position ->
            if (position - 1 == -1 || position - 1 == mImgRvAdapter.itemCount) {
                SpanSize(3, 1)
            } else {
                (mImgRvAdapter.getItem(position - 1) as FeedbackCover).run {
                    if (isBig) {
                        SpanSize(2, 2)
                    } else {
                        SpanSize(1, 1)
                    }
                }
            }
        }
        //头布局
        val headerView = View.inflate(mContext, R.layout.layout_grow_feedback_head, null)
        // The header's refresh control reloads from the first page.
        headerView.findViewById<FrameLayout>(R.id.mFlRefresh).setOnClickListener {
            mPresenter.getData(mId, mStartTime, mEndTime, true)
        }
        headerView.findViewById<RelativeLayout>(R.id.mRlSchedule).setOnClickListener {
            // Switching to the schedule pauses video instead of releasing it, so resume can
            // continue it when switching back.
            TransitionManager.beginDelayedTransition(mSwipeReFresh, Fade())
            VideoViewManager.instance().pause()
            mRvImgs.setVisiable(false)
            mRvClassSchedule.setVisiable(true)
        }
        mRvImgs.addHeaderView(headerView)
        mRvImgs.adapter = mImgRvAdapter
        // Load-more passes refresh = false, so setDataToView appends instead of clearing.
        mRvImgs.setLoadingListener(object : MyRecyclerView.LoadingListener {
            override fun onLoadMore() {
                mPresenter.getData(mId, mStartTime, mEndTime, false)
            }
        })
        //课程安排
        val manager = LinearLayoutManager(BaseApplication.context)
        manager.orientation = LinearLayoutManager.VERTICAL
        manager.recycleChildrenOnDetach = true
        mRvClassSchedule.layoutManager = manager
        // The same pool is also handed to the schedule adapter below.
        mRecycledViewPool = RecyclerView.RecycledViewPool()
        mRvClassSchedule.setRecycledViewPool(mRecycledViewPool)
        //头布局
        val  mHeaderView = View.inflate(mContext, R.layout.layout_grow_feedback_class_schedule_head, null)
        mRvClassSchedule.addHeaderView(mHeaderView)
        mHeaderView.findViewById<FrameLayout>(R.id.mFlRefresh).setOnClickListener {
            mPresenter.getData(mId, mStartTime, mEndTime, true)
        }
        // Returning to the grid resumes the video paused by the grid header's schedule button.
        mHeaderView.findViewById<RelativeLayout>(R.id.mRlSchedule).setOnClickListener {
            TransitionManager.beginDelayedTransition(mSwipeReFresh, Fade())
            VideoViewManager.instance().resume()
            mRvImgs.setVisiable(true)
            mRvClassSchedule.setVisiable(false)
        }
        //面板
        mClassScheduleRvAdapter = GrowFeedBackClassScheduleRvAdapter(mContext, ArrayList(), mRecycledViewPool)
        mRvClassSchedule.adapter = mClassScheduleRvAdapter
        mRvClassSchedule.setLoadingListener(object : MyRecyclerView.LoadingListener {
            override fun onLoadMore() {
                mPresenter.getData(mId, mStartTime, mEndTime, false)
            }
        })
    }

    /**
     * Called when a new student or time range is selected. The fetch runs at once if the page is
     * visible; otherwise it is queued only after the first load.
     */
    override fun onRefresh(student: Student, start: String, end: String) {
        mId = student.id
        mStartTime = start
        mEndTime = end
        if (mIsVisibleToUser) {
            mPresenter.getData(mId, mStartTime, mEndTime, true)
        } else {
            if (isInited) isNeedRefresh = true
        }
    }

    override fun onResume() {
        // An uninitialised mImgRvAdapter (resume before onActivityCreated) throws here, and that
        // exception, like any other, is swallowed.
        try {
            VideoViewManager.instance().getVideoViews().forEach {
                it.setMute(true)
                it.setScreenScale(5)
            }
            //当可见的时候刷新视频的图片出来，因为视频播放有个空档期有图片但是看不见
            for ((index, cover) in mImgRvAdapter.data.withIndex()) {
                // Redraws big video tiles so their cover image shows again after onPause released
                // the players.
                if (cover.isBig)
                    mImgRvAdapter.notifyItemChanged(index + 1)
            }
        } catch (e: Exception) {
        }
        super.onResume()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        VideoViewManager.instance().release()
        super.onDestroy()
    }

    override fun onPause() {
        // Releasing on pause is why onResume has to redraw the video covers.
        VideoViewManager.instance().release()
        super.onPause()
    }

    @Subscribe
    fun onUpdateFeedbackEvent(event: UpdateFeedbackEvent) {
        // Only queues a refresh; it runs the next time the page becomes visible after its first
        // load.
        isNeedRefresh = true
    }
}
