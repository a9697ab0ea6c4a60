package cn.elbenex.baselibrary.widgets.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.elbenex.baselibrary.widgets.xpopup.enums.PopupPosition
import cn.elbenex.baselibrary.widgets.xpopup.interfaces.XPopupCallback

/**
 * A popup: a full-screen view added over its activity's window that dims what it covers and holds the
 * subclass's [getImplLayoutId] layout, so the subclass finds its views on itself. A tap outside that
 * layout dismisses it.
 */
abstract class BasePopupView(context: Context) : FrameLayout(context) {

    internal var host: Context? = null
    internal var popupPosition: PopupPosition? = null
    internal var offsetX = 0
    internal var offsetY = 0
    internal var atView: View? = null
    internal var popupCallback: XPopupCallback? = null

    protected lateinit var contentView: View

    init {
        setBackgroundColor(0x80000000.toInt())
    }

    protected abstract fun getImplLayoutId(): Int

    /** Runs once, after the layout is inflated and before the first show. */
    protected open fun onCreate() {}

    protected open fun createContent(): View =
            LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)

    open fun show(): BasePopupView {
        if (parent != null) return this
        if (!::contentView.isInitialized) {
            contentView = createContent()
            addView(contentView)
            onCreate()
        }
        var c = host ?: context
        while (c !is Activity) c = (c as ContextWrapper).baseContext
        (c.window.decorView as ViewGroup).addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        popupCallback?.onShow()
        return this
    }

    open fun dismiss() {
        val p = parent as? ViewGroup ?: return
        p.removeView(this)
        popupCallback?.onDismiss()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val r = Rect()
            contentView.getHitRect(r)
            if (!r.contains(event.x.toInt(), event.y.toInt())) dismiss()
        }
        return true
    }
}
