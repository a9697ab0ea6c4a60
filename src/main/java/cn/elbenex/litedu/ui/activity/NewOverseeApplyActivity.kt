/*
 * Builds an oversee application form. A horizontal gallery of students from the "students" intent
 * extra sets mStudentId, and a three-column grid shows the chosen media followed by one empty add
 * slot. The activity registers with EventBus in onCreate and unregisters in onDestroy, so
 * MediaSelectAdd events arrive only while it exists. Each event replaces the trailing add slot
 * with the new urls and appends a fresh slot, so the slot stays last.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.widgets.recyclerview.GalleryLayoutManager
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.MediaSelectAdd
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.injection.compoent.DaggerNewOverseeApplyComponent
import cn.elbenex.litedu.presenter.NewOverseeApplyPresenter
import cn.elbenex.litedu.presenter.view.NewOverseeApplyView
import cn.elbenex.litedu.ui.adapter.AddMediaRvAdapter
import cn.elbenex.litedu.ui.adapter.MyCommentKidsRvAdapter
import kotlinx.android.synthetic.main.activity_new_oversee_apply.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NewOverseeApplyActivity : BaseMvpActivity<NewOverseeApplyPresenter>(), NewOverseeApplyView {

    private lateinit var mKidsAdapter: MyCommentKidsRvAdapter
    private lateinit var mMediaAdapter: AddMediaRvAdapter

    /**
     * Starts at 0 and then holds the id of the student the gallery last selected.
     */
    private var mStudentId = 0
    /**
     * Backing list handed to AddMediaRvAdapter; the code here keeps its last element as the empty
     * add slot.
     */
    private val mImgs: MutableList<String> = ArrayList()

    override fun injectComponent() {
        DaggerNewOverseeApplyComponent.builder()
            .activityComponent(mActivityComponent)
            .build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
    }

    private fun initView() {
        val layoutManager = GalleryLayoutManager(RecyclerView.HORIZONTAL)
        layoutManager.attach(mRvKids)
        layoutManager.setOnItemSelectedListener { recyclerView, item, position ->
            mStudentId = (mKidsAdapter.getItem(position) as Student).id
        }
        val list: List<Student> = intent.getParcelableArrayListExtra("students")
        mKidsAdapter = MyCommentKidsRvAdapter(this, list.toMutableList())
        mRvKids.adapter = mKidsAdapter
        // trailing empty entry acts as the "add media" slot
        mImgs.add("")
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        // Leaves scrolling to the enclosing parent instead of the grid itself.
        mRvImg.isNestedScrollingEnabled = false
        mRvImg.layoutManager = gridLayoutManager
        mMediaAdapter = AddMediaRvAdapter(this, mImgs, false, false)
        mRvImg.adapter = mMediaAdapter
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getLayoutResId() = R.layout.activity_new_oversee_apply

    @Subscribe
    public fun onMediaSelectAddEvent(event: MediaSelectAdd) {
        // Drops the last adapter item, the add slot, before appending; for example data [a, ""]
        // with event urls [b, c] becomes [a, b, c, ""].
        val last = mMediaAdapter.itemCount - 1
        mMediaAdapter.data.apply {
            removeAt(last)
        }
        mMediaAdapter.notifyItemRemoved(last)
        // Appends the new slot to the event's own list, so event.url is changed in place.
        event.url.add("")
        mMediaAdapter.addData(event.url)
    }
}
