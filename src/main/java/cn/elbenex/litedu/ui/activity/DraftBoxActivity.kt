/*
 * Shows the user's saved picture and video drafts in two tabs, with a selection mode for deleting
 * drafts or, when opened from another page, for picking files to send back. Creation reads the
 * intent options first, then builds the tabs and lists and loads pictures; each tab loads its list
 * once, until a delete clears the loaded flags. The presenter fills the lists through setImages
 * and setVideos and reports deletions through deleteSuccess. The right toolbar button's text
 * doubles as the selection-mode state that the button, the back key and deleteSuccess all read and
 * write. EventBus delivers reload and close events while the page is alive.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.widgets.CommonShapeButton
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.baselibrary.widgets.xpopup.enums.PopupPosition
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.DraftBox
import cn.elbenex.litedu.data.entity.DraftBoxSub
import cn.elbenex.litedu.data.entity.MediaSelectAdd
import cn.elbenex.litedu.data.event.DeleteEvent
import cn.elbenex.litedu.data.event.DraftBoxFinishEvent
import cn.elbenex.litedu.injection.compoent.DaggerDraftBoxComponent
import cn.elbenex.litedu.presenter.DraftBoxPresenter
import cn.elbenex.litedu.presenter.view.DraftBoxView
import cn.elbenex.litedu.ui.adapter.DraftBoxImgRvAdapter
import cn.elbenex.litedu.ui.adapter.DraftBoxVideoRvAdapter
import cn.elbenex.litedu.widgets.popwin.DeleteDraftBottomPopupWin
import cn.elbenex.litedu.widgets.popwin.ShowMsgPopupWin

import com.transitionseverywhere.Fade
import com.transitionseverywhere.Slide
import com.transitionseverywhere.TransitionManager

import kotlinx.android.synthetic.main.activity_draft_box.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 草稿箱页面
 */
class DraftBoxActivity : BaseMvpActivity<DraftBoxPresenter>(), DraftBoxView {
    /**
     * Both loaded flags are cleared after any deletion, so the tab not on screen fetches fresh
     * data the next time it is selected.
     */
    private var isImageInited = false    //图片列表是否已经初始化
    private var isVideoInited = false    //视频列表是否已经初始化

    private var mOnlySelectPic = false   //是否只能选择图片
    private var mSelectLimiSize = 9      //多选时，最多支持选择多少张图片或视频
    private var mPublishType = "draftbox"    //是从草稿箱进入的（draftbox）还是从其他页面《支持多选》进入的
    /**
     * The text "选择" means normal mode and "取消" means selection mode; onBackPressed and the click
     * handler decide the mode from this text alone.
     */
    private lateinit var mSelectBtn: CommonShapeButton //标题栏右侧的选择/取消按钮

    /**
     * Assigned in initView; reading either adapter before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPicAdapter: DraftBoxImgRvAdapter
    lateinit var mVideoAdapter: DraftBoxVideoRvAdapter

    /**
     * 删除成功的回调
     */
    override fun deleteSuccess() {
        showToast("删除成功！")
        isImageInited = false
        isVideoInited = false
        // Leaves selection mode in the same way as the select button and the back key, then
        // reloads only the list whose RecyclerView is visible.
        TransitionManager.beginDelayedTransition(mCoordinator, Slide().addTarget(mLlOperate))
        mLlOperate.setVisiable(false)
        mSelectBtn.text = "选择"
        mPicAdapter.changeModel(false)
        mVideoAdapter.changeModel(false)
        mPresenter.getdata(if (mRvPic.visibility == View.VISIBLE) "image" else "video")
    }

    /**
     * 草稿删除后，需要重新加载当前列表
     */
    @Subscribe
    fun onDeleteEvent(event: DeleteEvent) {
        isImageInited = false
        isVideoInited = false
        mPresenter.getdata(if (mTabLayout.selectedTabPosition == 0 || (mOnlySelectPic && mPublishType != "draftbox")) "image" else "video")
    }

    /**
     * 注入module和inject
     */
    override fun injectComponent() {
        // After injection the presenter is given this activity as its view, so its callbacks
        // (setImages, setVideos, deleteSuccess) reach this page.
        DaggerDraftBoxComponent.builder()
            .activityComponent(mActivityComponent)
            .build()
            .inject(this)
        mPresenter.mView = this
    }

