/*
 * Binds Student entries to rows of item_student: each row gets its name, and Glide loads its logo
 * with a circular crop.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.widget.ImageView

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Student

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class StudentRvAdapter(
    context: Context,
    datas: MutableList<Student>
) : BaseRvAdapter<Student>(context, R.layout.item_student, datas) {
    override fun convert(helper: BaseViewHolder, item: Student) {
        // ic_default_head is both the placeholder while loading and the error image, so a student
        // whose logo is missing or fails to load still shows the default head.
        Glide.with(mContext)
            .load(item.logo)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .apply(
                RequestOptions().error(R.drawable.ic_default_head)
                    .placeholder(R.drawable.ic_default_head)
            )
            .into(helper.getView<ImageView>(R.id.mImgHead))
        helper.setText(R.id.mTvName, item.name)
    }
}
