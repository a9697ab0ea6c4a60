/*
 * Shows draft-box images as a grid of rounded thumbnails with checkboxes. In check mode a tap
 * toggles the item's isCheck flag and redraws its cell. Otherwise the tap opens
 * DraftBoxPreviewActivity with every url and id, the draft type and the tapped position.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.common.Dp2px
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.baselibrary.widgets.RoundedCorners
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.DraftBoxSub
import cn.elbenex.litedu.ui.activity.DraftBoxPreviewActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class DraftBoxImgGrideRvAdapter(private val checkModel: Boolean, context: Context,
                                datas: MutableList<DraftBoxSub>, private val draftBoxType: String)
    : BaseRvAdapter<DraftBoxSub>(context, R.layout.item_draft_box_img_gride, datas) {
    override fun convert(helper: BaseViewHolder, item: DraftBoxSub) {
        // The load goes through the application context rather than mContext. The corner radius is
        // 2dp converted to pixels.
        Glide.with(BaseApplication.context)
                .load(item.url)
                .apply(RequestOptions.bitmapTransform(
                        RoundedCorners(Dp2px(mContext, 2f)))).into(helper.getView<ImageView>(R.id.mImg))

        helper.setVisible(R.id.mCbSelect, checkModel)
        // This is set on every bind so a recycled cell never keeps another item's tick.
        helper.setCheck(R.id.mCbSelect, item.isCheck)
        helper.setOnClickListener(R.id.mFlItem, View.OnClickListener {
            if (checkModel) {
                item.isCheck = !item.isCheck
                // This re-runs convert for the cell, which redraws the checkbox from the flipped
                // flag.
                notifyItemChanged(helper.adapterPosition)
            } else {
                val intent = Intent(mContext, DraftBoxPreviewActivity::class.java)
                val list: ArrayList<String> = ArrayList()
                val list3: ArrayList<Int> = ArrayList()
                // Urls and ids are collected in the same order, so index i in both lists names the
                // same item and position points into them.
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

    override fun getItemViewType(position: Int) = 2
}
