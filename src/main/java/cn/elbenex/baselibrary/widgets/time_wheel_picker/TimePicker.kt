/*
 * A FrameLayout that inflates a three-wheel picker for day, hour and minute. The init block fills
 * the wheels, selects today and the current hour and minute, and wires each wheel's selection
 * callback. On any selection, the chosen day's date is joined with the hour and minute strings as
 * "yyyy-MM-dd HH:mm", parsed back into a Date, and sent as a TimeItem to the listener from
 * setPickerListener. Selections made before a listener is set reach no one. getSelectTimeItem
 * builds the same value on demand.
 */
package cn.elbenex.baselibrary.widgets.time_wheel_picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import cn.elbenex.baselibrary.R
import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.utils.DateUtil
import java.util.Calendar
import java.util.Date

class TimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mPickerListener: PickResultListener? = null
    private val mDays = mutableListOf<TimeItem>()
    private val mHours = mutableListOf<TimeItem>()
    private val mMinutes = mutableListOf<TimeItem>()
    private val mWeek = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    /**
     * Midnight of the day the view was built, with a display string in dotted form, e.g.
     * "yyyy.MM.dd 00:00".
     */
    val mStartItem: TimeItem
    private val mPickerDay: WheelView<TimeItem>
    private val mPickerHour: WheelView<TimeItem>
    private val mPickerMinute: WheelView<TimeItem>
    private val mViewBottomDivider: View

    init {
        val contentView = View.inflate(context, R.layout.layout_time_picker, null)
        mPickerDay = contentView.findViewById(R.id.mPickerDay)
        mPickerHour = contentView.findViewById(R.id.mPickerHour)
        mPickerMinute = contentView.findViewById(R.id.mPickerMinute)
        mViewBottomDivider = contentView.findViewById(R.id.mViewBottomDivider)

        // Day wheel: 366 days before today, today, and 366 days after
        val currentTimeMillis = System.currentTimeMillis()
        for (i in 366 downTo 1) {
            val time = currentTimeMillis - i * 86400000L
            val date = Date(time)
            val daysStr =
                "${getMoth(date)}月${getDay(date)}日 ${getWeek(date)} "
            mDays.add(TimeItem(time, daysStr))
        }
        // Today's entry shows a label instead of a date; only its timeMilli feeds the formatting
        // in the listeners.
        mDays.add(
            TimeItem(
                currentTimeMillis,
                "今天    "
            )
        )
        for (i in 1..366) {
            val time = currentTimeMillis + i * 86400000L
            val date = Date(time)
            val daysStr =
                "${getMoth(date)}月${getDay(date)}日 ${getWeek(date)} "
            mDays.add(TimeItem(time, daysStr))
        }
        // Hour items carry 0L as their time; only the zero-padded string is used, so "7" becomes
        // "07" and still fits the "HH:mm" parse. Index i holds hour i.
        for (i in 0..23) {
            if (i < 10) {
                mHours.add(TimeItem(0L, "0$i"))
            } else {
                mHours.add(TimeItem(0L, "$i"))
            }
        }
        // Minutes follow the same scheme as hours, so index i holds minute i.
        for (i in 0..59) {
            if (i < 10) {
                mMinutes.add(TimeItem(0L, "0$i"))
            } else {
                mMinutes.add(TimeItem(0L, "$i"))
            }
        }
        mPickerDay.setData(mDays)
        mPickerDay.setSelectedItemPosition(366)

        mPickerHour.setData(mHours)
        mPickerMinute.setData(mMinutes)

        // Because index equals value, the current hour and minute (e.g. "09" gives 9) can be used
        // directly as positions. These calls read the clock again rather than using
        // currentTimeMillis.
        mPickerHour.setSelectedItemPosition(
            DateUtil.getStringByFormat(System.currentTimeMillis(), "HH").toInt()
        )
        mPickerMinute.setSelectedItemPosition(
            DateUtil.getStringByFormat(System.currentTimeMillis(), "mm").toInt()
        )

        // Takes the date from the newly selected day item and reads the other two wheels. Example:
        // hour "09" and minute "05" give "yyyy-MM-dd 09:05", and the third TimeItem field becomes
        // "yyyy.MM.dd 09:05".
        mPickerDay.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener<TimeItem> {
            override fun onItemSelected(
                picker: WheelView<TimeItem>, item: TimeItem, position: Int
            ) {
                val days = DateUtil.getStringByFormat(item.timeMilli, "yyyy-MM-dd")
                val format =
                    days + " ${mPickerHour.getSelectedItemData().timeString}" + ":${mPickerMinute.getSelectedItemData().timeString}"
                val purchaseDate: Date =
                    DateUtil.getDateByFormat(format, "yyyy-MM-dd HH:mm")
                val timeItem: TimeItem =
                    TimeItem(purchaseDate.getTime(), "", format.replace("-", "."))
                mPickerListener?.onPick(timeItem)
            }
        })
        // Uses the callback's item for the hour, since that is the new value, and reads the day
        // and minute wheels for the rest.
        mPickerHour.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener<TimeItem> {
            override fun onItemSelected(
                picker: WheelView<TimeItem>, item: TimeItem, position: Int
            ) {
                val days = DateUtil.getStringByFormat(mPickerDay.getSelectedItemData().timeMilli, "yyyy-MM-dd")
                val format = days + " ${item.timeString}" + ":${mPickerMinute.getSelectedItemData().timeString}"
                val purchaseDate: Date =
                    DateUtil.getDateByFormat(format, "yyyy-MM-dd HH:mm")
                val timeItem: TimeItem =
                    TimeItem(purchaseDate.getTime(), "", format.replace("-", "."))
                mPickerListener?.onPick(timeItem)
            }
        })

        // Same combination as the other wheels, with the callback's item supplying the minute.
        mPickerMinute.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener<TimeItem> {
            override fun onItemSelected(
                picker: WheelView<TimeItem>, item: TimeItem, position: Int
            ) {
                val days = DateUtil.getStringByFormat(mPickerDay.getSelectedItemData().timeMilli, "yyyy-MM-dd")
                val format = days + " ${mPickerHour.getSelectedItemData().timeString}" + ":${item.timeString}"
                val purchaseDate: Date =
                    DateUtil.getDateByFormat(format, "yyyy-MM-dd HH:mm")
                val timeItem: TimeItem =
                    TimeItem(purchaseDate.getTime(), "", format.replace("-", "."))
                mPickerListener?.onPick(timeItem)
            }
        })

        addView(contentView)

        // The date of the captured construction time plus " 00:00" yields the start of that day
        // once parsed.
        val format = DateUtil.getStringByFormat(
            currentTimeMillis, "yyyy-MM-dd"
        ) + " 00:00"
        val purchaseDate: Date =
            DateUtil.getDateByFormat(format, "yyyy-MM-dd HH:mm")
        mStartItem = TimeItem(purchaseDate.getTime(), "", format.replace("-", "."))
    }

    /**
     * Rebuilds the result from the wheels' current selections without going through the listener,
     * matching what the last onPick delivered.
     */
    fun getSelectTimeItem(): TimeItem {
        val days = DateUtil.getStringByFormat(
            mPickerDay.getSelectedItemData().timeMilli, "yyyy-MM-dd"
        )
        val format = days + " ${mPickerHour.getSelectedItemData().timeString}" + ":${mPickerMinute.getSelectedItemData().timeString}"
        val purchaseDate: Date =
            DateUtil.getDateByFormat(format, "yyyy-MM-dd HH:mm")
        return TimeItem(purchaseDate.getTime(), "", format.replace("-", "."))
    }

    fun setPickerListener(listener: PickResultListener) {
        mPickerListener = listener
    }

    private fun getWeek(date: Date): String {
        val cal = Calendar.getInstance()
        cal.time = date
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes mWeek
        // from 0 to 6.
        val w = cal[Calendar.DAY_OF_WEEK] - 1
        return mWeek[w]
    }

    private fun getMoth(date: Date): Int {
        val cal = Calendar.getInstance()
        cal.time = date
        // Calendar.MONTH is zero-based, so January reads as 0 and becomes 1.
        return cal[Calendar.MONTH] + 1
    }

    private fun getDay(date: Date): Int {
        val cal = Calendar.getInstance()
        cal.time = date
        return cal[Calendar.DAY_OF_MONTH]
    }

    /**
     * Delegates to the setVisiable extension to toggle the divider under the wheels.
     */
    fun setBottomDividerVisiable(visiable: Boolean) {
        mViewBottomDivider.setVisiable(visiable)
    }

}
