/*
 * Shows one share post with its author, text, images, location and time, plus a like tab and a
 * comment tab that share one list area and one empty view. The activity acts as the view in an MVP
 * pair: onCreate builds the tabs and lists, then asks the presenter for the share, and the
 * presenter answers through setShare, loadLike, loadComment, likeResult, commentSuccess,
 * deleteCommentSuccess and loadError. The presenter's mId must come from the intent in
 * injectComponent before getData runs. The like and comment counts in mShare are changed locally
 * after each successful action, so the tab labels update without reloading the share.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.GridLayoutManager
import android.view.View

import cn.elbenex.baselibrary.common.Dp2px
import cn.elbenex.baselibrary.ext.isEmpty
import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.utils.AnimationUtil
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.baselibrary.utils.StringUtil
import cn.elbenex.baselibrary.widgets.recyclerview.MyRecyclerView
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Share
import cn.elbenex.litedu.data.entity.ShareComment
import cn.elbenex.litedu.data.entity.ShareLikeUser
import cn.elbenex.litedu.injection.compoent.DaggerShareDetailComponent
import cn.elbenex.litedu.presenter.ShareDetailPresenter
import cn.elbenex.litedu.presenter.view.ShareDetailView
import cn.elbenex.litedu.ui.adapter.ShareCommentRvAdapter
import cn.elbenex.litedu.ui.adapter.ShareImgRvAdapter
import cn.elbenex.litedu.ui.adapter.ShareLikeRvAdapter
import cn.elbenex.litedu.utils.showRoundImage
import cn.elbenex.litedu.widgets.popwin.DeletePopupWin
import cn.elbenex.litedu.widgets.popwin.ShowConfirmPopupWin

import com.transitionseverywhere.Fade
import com.transitionseverywhere.TransitionManager

import kotlinx.android.synthetic.main.activity_share_detail.*

import org.jetbrains.anko.startActivity

class ShareDetailActivity : BaseMvpActivity<ShareDetailPresenter>(), ShareDetailView {
    /**
     * Becomes true only in setShare, so onResume reloads comments only after the share has loaded
     * once.
     */
    private var mIsInit: Boolean = false
    /**
     * True while a like or unlike request is waiting for likeResult.
     */
    private var mLikePending: Boolean = false
    private lateinit var mLikeAdapter: ShareLikeRvAdapter
    private lateinit var mCommentAdapter: ShareCommentRvAdapter
    /**
     * Assigned only in initShareTop; the like and comment handlers read it, so they must not run
     * before setShare.
     */
    private lateinit var mShare: Share

    override fun injectComponent() {
        DaggerShareDetailComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // The view is attached before mId is set; a missing "id" extra gives mId 0.
        mPresenter.mView = this
        mPresenter.apply {
            mId = intent.getIntExtra("id", 0)
        }
    }

    override fun commentSuccess() {
        mEtComment.setText("")
        showToast("评论成功")
        // Selecting the tab runs the tab listener, which sets visibility from the adapter's
        // current count; the three lines below then force the comment list visible even if it is
        // still empty.
        mTabLayout.getTabAt(1)?.select()
        // The count is increased before the label is built, so 4 becomes 5 and the label shows 5.
        mTabLayout.getTabAt(1)?.text = "评论 ${++mShare.comments_count}"
        mEmptyView.setVisiable(false)
        mRvComment.setVisiable(true)
        mRvLike.setVisiable(false)
        mRvComment.reset()
        mPresenter.getCommentDatas(true)
    }

    override fun deleteCommentSuccess(position: Int) {
        showToast("删除成功")
        // Decrements before building the label; position is the adapter index captured when the
        // delete popup was opened.
        mTabLayout.getTabAt(1)?.text = "评论 ${--mShare.comments_count}"
        mCommentAdapter.remove(position)
    }

    override fun setShare(data: Share) {
        mIsInit = true
        initShareTop(data)
    }

    private fun initShareTop(item: Share) {
        // Fades the content in over 300 ms as the coordinator becomes visible.
        TransitionManager.beginDelayedTransition(mContent, Fade().setDuration(300))
        mCoordinator.setVisiable(true)
        mShare = item
        // A null or empty media list hides the image grid; otherwise images show in three columns.
        if (mShare.media_list.isNullOrEmpty()) {
            mRvImg.visibility = View.GONE
        } else {
            mRvImg.visibility = View.VISIBLE
            mRvImg.layoutManager = GridLayoutManager(this, 3)
            mRvImg.adapter = ShareImgRvAdapter(this, mShare.media_list)
        }
        showRoundImage(this, mImgHead, mShare.auth_logo)
        mTvName.text = mShare.auth_name
        mTvWho.text = mShare.auth_title
        mTvContent.text = mShare.content
        mTvTime.text = DateUtil.getStringbyString(mShare.created_at, "yyyy-MM-dd HH:mm:ss")
        mTabLayout.getTabAt(0)?.text = "点赞 ${mShare.give_likes_count}"
        mTabLayout.getTabAt(1)?.text = "评论 ${mShare.comments_count}"
        // A my_give_like_number above zero means the current user has already liked this share.
        if (item.my_give_like_number > 0) {
            mViewLike.setBackgroundResource(R.drawable.ic_like_red)
        } else {
            mViewLike.setBackgroundResource(R.drawable.ic_like_gray)
        }
        // Flips the icon at once, before the server answers. like(true) requests a like and
        // like(false) requests an unlike; likeResult then updates the counts on success or
        // restores the icon on failure.
        mLlLike.setOnClickListener {
            if (mLikePending) return@setOnClickListener
            mLikePending = true
            if (mShare.my_give_like_number > 0) {
                mViewLike.setBackgroundResource(R.drawable.ic_like_gray)
            } else {
                // The large heart animation plays only when adding a like.
                AnimationUtil.showViewAftrtHind(mViewLikeBig)
                mViewLike.setBackgroundResource(R.drawable.ic_like_red)
            }
            mPresenter.like(mShare.my_give_like_number == 0)
        }
        if (StringUtil.isEmpty(mShare.site)) {
            mFlLocation.visibility = View.GONE
        } else {
            mFlLocation.visibility = View.VISIBLE
            mTvLocation.text = mShare.site
        }
        mLlComment.setOnClickListener {
            toggleKeyBoard()
            mEtComment.requestFocus()
        }
    }

    /**
     * On refresh, the empty view is shown only if the comment list is the visible one, and the
     * adapter is reset either way. On load-more, a null or empty page ends paging; otherwise rows
     * are appended.
     */
    override fun loadComment(refresh: Boolean, data: List<ShareComment>?) {
        if (refresh){
            if (mRvComment.visibility == View.VISIBLE) {
                if (data.isNullOrEmpty()) {
                    mEmptyView.setVisiable(true)
                    mRvComment.setVisiable(false)
                }
            }
            mCommentAdapter.reSetData(data)
        }else{
            if (data.isNullOrEmpty()){
                mRvComment.noMoreLoading()
            }else{
                mCommentAdapter.addData(data)
                mRvComment.loadMoreComplete()
            }
        }
    }

    /**
     * Works the same way as loadComment, but for the like list and its adapter.
     */
    override fun loadLike(refresh: Boolean, data: List<ShareLikeUser>?) {
        if (refresh){
            if (mRvLike.visibility == View.VISIBLE) {
                if (data.isNullOrEmpty()) {
                    mEmptyView.setVisiable(true)
                    mRvLike.setVisiable(false)
                }
            }
            mLikeAdapter.reSetData(data)
        }else{
            if (data.isNullOrEmpty()){
                mRvLike.noMoreLoading()
            }else{
                mLikeAdapter.addData(data)
                mRvLike.loadMoreComplete()
            }
        }
    }

    override fun loadError() {
        // Retry calls getData, which reloads the whole share, not just one list.
        XPopup.Builder(this).asCustom(
                ShowConfirmPopupWin("数据加载出错，是否重试？",
                        "温馨提示", this) {
                    mPresenter.getData()
                }).show()
    }

    override fun likeResult(result: Boolean) {
        mLikePending = false
        if (result) {
            // Toggles the like state. If the user has not liked it and the count is 3, the state
            // becomes 1 and the count 4. If the user has liked it, the state becomes 0 and the
            // count drops by one.
            mShare.my_give_like_number = if (mShare.my_give_like_number == 0) {
                mShare.give_likes_count++
                1
            } else {
                mShare.give_likes_count--
                0
            }
            mTabLayout.getTabAt(0)?.select()
            mTabLayout.getTabAt(0)?.text = "点赞 ${mShare.give_likes_count}"
            // With zero likes the empty view replaces the like list; the refresh below then fills
            // the list.
            mEmptyView.setVisiable(mShare.give_likes_count == 0)
            mRvLike.setVisiable(mShare.give_likes_count > 0)
            mRvComment.setVisiable(false)
            mPresenter.getLikeDatas(true)
        } else {
            // On failure my_give_like_number is unchanged, so the icon returns to its state before
            // the click.
            if (mShare.my_give_like_number > 0) {
                mViewLike.setBackgroundResource(R.drawable.ic_like_red)
            } else {
                mViewLike.setBackgroundResource(R.drawable.ic_like_gray)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before getData so the lateinit adapters exist before the presenter's callbacks
        // arrive.
        initView()
        mPresenter.getData()
    }

    private fun initView() {
        mTabLayout.addTab(mTabLayout.newTab().setText("点赞"))
        mTabLayout.addTab(mTabLayout.newTab().setText("评论"))
        // Type 1 opens the like tab and type 2 the comment tab, giving tab index type − 1. Any
        // other value hides both lists and selects no tab.
        val intExtra = intent.getIntExtra("type", 1)
        mRvLike.setVisiable(intExtra == 1)
        mRvComment.setVisiable(intExtra == 2)
        mTabLayout.getTabAt(intExtra - 1)?.select()
        // Added after the first selection, so that selection does not fire it. Later switches
        // choose between the list and the empty view by the adapter's item count.
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val i = tab.position
                if (i == 0) {
                    mEmptyView.setVisiable(mLikeAdapter.itemCount == 0)
                    mRvLike.setVisiable(mLikeAdapter.itemCount > 0)
                    mRvComment.setVisiable(false)
                } else {
                    mEmptyView.setVisiable(mCommentAdapter.itemCount == 0)
                    mRvComment.setVisiable(mCommentAdapter.itemCount > 0)
                    mRvLike.setVisiable(false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        mRvLike.setVLinerLayoutManager()
        mLikeAdapter = ShareLikeRvAdapter(this, arrayListOf())
        mRvLike.adapter = mLikeAdapter
        // Taps on like rows do nothing.
        mLikeAdapter.setOnRecyclerViewItemClickListener { view, pos-> }
        mRvLike.setLoadingListener(object : MyRecyclerView.LoadingListener{
            override fun onLoadMore() {
                mPresenter.getLikeDatas(false)
            }
        })
        mRvComment.setVLinerLayoutManager()
        mCommentAdapter = ShareCommentRvAdapter(this, arrayListOf())
        mRvComment.adapter = mCommentAdapter
        // Opens the comment screen, passing the tapped ShareComment under "data".
        mCommentAdapter.setOnRecyclerViewItemClickListener { view, pos->
            startActivity<ShareCommentActivity>("data" to mCommentAdapter.getItem(pos))
        }
        // A child click opens a delete popup anchored at the clicked view and shifted 15 dp left.
        // The adapter position is passed through so deleteCommentSuccess can remove that row.
        mCommentAdapter.setOnRecyclerViewItemChildClickListener { adapter, view, i ->
            XPopup.Builder(this).atView(view).offsetX(Dp2px(this, -15f)).asCustom(
                    DeletePopupWin(this) {
                        mPresenter.deleteComment(mCommentAdapter.getItem(i).id, i)
                    }
            ).show()
        }
        mRvComment.setLoadingListener(object : MyRecyclerView.LoadingListener{
            override fun onLoadMore() {
                mPresenter.getCommentDatas(false)
            }
        })
        // Blank input only shows a toast; otherwise the text is sent and cleared in
        // commentSuccess.
        mTvSend.setOnClickListener {
            if (mEtComment.isEmpty()) {
                showToast("请输入评论内容")
            } else {
                mPresenter.comment(mEtComment.text.toString())
            }
        }
    }

    override fun onResume() {
        // Reload the comment list each time the page comes back into view once the share is loaded
        if (mIsInit) {
            // Resets the list's paging state before the first page is reloaded.
            mRvComment.reset()
            mPresenter.getCommentDatas(true)
        }
        super.onResume()
    }

    /**
     * Supplies the layout that the synthetic view properties are bound to.
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_share_detail
    }
}
