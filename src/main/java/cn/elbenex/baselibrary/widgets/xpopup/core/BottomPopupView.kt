/*
 * Sets the inflated content's gravity to the bottom of the full-screen popup and slides it into
 * place once the base show has returned.
 */
package cn.elbenex.baselibrary.widgets.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/** A sheet that slides up from the bottom of the screen. */
abstract class BottomPopupView(context: Context) : BasePopupView(context) {

    override fun createContent(): View =
            super.createContent().apply { (layoutParams as LayoutParams).gravity = Gravity.BOTTOM }

    override fun show(): BasePopupView = super.show().also {
        // Y runs from 1 to 0 of the content's own height, so a 400 px sheet starts 400 px lower
        // and rises in 250 ms.
        contentView.startAnimation(TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f).apply { duration = 250 })
    }
}
