package cn.elbenex.baselibrary.widgets.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.View

/** A dialog in the middle of the screen. */
abstract class CenterPopupView(context: Context) : BasePopupView(context) {

    override fun createContent(): View =
            super.createContent().apply { (layoutParams as LayoutParams).gravity = Gravity.CENTER }
}
