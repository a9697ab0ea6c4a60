/*
 * Binds each Student into an item_pickup_appoint_students row by loading the student's logo into
 * the round head image.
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

class PickupAppointStudentsRvAdapter(context: Context, datas: MutableList<Student>)
    : BaseRvAdapter<Student>(context, R.layout.item_pickup_appoint_students, datas) {
    override fun convert(helper: BaseViewHolder, item: Student) {
        // Glide circle-crops the logo and shows ic_default_head both while loading and when the
        // load fails.
        Glide.with(mContext)
                .load(item.logo)
                .apply(RequestOptions.bitmapTransform(CircleCrop())).apply(RequestOptions().placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head))

                .into(helper.getView(R.id.img_head) as ImageView)
    }

}
