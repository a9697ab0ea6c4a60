/*
 * Builds the home screen, which shows a header (banner, shortcut tiles, a notice line with an
 * unread badge) above a news list. Pull-to-refresh and load-more both go through the injected
 * presenter, which calls back into refreshView, loadmoreNews or loadError. The header is added to
 * the list as its first row, so the news adapter's indexes are one lower than list row positions:
 * clicks subtract 1 and item refreshes add 1. Likes are shown at once when tapped, and
 * collectResult undoes them if the presenter reports failure. CollectEvent messages from the
 * EventBus keep the like state in step with other screens.
 */
package cn.elbenex.litedu.ui.fragment.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.design.widget.AppBarLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.utils.AnimationUtil
import cn.elbenex.baselibrary.widgets.RoundedCorners
import cn.elbenex.baselibrary.widgets.banner.transformer.ScaleTransformer
import cn.elbenex.baselibrary.widgets.recyclerview.MyRecyclerView
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.baselibrary.widgets.xpopup.enums.PopupPosition
import cn.elbenex.baselibrary.widgets.xpopup.interfaces.XPopupCallback
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.HomeData
import cn.elbenex.litedu.data.entity.HomeNotice
import cn.elbenex.litedu.data.entity.News
import cn.elbenex.litedu.data.event.CollectEvent
import cn.elbenex.litedu.injection.compoent.DaggerHomeFragmentComponent
import cn.elbenex.litedu.presenter.HomeFragmentPresenter
import cn.elbenex.litedu.presenter.view.HomeFragmentView
import cn.elbenex.litedu.ui.activity.AnnounceListActivity
import cn.elbenex.litedu.ui.activity.CourseListForStudentActivity
import cn.elbenex.litedu.ui.activity.NewsDetailActivity
import cn.elbenex.litedu.ui.activity.NoticeListActivity
import cn.elbenex.litedu.ui.activity.NoticeListForTeacherActivity
import cn.elbenex.litedu.ui.activity.PickUpAppointmentActivity
import cn.elbenex.litedu.ui.activity.ShowTeacherActivity
import cn.elbenex.litedu.ui.activity.StudentSignInActivity
import cn.elbenex.litedu.ui.adapter.HomeNewsRvAdapter
import cn.elbenex.litedu.widgets.banner.BannerData
import cn.elbenex.litedu.widgets.navigation.internal.RoundMessageView
import cn.elbenex.litedu.widgets.popwin.HomeOperatePopupWin
import cn.elbenex.litedu.widgets.toolbar.AppBarStateChangeListener

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.kotlin.base.ui.fragment.BaseMvpFragment
import com.stx.xhb.xbanner.XBanner

import kotlinx.android.synthetic.main.fragment_home.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 主页
 */
