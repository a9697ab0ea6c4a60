/*
 * Shows a swipeable, full-screen preview of media URLs passed in through the intent, with one page
 * per URL that plays a video or shows an image depending on the URL. The intent also supplies
 * matching draft ids, the starting page, a "type" that picks delete or publish mode, and a flag
 * that hides the toolbar and bottom bar. In draft-box mode, delete asks for confirmation and then
 * hands the current page's id to the presenter; deleteSuccess closes the screen and broadcasts
 * DeleteEvent. In other modes, publish sends the current URL over EventBus and closes.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v7.app.AlertDialog
import cn.elbenex.baselibrary.ext.isVideo
import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.utils.StatusBarUtil
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.DraftBox
import cn.elbenex.litedu.data.entity.MediaSelectAdd
import cn.elbenex.litedu.data.event.DeleteEvent
import cn.elbenex.litedu.data.event.DraftBoxFinishEvent
import cn.elbenex.litedu.injection.compoent.DaggerDraftBoxComponent
import cn.elbenex.litedu.presenter.DraftBoxPresenter
import cn.elbenex.litedu.presenter.view.DraftBoxView
import cn.elbenex.litedu.ui.fragment.draft.ImageFragment
import cn.elbenex.litedu.ui.fragment.draft.VideoFragment
import com.dueeeke.videoplayer.player.VideoViewManager
import kotlinx.android.synthetic.main.activity_draft_box_preview.*
import org.greenrobot.eventbus.EventBus

class DraftBoxPreviewActivity : BaseMvpActivity<DraftBoxPresenter>(), DraftBoxView {

    private lateinit var mFragmentpageAdapter: FragmentPagerAdapter
    /**
     * Parallel to mIds: mIds[i] is the draft id for urlList[i], and the delete button relies on
     * the two lists lining up by index.
     */
    private lateinit var urlList: ArrayList<String>
    private lateinit var mIds: ArrayList<Int>

    /**
     * "draftbox" selects delete mode, and any other value selects publish mode; onCreate
     * overwrites this from the intent.
     */
    private var mPublishType = "draftbox"

    override fun getLayoutResId(): Int {
        return R.layout.activity_draft_box_preview
    }

    override fun injectComponent() {
        DaggerDraftBoxComponent
                .builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)

        // The presenter must hold this view before deleteDrafts can report back through
        // deleteSuccess.
        mPresenter.setMView(this)
    }

    override fun setVideos(data: List<DraftBox>?) {
    }

    override fun setImages(data: List<DraftBox>?) {
    }

    override fun deleteSuccess() {
        showToast("删除成功！")
        finish()
        // Posted after finish() so other screens can refresh their draft lists once this one has
        // closed.
        EventBus.getDefault().post(DeleteEvent())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init() branches on mPublishType, so this assignment must come first.
        mPublishType = intent.getStringExtra("type")
        init()
    }

    private fun init() {
        // The flag defaults to true, so only an explicit false hides the toolbar and bottom bar
        // and makes the status bar translucent over the media.
        if (!intent.getBooleanExtra("show_operate", true)) {
            mToolbar.setVisiable(false)
            mRlBottom.setVisiable(false)
            StatusBarUtil.setTranslucentForImageView(this, 0, null)
        }
        // Exactly one of the two buttons stays visible.
        if (mPublishType != "draftbox") {
            mBtnDelete.setVisiable(false)
        } else {
            mBtnPublish.setVisiable(false)
        }
        val position = intent.getIntExtra("position", 0)
        urlList = intent.getStringArrayListExtra("list")
        mIds = intent.getIntegerArrayListExtra("ids")
        mFragmentpageAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return urlList.size
            }

            override fun getItem(position: Int): Fragment {
                // Each page gets a fresh fragment that reads its "url" argument; for example, a
                // URL for which isVideo() is true gets a VideoFragment.
                val fragment = if (urlList[position].isVideo()) VideoFragment() else ImageFragment()
                val bundle = Bundle()
                bundle.putString("url", urlList[position])
                fragment.arguments = bundle
                return fragment
            }
        }
        mViewPager.adapter = mFragmentpageAdapter
        // Set after the adapter is attached, so the starting page is resolved against urlList.
        mViewPager.currentItem = position

        mBtnDelete.setOnClickListener {
            AlertDialog.Builder(this@DraftBoxPreviewActivity)
                    .setTitle("温馨提示")
                    .setMessage("确定删除选中的图片/视频？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定") { _, _ ->
                        mPresenter.deleteDrafts(arrayListOf(mIds[mViewPager.currentItem]))
                    }.show()
        }

        mBtnPublish.setOnClickListener {
            // DraftBoxFinishEvent is posted in both modes, but only publish mode also sends
            // MediaSelectAdd and closes.
            EventBus.getDefault().post(DraftBoxFinishEvent())
            if (mPublishType != "draftbox") {
                EventBus.getDefault().post(MediaSelectAdd(arrayListOf(urlList[mViewPager.currentItem])))
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Releases the shared video player before the activity is torn down.
        VideoViewManager.instance().release()
        super.onDestroy()
    }
}
