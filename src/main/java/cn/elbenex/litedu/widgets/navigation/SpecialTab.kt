/*
 * Sets up a vertical column, centred in the frame, with the icon above an 11sp title. Callers must
 * call initialize before the tab is shown, because both drawable fields start at 0 and the title
 * starts empty. initialize stores the two drawable ids and draws the unchecked state. After that,
 * each setChecked call picks one stored id and one of two colour resources, so later redraws need
 * no other input.
 */
package cn.elbenex.litedu.widgets.navigation

import android.content.Context
import android.support.annotation.DrawableRes
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.widgets.navigation.item.BaseTabItem

/**
 * A tab with an icon over its title; the checked tab shows its checked icon and a green title.
 */
open class SpecialTab(context: Context) : BaseTabItem(context) {
    protected val mIcon = ImageView(context)
    private val mTitle = TextView(context)
    private var mDefaultDrawable = 0
    private var mCheckedDrawable = 0

    init {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER
        content.addView(mIcon)
        mTitle.textSize = 11f
        content.addView(mTitle)
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun initialize(@DrawableRes drawableRes: Int, @DrawableRes checkedDrawableRes: Int, title: String) {
        mDefaultDrawable = drawableRes
        mCheckedDrawable = checkedDrawableRes
        mTitle.text = title
        // An empty title is set to GONE rather than left blank, so the column centres the icon
        // alone and keeps no room for an empty text line.
        mTitle.visibility = if (title.isEmpty()) GONE else VISIBLE
        setChecked(false)
    }

    override fun setChecked(checked: Boolean) {
        mIcon.setImageResource(if (checked) mCheckedDrawable else mDefaultDrawable)
        mTitle.setTextColor(resources.getColor(if (checked) R.color.colorPrimary else R.color.login_text_color))
    }
}
