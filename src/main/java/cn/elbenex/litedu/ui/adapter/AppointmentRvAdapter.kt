/*
 * Fills an appointment row: circular parent and child avatars, both names, the appointment time,
 * and a minutes-remaining counter colored by urgency. All values come from the Appointment and the
 * current clock when the row is bound, so the counter changes only when the row is bound again.
 */
package cn.elbenex.litedu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Appointment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

/**
 * Description:预约Adapter
 */
class AppointmentRvAdapter(context: Context, datas: List<Appointment>?)
    : BaseRvAdapter<Appointment>(context, R.layout.item_appointment, datas) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: Appointment) {
        // Loads the parent avatar with the default head image as placeholder and on error, then
        // crops it to a circle; the next request does the same for the child avatar.
        Glide.with(mContext)
                .load(item.user_logo)
                .apply(RequestOptions()
                        .error(R.drawable.ic_default_head)
                        .placeholder(R.drawable.ic_default_head)
                )
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(helper.getView<ImageView>(R.id.mImgHeadParent))
        Glide.with(mContext)
                .load(item.student_logo)
                .apply(RequestOptions()
                        .error(R.drawable.ic_default_head)
                        .placeholder(R.drawable.ic_default_head)
                )
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(helper.getView<ImageView>(R.id.mImgHeadChild))

        helper
                .setText(R.id.mTvParentName, item.user_name)
                .setText(R.id.mTvChildName, item.student_name)
                .setText(R.id.mTvAppointmentDate, "预约时间：" + item.appoint_time.substring(0, 5))
                .setOnClickListener(R.id.mBtnCallParent, OnItemChildClickListener())
        val ct = System.currentTimeMillis()
        // Joins the date and time into one string and parses it with the "yyyy-MM-dd HH:mm:ss"
        // pattern to get the appointment instant in milliseconds.
        val at = DateUtil.getDateByFormat(item.to_date + " " + item.appoint_time, "yyyy-MM-dd HH:mm:ss").time
        // Integer division truncates toward zero, e.g. 1,200,000 ms ahead gives 20 minutes, and 30
        // seconds late gives 0 rather than -1.
        val mt = (at - ct) / 1000 / 60
        // Negative only once a full minute has passed, and then the counter shows "0" in the like
        // color.
        if (mt < 0) {
            helper.setText(R.id.mTvDownCountTime, "0")
                    .setTextColor(R.id.mTvDownCountTime, mContext.resources.getColor(R.color.like))
        } else if (mt < 15) {
            helper.setText(R.id.mTvDownCountTime, "$mt")
                    .setTextColor(R.id.mTvDownCountTime, mContext.resources.getColor(R.color.yellow_text))
        } else {
            helper.setText(R.id.mTvDownCountTime, "$mt")
                    .setTextColor(R.id.mTvDownCountTime, mContext.resources.getColor(R.color.colorPrimary))
        }
    }
}
