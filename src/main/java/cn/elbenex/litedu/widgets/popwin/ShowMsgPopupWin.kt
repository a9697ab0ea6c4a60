/*
 * Centered message dialog with a single confirm button. The button closes the dialog and then runs
 * the optional callback, which by default does nothing.
 */
package cn.elbenex.litedu.widgets.popwin

import android.content.Context

import cn.elbenex.baselibrary.widgets.xpopup.core.CenterPopupView
import cn.elbenex.litedu.R
import kotlinx.android.synthetic.main.dialog_show_msg.view.*

class ShowMsgPopupWin(private val msg: String, context: Context, private val onClick: () -> Unit = {}) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_show_msg
    }

    override fun onCreate() {
        super.onCreate()
        mTvMsg.text = msg
        mTvComfirm.setOnClickListener {
            dismiss()
            onClick()
        }
    }
}
