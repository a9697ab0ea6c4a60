/*
 * Shows a pull-to-refresh, paged list of schools filtered by a search keyword and a chosen
 * location, and opens a detail screen for a tapped school. The query state lives in mSearchKey,
 * mLng and mLat. Every reload path funnels through autoRefresh or onRefresh and asks the presenter
 * for a fresh result with that state: first display, the Enter key in the search box, a location
 * event, or a swipe. The presenter answers through refreshView, loadmoreSchools or loadError,
 * which replace or append adapter data and clear the loading indicators. Location arrives as an
 * EventBus event, so the activity registers in onCreate and unregisters in onDestroy.
 */
package cn.elbenex.litedu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.widget.SwipeRefreshLayout
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.widgets.recyclerview.MyRecyclerView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.School
import cn.elbenex.litedu.data.event.LocationSelectEvent
import cn.elbenex.litedu.injection.compoent.DaggerSchoolListComponent
import cn.elbenex.litedu.presenter.SchoolListPresenter
import cn.elbenex.litedu.presenter.view.SchoolListView
import cn.elbenex.litedu.ui.adapter.SchoolRvAdapter

import kotlinx.android.synthetic.main.activity_school_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class SchoolListActivity : BaseMvpActivity<SchoolListPresenter>(), SchoolListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Updated on every keystroke but sent to the presenter only on refresh; load-more reuses
     * the key that the last refresh sent.
     */
    private var mSearchKey = ""
    private var mLoadedKey = ""
    /**
     * Both coordinates stay 0.0 until a LocationSelectEvent sets them, and they are passed to the
     * presenter unchanged.
     */
    private var mLng = 0.0
    private var mLat = 0.0
    private var mSchoolList: MutableList<School> = mutableListOf()

    private lateinit var mAdapter: SchoolRvAdapter

    override fun getLayoutResId() = R.layout.activity_school_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this registration onLocationSelectEvent is never delivered; it is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this)
        initView()
    }

    private fun initView() {
        mSwipeReFresh.setOnRefreshListener(this)
        mSwipeReFresh.setColorSchemeColors(BaseApplication.context.resources.getColor(R.color.colorPrimary))
        mAdapter = SchoolRvAdapter(this, mSchoolList)
        with(mSchoolRv) {
            setVLinerLayoutManager()
            adapter = this@SchoolListActivity.mAdapter
            mAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    val intent = Intent(this@SchoolListActivity, SchoolDetailActivity::class.java)
                    // The adapter item must implement Parcelable, otherwise this cast throws
                    // ClassCastException.
                    intent.putExtra("school", mAdapter.getItem(position) as Parcelable)
                    startActivity(intent)
                }
            })
            setLoadingListener(object : MyRecyclerView.LoadingListener {
                override fun onLoadMore() {
                    // Sends the key the last refresh used, with the current location, so that
                    // text typed since does not change the paged query.
                    mPresenter.loadMore(mLoadedKey, mLng, mLat)
                }
            })
        }
        // Triggers the first load through the same spinner-plus-request path used by later
        // searches.
        autoRefresh()
        mEtSearch.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                when {
                    // Only the key-down half of Enter starts a search, so one press does not
                    // refresh twice; returning true consumes the key.
                    keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN -> {
                        mSearchKey = mEtSearch.text.toString()
                        autoRefresh()
                        return true
                    }
                }
                return false
            }
        })
        mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing only records the text; no request is made until Enter, a swipe or a
                // location change.
                mSearchKey = mEtSearch.text.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mLlLocation.setOnClickListener {
            startActivity<LocationActivity>()
        }
    }

    /**
     * Note that the event's lon goes into mLng and lat into mLat; after storing them and the
     * label, the list reloads for the new location.
     */
    @Subscribe
    fun onLocationSelectEvent(event: LocationSelectEvent) {
        mLat = event.lat
        mLng = event.lon
        mTvLocation.text = event.showText
        autoRefresh()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Setting isRefreshing from code does not fire the SwipeRefreshLayout listener, so onRefresh
     * is called explicitly; the 100 ms post lets the spinner show once the view is laid out.
     */
    private fun autoRefresh() {
        mSwipeReFresh.postDelayed({
            mSwipeReFresh.isRefreshing = true
            onRefresh()
        }, 100)
    }

    /**
     * Runs both on a user swipe and from autoRefresh; it resets the list view before requesting
     * page one with the current query.
     */
    override fun onRefresh() {
        mSchoolRv.reset()
        mLoadedKey = mSearchKey
        mPresenter.refresh(mLoadedKey, mLng, mLat)
    }

    /**
     * Builds the injected presenter and sets its mView, so the presenter can call back into
     * refreshView, loadmoreSchools and loadError.
     */
    override fun injectComponent() {
        DaggerSchoolListComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    /**
     * Stops the spinner and replaces everything shown with the new result, which may be null.
     */
    override fun refreshView(data: List<School>?) {
        mSwipeReFresh.isRefreshing = false
        mAdapter.reSetData(data)
    }

    override fun loadmoreSchools(data: List<School>?) {
        // A null or empty page is taken as the end of data. The list is marked no-more, and
        // loadMoreComplete is skipped.
        if (data.isNullOrEmpty()) {
            mSchoolRv.setNoMore(true)
            return
        }
        mAdapter.addData(data)
        mSchoolRv.loadMoreComplete()
    }

    /**
     * Clears both indicators because the failed request may have been either a refresh or a
     * load-more.
     */
    override fun loadError() {
        mSwipeReFresh.isRefreshing = false
        mSchoolRv.loadMoreComplete()
    }
}
