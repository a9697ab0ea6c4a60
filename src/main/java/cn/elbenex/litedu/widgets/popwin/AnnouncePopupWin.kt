/*
 * Bottom popup that shows an Announce's name and content, filled in onCreate from the item passed
 * at construction, and closes when the close button is tapped.
 */
package cn.elbenex.litedu.widgets.popwin

import android.content.Context

import cn.elbenex.baselibrary.widgets.xpopup.core.BottomPopupView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Announce
import kotlinx.android.synthetic.main.dialog_announce.view.*

class AnnouncePopupWin(private val item: Announce, context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_announce

    override fun onCreate() {
        super.onCreate()
        mTvTitle.text = item.name
        mTvContent.text = item.content
        mBtnClose.setOnClickListener { dismiss() }
    }

}
