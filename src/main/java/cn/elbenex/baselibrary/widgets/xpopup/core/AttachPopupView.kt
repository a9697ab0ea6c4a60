package cn.elbenex.baselibrary.widgets.xpopup.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.elbenex.baselibrary.widgets.xpopup.enums.PopupPosition

/**
 * A popup placed at its anchor (atView) moved by the offsets: below it, or above it when the room below is
 * too small (unless the position is Bottom); lined up with the anchor's left edge, or its right edge when the
 * anchor sits in the right half.
 */
abstract class AttachPopupView(context: Context) : BasePopupView(context) {

    private var up: Boolean? = null

    /** Called with the side chosen, before the popup is first placed there and whenever it changes. */
    protected open fun showUp(up: Boolean) {}

    protected open fun getPopupBackground(): Drawable? = GradientDrawable().apply {
        setColor(Color.WHITE)
        cornerRadius = 6 * resources.displayMetrics.density
    }

    override fun createContent(): View = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        background = getPopupBackground()
        LayoutInflater.from(context).inflate(getImplLayoutId(), this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val anchor = atView ?: return
        val at = IntArray(2).also { anchor.getLocationInWindow(it) }
        val me = IntArray(2).also { getLocationInWindow(it) }
        val x = at[0] - me[0]
        val y = at[1] - me[1]
        val w = contentView.measuredWidth
        val h = contentView.measuredHeight
        val showUp = popupPosition != PopupPosition.Bottom && y + anchor.height + offsetY + h > height
        if (up != showUp) {
            up = showUp
            showUp(showUp)
        }
        contentView.translationX = (offsetX + if (x + anchor.width / 2 < width / 2) x else x + anchor.width - w).toFloat()
        contentView.translationY = (if (showUp) y - h - offsetY else y + anchor.height + offsetY).toFloat()
    }
}
