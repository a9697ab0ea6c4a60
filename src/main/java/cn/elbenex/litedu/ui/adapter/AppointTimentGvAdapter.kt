/*
 * Binds a list of school appointment time slots to grid cells, reusing inflated cells through a
 * ViewHolder kept in each view's tag. Each cell's colors and icon come only from the slot's
 * isSelect flag, and its label comes from the slot's start and end times. The adapter reads
 * isSelect but never changes it, so selection state is owned by whoever holds the list.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.CardView
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.DateAppointment

class AppointTimentGvAdapter(private val context: Context, private val data: List<DateAppointment.HasSchoolAppointBean.SchoolAppoint>)
    : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        // With no recycled view, inflate one and attach its holder; otherwise reuse the holder
        // saved in the tag, so findViewById runs once per cell.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_appointment_time, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        val appoint = data[position]
        // Both branches set background, icon and text color, so a recycled cell never keeps the
        // look of the slot it showed before.
        if (appoint.isSelect) {
            holder.mCardView.setCardBackgroundColor(context.resources.getColor(R.color.colorPrimary))
            holder.mViewIcon.setBackgroundResource(R.drawable.ic_time_white)
            holder.mTvTime.setTextColor(Color.WHITE)
        } else {
            holder.mCardView.setCardBackgroundColor(context.resources.getColor(R.color.divider_color))
            holder.mViewIcon.setBackgroundResource(R.drawable.ic_time_gray)
            holder.mTvTime.setTextColor(context.resources.getColor(R.color.text_commont_color))
        }
        // Keeps the first five characters of each time, e.g. "08:30:00" and "09:15:00" give "08:30
        // - 09:15"; each time string must be at least five characters long.
        holder.mTvTime.text = appoint.start_time.substring(0, 5) + " - " + appoint.end_time.substring(0, 5)

        return view
    }

    override fun getItem(position: Int): DateAppointment.HasSchoolAppointBean.SchoolAppoint {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so it does not follow a slot if the list changes.
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }

    class ViewHolder(view: View) {
        val mCardView: CardView = view.findViewById(R.id.cardview)
        val mViewIcon: View = view.findViewById(R.id.view_icon)
        val mTvTime: TextView = view.findViewById(R.id.tv_time)
    }
}
