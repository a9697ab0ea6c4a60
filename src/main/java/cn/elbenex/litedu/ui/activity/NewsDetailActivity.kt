/*
 * Shows one news article fetched by id and lets the user toggle its like/collect state. onCreate
 * reads the id and list position from the intent and asks the presenter for details. setNewsDetail
 * keeps the News and only then binds the views and handlers. A tap flips have_lit_news_view and
 * the icon locally and calls collect. collectResult undoes the flip on failure, and on success
 * posts a CollectEvent so that the list row at that position can update.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.widget.Toast
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.utils.AnimationUtil
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.News
import cn.elbenex.litedu.data.event.CollectEvent
import cn.elbenex.litedu.injection.compoent.DaggerNewsDetailActivityComponent
import cn.elbenex.litedu.presenter.NewsDetailPresenter
import cn.elbenex.litedu.presenter.view.NewsDetailView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.activity_news_detail.*
import org.greenrobot.eventbus.EventBus

class NewsDetailActivity : BaseMvpActivity<NewsDetailPresenter>(), NewsDetailView {
    private var mNewsId = 0
    /**
     * A value of -1 means no list position was passed, so no CollectEvent is posted.
     */
    private var mPosition: Int = -1
    /**
     * Set only in setNewsDetail, and the handlers that read it are installed only after that, in
     * initView.
     */
    private lateinit var mNews: News

    override fun setNewsDetail(data: News?) {
        if (data == null) {
            // With null data no views are bound and no click handlers are set.
            Toast.makeText(this, "获取数据失败，请退出重试", Toast.LENGTH_SHORT).show()
        } else {
            mNews = data
            initView()
        }
    }

    override fun collectResult(success: Boolean) {
        // On failure the icon and have_lit_news_view are flipped back.
        if (!success) {
            if (mNews.have_lit_news_view == 0) {
                AnimationUtil.changeIcon(mViewLike, R.drawable.ic_like_red)
                mNews.have_lit_news_view = 1

            } else {
                AnimationUtil.changeIcon(mViewLike, R.drawable.ic_like_gray)
                mNews.have_lit_news_view = 0
            }
        } else {
            // On success the list screen gets the final flag for its row.
            if (mPosition != -1) {
                EventBus.getDefault().post(CollectEvent(mPosition, mNews.have_lit_news_view))
            }
        }
    }

    override fun injectComponent() {
        DaggerNewsDetailActivityComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_news_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNewsId = intent.getIntExtra("id", 0)
        mPosition = intent.getIntExtra("position", -1)
        mPresenter.getNewsDetail(mNewsId)
    }

    private fun initView() {
        mRlBack.setOnClickListener { finish() }
        // The timestamp is multiplied by 1000 before formatting as "yyyy-MM-dd HH:mm".
        mTvTime.text = DateUtil.getStringbylong(mNews.release_timestamp * 1000, "yyyy-MM-dd HH:mm")
        Glide.with(this).load(mNews.logo).centerCrop().into(mImgCover)
        // Loads a circular author avatar, with the default head image shown while loading, on
        // error, or when author_logo is null.
        Glide.with(this).load(mNews.author_logo)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .apply(RequestOptions().placeholder(R.drawable.ic_default_head).circleCrop()
                        .error(R.drawable.ic_default_head)
                        .fallback(R.drawable.ic_default_head))
                .into(mImgHead)
        mTvName.text = "作者：${mNews.author}"
        mTvSource.text = "文章出处：${mNews.source}"
        mTvTitle.text = mNews.name
        RichText.fromHtml(mNews.content).bind(this).into(mTvContent)
        // The starting icon follows the server flag: 0 shows gray and any other value shows red.
        mViewLike.setBackgroundResource(if (mNews.have_lit_news_view == 0) R.drawable.ic_like_gray else R.drawable.ic_like_red)
        mViewLike.setOnClickListener {
            // The state is flipped before the request finishes, and collectResult reverses it if
            // the server reports failure.
            if (mNews.have_lit_news_view == 0) {
                AnimationUtil.changeIcon(mViewLike, R.drawable.ic_like_red)
                mNews.have_lit_news_view = 1
                mPresenter.collect(mNews.id)

            } else {
                AnimationUtil.changeIcon(mViewLike, R.drawable.ic_like_gray)
                mNews.have_lit_news_view = 0
                mPresenter.collect(mNews.id)

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the RichText resources kept for this activity after the content was rendered.
        RichText.clear(this)
    }

}
