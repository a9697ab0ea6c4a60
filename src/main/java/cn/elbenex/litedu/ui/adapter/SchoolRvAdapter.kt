/*
 * Fills each school row with a logo and an icon loaded through Glide, the school name, and the
 * motto after a fixed label. The divider is hidden under the last row only.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.widget.ImageView

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.School

import com.bumptech.glide.Glide

class SchoolRvAdapter(
        context: Context,
        datas: List<School>
) : BaseRvAdapter<School>(context, R.layout.item_school, datas) {

    override fun convert(helper: BaseViewHolder, item: School) {
        Glide.with(mContext)
                .load(item.logo)
                .centerCrop()
                .into(helper.getView<ImageView>(R.id.img_logo))

        Glide.with(mContext)
                .load(item.icon)
                .centerCrop()
                .into(helper.getView<ImageView>(R.id.img_icon))

        // The divider shows on every row except the one whose adapter position equals data.size -
        // 1. With three schools, only position 2 hides it.
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_motto, "校训：" + item.motto)
                .setVisible(R.id.view_divider, helper.adapterPosition != data.size - 1)
    }
}
