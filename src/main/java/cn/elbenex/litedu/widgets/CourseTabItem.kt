/*
 * Course tab that shows a title and animates between two states over 250 ms: selected uses one
 * colour and scales the title to 1.3×, unselected uses another colour and returns it to normal
 * size.
 */
package cn.elbenex.litedu.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.elbenex.litedu.R

class CourseTabItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var mTvTitle: TextView

    /**
     * Only this constructor assigns mTvTitle, which setSelect needs, so a view created through the
     * XML constructors must not call setSelect.
     */
    constructor(context: Context, text: String, select: Boolean) : this(context) {
        View.inflate(context, R.layout.item_course_tab, null).apply {
            mTvTitle = findViewById(R.id.mTvTitle)
            mTvTitle.text = text
            setSelect(select)
            addView(this)
        }
    }

    fun setSelect(select: Boolean) {
        if (select) {
            mTvTitle.setTextColor(resources.getColor(R.color.text_commont_color))
            mTvTitle.animate().scaleX(1.3f).scaleY(1.3f).setDuration(250).start()
        } else {
            mTvTitle.setTextColor(resources.getColor(R.color.login_text_color))
            mTvTitle.animate().scaleX(1.0f).scaleY(1.0f).setDuration(250).start()
        }
    }

    fun sp2px(spValue: Float): Float {
        val fontScale = context.resources.displayMetrics.scaledDensity
        // Converts sp to pixels using the font scale, so 14 sp at scaledDensity 2 gives 28.5. The
        // added 0.5 rounds the value when a caller truncates it to an integer.
        return spValue * fontScale + 0.5f
    }
}
