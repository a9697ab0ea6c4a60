/*
 * BasePopupView calls these after adding itself to, or removing itself from, the window.
 */
package cn.elbenex.baselibrary.widgets.xpopup.interfaces

interface XPopupCallback {
    fun onShow()

    fun onDismiss()
}
