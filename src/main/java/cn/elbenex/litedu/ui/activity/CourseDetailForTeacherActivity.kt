/*
 * Shows a fixed course page for a teacher: a banner of two built-in images and the same collapsing
 * app bar behaviour as the student page. No course data is read from the intent and no presenter
 * is used. All setup happens once in initView, which onCreate calls after the base setup.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.view.View
import android.widget.ImageView

import cn.elbenex.baselibrary.ui.activity.BaseActivity
import cn.elbenex.baselibrary.utils.StatusBarUtil
import cn.elbenex.litedu.R
import cn.elbenex.litedu.common.IMGS
import cn.elbenex.litedu.widgets.banner.SimpleBannerData
import cn.elbenex.litedu.widgets.toolbar.AppBarStateChangeListener

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.activity_course_detail_for_teacher.*

class CourseDetailForTeacherActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val bannerData = arrayListOf<SimpleBannerData>()
        // Uses entries 5 and 6 of IMGS, so IMGS must hold at least seven items or the index access
        // throws.
        bannerData.add(SimpleBannerData(IMGS[5]))
        bannerData.add(SimpleBannerData(IMGS[6]))
        mBanner.setBannerData(bannerData)
        mBanner.loadImage { _, data, view, _ ->
            val url = (data as SimpleBannerData).xBannerUrl
            Glide.with(this)
                    .load(url)
                    .centerCrop()
                    .into(view as ImageView)
        }

        mAppBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                // Expanded shows the white back icon over the image without a title; collapsed
                // shows the grey icon and the title; any other state, null included, keeps the
                // grey icon and hides the title.
                when(state) {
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
        mRlBack.setOnClickListener { finish() }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_course_detail_for_teacher
    }

    override fun setStatusBar() {
        // The status bar is laid over the banner image with no tint, then its text is switched to
        // dark.
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        setStausBarTextColorBlack()
    }
}