class HomeFragment : BaseMvpFragment<HomeFragmentPresenter>(), HomeFragmentView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Starts as an empty list that the adapter gets at creation; later data reaches the adapter
     * through reSetData and addData.
     */
    private var mNewsList :  List<News> = ArrayList()
    private lateinit var mNewsAdapter : HomeNewsRvAdapter
    private lateinit var mBanner: XBanner
    private lateinit var mMsgView: RoundMessageView
    private lateinit var mNoticeContent: TextView
    /**
     * Written by the app bar listener and read by the scroll listener, so the shadow can only show
     * while the header is expanded.
     */
    private var mToolbarExpand = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated with no parent, so layout params from the container are not applied to the root
        // view.
        return inflater.inflate(R.layout.fragment_home, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so onCollectEvent only runs while the
        // view and adapter exist; initView must run after this because it builds mNewsAdapter.
        EventBus.getDefault().register(this)
        initView()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe
    public fun onCollectEvent(event: CollectEvent) {
        // The event's position is taken as a data index, like the "position" extra sent to the
        // detail screen, and the header row adds 1 when the row is refreshed. For example, data
        // index 2 redraws list row 3.
        mNewsAdapter.getItem(event.position).have_lit_news_view = event.have_lit_news_view
        mNewsAdapter.notifyItemChanged(event.position +1)
    }

    /**
     * Clears the list's load-more state before asking for page one again; the spinner is stopped
     * later in refreshView or loadError.
     */
    override fun onRefresh() {
        // 下拉刷新请求数据
        mHomeRv.reset()
        mPresenter.refresh()
    }

    /**
     * Stops both the refresh spinner and the load-more footer, since either request can be the one
     * that failed.
     */
    override fun loadError() {
        mSwipeReFresh.isRefreshing = false
        mHomeRv.loadMoreComplete()
    }

    /**
     * The position here is a data index, since the child-click handler passes position - 1. On
     * failure the like flag and icon are flipped back to undo the optimistic toggle made at tap
     * time. On success the row is only redrawn, at position + 1 because of the header.
     */
    override fun collectResult(success: Boolean, view: View, position: Int) {
        if (!success){
            if (mNewsAdapter.getItem(position).have_lit_news_view == 0){
                AnimationUtil.changeIcon(view,R.drawable.ic_like_red)
                mNewsAdapter.getItem(position).have_lit_news_view = 1
            }else{
                AnimationUtil.changeIcon(view,R.drawable.ic_like_gray)
                mNewsAdapter.getItem(position).have_lit_news_view = 0
            }
        }else{
            mNewsAdapter.notifyItemChanged(position + 1)
        }
    }

    private fun initView() {
        //初始化下拉刷新布局
        mSwipeReFresh.setOnRefreshListener(this)
        mSwipeReFresh.setColorSchemeColors(BaseApplication.context.resources.getColor(R.color.colorPrimary))

        //初始化头布局
        val view = View.inflate(mContext, R.layout.head_home_banner, null)
        // These header views are found in the inflated header layout, not through synthetic
        // properties, because the header is not part of fragment_home.
        mBanner = view.findViewById(R.id.mBanner)
        mMsgView = view.findViewById(R.id.mMsgView)

        val mRlAppointment = view.findViewById<RelativeLayout>(R.id.mRlAppointment)
        val mRlSign = view.findViewById<RelativeLayout>(R.id.mRlSign)
        val mRlAnounce = view.findViewById<RelativeLayout>(R.id.mRlAnounce)
        val mRlNotice = view.findViewById<RelativeLayout>(R.id.mRlNotice)
        val mRlStudy = view.findViewById<RelativeLayout>(R.id.mRlClass)
        val mTvClassTitle = view.findViewById<TextView>(R.id.mTvClassTitle)
        mNoticeContent = view.findViewById(R.id.mNoticeContent)

        // 只有家长才能看预约列表
        mRlAppointment.setVisiable(UserUtil.isParent())
        // The appointment and sign-in tiles are mutually exclusive: parents see only the first,
        // every other user sees only the second.
        mRlSign.setVisiable(!UserUtil.isParent())

        // recyclerview
        mHomeRv.setVLinerLayoutManager()
        mNewsAdapter = HomeNewsRvAdapter(mContext, mNewsList)
        // The header must be added before the adapter is set, which makes row 0 the header and
        // shifts every news item down by one row.
        mHomeRv.addHeaderView(view)
        mHomeRv.setAdapter(mNewsAdapter)
        mHomeRv.setLoadingListener(object : MyRecyclerView.LoadingListener {
            override fun onLoadMore() {
                mPresenter.loadMore()
            }
        })

        // recyclerview的点击事件
        mNewsAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                var intent = Intent(mContext, NewsDetailActivity::class.java)
                // The id, the whole News object (cast to Parcelable) and the data index all go to
                // the detail screen; the index is what comes back in a CollectEvent.
                intent.putExtra("id", mNewsAdapter.getItem(position - 1)!!.id)
                intent.putExtra("news", mNewsAdapter.getItem(position - 1) as Parcelable)
                intent.putExtra("position", position - 1)
                startActivity(intent)
            }
        })

        // recyclerview里面的某个item的子控件的点击事件
        mNewsAdapter.setOnRecyclerViewItemChildClickListener(object : BaseRvAdapter.OnRecyclerViewItemChildClickListener {
            override fun onItemChildClick(adapter: BaseRvAdapter<Any>?, view: View?, position: Int) {
                // Flag 0 means not liked. The icon and flag change at once, before the request,
                // and collectResult reverts them if the request fails. Both branches send the same
                // collect call with the same id, so the presenter decides whether this is a like
                // or an unlike.
                if (mNewsAdapter.getItem(position - 1)!!.have_lit_news_view == 0) {
                    view.let { AnimationUtil.changeIcon(it, R.drawable.ic_like_red) }
                    mNewsAdapter.getItem(position - 1)!!.have_lit_news_view = 1
                    mPresenter.collect(mNewsAdapter.getItem(position - 1)!!.id, view as View, position - 1)
                } else {
                    view.let { AnimationUtil.changeIcon(it, R.drawable.ic_like_gray) }
                    mNewsAdapter.getItem(position - 1)!!.have_lit_news_view = 0
                    mPresenter.collect(mNewsAdapter.getItem(position - 1)!!.id, view as View, position - 1)
                }
            }
        })

        mBanner.loadImage(object : XBanner.XBannerAdapter {
            override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
                // Each banner model is cast to BannerData, and its image is loaded with rounded
                // corners of 20.
                Glide.with(this@HomeFragment).load((model as BannerData).getXBannerUrl()).apply(RequestOptions.bitmapTransform(RoundedCorners(20))).into(view as ImageView)
            }
        })

        mBanner.setOnItemClickListener(object : XBanner.OnItemClickListener {
            override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
                model as BannerData
                // A lit_news_id of 0 means the banner links to no article, so tapping it does
                // nothing.
                if (model.lit_news_id != 0) {
                    val intent: Intent = Intent(mContext, NewsDetailActivity::class.java)
                    intent.putExtra("id", model.lit_news_id)
                    startActivity(intent)
                }
            }
        })

        // 消息数提醒的背景色
        mMsgView.tintMessageBackground(resources.getColor(R.color.msg_dot_bg))

        //点击预约还可以的消息按钮
        mRlAppointment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (UserUtil.getUser() == null){
                    showToast("请先登录")
                }else{
                    // A parent can book an appointment only with at least one child; a null or
                    // empty students list shows a prompt instead.
                    if (UserUtil.getUser()!!.students != null && UserUtil.getUser()!!.students.isNotEmpty()){
                        startActivity(Intent(mContext, PickUpAppointmentActivity::class.java))
                    }else{
                        showToast("请先添加孩子")
                    }
                }
            }
        })

        // 签到
        mRlSign.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (UserUtil.getUser() == null){
                    showToast("请先登录")
                }else{
                    startActivity(Intent(mContext, StudentSignInActivity::class.java))
                }
            }
        })

        //点击公告
        mRlAnounce.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (UserUtil.getUser() == null){
                    showToast("请先登录")
                }else{
                    // Parents need at least one child to open announcements; any other logged-in
                    // user goes straight to the list.
                    if (UserUtil.isParent()){
                        if (UserUtil.getUser()!!.students == null) {
                            showToast("请先添加孩子")
                        } else if (UserUtil.getUser()!!.students.isEmpty()){
                            showToast("请先添加孩子")
                        }else{
                            startActivity(Intent(mContext, AnnounceListActivity::class.java))
                        }
                    }else{
                        startActivity(Intent(mContext, AnnounceListActivity::class.java))
                    }
                }
            }
        })

        // 点击通知
        mRlNotice.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (UserUtil.getUser() == null){
                    showToast("请先登录")
                }else{
                    // Parents and other users open different notice screens. Parents with no
                    // children return early, so the badge is not cleared for them.
                    if (UserUtil.isParent()){
                        if (UserUtil.getUser()?.students == null) {
                            showToast("请先添加孩子")
                            return
                        } else if (UserUtil.getUser()!!.students.isEmpty()) {
                            showToast("请先添加孩子")
                            return
                        }else{
                            startActivity(Intent(mContext, NoticeListActivity::class.java))
                        }
                    }else{
                        startActivity(Intent(mContext, NoticeListForTeacherActivity::class.java))
                    }
                    // 查看后消息数消失
                    mMsgView.setMessageNumber(0)
                }
            }
        })

        // 下拉刷新还是只能手动去做一下
        mSwipeReFresh.postDelayed(Runnable {
            run{
                mSwipeReFresh.isRefreshing = true
                onRefresh()
            }
        },100)

        // 列表向上滚动过且头部展开时显示阴影，否则隐藏
        mHomeRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is true once the list has left its top, so the shadow
                // shows only when the list is scrolled and the app bar is expanded.
                if (mHomeRv.canScrollVertically(-1) && mToolbarExpand){
                    mViewShadow.visibility = View.VISIBLE
                }else{
                    mViewShadow.visibility = View.GONE
                }
            }
        })

        mAppBar.addOnOffsetChangedListener(object: AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                // Any state other than EXPANDED (collapsed or in between) hides the shadow right
                // away, and the flag keeps later scrolls from showing it.
                if (state == State.EXPANDED){
                    mToolbarExpand = true
                }else{
                    mToolbarExpand = false
                    mViewShadow.visibility = View.GONE
                }
            }
        })

        // Only parents get the operate button. It switches to a cancel icon while the popup is
        // open and switches back in onDismiss, however the popup closes.
        if (UserUtil.isParent()){
            mFlOperate.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    mViewOperate.setBackgroundResource(R.drawable.ic_home_opera_cancel)

                    // The popup opens below mFlOperate, offset 20 down and 15 left. It casts
                    // mContext to Activity, so the fragment has to be hosted by an Activity.
                    XPopup.Builder(mContext as Activity)
                            .popupPosition(PopupPosition.Bottom) // 手动指定位置
                            .offsetY(20)
                            .offsetX(-15)
                            .atView(mFlOperate)
                            .setPopupCallback(object : XPopupCallback {
                                override fun onShow() {}

                                override fun onDismiss() {
                                    mViewOperate.setBackgroundResource(R.drawable.ic_home_opera)
                                }
                            })
                            .asCustom(HomeOperatePopupWin(mContext as Activity))
                            .show()
                }
            })
        }else{
            mFlOperate.setVisiable(false)
        }

        // 老师有个人成长
        mTvClassTitle.text = if (UserUtil.isParent()) "课程报名" else "个人成长"
        mRlStudy.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                if (UserUtil.isParent()){
                    if (UserUtil.getUser() == null) {
                        showToast("请先登录")
                    }else{
                        if (UserUtil.getUser()!!.students != null && UserUtil.getUser()!!.students.isNotEmpty()){
                            startActivity(Intent(mContext, CourseListForStudentActivity::class.java))
                        }else{
                            showToast("请先添加孩子")
                        }
                    }
                }else{
                    startActivity(Intent(mContext, ShowTeacherActivity::class.java))
                }
            }
        })
    }

    override fun injectComponent() {
        // The presenter is injected by Dagger, and only after that can it be given this fragment
        // as its view. Reversing the two steps would set mView on an uninjected field.
        DaggerHomeFragmentComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    /**
     * Each of the three parts is applied on its own, only when its code is 0 and its data is not
     * null, so a failed part leaves that section as it was while the others update.
     */
    override fun refreshView(data: HomeData) {
        mSwipeReFresh.isRefreshing = false
        data.bannerDatas.apply {
            if (code == 0 && this.data != null){
                mBanner.setBannerData(this.data!!)
                mBanner.setCustomPageTransformer(ScaleTransformer())
            }
        }
        data.newsDatas.apply {
            if (code == 0 && this.data != null){
                mNewsAdapter.reSetData(this.data)
            }
        }
        data.homeNotice.apply {
            if (code == 0 && this.data != null){
                val text = (this.data as HomeNotice).content
                // A null or empty notice text shows a placeholder, while the badge still takes the
                // count from the same notice.
                mNoticeContent.text = if (text == null || text.isEmpty()) "暂无新通知..." else text
                mMsgView.setMessageNumber((this.data as HomeNotice).number)
            }
        }
    }

    override fun loadmoreNews(news: List<News>?) {
        // A null or empty page is read as the end of the list and turns off further load-more
        // calls; a non-empty page is appended and the footer reset.
        if (news != null && news.isNotEmpty()){
            mNewsAdapter.addData(news)
            mHomeRv.loadMoreComplete()
        }else{
            mHomeRv.setNoMore(true)
        }
    }

}
