/*
 * Fills each row of the item_kids layout from one Student: convert loads a round avatar, writes
 * the name and student number, and attaches a click listener to the row's edit button.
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

class MyKidsRvAdapter(context: Context, datas: List<Student>) :
    BaseRvAdapter<Student>(context, R.layout.item_kids, datas) {
    override fun convert(helper: BaseViewHolder, item: Student) {
        Glide.with(mContext).load(item.logo).apply(RequestOptions.bitmapTransform(CircleCrop()))
            .apply(RequestOptions().error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head))
            .into(helper.getView(R.id.img_head))
        helper.setText(R.id.mTvName, item.name)
            .setText(R.id.mTvStudentNo, item.student_no)
        // A new OnItemChildClickListener is set on every bind, so the edit button of a reused row
        // view gets its listener afresh for the current item.
        helper.setOnClickListener(R.id.mBtnEdit, OnItemChildClickListener())
    }
}
