/*
 * Builds a two-wheel hour and minute picker for the current day. It inflates its layout, fills the
 * wheels with zero-padded labels from 00 to 23 and from 00 to 59, and starts them at the current
 * clock time. When either wheel changes, the picked value is combined with the other wheel's
 * current item and with today's date. That string is parsed to epoch millis and sent with a
 * display string to the registered listener. The selectTime property instead reads both wheels on
 * demand.
 */
package cn.elbenex.baselibrary.widgets.time_wheel_picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import cn.elbenex.baselibrary.R
import cn.elbenex.baselibrary.utils.DateUtil
import java.util.Calendar
import java.util.Date

/**
 * function: 自定义时分 滑轮
 */

class HourTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    private val mPickerHour: WheelView<TimeItem>
    private val mPickerMinute: WheelView<TimeItem>
    private val mHours = mutableListOf<TimeItem>()
    private val mMinutes = mutableListOf<TimeItem>()

    /**
     * Captured once at construction, so a pick made after midnight still uses the date from when
     * the picker was built.
     */
    private val mTodayString: String

    /**
     * Stays null until setPickerListener is called; a selection made before then is computed but
     * not delivered.
     */
    private var mPickerListener: PickResultListener? = null

    init {
        val root = View.inflate(context, R.layout.layout_time_picker_hour, null)
        mPickerHour = root.findViewById(R.id.mPickerHour)
        mPickerMinute = root.findViewById(R.id.mPickerMinute)

        mTodayString = DateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd")

        // Pads single digits, so 7 becomes "07" and the labels match the HH and mm parse pattern.
        for (i in 0..23) {
            if (i < 10) mHours.add(TimeItem(timeString = "0$i"))
            else mHours.add(TimeItem(timeString = "$i"))
        }

        for (i in 0..59) {
            if (i < 10) mMinutes.add(TimeItem(timeString = "0$i"))
            else mMinutes.add(TimeItem(timeString = "$i"))
        }
        ///////////////////////////////////////////////////////////////////////////
        // 滑轮数据
        ///////////////////////////////////////////////////////////////////////////
        mPickerHour.setData(mHours)
        mPickerMinute.setData(mMinutes)
        // Selecting by position works because list index i holds the label for i, so an HH of "09"
        // selects index 9.
        mPickerHour.setSelectedItemPosition(DateUtil.getStringByFormat(System.currentTimeMillis(), "HH").toInt())
        mPickerMinute.setSelectedItemPosition(DateUtil.getStringByFormat(System.currentTimeMillis(), "mm").toInt())

        mPickerHour.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener<TimeItem> {
            override fun onItemSelected(wheelview: WheelView<TimeItem>, data: TimeItem, potion: Int) {
                // Builds a "yyyy-MM-dd HH:mm" string; t holds the parsed epoch millis, and
                // replacing the dashes gives a dotted date for the display content.
                val time = mTodayString + " " + data.timeString + ":" + mPickerMinute.selectedItemData.timeString
                val t = DateUtil.getDateByFormat(time, "yyyy-MM-dd HH:mm").time
                val result = time.replace("-", ".")
                val timeItem = TimeItem(t, content = result)
                mPickerListener?.onPick(timeItem)
            }
        })
        mPickerMinute.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener<TimeItem> {
            override fun onItemSelected(wheelview: WheelView<TimeItem>, data: TimeItem, potion: Int) {
                // Mirrors the hour listener, taking the picked minute together with the hour
                // wheel's current item.
                val time = mTodayString + " " + mPickerHour.selectedItemData.timeString + ":" + data.timeString
                val t = DateUtil.getDateByFormat(time, "yyyy-MM-dd HH:mm").time
                val result = time.replace("-", ".")
                val timeItem = TimeItem(t, content = result)
                mPickerListener?.onPick(timeItem)
            }

        });

        // The root was inflated with a null parent, so it joins this layout only here.
        addView(root)
    }

    /**
     * Recomputed on each read; the second string puts a fixed today label before HH:mm and carries
     * no date.
     */
    val selectTime: AmOrPmTimeItem get() {
        val timeString = mPickerHour.selectedItemData.timeString + ":" + mPickerMinute.selectedItemData.timeString
        val timeStringAmOrPm = "今天  " + mPickerHour.selectedItemData.timeString + ":" + mPickerMinute.selectedItemData.timeString
        return AmOrPmTimeItem(timeString, timeStringAmOrPm)
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setPickerListener(listener: PickResultListener) {
        mPickerListener = listener
    }


    private fun getMoth(date: Date): Int {
        val cal = Calendar.getInstance()
        cal.time = date
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        return cal.get(Calendar.MONTH) + 1
    }

    private fun getDay(date: Date): Int {
        val cal = Calendar.getInstance()
        cal.time = date
        return cal.get(Calendar.DAY_OF_MONTH)
    }
}
