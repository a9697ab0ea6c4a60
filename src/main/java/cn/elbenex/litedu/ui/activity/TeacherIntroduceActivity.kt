/*
 * Shows a teacher's profile from a Teacher object passed in the intent. It loads the cover image
 * with Glide and fills the name, course and introduction text. It then watches the app bar's
 * collapse state to switch the back icon's colour and show or hide the title. The status bar is
 * made translucent over the cover image, with dark text.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.view.View

import cn.elbenex.baselibrary.ui.activity.BaseActivity
import cn.elbenex.baselibrary.utils.StatusBarUtil
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Teacher
import cn.elbenex.litedu.widgets.toolbar.AppBarStateChangeListener

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.activity_teacher_introduce.*

class TeacherIntroduceActivity: BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_teacher_introduce
    }

    override fun setStatusBar() {
        // Lets the cover image sit under a translucent status bar; the next call switches the
        // status bar text to dark.
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        setStausBarTextColorBlack()
    }

    private var mIndicatorWidth: Float = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The caller must put a Teacher parcelable under the key "teacher"; every view filled
        // below reads from it.
        val teacher = intent.getParcelableExtra<Teacher>("teacher")
        Glide.with(this)
                .load(teacher.intro_logo)
                .centerCrop()
                .into(mImgCover)

        mTvName.text = teacher.name
        // The course label is shown with a fixed suffix appended to it.
        mTvProject.text = "${teacher.course_label}老师"
        mTvMsg.text = teacher.intro

        // The listener reports an enumerated state rather than raw offsets. Only the fully
        // expanded state uses the white back icon, and only the fully collapsed state shows the
        // title.
        mAppBar.addOnOffsetChangedListener(object: AppBarStateChangeListener(){
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                if (state != null) {
                    when(state) {
                        AppBarStateChangeListener.State.EXPANDED -> {
                            mViewBackIcon.setBackgroundResource(R.drawable.ic_back_left_white)
                            mTvTitle.visibility = View.GONE
                        }
                        AppBarStateChangeListener.State.COLLAPSED -> {
                            mViewBackIcon.setBackgroundResource(R.drawable.ic_back_left_gray)
                            mTvTitle.visibility = View.VISIBLE
                        }
                        else -> {
                            // Any state other than the two above falls back to the gray icon with
                            // the title hidden. A null state below is treated the same way.
                            mViewBackIcon.setBackgroundResource(R.drawable.ic_back_left_gray)
                            mTvTitle.visibility = View.GONE
                        }
                    }
                }else {
                    mViewBackIcon.setBackgroundResource(R.drawable.ic_back_left_gray)
                    mTvTitle.visibility = View.GONE
                }
            }

        })


        // Two tabs are added in this order, and no selection listener is attached here.
        mTabLayout.addTab(mTabLayout.newTab().setText("老师介绍"))
        mTabLayout.addTab(mTabLayout.newTab().setText("任教班级"))

        // Tapping the back row just closes this screen.
        mRlBack.setOnClickListener {
            finish()
        }

    }
}
