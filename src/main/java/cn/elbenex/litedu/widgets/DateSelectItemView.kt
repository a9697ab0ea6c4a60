/*
 * Day cell for a date picker. It shows the day number, an English weekday label and a red dot when
 * the user has appointments that day. setDataToView fills the cell from a DateAppointment, and
 * setItemSelect switches between white selected text with the appointment label shown, and
 * coloured text with that label hidden.
 */
package cn.elbenex.litedu.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.DateAppointment

class DateSelectItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Indexed by week_date_type minus one, so types 1 to 7 map Monday to Sunday. Any other value
     * throws an index error.
     */
    private val mDateEn = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
    private val mTvDateEn: TextView
    private val mTvDateNum: TextView
    private val mTvDateAppoint: TextView
    private val mViewRedDot: View

    init {
        val view = View.inflate(context, R.layout.item_date_select_view, null)
        mTvDateEn = view.findViewById(R.id.mTvDataEn)
        mTvDateNum = view.findViewById(R.id.mTvDateNum)
        mTvDateAppoint = view.findViewById(R.id.mTvAppoint)
        mViewRedDot = view.findViewById(R.id.mViewRedDot)
        addView(view)
    }

    fun setDataToView(item: DateAppointment, showDot: Boolean = true) {
        mTvDateNum.text = item.to_date_th_day
        // For example, week_date_type 3 gives index 2, which is "Wed".
        mTvDateEn.text = mDateEn[item.has_school_appoint.week_date_type - 1]
        // The dot appears only when the user has appointments on that day and the caller has not
        // turned it off with showDot.
        if (item.user_to_school_appoints.isNotEmpty() && showDot) {
            mViewRedDot.visibility = View.VISIBLE
        } else {
            mViewRedDot.visibility = View.GONE
        }
    }

    fun setItemSelect(flag: Boolean) {
        if (flag) {
            mTvDateEn.setTextColor(Color.WHITE)
            mTvDateNum.setTextColor(Color.WHITE)
            mTvDateAppoint.visibility = View.VISIBLE
            // Selecting forces the dot visible even when there are no appointments, and
            // deselecting leaves the dot as it was.
            mViewRedDot.visibility = View.VISIBLE
        } else {
            mTvDateEn.setTextColor(context.resources.getColor(R.color.data_en))
            mTvDateNum.setTextColor(context.resources.getColor(R.color.text_commont_color))
            mTvDateAppoint.visibility = View.GONE
        }
    }
}
