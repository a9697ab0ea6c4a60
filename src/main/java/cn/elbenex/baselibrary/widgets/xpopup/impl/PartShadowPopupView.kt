/*
 * Removes the base dim, then on each layout moves the content down to the anchor's bottom edge
 * and, when drawing, dims only the area from that edge downward, beneath the content.
 */
package cn.elbenex.baselibrary.widgets.xpopup.impl

import android.content.Context
import android.graphics.Canvas
import android.view.View
import cn.elbenex.baselibrary.widgets.xpopup.core.BasePopupView

/** A full-width popup under its anchor (atView) that dims only the screen below the anchor. */
abstract class PartShadowPopupView(context: Context) : BasePopupView(context) {

    private var shadowTop = 0

    init {
        background = null
    }

    override fun createContent(): View = super.createContent().apply { layoutParams.width = LayoutParams.MATCH_PARENT }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // With no anchor, shadowTop stays 0, so the whole popup is dimmed and the content sits at
        // the top.
        val anchor = atView ?: return
        val at = IntArray(2).also { anchor.getLocationInWindow(it) }
        val me = IntArray(2).also { getLocationInWindow(it) }
        // Example: anchor at window y 200, 100 px tall, popup at y 0 gives 300.
        shadowTop = at[1] - me[1] + anchor.height
        contentView.translationY = shadowTop.toFloat()
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipRect(0, shadowTop, width, height)
        canvas.drawColor(0x80000000.toInt())
        canvas.restore()
        super.dispatchDraw(canvas)
    }
}