    /**
     * 设置图片
     */
    override fun setImages(data: List<DraftBox>?) {
        // The flag is set even for an empty result, so an empty picture tab is not fetched again
        // on reselect.
        isImageInited = true
        // Null and empty lists both show the shared empty view; the non-null assertion below is
        // reached only when data is non-empty.
        if (data.isNullOrEmpty()) {
            mEmptyView.setVisiable(true)
            mRvPic.setVisiable(false)
        } else {
            mRvPic.setVisiable(true)
            mEmptyView.setVisiable(false)
            mPicAdapter.reSetData(data!!)
        }
    }

    /**
     * 设置视频
     */
    override fun setVideos(data: List<DraftBox>?) {
        isVideoInited = true
        if (data.isNullOrEmpty()) {
            mEmptyView.setVisiable(true)
            mRvVideo.setVisiable(false)
        } else {
            mRvVideo.setVisiable(true)
            mEmptyView.setVisiable(false)
            mVideoAdapter.reSetData(data!!)
        }
    }

    /**
     * 页面初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //页面初始化
        preInitView()
        // preInitView must come first: initView hands mPublishType to both adapters and uses
        // mSelectBtn, which preInitView sets.
        initView()

        mPresenter.getdata("image")

        // Registered only after the views exist, so the delete and finish subscribers can rely on
        // the adapters and presenter being ready.
        EventBus.getDefault().register(this)
    }

    /**
     * 初始化数据
     */
    private fun preInitView() {
        // Intent extras: "limi" caps the selection (default 9), "only_pic" bars the video tab in
        // pick mode, and a missing or empty "type" falls back to "draftbox".
        mSelectLimiSize = intent.getIntExtra("limi", 9)
        mOnlySelectPic = intent.getBooleanExtra("only_pic", false)
        mPublishType = intent.getStringExtra("type") ?: ""
        if (mPublishType.isEmpty()) mPublishType = "draftbox"  //默认从草稿箱进入
        mSelectBtn = mToolbar.mRightBtnRound
        mSelectBtn.text = "选择"

        // In pick mode the page opens directly in selection mode with only the publish button; in
        // draftbox mode only the delete button is offered.
        if (mPublishType != "draftbox") {
            mBtnDelete.setVisiable(false)
            mSelectBtn.text = "取消"
            mLlOperate.setVisiable(true)
        } else {
            mBtnPublish.setVisiable(false)
        }
    }

