/*
 * Popup attached to an anchor view that offers share and delete. Both buttons close it. Only
 * delete can run caller code, which is set through setOnDeleteListener.
 */
package cn.elbenex.litedu.widgets.popwin

import android.content.Context

import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.widgets.xpopup.core.AttachPopupView
import cn.elbenex.litedu.R
import kotlinx.android.synthetic.main.pw_share_delete.view.*

/**
 * 所有分享与删除弹窗
 */
class ShareAndDeletePopupWin(context: Context, private val canDelete: Boolean) : AttachPopupView(context) {

    // Defaults to doing nothing, so a delete tap works even before a listener is set.
    private var mOnDelete: () -> Unit = {}

    fun setOnDeleteListener(click: () -> Unit) {
        mOnDelete = click
    }

    override fun getImplLayoutId(): Int = R.layout.pw_share_delete


    // Receives whether the popup opens above the anchor, and swaps which divider shows and which
    // background drawable is used.
    override fun showUp(up: Boolean) {
        mViewTopDivider.setVisiable(!up)
        mViewBottomDivider.setVisiable(up)
        mFlBg.setBackgroundResource(if (up) R.drawable.bg_share_delete_popwin_up else R.drawable.bg_share_delete_popwin)
    }
    override fun onCreate() {
        super.onCreate()

        mTvShare.setOnClickListener { dismiss() }

        // The delete button is dimmed rather than hidden when deleting is not allowed. A tap then
        // only closes the popup.
        if (!canDelete) mTvDelete.alpha = 0.3f
        mTvDelete.setOnClickListener {
            if (canDelete) mOnDelete()
            dismiss()
        }
    }
}
