/*
 * Shows draft-box videos as a grid of thumbnails loaded from each item's url, with checkboxes. In
 * check mode a tap toggles isCheck and redraws the cell. Otherwise the tap opens
 * DraftBoxPreviewActivity with all urls and ids, the draft type and the tapped position.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.DraftBoxSub
import cn.elbenex.litedu.ui.activity.DraftBoxPreviewActivity

import com.bumptech.glide.Glide

class DraftBoxVideoSubRvAdapter(private val checkModel: Boolean, context: Context,
                                datas: MutableList<DraftBoxSub>, private val draftBoxType: String)
    : BaseRvAdapter<DraftBoxSub>(context, R.layout.item_draft_box_video_gride, datas) {
    override fun convert(helper: BaseViewHolder, item: DraftBoxSub) {
        Glide.with(BaseApplication.context).load(item.url).into(helper.getView<ImageView>(R.id.mImg))
        helper.setVisible(R.id.mCbSelect, checkModel)
        // This is set on every bind so a recycled cell never shows another item's tick.
        helper.setCheck(R.id.mCbSelect, item.isCheck)
        helper.setOnClickListener(R.id.mFlItem, View.OnClickListener {
            if (checkModel) {
                item.isCheck = !item.isCheck
                notifyItemChanged(helper.adapterPosition)
            } else {
                val intent = Intent(mContext, DraftBoxPreviewActivity::class.java)
                val list: java.util.ArrayList<String> = java.util.ArrayList()
                val list3: java.util.ArrayList<Int> = java.util.ArrayList()
                // Both lists follow mData order, so the preview can match url, id and position by
                // index.
                mData.map { list.add(it.url) }
                mData.map { list3.add(it.id) }
                intent.putStringArrayListExtra("list", list)
                intent.putIntegerArrayListExtra("ids", list3)
                intent.putExtra("type", draftBoxType)
                intent.putExtra("position", helper.adapterPosition)
                mContext.startActivity(intent)
            }
        })
    }

    /**
     * Every position reports the same view type, 2, so all cells share one layout.
     */
    override fun getItemViewType(position: Int) = 2
}
