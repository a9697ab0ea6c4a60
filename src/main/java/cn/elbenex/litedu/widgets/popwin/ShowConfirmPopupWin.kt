/*
 * Centered dialog that shows a message, an optional title, and confirm and cancel buttons. Only
 * confirm calls the caller's action.
 */
package cn.elbenex.litedu.widgets.popwin

import android.content.Context

import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.widgets.xpopup.core.CenterPopupView
import cn.elbenex.litedu.R
import kotlinx.android.synthetic.main.dialog_confirm_msg.view.*

class ShowConfirmPopupWin(
    private val msg: String,
    private val title: String = "",
    context: Context,
    private val onClick: () -> Unit = {}
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm_msg
    }

    override fun onCreate() {
        super.onCreate()
        mTvMsg.text = msg
        // An empty title leaves the title view at its layout's default visibility.
        if (title.isNotEmpty()) {
            mTvTitle.setVisiable(true)
            mTvTitle.text = title
        }
        mTvComfirm.setOnClickListener {
            // The popup is dismissed first and the action runs afterwards.
            dismiss()
            onClick()
        }

        mTvCancel.setOnClickListener {
            dismiss()
        }
    }
}
