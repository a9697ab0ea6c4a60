/*
 * Anchored popup with a single delete action. Tapping it calls mOnDelete and then dismisses;
 * showUp restyles the popup for its placement.
 */
package cn.elbenex.litedu.widgets.popwin

import android.content.Context

import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.widgets.xpopup.core.AttachPopupView
import cn.elbenex.litedu.R
import kotlinx.android.synthetic.main.pw_delete.view.*

class DeletePopupWin(context: Context,
                     private val mOnDelete: () -> Unit
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pw_delete

    // A true value shows the bottom divider, hides the top one and uses bg_delete_up. A false
    // value does the reverse with bg_delete.
    override fun showUp(up: Boolean) {
        mViewTopDivider.setVisiable(!up)
        mViewBottomDivider.setVisiable(up)
        mFlBg.setBackgroundResource(if (up) R.drawable.bg_delete_up else R.drawable.bg_delete)
    }

    override fun onCreate() {
        super.onCreate()
        mTvDelete.setOnClickListener {
            // The callback runs before dismiss, the opposite order to DeleteDraftBottomPopupWin.
            mOnDelete()
            dismiss()
        }
    }

}
