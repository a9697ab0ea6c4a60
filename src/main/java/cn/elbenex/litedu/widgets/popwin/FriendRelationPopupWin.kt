/*
 * Adds one centred row, 48dp tall, to the sheet's list for each fixed relation name in array
 * order. The cancel view only dismisses and makes no callback.
 */
package cn.elbenex.litedu.widgets.popwin

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import cn.elbenex.baselibrary.widgets.xpopup.core.BottomPopupView
import cn.elbenex.litedu.R
import kotlinx.android.synthetic.main.dialog_friend_relation.view.*

/**
 * Picks the relation of the invited person to the child; the name picked goes to the listener, then the popup
 * closes.
 */
class FriendRelationPopupWin(context: Context, private val listener: OnSelectListener) : BottomPopupView(context) {

    interface OnSelectListener {
        fun onSelect(name: String)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_friend_relation
    }

    override fun onCreate() {
        super.onCreate()
        // Converts 48dp to pixels with the screen density, so a density of 2.0 gives 96 px per
        // row.
        val height = (48 * resources.displayMetrics.density).toInt()
        for (name in arrayOf("爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆", "其他")) {
            val item = TextView(context)
            item.text = name
            item.gravity = Gravity.CENTER
            item.setTextColor(resources.getColor(R.color.text_commont_color))
            // The listener runs before dismiss, so it receives the name while the popup is still
            // showing.
            item.setOnClickListener {
                listener.onSelect(name)
                dismiss()
            }
            mLlRelations.addView(item, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height))
        }
        mTvCancel.setOnClickListener { dismiss() }
    }
}
