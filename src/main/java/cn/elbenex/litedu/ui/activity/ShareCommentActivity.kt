/*
 * Shows one shared comment received through the intent, a paged list of its replies, and a box for
 * posting a new reply. The presenter loads pages through getDatas and returns them to setData,
 * where the refresh flag decides between replacing the list and appending to it. Posting a reply
 * goes through comment; commentSuccess then clears the input and reloads the first page. The reply
 * target is held in two fields: tapping a reply points them at that reply's author, and tapping
 * the head image or a successful send points them back at the shared comment's author.
 */
package cn.elbenex.litedu.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle

import cn.elbenex.baselibrary.ext.isEmpty
import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.baselibrary.widgets.recyclerview.MyRecyclerView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.ShareComment
import cn.elbenex.litedu.data.entity.ShareCommentsComment
import cn.elbenex.litedu.injection.compoent.DaggerShareCommentComponent
import cn.elbenex.litedu.presenter.ShareCommentPresenter
import cn.elbenex.litedu.presenter.view.ShareCommentView
import cn.elbenex.litedu.ui.adapter.ShareCommentsCommentRvAdapter
import cn.elbenex.litedu.utils.showRoundImage
import kotlinx.android.synthetic.main.activity_share_comment.*

class ShareCommentActivity : BaseMvpActivity<ShareCommentPresenter>(), ShareCommentView {

    private lateinit var mAdapter: ShareCommentsCommentRvAdapter

    // Assigned only in injectComponent, yet initView reads it, so injection has to run before
    // onCreate calls initView.
    private lateinit var mShareComment: ShareComment

    // Together with mReplyAuthId, this names whose comment the next send answers; send passes both
    // to the presenter unchanged.
    private var mReplyAuthType = ""
    private var mReplyAuthId = 0

    override fun injectComponent() {
        DaggerShareCommentComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        mPresenter.setMView(this)
        // The "data" extra must be a ShareComment; every view and the presenter id come from it.
        mShareComment = intent.getParcelableExtra("data")
        mPresenter.mId = mShareComment.id
        mReplyAuthType = mShareComment.auth_type
        mReplyAuthId = mShareComment.auth_id

    }

    override fun commentSuccess() {
        // The prefix increment changes the stored count before the title is built, so a count of 3
        // becomes 4 and the title shows 4.
        mToolbar.setTitleText("共" + (++mShareComment.replies_count) + "条评论")
        mReplyAuthType = mShareComment.auth_type
        mReplyAuthId = mShareComment.auth_id
        mTvCommentWho.setVisiable(false)
        mTvCommentWho.text = ""
        mEtComment.setText("")
        // Reloads from the first page so the new reply appears in the list.
        mPresenter.getDatas(true)
    }

    // A refresh always replaces the adapter's contents, even with a null or empty list. A later
    // page only ends paging or appends.
    override fun setData(data: List<ShareCommentsComment>?, refresh: Boolean) {
        if (refresh) {
            mRvComment.reset()
            mAdapter.reSetData(data)
        } else {
            // True for a null list as well as an empty one, so either stops further load-more
            // requests.
            if (data?.isEmpty() != false) {
                mRvComment.noMoreLoading()
            } else {
                mAdapter.addData(data)
                mRvComment.loadMoreComplete()
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_share_comment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        mPresenter.getDatas(true)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mToolbar.setTitleText("共" + mShareComment.replies_count + "条评论")
        showRoundImage(this, mImgHead, mShareComment.auth_logo)
        mTvName.text = mShareComment.auth_name
        val wh = mShareComment.auth_title
        // Hides the title view when auth_title is null or empty; otherwise it shows the text.
        if (wh?.isEmpty() != false) {
            mTvWho.setVisiable(false)
        } else {
            mTvWho.text = wh
        }
        mTvContent.text = mShareComment.content
        mTvTime.text = DateUtil.getStringbyString(mShareComment.created_at, "yyyy-MM-dd HH:mm:ss")
        mTvLook.setOnClickListener { finish() }

        mRvComment.setVLinerLayoutManager()
        // The adapter receives the shared comment author's id as a string, next to an empty
        // starting list.
        mAdapter = ShareCommentsCommentRvAdapter(this, mShareComment.auth_id.toString(), arrayListOf())
        mRvComment.setAdapter(mAdapter)
        mRvComment.setEmptyView(mEmptyView)

        // Scrolling to the end asks for the next page rather than a refresh.
        mRvComment.setLoadingListener(object : MyRecyclerView.LoadingListener {
            override fun onLoadMore() {
                mPresenter.getDatas(false)
            }
        })

        // Retargets the reply to the tapped reply's author, opens the keyboard on the input and
        // shows "@" plus that author's name.
        mAdapter.setOnRecyclerViewItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position) as ShareCommentsComment
            mReplyAuthType = item.auth_type
            mReplyAuthId = item.auth_id
            toggleKeyBoard()
            mEtComment.requestFocus()
            mTvCommentWho.setVisiable(true)
            mTvCommentWho.text = "@" + item.auth_name
        }

        // Points the reply back at the shared comment's author and hides the "@" label.
        mImgHead.setOnClickListener {
            mReplyAuthType = mShareComment.auth_type
            mReplyAuthId = mShareComment.auth_id
            toggleKeyBoard()
            mEtComment.requestFocus()
            mTvCommentWho.setVisiable(false)
            mTvCommentWho.text = ""
        }

        mTvSend.setOnClickListener {
            // An empty input only shows a toast. Otherwise the text goes to the current target,
            // and the input is cleared only once commentSuccess is called.
            if (mEtComment.isEmpty()) {
                showToast("请输入评论内容")
            } else {
                mPresenter.comment(mReplyAuthId, mReplyAuthType, mEtComment.text.toString())
            }
        }

    }

}
