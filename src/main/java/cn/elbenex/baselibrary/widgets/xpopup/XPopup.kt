/*
 * XPopup.Builder stores popup settings through chained calls that each return the builder, and
 * asCustom copies them all, with the context as host, onto a given BasePopupView and hands that
 * same popup back.
 */
package cn.elbenex.baselibrary.widgets.xpopup

import android.content.Context
import android.view.View
import cn.elbenex.baselibrary.widgets.xpopup.core.BasePopupView
import cn.elbenex.baselibrary.widgets.xpopup.enums.PopupPosition
import cn.elbenex.baselibrary.widgets.xpopup.interfaces.XPopupCallback

object XPopup {

    /**
     * Collects where and over which activity (the one [context] belongs to) a popup shows.
     */
    class Builder(private val context: Context) {
        /**
         * Stays null unless popupPosition is called; asCustom copies the null across as well.
         */
        private var position: PopupPosition? = null
        private var offsetX = 0
        private var offsetY = 0
        private var atView: View? = null
        private var callback: XPopupCallback? = null

        fun popupPosition(position: PopupPosition) = apply { this.position = position }

        fun offsetX(offsetX: Int) = apply { this.offsetX = offsetX }

        fun offsetY(offsetY: Int) = apply { this.offsetY = offsetY }

        fun atView(view: View?) = apply { atView = view }

        fun setPopupCallback(callback: XPopupCallback) = apply { this.callback = callback }

        /**
         * Overwrites whatever the popup held with the builder's values, including unset ones (null
         * or 0), and does not show it.
         */
        fun asCustom(popup: BasePopupView): BasePopupView {
            popup.host = context
            popup.popupPosition = position
            popup.offsetX = offsetX
            popup.offsetY = offsetY
            popup.atView = atView
            popup.popupCallback = callback
            return popup
        }
    }
}
