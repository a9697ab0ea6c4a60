/*
 * Shows a parent's oversight applications, one kid at a time. On create, the presenter loads the
 * kids, and showKidsView fills a horizontal gallery with them. Selecting a kid in the gallery
 * clears the list and the presenter's page, then requests that kid's applications. The presenter
 * answers through the refresh, load-more and error callbacks below. Paging and the detail screen
 * both read the gallery's current selection, so the list shown always belongs to the selected kid.
 */
package cn.elbenex.litedu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.widgets.recyclerview.GalleryLayoutManager
import cn.elbenex.baselibrary.widgets.recyclerview.MyRecyclerView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.OverseeApply
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.injection.compoent.DaggerOverseeApplyComponent
import cn.elbenex.litedu.presenter.OverseeApplyPresenter
import cn.elbenex.litedu.presenter.view.OverseeApplyView
import cn.elbenex.litedu.ui.adapter.MyCommentKidsRvAdapter
import cn.elbenex.litedu.ui.adapter.OverseeApplyRvAdapter

import kotlinx.android.synthetic.main.activity_oversee_apply.*
import org.jetbrains.anko.startActivity

class OverseeApplyActivity : BaseMvpActivity<OverseeApplyPresenter>(), OverseeApplyView {

    override fun injectComponent() {
        DaggerOverseeApplyComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        // The presenter reports results through mView, so it must be set here, after injection
        // creates the presenter and before onCreate calls getKids.
        mPresenter.mView = this
    }

    override fun getLayoutResId() = R.layout.activity_oversee_apply

    private lateinit var mKidsAdapter: MyCommentKidsRvAdapter
    private lateinit var mAdapter: OverseeApplyRvAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // initView must run first: the adapters are lateinit, and showKidsView writes into
        // mKidsAdapter when the kids arrive.
        mPresenter.getKids()
    }

    private fun initView() {
        mToolbar.showRightBtnRound {
            // The count is zero before the kids load or when none came back, so the toast replaces
            // opening the new-application screen.
            if (mKidsAdapter.itemCount == 0) {
                Toast.makeText(this@OverseeApplyActivity, "您还未添加任何孩子", Toast.LENGTH_SHORT).show()

            } else {
                startActivity(Intent(this, NewOverseeApplyActivity::class.java).putParcelableArrayListExtra("students", ArrayList(mKidsAdapter.data)))
            }
        }

        mRvOverseeApply.setVLinerLayoutManager()

        // horizontal gallery of kids; selecting one reloads that kid's applications
        val layoutManager = GalleryLayoutManager(0)
        layoutManager.attach(mRvKids)
        layoutManager.setOnItemSelectedListener(object : GalleryLayoutManager.OnItemSelectedListener{
            override fun onItemSelected(recyclerView: RecyclerView, item: View, position: Int) {
                // Resetting both the list and the presenter's page before the request makes the
                // fetch start over for the new kid instead of continuing the previous kid's pages.
                mRvOverseeApply.reset()
                mPresenter.resetPage()
                mPresenter.getApplyList(mKidsAdapter.getItem(position).id)
            }
        })
        mAdapter = OverseeApplyRvAdapter(this, ArrayList())
        mRvOverseeApply.adapter = mAdapter
        mRvOverseeApply.setEmptyView(mRlEmptyView)
        mAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(itemView: View?, position: Int) {
                startActivity<OverseeApplyDetailActivity>(
                        "data" to mAdapter.getItem(position),
                        "student" to mKidsAdapter.getItem(layoutManager.curSelectedPosition)
                )
            }
        })


        mRvOverseeApply.setLoadingListener(object : MyRecyclerView.LoadingListener {
            override fun onLoadMore() {
                // Load-more continues paging for whichever kid is selected at that moment.
                mPresenter.getApplyList(mKidsAdapter.getItem(layoutManager.curSelectedPosition).id)
            }
        })


        // This is created after the listeners above, which is fine because they read mKidsAdapter
        // only when they fire.
        mKidsAdapter = MyCommentKidsRvAdapter(this, ArrayList())
        mRvKids.adapter = mKidsAdapter

    }

    override fun showEmptyView() {
        mRlEmptyView.visibility = View.VISIBLE
    }

    override fun refreshOverseeApplyListData(data: List<OverseeApply>?) {
        mAdapter.reSetData(data)
    }

    override fun loadmoreOverseeApplyListData(data: List<OverseeApply>?) {
        // A null or empty page means there are no more results, so paging is turned off instead of
        // appending.
        if (data == null || data.isEmpty()) {
            mRvOverseeApply.noMoreLoading()
        } else {
            mAdapter.addData(data)
            mRvOverseeApply.loadMoreComplete()
        }
    }

    override fun loadError() {
        // A failed request only stops the loading indicator; rows already shown stay.
        mRvOverseeApply.loadMoreComplete()
    }

    override fun showKidsView(kids: List<Student>?) {
        // With no kids, the empty view is shown and mLlData is never made visible, so the gallery
        // and list stay out of sight.
        if (kids == null || kids.isEmpty()) {
            mRlEmptyView.visibility = View.VISIBLE
        } else {
            mLlData.visibility = View.VISIBLE
            mKidsAdapter.reSetData(kids)
        }
    }
}
