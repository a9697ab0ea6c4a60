/*
 * Shows one lesson: a banner, course details and an expandable list of lesson plans, with a second
 * tab for a course overview that can play video. onCreate builds the views, stores the selected
 * class time and asks the presenter for data by lesson id. The presenter calls back setDataToView
 * or loadError. setDataToView fills the header, expands and scrolls to the plan whose date matches
 * the class time. Lifecycle callbacks pause, resume and release the shared video player.
 */
package cn.elbenex.litedu.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.utils.StatusBarUtil
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.response.LessonPlanResponse
import cn.elbenex.litedu.injection.compoent.DaggerLessonPlanComponent
import cn.elbenex.litedu.presenter.LessonPlanPresenter
import cn.elbenex.litedu.presenter.view.LessonPlanView
import cn.elbenex.litedu.ui.adapter.LessonPlanRvAdapter
import cn.elbenex.litedu.widgets.banner.SimpleBannerData
import cn.elbenex.litedu.widgets.toolbar.AppBarStateChangeListener

import com.bumptech.glide.Glide
import com.dueeeke.videoplayer.player.VideoViewManager
import com.stx.xhb.xbanner.XBanner

import kotlinx.android.synthetic.main.activity_lesson_plan.*

class LessonPlanActivity : BaseMvpActivity<LessonPlanPresenter>(), LessonPlanView {
    // Created in initView, which onCreate runs before the request, so it exists before
    // setDataToView can use it.
    private lateinit var mAdapter: LessonPlanRvAdapter
    // Compared with each plan's to_date to pick which plan starts expanded.
    private lateinit var mClassTime: String

    override fun getLayoutResId(): Int = R.layout.activity_lesson_plan

    // Setting mView afterwards gives the presenter this activity to call back with results or
    // errors.
    override fun injectComponent() {
        DaggerLessonPlanComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    @SuppressLint("SetTextI18n")
    override fun setDataToView(data: LessonPlanResponse) {
        // If the lesson message fails, its msg is shown and the plan list is left alone. If only
        // the plans fail, the header is still filled before the plans' msg is shown.
        if (data.lessonMsg.code == 0 && data.lessonMsg.data != null) {
            data.lessonMsg.data?.let {
                val bannerList = it.images.map { SimpleBannerData(it) }
                mBanner.setBannerData(bannerList)
                mBanner.loadImage(object : XBanner.XBannerAdapter {
                    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
                        Glide.with(this@LessonPlanActivity).load((model as SimpleBannerData).getXBannerUrl()).centerCrop().into(view as ImageView)
                    }
                })
                mTvCourseName.text = it.name
                mTvCourseName.text = it.name
                mTvTime.text = "课堂时间：${it.min_start_date} - ${it.max_end_date}"
                mTvCourseIntroduce.text = it.description
                mTvCoursePlanContent.text = it.content
            }
            // Stays -1 when no plan matches. For to_date values [a, b, b] and class time b, it
            // ends at 2.
            var index = -1
            if (data.lessonPlans.code == 0 && data.lessonPlans.data != null) {
                // Last plan whose date matches the selected class time
                data.lessonPlans.data?.forEachIndexed { i, lessonPlan ->
                    if (lessonPlan.to_date == mClassTime) index = i
                }

                // A null list becomes an empty one, so the adapter is always reset.
                val lessonPlans = data.lessonPlans.data ?: mutableListOf()

                // Only the matched plan is flagged, before the adapter gets the list, so it is
                // drawn expanded.
                if (index != -1) lessonPlans[index].expan = true
                mAdapter.reSetData(lessonPlans)

                if (index != -1) {
                    // Collapsing the header frees room for the list. The scroll is posted 100 ms
                    // later so it runs after the reset list is handed to the RecyclerView.
                    mAppBar.setExpanded(false)
                    mRvDetail.postDelayed({ mRvDetail.smoothScrollToPosition(index) }, 100)
                }
            } else loadError(data.lessonPlans.msg)

        } else loadError(data.lessonMsg.msg)
    }

    override fun loadError(str: String?) {
        Toast.makeText(this, str!!, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        mClassTime = intent.getStringExtra("class_time")
        mPresenter.getData(intent.getIntExtra("id", 0))
    }

    private fun initView() {
        // Expanded shows the white back icon with no title. Collapsed shows the gray icon and the
        // title. Any other state shows the gray icon without the title.
        mAppBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                when (state) {
                    State.EXPANDED -> {
                        mViewBackIcon.setBackgroundResource(R.drawable.ic_back_left_white)
                        mTvTitle.visibility = View.GONE
                    }
                    State.COLLAPSED -> {
                        mViewBackIcon.setBackgroundResource(R.drawable.ic_back_left_gray)
                        mTvTitle.visibility = View.VISIBLE
                    }
                    else -> {
                        mViewBackIcon.setBackgroundResource(R.drawable.ic_back_left_gray)
                        mTvTitle.visibility = View.GONE
                    }
                }
            }
        })
        mTabLayout.addTab(mTabLayout.newTab().setText("教案明细"))
        mTabLayout.addTab(mTabLayout.newTab().setText("课程总览"))
        mRlBack.setOnClickListener { finish() }
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {}

            // Tab 0 shows the plan list. Any other tab shows the overview and pauses the shared
            // player so playback does not continue off screen.
            override fun onTabSelected(p0: TabLayout.Tab) {
                if (p0.position == 0) {
                    mRvDetail.visibility = View.VISIBLE
                    mSvPreview.visibility = View.GONE
                } else {
                    mRvDetail.visibility = View.GONE
                    mSvPreview.visibility = View.VISIBLE
                    VideoViewManager.instance().pause()
                }
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {}
        })
        val linearLayoutManager = object : LinearLayoutManager(this@LessonPlanActivity) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
                // Scrolls slowly and aligns the target item with the top of the list
                val linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                    // The result is milliseconds per pixel. At 480 dpi that is about 0.21 ms, so
                    // 1000 px takes about 208 ms.
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        return 100f / displayMetrics.densityDpi
                    }

                    // Ignores snapPreference. A view starting at 300 px in a box starting at 0
                    // gives -300, moving the view up to the box edge.
                    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                        return boxStart - viewStart
                    }
                }
                linearSmoothScroller.targetPosition = position
                startSmoothScroll(linearSmoothScroller)
            }
        }.apply { setRecycleChildrenOnDetach(true) }
        mRvDetail.layoutManager = linearLayoutManager
        mRvDetail.layoutManager = linearLayoutManager
        // The same pool instance is passed to the adapter, so both work from one RecycledViewPool.
        val viewPool = RecyclerView.RecycledViewPool()

        mRvDetail.setRecycledViewPool(viewPool)
        mAdapter = LessonPlanRvAdapter(this, mPresenter, mutableListOf(), viewPool)
        mRvDetail.adapter = mAdapter
        // Posted, so it runs once the view has been laid out rather than during setup.
        mSvPreview.post { mSvPreview.setVisiable(false) }
    }

    // Lets the banner extend under a translucent status bar, with dark status-bar text.
    override fun setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        setStausBarTextColorBlack()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and resuming in onResume keep playback tied to the activity being in the
        // foreground.
        VideoViewManager.instance().pause()
    }

    override fun onDestroy() {
        // Released before super.onDestroy, while the activity's views still exist.
        VideoViewManager.instance().release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        VideoViewManager.instance().resume()
    }
}
