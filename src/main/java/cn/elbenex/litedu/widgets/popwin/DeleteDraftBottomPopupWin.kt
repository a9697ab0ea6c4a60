/*
 * Bottom confirm sheet whose delete entry shows the given text. Tapping that entry dismisses the
 * sheet and then runs confirm, while cancel only dismisses.
 */
package cn.elbenex.litedu.widgets.popwin

import android.content.Context

import cn.elbenex.baselibrary.widgets.xpopup.core.BottomPopupView
import cn.elbenex.litedu.R
import kotlinx.android.synthetic.main.dialog_delete_draft.view.*

class DeleteDraftBottomPopupWin(
        context: Context,
        private val text: String,
        private val confirm: () -> Unit) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_delete_draft

    override fun onCreate() {
        super.onCreate()
        mTvCancel.setOnClickListener { dismiss() }
        mTvDeleteMsg.text = text
        mTvDeleteMsg.setOnClickListener {
            dismiss()
            confirm()
        }
    }

}
