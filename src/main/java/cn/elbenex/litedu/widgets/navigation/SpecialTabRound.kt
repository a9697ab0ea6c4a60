package cn.elbenex.litedu.widgets.navigation

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

/**
 * The round centre button of the tab bar: it starts an action and never becomes the selected tab.
 */
class SpecialTabRound(context: Context) : SpecialTab(context) {
    override val selectable = false

    init {
        // The round art is a placeholder circle with no title, so the word of its action lies over it.
        val word = TextView(context)
        word.text = "拍照"
        word.textSize = 11f
        word.setTextColor(Color.WHITE)
        addView(word, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
