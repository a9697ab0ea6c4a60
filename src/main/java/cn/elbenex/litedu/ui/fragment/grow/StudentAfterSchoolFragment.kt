/*
 * Shows a student's after-school feedback list for a chosen time range and loads it only once the
 * fragment is visible. A host passes the student and range through onRefresh(student, start, end).
 * The presenter fetches the data and reports back through refreshList or deleteSuccess. Four flags
 * coordinate this: isInited and mIsVisibleToUser track whether the view is built and shown,
 * isNeedRefresh holds a query that arrived while the fragment was hidden, and isNeedUpdateRefresh
 * holds an EventBus update until onResume. initView must run before autoRefresh or any use of the
 * lateinit mAdapter.
 */
package cn.elbenex.litedu.ui.fragment.grow

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.baselibrary.widgets.CommonShapeButton
import cn.elbenex.baselibrary.widgets.SwipeRefreshLayoutCompat
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.AfterSchoolFeedback
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.data.event.UpdateFeedbackEvent
import cn.elbenex.litedu.injection.compoent.DaggerAfterSchoolComponent
import cn.elbenex.litedu.presenter.AfterSchoolPresenter
import cn.elbenex.litedu.presenter.view.AfterSchoolView
import cn.elbenex.litedu.ui.activity.NewAfterSchoolFeedbackActivity
import cn.elbenex.litedu.ui.adapter.FeedbackAndAfterSchoolRvAdapter
import cn.elbenex.litedu.widgets.popwin.ShareAndDeletePopupWin
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import com.kotlin.base.ui.fragment.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_grow_after_school.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StudentAfterSchoolFragment : BaseMvpFragment<AfterSchoolPresenter>(), AfterSchoolView,
        SwipeRefreshLayout.OnRefreshListener, TimeSelectToRefreshListener {

    /**
     * The last query; until onRefresh(student, start, end) arrives, this is id 0 with empty start
     * and end strings.
     */
    private var mId: Int = 0
    private var mStartTime: String = ""
    private var mEndTime: String = ""
    private var mIsVisibleToUser: Boolean = false
    private var isInited: Boolean = false
    /**
     * Set when a query arrives while the fragment is initialised but hidden, and consumed on the
     * next visible hint.
     */
    private var isNeedRefresh: Boolean = false
    /**
     * Set by UpdateFeedbackEvent and cleared only when refreshList delivers data, so each onResume
     * reloads until a result arrives.
     */
    private var isNeedUpdateRefresh: Boolean = false
    private lateinit var mAdapter: FeedbackAndAfterSchoolRvAdapter

    override fun onRefresh() {
        // Both pull-to-refresh and autoRefresh end here, querying with the stored id and range.
        mPresenter.refresh(mId, mStartTime, mEndTime)
    }

    override fun injectComponent() {
        DaggerAfterSchoolComponent.builder().activityComponent(mActivityComponent)
                .build().inject(this)
        mPresenter.mView = this
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun refreshList(data: List<AfterSchoolFeedback>?) {
        // Stops the spinner, replaces the adapter's items and clears the pending-update flag.
        val mSwipeReFresh = view!!.findViewById<SwipeRefreshLayoutCompat>(R.id.mSwipeReFresh)
        mSwipeReFresh.isRefreshing = false
        mAdapter.reSetData(data)
        isNeedUpdateRefresh = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_grow_after_school, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A visible hint that arrives while view is still null skips initialisation, so it is
        // replayed here once the view exists.
        if (!isInited && mIsVisibleToUser) setUserVisibleHint(true)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        mIsVisibleToUser = isVisibleToUser
        // Example: the fragment is initialised but hidden when a new student is picked, so
        // isNeedRefresh is true, and the next swipe into view reloads once.
        if (isNeedRefresh && isInited && isVisibleToUser) {
            isNeedRefresh = false
            autoRefresh()
        } else if (!isInited && isVisibleToUser && view != null) {
            initView()
            autoRefresh()
            isInited = true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {

        mRvAfterSchool.setVLinerLayoutManager()
        mRvAfterSchool.setEmptyView(mEmptyView)
        mSwipeReFresh.setOnRefreshListener(this)
        mSwipeReFresh.setColorSchemeColors(mContext.resources.getColor(R.color.colorPrimary))

        mAdapter = FeedbackAndAfterSchoolRvAdapter(mContext, mutableListOf(), 1)
        if (UserUtil.isParent()) {
            val layoutHead = View.inflate(mContext, R.layout.layout_grow_after_school_head, null)
            val mButton = layoutHead.findViewById<CommonShapeButton>(R.id.mButton)
            layoutHead.findViewById<TextView>(R.id.mTvTime)
                    .text = "今天是${DateUtil.getCurrentDateSimple()}"
            mButton.setOnClickListener {
                startActivity(Intent(mContext, NewAfterSchoolFeedbackActivity::class.java))
            }
            mRvAfterSchool.addHeaderView(layoutHead)
        }
        mRvAfterSchool.setAdapter(mAdapter)

        mAdapter.setOnRecyclerViewItemChildClickListener(object :
                BaseRvAdapter.OnRecyclerViewItemChildClickListener {
            override fun onItemChildClick(adapter: BaseRvAdapter<Any>, view: View, position: Int) {
                // position counts the header when present, so the item then sits one place earlier
                val item = mAdapter.getItem(if (UserUtil.isParent()) position - 1 else position) as AfterSchoolFeedback
                val win = ShareAndDeletePopupWin(mContext,
                        item.teach_feedback_type != "student_manifest"
                                && item.user_id == UserUtil.user!!.user.id)
                win.setOnDeleteListener {
                    // The raw position, header included, goes to the presenter and comes back
                    // through deleteSuccess.
                    mPresenter.deleteFeedback(item.id, position)
                }

                XPopup.Builder(mContext)
                        .atView(view)
                        .asCustom(win)
                        .show()
            }
        })

    }

    override fun deleteSuccess(position: Int) {
        mAdapter.removeHaveHead(position)
    }

    override fun onRefresh(student: Student, start: String, end: String) {
        mId = student.id
        mStartTime = start
        mEndTime = end

        // If visible, the query runs now; if hidden but initialised, it waits for visibility;
        // otherwise the values are only stored and the first-visible load uses them.
        if (mIsVisibleToUser) {
            onRefresh()
        } else if (isInited) {
            isNeedRefresh = true
        }
    }

    private fun autoRefresh() {
        // Posted to the view with a 100 ms delay, after which the spinner is shown and the query
        // starts.
        mSwipeReFresh.postDelayed({
            mSwipeReFresh.isRefreshing = true
            onRefresh()
        }, 100)
    }

    @Subscribe
    fun onUpdateFeedbackEvent(event: UpdateFeedbackEvent) {
        // Only sets a flag, and the reload waits for onResume.
        isNeedUpdateRefresh = true
    }

    override fun onResume() {
        // isInited is required because autoRefresh touches views that are set up in initView.
        if (isNeedUpdateRefresh && isInited) {
            autoRefresh()
        }
        super.onResume()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
