/*
 * Shows a popup calendar for picking a date range that runs from one year before today to one year
 * after it. initData builds one padded list of day cells per month into mTimeDatas before the view
 * is set up. initView then binds those months to a horizontal RecyclerView and wires the clear,
 * confirm and select-all buttons. Taps on day cells arrive as PickerEvent objects through
 * EventBus, which onPickerEvent turns into start, end and in-between states on the shared DateBean
 * objects. The result reaches the caller only through the listener set by
 * setOnCalendarDateSelectListener.
 */
package cn.elbenex.baselibrary.widgets.calendar_date_picker

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import android.widget.Toast
import cn.elbenex.baselibrary.R
import cn.elbenex.baselibrary.widgets.recyclerview.GalleryLayoutManager
import cn.elbenex.baselibrary.widgets.xpopup.core.CenterPopupView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 日历时间选择器
 */

class CalendarDatePicker(context: Context) : CenterPopupView(context) {

    /**
     * One Month per calendar month in the range, in time order. Each month's days list is padded
     * to whole weeks, and PickerEvent's mainPosition and subPosition index into it.
     */
    private val mTimeDatas = ArrayList<Month>()
    /**
     * Maps the two-digit "MM" month string to its Chinese month name, used for the title above the
     * pager.
     */
    private val mMonthFormat = HashMap<String, String>()

    //第一次选中的日期
    private var mStarDayTime: DateBean? = null

    //第二次选中日期
    private var mEndDayTime: DateBean? = null
    /**
     * Set in initView, so any tap event or button that reaches it must come after initView has
     * run.
     */
    private lateinit var mMonthAdapter: MonthRvAdapter

    init {
        mMonthFormat["01"] = "一月"
        mMonthFormat["02"] = "二月"
        mMonthFormat["03"] = "三月"
        mMonthFormat["04"] = "四月"
        mMonthFormat["05"] = "五月"
        mMonthFormat["06"] = "六月"
        mMonthFormat["07"] = "七月"
        mMonthFormat["08"] = "八月"
        mMonthFormat["09"] = "九月"
        mMonthFormat["10"] = "十月"
        mMonthFormat["11"] = "十一月"
        mMonthFormat["12"] = "十二月"
    }

    override fun getImplLayoutId(): Int = R.layout.layout_calendar_date_picker

    override fun onCreate() {
        super.onCreate()
        initData()
        // initView is posted to run later on the UI thread, so mTimeDatas is already filled when
        // the adapter is built.
        findViewById<RecyclerView>(R.id.mRvMain).post {
            initView()
        }
    }

