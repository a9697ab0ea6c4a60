/*
 * Lists the user's published AfterSchoolFeedback entries in a vertical list that has an empty view
 * and load-more paging. The adapter starts with placeholder entries. refreshView replaces the
 * entries and loadmore appends them, or marks the end when a page is null or empty.
 */
package cn.elbenex.litedu.ui.activity.usercenter

import android.os.Bundle

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.widgets.recyclerview.MyRecyclerView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.AfterSchoolFeedback
import cn.elbenex.litedu.injection.compoent.DaggerMyPublishComponent
import cn.elbenex.litedu.presenter.MyPublishPresenter
import cn.elbenex.litedu.presenter.view.MyPublishView
import cn.elbenex.litedu.ui.adapter.MyPublishAfterSchoolRvAdapter

import kotlinx.android.synthetic.main.activity_my_publish.*

class MyPublishActivity : BaseMvpActivity<MyPublishPresenter>(), MyPublishView {

    // The presenter only exists after inject, so setMView has to come second.
    override fun injectComponent() {
        DaggerMyPublishComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        mPresenter.setMView(this)
    }

    private lateinit var mAdapter: MyPublishAfterSchoolRvAdapter

    override fun refreshView(data: List<AfterSchoolFeedback>?) {
        // A refresh replaces everything, including the placeholders, and signals the end of the
        // current load.
        mAdapter.reSetData(data)
        mRv.loadMoreComplete()
    }

    override fun loadmore(data: List<AfterSchoolFeedback>?) {
        // An empty or null page stops further paging, while a non-empty page is appended.
        if (data == null || data.isEmpty()) {
            mRv.setNoMore(true)
        } else {
            mAdapter.addData(data)
            mRv.loadMoreComplete()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        mPresenter.refresh()
    }

    private fun initView() {
        mRv.setVLinerLayoutManager()
        mRv.setEmptyView(mEmptyView)
        mRv.setLoadingListener(object : MyRecyclerView.LoadingListener {
            override fun onLoadMore() {
                mPresenter.loadMore()
            }
        })
        // Placeholder items shown until data is loaded
        val list = ArrayList<AfterSchoolFeedback>()
        // The range 1..5 is inclusive, so five blank AfterSchoolFeedback objects are added.
        for (i in 1..5) {
            list.add(AfterSchoolFeedback())
        }
        mAdapter = MyPublishAfterSchoolRvAdapter(this, list)
        mRv.setAdapter(mAdapter)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_publish
    }
}