    /**
     * 初始化页面rv、tab
     */
    private fun initView() {
        mTabLayout.addTab(mTabLayout.newTab().setText("图片"))
        mTabLayout.addTab(mTabLayout.newTab().setText("视频"))
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                TransitionManager.beginDelayedTransition(mCoordinator,Fade())
                when (tab.position) {
                    0 -> {
                        mRvPic.setVisiable(true)
                        mRvVideo.setVisiable(false)
                        if (!isImageInited) mPresenter.getdata("image")
                        // The empty view follows the adapter's current item count, which is the
                        // count from the last load.
                        mEmptyView.setVisiable(mPicAdapter.itemCount == 0)
                    }
                    else -> {
                        // Returns before the lists are switched, so in picture-only pick mode the
                        // picture list stays on screen.
                        if (mOnlySelectPic && mPublishType != "draftbox") {
                            Toast.makeText(this@DraftBoxActivity, "只可以选取图片！", Toast.LENGTH_SHORT)
                                .show()
                            return
                        }
                        mRvPic.setVisiable(false)
                        mRvVideo.setVisiable(true)
                        if (!isVideoInited) mPresenter.getdata("video")
                        mEmptyView.setVisiable(mVideoAdapter.itemCount == 0)
                    }
                }
            }
        })
        mSelectBtn.setVisiable(true)
        mSelectBtn.setOnClickListener {
            TransitionManager.beginDelayedTransition(
                mCoordinator,
                Slide().addTarget(mLlOperate)
            )
            if (mSelectBtn.text == "选择") {
                mLlOperate.setVisiable(true)
                mSelectBtn.text = "取消"
                mPicAdapter.changeModel(true)
                mVideoAdapter.changeModel(true)
            } else {
                mLlOperate.setVisiable(false)
                mSelectBtn.text = "选择"
                mPicAdapter.changeModel(false)
                mVideoAdapter.changeModel(false)
            }
        }
        //图片rv
        mPicAdapter = DraftBoxImgRvAdapter(this, mutableListOf(), RecyclerView.RecycledViewPool().apply {
            mRvPic.layoutManager = LinearLayoutManager(this@DraftBoxActivity).apply {
                orientation = LinearLayout.VERTICAL
                // Children are returned to the shared pool when the RecyclerView is detached.
                recycleChildrenOnDetach = true
            }
            mRvPic.setRecycledViewPool(this)
        }, mPublishType).apply { mRvPic.setAdapter(this) }

        //视频rv
        mVideoAdapter = DraftBoxVideoRvAdapter(this, mutableListOf(), RecyclerView.RecycledViewPool().apply {
            mRvVideo.layoutManager = LinearLayoutManager(this@DraftBoxActivity).apply {
                orientation = LinearLayout.VERTICAL
                recycleChildrenOnDetach = true
            }
            mRvVideo.setRecycledViewPool(this)
        }, mPublishType).apply { mRvVideo.setAdapter(this) }

        //删除按钮监听
        mBtnDelete.setOnClickListener {
            val list = mutableListOf<DraftBoxSub>()
            // Checked items are collected through a side effect inside the filter predicate: every
            // sub-item whose isCheck is true is appended to list.
            mPicAdapter.list.flatMap { i -> i.imgs.filter { j -> j.isCheck.apply { if (this) list.add(j) } } }
            val list1 = mutableListOf<DraftBoxSub>()
            mVideoAdapter.list.flatMap { i ->
                i.imgs.filter { j -> j.isCheck.apply { if (this) list1.add(j) } }
            }

            // Appends the video selections to the picture list, then maps to ids. For example, 2
            // checked pictures and 1 checked video give three ids, and the popup reads
            // "删除3张图片/视频".
            val list2 = list.apply { list1.forEach { pr -> add(pr) } }.map { k -> k.id }.toList()
            if (list2.isNotEmpty()) {
                XPopup.Builder(this@DraftBoxActivity)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(
                        DeleteDraftBottomPopupWin(
                            this@DraftBoxActivity,
                            "删除${list2.size}张图片/视频"
                        ) { mPresenter.deleteDrafts(list2) }
                    ).show()
            } else Toast.makeText(this, "您还未选择任何图片或视频", Toast.LENGTH_SHORT).show()
        }

        //发布按钮监听
        mBtnPublish.setOnClickListener {
            val list = mutableListOf<DraftBoxSub>()
            mPicAdapter.list.flatMap { i -> i.imgs.filter { j -> j.isCheck.apply { if (this) list.add(j) } } }
            val list1 = mutableListOf<DraftBoxSub>()
            mVideoAdapter.list.flatMap { i ->
                i.imgs.filter { j -> j.isCheck.apply { if (this) list1.add(j) } }
            }

            // Same collection as for delete, but it takes URLs: picture URLs first, then video
            // URLs.
            val urls = list.apply { list1.forEach { pr -> add(pr) } }.map { k -> k.url }.toList()
            when {
                //1，至少选择一个
                urls.isEmpty()
                -> Toast.makeText(this, "您还未选择任何图片或视频", Toast.LENGTH_SHORT).show()
                //2，不能超过最大数
                urls.size > mSelectLimiSize -> XPopup
                    .Builder(this).asCustom(
                        ShowMsgPopupWin("您最多只能选择\n$mSelectLimiSize 张图片或视频", this)
                    ).show()
                //3、非草稿箱模式下回传选中的文件并关闭页面
                mPublishType != "draftbox" -> EventBus
                    .getDefault()
                    .post(MediaSelectAdd(urls)).run { finish() }
            }
        }

    }

    /**
     * 返回键退出多选模式
     */
    override fun onBackPressed() {
        // In selection mode the back key only leaves that mode, with the same slide transition,
        // and the page stays open.
        if (mSelectBtn.text == "取消") {
            TransitionManager.beginDelayedTransition(
                mCoordinator,
                Slide().addTarget(mLlOperate)
            )
            mLlOperate.setVisiable(false)
            mSelectBtn.text = "选择"
            mPicAdapter.changeModel(false)
            mVideoAdapter.changeModel(false)
        } else super.onBackPressed()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so that no further delete or finish events reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * finish 该页面通知
     */
    @Subscribe
    fun onFinishEvent(event: DraftBoxFinishEvent) {
        finish()
        // Passing zero for both animations closes the page without an exit transition.
        overridePendingTransition(0, 0)
    }

    /**
     * 页面布局
     */
    override fun getLayoutResId(): Int = R.layout.activity_draft_box
}
