/*
 * Centered version of the time picker popup. On confirm it passes the whole picked TimeItem, not
 * just its milliseconds, to the caller's callback.
 */
package cn.elbenex.litedu.widgets.popwin

import android.content.Context
import cn.elbenex.baselibrary.widgets.time_wheel_picker.TimeItem
import cn.elbenex.baselibrary.widgets.xpopup.core.CenterPopupView
import cn.elbenex.litedu.R
import kotlinx.android.synthetic.main.dialog_center_select_time.view.*

class SelectTimeCenterPopupWin(context: Context, private val confirm: (TimeItem) -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_center_select_time

    override fun onCreate() {
        super.onCreate()

        mPickTime.setBottomDividerVisiable(false)

        mTvConfirm.setOnClickListener {
            // The callback runs before dismiss, while the picker view is still showing.
            confirm(mPickTime.getSelectTimeItem())
            dismiss()
        }
    }
}
