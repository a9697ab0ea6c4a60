/*
 * Shows a paged, pull-to-refresh list of Share items, lets the user like or unlike each one, and
 * opens a new-share screen for logged-in users. injectComponent gets the presenter from Dagger and
 * registers this fragment as its view, so the presenter's results come back through setShareData
 * and likeResult. The views and adapter are set up only on the first show in onHiddenChanged.
 * Resumes trigger a reload only after that, because autoRefresh depends on mAdapter, which
 * initView assigns. A refresh replaces the adapter contents and load-more appends to them.
 */
package cn.elbenex.litedu.ui.fragment.main

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.widgets.recyclerview.MyRecyclerView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.Share
import cn.elbenex.litedu.injection.compoent.DaggerShareFragmentComponent
import cn.elbenex.litedu.presenter.ShareFragmentPresenter
import cn.elbenex.litedu.presenter.view.ShareFragmentView
import cn.elbenex.litedu.ui.activity.NewShareActivity
import cn.elbenex.litedu.ui.adapter.ShareRvAdapter

import com.kotlin.base.ui.fragment.BaseMvpFragment

import kotlinx.android.synthetic.main.fragment_share.*

import org.jetbrains.anko.startActivity

class ShareFragment : BaseMvpFragment<ShareFragmentPresenter>(), ShareFragmentView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Becomes true once initView has run, so the list is set up only once and no reload starts
     * before mAdapter exists.
     */
    private var isInited = false

    private lateinit var mAdapter: ShareRvAdapter

    override fun likeResult(position: Int, result: Boolean) {
        // The count changes here only when the presenter reports success, but the row is redrawn
        // in both cases.
        val data = mAdapter.getItem(position)
        if (result) {
            var toLike = false
            // Any nonzero value counts as already liked. For example, 0 likes by me with a count
            // of 5 becomes 1 and 6, while 1 with a count of 5 becomes 0 and 4.
            if (data.my_give_like_number == 0) {
                toLike = true
                data.give_likes_count += 1
            } else {
                data.give_likes_count -= 1
            }
            data.my_give_like_number = if (toLike) 1 else 0
        }
        mAdapter.notifyItemChanged(position)
    }

    override fun setShareData(data: List<Share>?, refresh: Boolean) {
        // A null or empty page clears the list only on refresh, and either way the list is marked
        // as having nothing more to load.
        if (data.isNullOrEmpty()) {
            if (refresh) {
                mSwipeReFresh.isRefreshing = false
                mAdapter.clearData()
            }
            mRvShare.setNoMore(true)
        } else {
            if (refresh) {
                mSwipeReFresh.isRefreshing = false
                mAdapter.reSetData(data)
            } else {
                mAdapter.addData(data)
            }
            // A non-empty page on refresh replaces the items, otherwise it is appended, and the
            // load-more state ends in both cases.
            mRvShare.loadMoreComplete()
        }
    }

    override fun injectComponent() {
        DaggerShareFragmentComponent.builder().activityComponent(mActivityComponent)
                .build().inject(this)
        // The presenter reports back through mView, so this must be set before any presenter
        // request.
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_share, null)
    }

    // The list is set up lazily, the first time the fragment becomes visible
    override fun onHiddenChanged(hidden: Boolean) {
        if (!isInited && !hidden) {
            isInited = true
            initView()
            autoRefresh()
        }
    }

    override fun onResume() {
        // A resume before the first show does nothing, because the views are not set up yet.
        if (isInited) {
            autoRefresh()
        }
        super.onResume()
    }

    override fun onRefresh() {
        mRvShare.reset()
        // Passing true asks for the first page, which setShareData treats as a replacement.
        mPresenter.getShareDatas(true)
    }

    private fun autoRefresh() {
        // Setting isRefreshing from code shows the spinner but does not call the listener, so
        // onRefresh is called directly after 100 ms.
        mSwipeReFresh.postDelayed({
            mSwipeReFresh.isRefreshing = true
            onRefresh()
        }, 100)
    }

    private fun initView() {
        mSwipeReFresh.setOnRefreshListener(this)
        mSwipeReFresh.setColorSchemeColors(mContext.resources.getColor(R.color.colorPrimary))
        mRvShare.layoutManager = LinearLayoutManager(BaseApplication.context).apply {
            orientation = LinearLayoutManager.VERTICAL
            recycleChildrenOnDetach = true
        }
        // The one pool is handed to both the list and ShareRvAdapter.
        val pool = RecyclerView.RecycledViewPool()
        mRvShare.setRecycledViewPool(pool)
        mRvShare.setEmptyView(mEmptyView)
        mAdapter = ShareRvAdapter(mContext, arrayListOf(), pool)
        mRvShare.adapter = mAdapter
        mRvShare.setLoadingListener(object : MyRecyclerView.LoadingListener {
            override fun onLoadMore() {
                mPresenter.getShareDatas(false)
            }
        })
        mAdapter.setLikeClickListener(object : ShareRvAdapter.LikeClickListener {
            override fun onLikeClick(position: Int, toLike: Boolean) {
                // The item's id is read at click time, and the position is kept so likeResult can
                // update that same row.
                mPresenter.like(position, mAdapter.getItem(position).id, toLike)
            }
        })

        // When UserUtil.user is null, only a toast is shown and NewShareActivity is not opened.
        mImgBtnAdd.setOnClickListener { if(UserUtil.user == null) showToast("请登录！") else mContext.startActivity<NewShareActivity>() }
    }

}
