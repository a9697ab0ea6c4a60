/*
 * Builds a settings-style menu row. The constructor reads the MyMenuItemView attributes, inflates
 * layout_menu_item into this FrameLayout and applies the title, the right-hand text and its
 * colour, the icon and at most one divider, all once. After that, only the title and right text
 * can change, through setTitle and setRightText. onClick wires the whole row to open an activity.
 */
package cn.elbenex.litedu.widgets

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import cn.elbenex.litedu.R

class MenuItemView@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DIVIDER_ONE = 1
        const val DIVIDER_TEN = 10
    }

    private val mViewIcon: View
    private val mTvTitle: TextView
    private val mTvRightText: TextView
    private val mDivider1: View
    private val mDivider10: View

    private val mIconDrawable: Int
    private val mTitle: String
    private val mHasNews: Boolean
    private val mShowViewIcon: Boolean
    /**
     * Holds the raw divider attribute. Only 1 and 10 match a divider, so the default 0 or any
     * other number shows none.
     */
    private val mDividerHeight: Int
    private val mRightText: String
    private val mRightTextColor: Int

    init {
        // Values are read by position, so each index must match the order of the attributes in the
        // MyMenuItemView styleable. recycle must come after the last read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.MyMenuItemView)
        mIconDrawable = array.getResourceId(6, 0)
        mTitle = array.getString(5) ?: ""
        mHasNews = array.getBoolean(1, false)
        mShowViewIcon = array.getBoolean(4, true)
        mDividerHeight = array.getInt(0, 0)
        mRightText = array.getString(2) ?: ""
        // Falls back to colorPrimary when the attribute is not set.
        mRightTextColor = array.getColor(3, array.resources.getColor(R.color.colorPrimary))
        array.recycle()
        // Inflated with a null parent and attached afterwards through addView, so the layout's
        // root becomes the only child of this view.
        val view = View.inflate(context, R.layout.layout_menu_item, null)
        mViewIcon = view.findViewById(R.id.mViewIcon)
        mTvTitle = view.findViewById(R.id.mTvTitle)
        mTvRightText = view.findViewById(R.id.mTvRightText)
        mDivider1 = view.findViewById(R.id.mDivider1)
        mDivider10 = view.findViewById(R.id.mDivider10)

        mTvRightText.text = mRightText
        mTvRightText.setTextColor(mRightTextColor)
        mTvTitle.text = mTitle
        mDivider1.visibility = if (mDividerHeight == DIVIDER_ONE) View.VISIBLE else View.GONE
        mDivider10.visibility = if (mDividerHeight == DIVIDER_TEN) View.VISIBLE else View.GONE
        // When the icon is shown but no drawable attribute is given, mIconDrawable stays 0 and the
        // icon view gets no background image.
        if (mShowViewIcon) {
            mViewIcon.visibility = View.VISIBLE
            mViewIcon.setBackgroundResource(mIconDrawable)
        } else
            mViewIcon.visibility = View.GONE

        addView(view)
        initBg()
    }

    /**
     * On Lollipop and later, the ripple has no mask layer, so it is clipped by its white content.
     * Older platforms use a selector drawable instead.
     */
    private fun initBg() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            background = RippleDrawable(ColorStateList.valueOf(resources.getColor(R.color.grayd)),
                    ColorDrawable(Color.WHITE), null)
        } else {
            setBackgroundResource(R.drawable.bg_white2gray_sel)
        }
    }

    /**
     * Replaces any earlier click listener. Each tap starts clazz from this view's context and then
     * runs click, which does nothing by default.
     */
    fun <T> onClick(clazz: Class<T>, click: () -> Unit = {}) = setOnClickListener {
        context.startActivity(Intent(context, clazz))
        click()
    }

    fun setRightText(text: String) {
        mTvRightText.text = text
    }

    fun setTitle(text: String) {
        mTvTitle.text = text
    }

}