    private fun initData() {
        val mCalendar = Calendar.getInstance()//按月遍历
        val mCalendar2 = Calendar.getInstance()//按天遍历
        val dayFormat = SimpleDateFormat("yyyy-MM-dd")//格式化为年月日
        val mSdf = SimpleDateFormat("MM")//格式化为月

        //时间范围：去年今天至明年今天
        mCalendar.add(Calendar.YEAR, -1)
        val startTimeMillis = mCalendar.timeInMillis
        val startTime = Date(startTimeMillis)
        mCalendar.time = startTime

        //结束时间
        mCalendar.add(Calendar.YEAR, +2)
        val secondTime = mCalendar.timeInMillis
        val endTime0 = Date(secondTime)
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so endTime is midnight
        // of the same day next year.
        val endTime = dayFormat.parse(dayFormat.format(endTime0))//去掉时分秒
        val startTimeDate = dayFormat.parse(dayFormat.format(startTime))
        mCalendar.time = startTimeDate
        // Month iteration starts on the first of the start month. Every month whose first day is
        // not after endTime is included, so the end month is always built.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1)

        while (true) {
            if (mCalendar.timeInMillis > endTime.time) {
                break
            }
            // daysInMonth is the same Calendar as mCalendar2, reused and reset for each month.
            val daysInMonth = mCalendar2
            val days = ArrayList<DateBean>()
            val month = DateBean()
            month.date = mCalendar.time
            month.monthStr = mSdf.format(month.date)
            daysInMonth.time = mCalendar.time
            daysInMonth.set(Calendar.DAY_OF_MONTH, 1)
            // The first of the next month minus one day gives the last day of this month. For
            // example, Feb 1 2024 goes to Mar 1 and then back to Feb 29.
            daysInMonth.add(Calendar.MONTH, 1)
            daysInMonth.add(Calendar.DAY_OF_MONTH, -1)
            //当月最后一天
            val lastDate = daysInMonth.time
            daysInMonth.set(Calendar.DAY_OF_MONTH, 1)

            while (true) {
                if (daysInMonth.timeInMillis > lastDate.time) {
                    break
                }

                //月初按星期补齐空白占位
                if (daysInMonth.get(Calendar.DAY_OF_MONTH).equals(1)) {
                    // Weeks start on Sunday, so the count of leading blanks equals the weekday
                    // offset. A month starting on Wednesday gets 3 blanks, and one starting on
                    // Sunday gets none.
                    when (daysInMonth.get(Calendar.DAY_OF_WEEK)) {
                        Calendar.MONDAY -> addDatePlaceholder(days, 1, month.monthStr)
                        Calendar.TUESDAY -> addDatePlaceholder(days, 2, month.monthStr)
                        Calendar.WEDNESDAY -> addDatePlaceholder(days, 3, month.monthStr)
                        Calendar.THURSDAY -> addDatePlaceholder(days, 4, month.monthStr)
                        Calendar.FRIDAY -> addDatePlaceholder(days, 5, month.monthStr)
                        Calendar.SATURDAY -> addDatePlaceholder(days, 6, month.monthStr)
                    }
                }

                val day = DateBean()
                day.date = daysInMonth.time
                day.day = "" + daysInMonth.get(Calendar.DAY_OF_MONTH)
                day.monthStr = month.monthStr
                days.add(day)

                //月末按星期补齐空白占位
                if (daysInMonth.timeInMillis == lastDate.time) {
                    // Trailing blanks fill the last week out to Saturday, so each month's list
                    // length is a multiple of 7. A month ending on Monday gets 5 blanks, and one
                    // ending on Saturday gets none.
                    when (daysInMonth.get(Calendar.DAY_OF_WEEK)) {
                        Calendar.SUNDAY -> addDatePlaceholder(days, 6, month.monthStr)
                        Calendar.MONDAY -> addDatePlaceholder(days, 5, month.monthStr)
                        Calendar.TUESDAY -> addDatePlaceholder(days, 4, month.monthStr)
                        Calendar.WEDNESDAY -> addDatePlaceholder(days, 3, month.monthStr)
                        Calendar.THURSDAY -> addDatePlaceholder(days, 2, month.monthStr)
                        Calendar.FRIDAY -> addDatePlaceholder(days, 1, month.monthStr)
                    }
                }

                daysInMonth.add(Calendar.DAY_OF_MONTH, 1)
            }

            val m = Month(days)
            mTimeDatas.add(m)

            mCalendar.add(Calendar.MONTH, 1)
        }
    }

    /**
     * 向List中添加DataBean
     */
    private fun addDatePlaceholder(days: MutableList<DateBean>, i: Int, monthStr: String) {
        // Adds i blank cells with an empty day string. They keep monthStr so that days[0] of any
        // month still names its month.
        for (index in 0..i - 1) {
            val day = DateBean()
            day.monthStr = monthStr
            day.day = ""
            days.add(day)
        }
    }

