/*
 * Shows a paged list of News items for one of three user lists, with the list chosen by the
 * integer "type" extra, which sets only the toolbar title here. onCreate builds the list and
 * requests the first page. refreshView replaces the items and loadmore appends them, and onResume
 * reloads whenever the activity returns after the first load has arrived. Tapping an item opens
 * NewsDetailActivity with that item.
 */
package cn.elbenex.litedu.ui.activity.usercenter

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.widgets.recyclerview.MyRecyclerView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.News
import cn.elbenex.litedu.injection.compoent.DaggerMyCollectOrShareOrForwardComponent
import cn.elbenex.litedu.presenter.MyCollectOrShareOrForwardPresenter
import cn.elbenex.litedu.presenter.view.MyCollectOrShareOrForwardView
import cn.elbenex.litedu.ui.activity.NewsDetailActivity
import cn.elbenex.litedu.ui.adapter.HomeNewsRvAdapter

import kotlinx.android.synthetic.main.activity_my_collect_or_share_or_forward.*

class MyCollectOrShareOrForwardActivity : BaseMvpActivity<MyCollectOrShareOrForwardPresenter>(), MyCollectOrShareOrForwardView {

    override fun injectComponent() {
        DaggerMyCollectOrShareOrForwardComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        mPresenter.setMView(this)
    }

    // Assigned in initView, which onCreate runs before the first refresh, so the view callbacks
    // always find it set.
    private lateinit var mAdapter: HomeNewsRvAdapter

    // Replaces all items with the new page and marks the screen as loaded, which turns on
    // reloading in onResume.
    override fun refreshView(data: List<News>?) {
        mAdapter.reSetData(data)
        mRv.loadMoreComplete()
        isInit = true
    }

    override fun loadmore(data: List<News>?) {
        // A null or empty page means there is nothing further to load, so the list stops asking
        // for more pages.
        if (data == null || data.isEmpty()) {
            mRv.setNoMore(true)
        } else {
            mAdapter.addData(data)
            mRv.loadMoreComplete()
        }
    }

    // False until the first refreshView, so the onResume right after onCreate does not send a
    // second request on top of onCreate's refresh.
    private var isInit = false

    override fun onResume() {
        super.onResume()
        if (isInit) {
            mRv.reset()
            mPresenter.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        mPresenter.refresh()
    }

    private fun initView() {
        // The type defaults to 1; values other than 1, 2 or 3 leave the toolbar title unchanged.
        when (intent.getIntExtra("type", 1)) {
            1 -> mToolbar.setTitleText("我的分享")
            2 -> mToolbar.setTitleText("我的转发")
            3 -> mToolbar.setTitleText("我的收藏")
        }
        mRv.setVLinerLayoutManager()
        mRv.setEmptyView(mEmptyView)
        mRv.setLoadingListener(object : MyRecyclerView.LoadingListener {
            override fun onLoadMore() {
                mPresenter.loadMore()
            }
        })
        // The adapter starts empty, and the empty view stays visible until data arrives.
        mAdapter = HomeNewsRvAdapter(this, ArrayList())
        mRv.setAdapter(mAdapter)

        mAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                val intent = Intent(this@MyCollectOrShareOrForwardActivity, NewsDetailActivity::class.java)
                // The id, the whole News object and its list position are all passed, so the
                // detail screen does not have to look the item up again.
                intent.putExtra("id", (mAdapter.getItem(position) as News).id)
                intent.putExtra("news", mAdapter.getItem(position) as News)
                intent.putExtra("position", position)
                startActivity(intent)
            }
        })
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_collect_or_share_or_forward
    }
}
