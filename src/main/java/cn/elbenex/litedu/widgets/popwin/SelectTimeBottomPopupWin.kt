/*
 * Bottom sheet with a time wheel picker. On confirm it passes the picked time, in milliseconds, to
 * the caller's callback and then closes.
 */
package cn.elbenex.litedu.widgets.popwin

import android.content.Context
import cn.elbenex.baselibrary.widgets.xpopup.core.BottomPopupView
import cn.elbenex.litedu.R
import kotlinx.android.synthetic.main.dialog_bottom_select_time.view.*

class SelectTimeBottomPopupWin(context: Context, private val confirm: (Long) -> Unit) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_bottom_select_time

    override fun onCreate() {
        super.onCreate()

        mPickTime.setBottomDividerVisiable(false)

        mTvConfirm.setOnClickListener {
            // Only the timeMilli field of the picked item is passed on. The callback runs before
            // dismiss.
            confirm(mPickTime.getSelectTimeItem().timeMilli)
            dismiss()
        }
    }
}
