/*
 * Fills each row of the item_notice_student layout from one Student with a round avatar, and shows
 * the selection background only while the student's select flag is true.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.view.View

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Student

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class NoticeStudentRvAdapter(context: Context, datas: List<Student>) :
    BaseRvAdapter<Student>(context, R.layout.item_notice_student, datas) {
    override fun convert(helper: BaseViewHolder, item: Student) {
        Glide.with(mContext).load(item.logo).apply(RequestOptions.bitmapTransform(CircleCrop()))
            .apply(RequestOptions().error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head))
            .into(helper.getView(R.id.img_head))
        // INVISIBLE rather than GONE keeps the background's space in the layout whether or not the
        // student is selected.
        helper.getView<View>(R.id.mViewSelectBg).visibility = if (item.select) View.VISIBLE else View.INVISIBLE
    }
}
