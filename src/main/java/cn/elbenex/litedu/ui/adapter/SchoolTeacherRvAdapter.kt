/*
 * Shows each teacher as a round avatar next to their nick_name.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.widget.ImageView

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Teacher

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class SchoolTeacherRvAdapter(
        context: Context,
        datas: List<Teacher>
) : BaseRvAdapter<Teacher>(context, R.layout.item_school_teacher, datas) {

    override fun convert(helper: BaseViewHolder, item: Teacher) {
        // Both option sets apply to the same request. CircleCrop shapes the loaded bitmap, and if
        // loading item.logo fails the default head drawable is shown instead.
        Glide.with(mContext).load(item.logo)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .apply(RequestOptions().error(R.drawable.ic_default_head))
                .into(helper.getView<ImageView>(R.id.img_logo))

        helper.setText(R.id.tv_name, item.nick_name)
    }
}
