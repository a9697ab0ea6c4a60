/*
 * Shows leave requests per child: a gallery of the user's children above a list of the selected
 * child's requests. onCreate wires both adapters in initView, then asks the presenter for the
 * children, and showKidsView fills the gallery. Selecting a gallery item requests that child's
 * leave data, which arrives in setAttendanceListData. The toolbar button opens a new-request
 * screen with all children. A list item opens its detail with cancelling enabled. A
 * CancelAskForLeaveSuccess event reloads the list for whichever child is selected.
 */
package cn.elbenex.litedu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.RecyclerView
import android.view.View

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.widgets.recyclerview.GalleryLayoutManager
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.AskForLeave
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.data.event.CancelAskForLeaveSuccess
import cn.elbenex.litedu.data.event.updateAskForLeaveSuccess
import cn.elbenex.litedu.injection.compoent.DaggerAskForLeaveComponent
import cn.elbenex.litedu.presenter.AskForLeaveListPresenter
import cn.elbenex.litedu.presenter.view.AskForLeaveListView
import cn.elbenex.litedu.ui.adapter.AskForLeaveRvAdapter
import cn.elbenex.litedu.ui.adapter.MyCommentKidsRvAdapter

import kotlinx.android.synthetic.main.activity_ask_for_leave.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AskForLeaveActivity : BaseMvpActivity<AskForLeaveListPresenter>(), AskForLeaveListView {

    override fun getLayoutResId(): Int = R.layout.activity_ask_for_leave

    private lateinit var mAdapter: AskForLeaveRvAdapter
    private lateinit var mKidsAdapter: MyCommentKidsRvAdapter
    private lateinit var mLayoutManager: GalleryLayoutManager
    private var mNeedRefresh = false

    override fun injectComponent() {
        DaggerAskForLeaveComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        mPresenter.setMView(this)
        // Registering here is what lets onCancelAskfoeLeaveSuccessEvent receive cancel events.
        EventBus.getDefault().register(this)
    }

    override fun showEmptyView() {
        mRlEmptyView.visibility = View.VISIBLE
    }

    override fun setAttendanceListData(data: List<AskForLeave>?) {
        // Replaces the whole list with the result for the child selected when the request was
        // made.
        mAdapter.reSetData(data)
        mNeedRefresh = false
    }

    override fun showKidsView(kids: List<Student>?) {
        // With null or no children, only the empty view appears and mLlData stays hidden, so no
        // leave list is ever requested.
        if (kids?.isNotEmpty() == true) {
            mLlData.visibility = View.VISIBLE
            mKidsAdapter.reSetData(kids)
        } else {
            mRlEmptyView.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        mPresenter.getKids()
    }

    private fun initView() {
        mToolbar.showRightBtnRound {
            val intent = Intent(this, NewAskForLeaveActivity::class.java)
            // putParcelableArrayListExtra takes an ArrayList, so the adapter's children are copied
            // into one.
            val list = ArrayList<Student>()
            mKidsAdapter.data.forEach {
                list.add(it)
            }
            intent.putParcelableArrayListExtra("kids", list)
            startActivity(intent)
        }

        mRvAttendance.setVLinerLayoutManager()

        mLayoutManager = GalleryLayoutManager(0)
        // The gallery is attached to mRvKids before its adapter exists; the adapter is set at the
        // end of initView.
        mLayoutManager.attach(mRvKids)
        mLayoutManager.setOnItemSelectedListener(object : GalleryLayoutManager.OnItemSelectedListener {
            override fun onItemSelected(recyclerView: RecyclerView?, item: View?, position: Int) {
                // The selected index maps to a child through mKidsAdapter, and that child's id
                // drives the leave request.
                mPresenter.getAskForLeaveData(mKidsAdapter.getItem(position).id)
            }
        })

        mAdapter = AskForLeaveRvAdapter(this, ArrayList())
        mRvAttendance.setAdapter(mAdapter)
        // The same empty view is also shown directly by showEmptyView and showKidsView.
        mRvAttendance.setEmptyView(mRlEmptyView)

        mAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                val intent = Intent(this@AskForLeaveActivity, AskForLeaveDetailActivity::class.java)
                intent.putExtra("is_cancel", true)
                intent.putExtra("askforleave", mAdapter.getItem(position) as Parcelable)
                // The child passed along is the gallery's current selection, matching the child
                // whose list is displayed.
                intent.putExtra("student", mKidsAdapter.getItem(mLayoutManager.getCurSelectedPosition()) as Parcelable)
                startActivity(intent)
            }
        })

        // Assigned before initView returns, so it exists before getKids runs in onCreate.
        mKidsAdapter = MyCommentKidsRvAdapter(this, ArrayList())
        mRvKids.setAdapter(mKidsAdapter)
    }

    @Subscribe
    fun onUpdateAskForLeaveSuccessEvent(@Suppress("UNUSED_PARAMETER") event: updateAskForLeaveSuccess) {
        mNeedRefresh = true
    }

    override fun onResume() {
        super.onResume()
        if (mNeedRefresh) mPresenter.getAskForLeaveData(mKidsAdapter.getItem(mLayoutManager.getCurSelectedPosition()).id)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onCancelAskfoeLeaveSuccessEvent(@Suppress("UNUSED_PARAMETER") event:CancelAskForLeaveSuccess){
        // After a cancel elsewhere, the current child's list is fetched again so the cancelled
        // request shows its new state.
        mPresenter.getAskForLeaveData(mKidsAdapter.getItem(mLayoutManager.getCurSelectedPosition()).id)
    }

}
