/*
 * Tab item for the grow section that inflates item_grow_tab, sets the tab text and uses a drawable
 * as the tab's background.
 */
package cn.elbenex.litedu.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.elbenex.litedu.R

class GrowTabItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * icon is a resource id applied as the background of mViewBackground, not to the text view.
     */
    constructor(context: Context, text: String, icon: Int) : this(context) {
        View.inflate(context, R.layout.item_grow_tab, null).apply {
            val mTvTitle = findViewById<TextView>(R.id.mTvTabText)
            val mBackground = findViewById<View>(R.id.mViewBackground)
            mTvTitle.text = text
            mBackground.setBackgroundResource(icon)
            addView(this)
        }
    }
}
