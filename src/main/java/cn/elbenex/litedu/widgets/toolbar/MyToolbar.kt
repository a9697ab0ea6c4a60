/*
 * Stacks every child in a single FrameLayout and places each by gravity: the back image and back
 * word share the start slot, the title is centred, and the two right buttons share the end slot.
 * The bar is at least 48dp high, and both right buttons start GONE. A show call makes a button
 * visible and installs the caller's lambda as its click listener. A hide call only changes
 * visibility, so the last listener stays attached.
 */
package cn.elbenex.litedu.widgets.toolbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.elbenex.baselibrary.widgets.CommonShapeButton
import cn.elbenex.litedu.R

/**
 * The title bar of the screens: a back button that finishes the screen, the title, and two right buttons that are
 * hidden until a screen shows one with its click action.
 */
class MyToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val mIvBack = ImageView(context)
    private val mTvBack = TextView(context)
    private val mTvTitle = TextView(context)
    private val mTvRightBtn = TextView(context)
    val mRightBtnRound = CommonShapeButton(context)

    init {
        setBackgroundColor(Color.WHITE)
        val height = (48 * resources.displayMetrics.density).toInt()
        minimumHeight = height
        mIvBack.setImageResource(R.drawable.ic_back_left_gray)
        mIvBack.scaleType = ImageView.ScaleType.CENTER
        // The tap finishes the host only when the context is an Activity. With any other context,
        // such as a ContextWrapper, the tap does nothing.
        mIvBack.setOnClickListener { (context as? Activity)?.finish() }
        addView(mIvBack, LayoutParams(height, height, Gravity.START or Gravity.CENTER_VERTICAL))
        // The back art is a placeholder square, so its word lies over it; taps pass through to the image.
        mTvBack.text = "返回"
        mTvBack.gravity = Gravity.CENTER
        addView(mTvBack, LayoutParams(height, height, Gravity.START or Gravity.CENTER_VERTICAL))
        mTvTitle.textSize = 17f
        mTvTitle.setTextColor(resources.getColor(R.color.text_commont_color))
        addView(mTvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        mTvRightBtn.text = "保存"
        mTvRightBtn.setTextColor(resources.getColor(R.color.colorPrimary))
        mTvRightBtn.gravity = Gravity.CENTER
        mTvRightBtn.visibility = View.GONE
        // Both right buttons use the same end gravity, so showing both at once places them on top
        // of each other.
        addView(mTvRightBtn, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END or Gravity.CENTER_VERTICAL))
        mRightBtnRound.visibility = View.GONE
        addView(mRightBtnRound, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setTitleText(title: String) {
        mTvTitle.text = title
    }

    fun hideLeftBackBtn() {
        mIvBack.visibility = View.GONE
        mTvBack.visibility = View.GONE
    }

    /**
     * Each call replaces the previous click listener. The default text applies when a caller
     * passes only the lambda.
     */
    fun showRightBtnRound(text: String = "添加", onClick: () -> Unit) {
        mRightBtnRound.text = text
        mRightBtnRound.visibility = View.VISIBLE
        mRightBtnRound.setOnClickListener { onClick() }
    }

    fun hideRightBtnRound() {
        mRightBtnRound.visibility = View.GONE
    }

    /**
     * The text set in init stays as it is; only visibility and the listener change here.
     */
    fun showRightBtn(onClick: () -> Unit) {
        mTvRightBtn.visibility = View.VISIBLE
        mTvRightBtn.setOnClickListener { onClick() }
    }

    fun hideRightBtn() {
        mTvRightBtn.visibility = View.GONE
    }
}
