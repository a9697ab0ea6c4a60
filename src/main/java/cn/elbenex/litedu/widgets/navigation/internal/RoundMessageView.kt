/*
 * Draws the count as white 10sp text centred on a red oval drawable kept in a field, and starts
 * GONE until a count is set.
 */
package cn.elbenex.litedu.widgets.navigation.internal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.annotation.ColorInt
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/**
 * A round badge with the number of unread messages; hidden while the number is 0.
 */
class RoundMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private val mBackground = GradientDrawable()

    init {
        mBackground.shape = GradientDrawable.OVAL
        mBackground.setColor(Color.RED)
        background = mBackground
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 10f
        visibility = GONE
    }

    fun setMessageNumber(number: Int) {
        // Counts above 99 show the text 99+, so 150 shows 99+ and 7 shows 7. Zero and negative
        // counts still set their text, but the badge is hidden.
        text = if (number > 99) "99+" else number.toString()
        visibility = if (number > 0) VISIBLE else GONE
    }

    fun tintMessageBackground(@ColorInt color: Int) {
        mBackground.setColor(color)
    }
}