    private fun initView() {
        //0：横向
        val layoutHoursManager = GalleryLayoutManager(0)
        layoutHoursManager.setRecycleChildrenOnDetach(true)
        layoutHoursManager.attach(findViewById(R.id.mRvMain), 12)
        // Updates the month title when the gallery settles on a month. days[0] may be a blank
        // cell, which works only because blanks carry monthStr.
        layoutHoursManager.setOnItemSelectedListener { _, _, position ->
            findViewById<TextView>(R.id.mTvMonth).text = mMonthFormat[mTimeDatas[position].days[0].monthStr]
        }

        //创建共用的ViewPool
        val viewPool = RecyclerView.RecycledViewPool()
        findViewById<RecyclerView>(R.id.mRvMain).setRecycledViewPool(viewPool)
        mMonthAdapter = MonthRvAdapter(context, mTimeDatas, viewPool)
        findViewById<RecyclerView>(R.id.mRvMain).adapter = mMonthAdapter

        findViewById<TextView>(R.id.mBtnClear).setOnClickListener {
            clearSelect()
            mMonthAdapter.notifyDataSetChanged()
        }
        // With no start date, confirm just closes the popup. With only a start, it asks for an end
        // date. With both, it passes both dates and a "start - end" label built from showTime.
        findViewById<TextView>(R.id.mTvConfirm).setOnClickListener {
            if (mStarDayTime == null) {
                dismiss()
            } else if (mStarDayTime != null && mEndDayTime == null) {
                Toast.makeText(context, "请选择结束时间", Toast.LENGTH_SHORT).show()
            } else if (mEndDayTime != null) {
                val dateTiemStr: String = "${mStarDayTime?.showTime} - ${mEndDayTime?.showTime}"
                mPickerListener?.onSelect(mStarDayTime!!.date, mEndDayTime!!.date, dateTiemStr)
                dismiss()
            } else {
                Toast.makeText(context, "请先选择时间", Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<TextView>(R.id.mBtnSelectAll).setOnClickListener {
            // "Select all" reports the current time as both start and end, with the label "全部",
            // and closes the popup.
            mPickerListener?.onSelect(Date(), Date(), "全部")
            dismiss()
        }
    }

    /**
     * Delivered only while the view is attached, because registration is tied to
     * onAttachedToWindow and onDetachedFromWindow.
     */
    @Subscribe
    fun onPickerEvent(event: PickerEvent) {
        val dateBean = event.dateBean
        // On the first tap, the cell stored in mTimeDatas becomes the start, and its month index
        // is kept for the range fill.
        if (mStarDayTime == null) {
            mStarDayTime = mTimeDatas[event.mainPosition].days[event.subPosition]
            mStarDayTime?.startMainPosition = event.mainPosition
            mStarDayTime?.itemState = DateBean.ITEM_STATE_BEGIN_DATE
            mMonthAdapter.notifyDataSetChanged()
        } else if (mEndDayTime == null) {
            // Tapping the start date again while no end is chosen does nothing.
            if (dateBean.date == mStarDayTime!!.date) {
                return
            }
            // An earlier tap moves the start back instead of setting an end. The old start is
            // reset to normal first.
            if (dateBean.date.time < mStarDayTime!!.date.time) {
                mStarDayTime!!.itemState = DateBean.ITEM_STATE_NORMAL
                mStarDayTime = mTimeDatas[event.mainPosition].days[event.subPosition]
                mStarDayTime?.startMainPosition = event.mainPosition
                mStarDayTime?.itemState = DateBean.ITEM_STATE_BEGIN_DATE
                mMonthAdapter.notifyDataSetChanged()
            } else {
                mEndDayTime = mTimeDatas[event.mainPosition].days[event.subPosition]
                mEndDayTime!!.itemState = DateBean.ITEM_STATE_END_DATE
                // When start and end fall in the same month, cells are compared by day number and
                // blanks are skipped. For example, start 5 and end 9 mark days 6, 7 and 8 as
                // selected.
                if (mStarDayTime!!.startMainPosition == event.mainPosition) {
                    mTimeDatas[mStarDayTime!!.startMainPosition].days.forEach { dateBean ->
                        if (dateBean.day.isNotEmpty() && dateBean.day.toInt() > mStarDayTime!!.day.toInt() && dateBean.day.toInt() < mEndDayTime!!.day.toInt()) {
                            dateBean.itemState = DateBean.ITEM_STATE_SELECTED
                        }
                    }
                    mMonthAdapter.notifyDataSetChanged()
                } else {
                    // When the range crosses months, every month from the start month to the end
                    // month inclusive is scanned. Cells strictly between the two timestamps are
                    // marked.
                    for (i in mStarDayTime!!.startMainPosition..event.mainPosition) {
                        mTimeDatas[i].days.forEach { dateBean ->
                            if (dateBean.day.isNotEmpty() && dateBean.date.time > mStarDayTime!!.date.time && dateBean.date.time < mEndDayTime!!.date.time)
                                dateBean.itemState = DateBean.ITEM_STATE_SELECTED
                        }
                    }
                    mMonthAdapter.notifyDataSetChanged()
                }
            }
        } else {
            // A tap after a full range clears everything and starts a new range at the tapped
            // date.
            clearSelect()
            mStarDayTime = dateBean
            mStarDayTime?.startMainPosition = event.mainPosition
            mTimeDatas[event.mainPosition].days[event.subPosition].itemState = DateBean.ITEM_STATE_BEGIN_DATE

            mMonthAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Resets every cell in every month and both ends. Callers must refresh the adapter themselves,
     * as the clear button does.
     */
    private fun clearSelect() {
        mTimeDatas.forEach { month ->
            month.days.forEach { data ->
                data.itemState = DateBean.ITEM_STATE_NORMAL
            }
        }
        mEndDayTime = null
        mStarDayTime = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers the view for EventBus here and unregisters it on detach, so PickerEvents only
        // reach it while it is shown.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * When this is null, confirm and select-all still close the popup but report nothing.
     */
    private var mPickerListener: OnCalendarDateSelectListener? = null
    fun setOnCalendarDateSelectListener(listener: OnCalendarDateSelectListener) {
        mPickerListener = listener
    }

    /**
     * Dialog点击事件监听器
     */
    fun interface OnCalendarDateSelectListener {
        /**
         * 选中时调用
         */
        fun onSelect(start: Date, end: Date, timeString: String)
    }

}
