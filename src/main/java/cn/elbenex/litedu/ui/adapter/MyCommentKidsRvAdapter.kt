/*
 * Fills each row of the item_comment_kids layout from one Student: convert loads the avatar into
 * img_head and writes the student's name and school name into the two text views.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Student

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class MyCommentKidsRvAdapter(context: Context, datas: List<Student>) :
    BaseRvAdapter<Student>(context, R.layout.item_comment_kids, datas) {
    override fun convert(helper: BaseViewHolder, item: Student) {
        // The avatar is circle-cropped, and the default head drawable shows while it loads or if
        // loading fails.
        Glide.with(mContext).load(item.logo).apply(RequestOptions.bitmapTransform(CircleCrop()))
            .apply(RequestOptions().placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head))
            .into(helper.getView(R.id.img_head))
        helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_school_name, item.school.name)
    }
}
