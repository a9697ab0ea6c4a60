/*
 * Shows the timetable of one selected class over a date window that starts as today through seven
 * days ahead. When the activity is created, the presenter is asked for classes. setClassList then
 * picks the first class, requests its schedule and builds the class popup, and
 * setClassScheduleList hands the results to the adapter. Pull-to-refresh, the date picker and
 * class selection over EventBus all reload through the same three shared fields: mSelectClass,
 * mStartTime and mEndTime.
 */
package cn.elbenex.litedu.ui.fragment.course

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.baselibrary.widgets.calendar_date_picker.CalendarDatePicker
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.baselibrary.widgets.xpopup.core.BasePopupView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.ClassSchedule
import cn.elbenex.litedu.data.entity.SelectClass
import cn.elbenex.litedu.data.event.UpdateCourseDateTimeEvent
import cn.elbenex.litedu.injection.compoent.DaggerClassScheduleFragmentComponent
import cn.elbenex.litedu.presenter.ClassScheduleFragmentPresenter
import cn.elbenex.litedu.presenter.view.ClassScheduleFragmentView
import cn.elbenex.litedu.ui.adapter.ClassScheduleRvAdapter
import cn.elbenex.litedu.widgets.popwin.SelectClassPopupWin

import com.kotlin.base.ui.fragment.BaseMvpFragment

import java.util.Date

import kotlinx.android.synthetic.main.fragment_course_class_schedule.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 班级课表
 */
class ClassScheduleFragment : BaseMvpFragment<ClassScheduleFragmentPresenter>(),
    ClassScheduleFragmentView {
    /**
     * The stored window is kept as yyyy-MM-dd strings and passed unchanged to every
     * getClassSchedule call.
     */
    private var mStartTime: String
    private var mEndTime: String
    /**
     * This is read only once, for the first time-button label, so it does not follow later picker
     * changes.
     */
    private val mPreTime: String
    private var mSelectClass: SelectClass? = null
    private val mClassList = mutableListOf<SelectClass>()
    private lateinit var mAdapter: ClassScheduleRvAdapter
    private var mClassPopWin: BasePopupView? = null

    init {
        val now = System.currentTimeMillis()
        // 7*24*60*60*1000 is 604,800,000 ms, which fits in an Int before being added to the Long
        // now.
        val before = now + 7 * 24 * 60 * 60 * 1000
        mStartTime = DateUtil.getStringByFormat(now, "yyyy-MM-dd")
        mEndTime = DateUtil.getStringByFormat(before, "yyyy-MM-dd")
        // Indices 5 to 9 of a yyyy-MM-dd string are the MM-dd part. Its dashes become dots, giving
        // a label shaped "MM.dd - MM.dd".
        mPreTime = "${mStartTime.substring(5, 10).replace("-",".")} - ${mEndTime.substring(5,10).replace("-",".")}"
    }

    override fun setClassList(list: List<SelectClass>?) {
        // The list is replaced on each call, so a second call (the class button retries getClass
        // while no popup exists, or the view is recreated) leaves no duplicates in the popup.
        mClassList.clear()
        list?.forEach {
            mClassList.add(it)
        }
        // For a null or empty list, no class is selected and no popup is built, so mClassPopWin
        // stays as it was and a null popup makes the class button ask again.
        if (mClassList.isNotEmpty()){
            val selectClass = mClassList[0]
            mSelectClass = selectClass
            // Only the name is shown here, while onClassSelectEvent prefixes year_grade_name.
            mBtnClass.text = "${selectClass.name}"
            mPresenter.getClassSchedule(selectClass.id, mStartTime, mEndTime)

            // Once this popup is set, the class button shows it instead of fetching classes again.
            mClassPopWin = XPopup.Builder(mContext as Activity).asCustom(SelectClassPopupWin(mClassList, mContext))
        }
    }

    override fun setClassScheduleList(list: List<ClassSchedule>?) {
        // The spinner is stopped on every result, whether or not a pull started the load.
        mSwipeReFresh.isRefreshing = false
        mAdapter.reSetData(list)
    }

    override fun injectComponent() {
        DaggerClassScheduleFragmentComponent.builder()
            .activityComponent(mActivityComponent)
            .build().inject(this)
        // The presenter receives its view only after injection has created it.
        mPresenter.setMView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflating with a null root means the layout's root attributes are not resolved against
        // container.
        return inflater.inflate(R.layout.fragment_course_class_schedule, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mPresenter.getClass()
        initView()
        // EventBus throws when an object registers twice, so the check keeps a repeated
        // onActivityCreated from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun initView() {
        mSwipeReFresh.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        mSwipeReFresh.setOnRefreshListener{
            // With no class chosen, the spinner must be stopped here, because no result callback
            // will arrive to stop it.
            if (mSelectClass == null){
                mSwipeReFresh.isRefreshing = false
                showToast("请先选择班级")
            }else {
                mPresenter.getClassSchedule(mSelectClass!!.id, mStartTime, mEndTime)
            }
        }
        /**时间*/
        mBtnTime.text = mPreTime

        /**班级课程列表*/
        val mLayoutManager = LinearLayoutManager(BaseApplication.context)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        // Detached children are recycled into the pool rather than kept attached to the layout
        // manager.
        mLayoutManager.recycleChildrenOnDetach = true
        mRvClass.layoutManager = mLayoutManager
        val mRecycledViewPool = RecyclerView.RecycledViewPool()
        mRvClass.setEmptyView(mEmptyView)
        mAdapter = ClassScheduleRvAdapter(mContext, mutableListOf(), mRecycledViewPool)
        mRvClass.adapter = mAdapter


        mBtnTime.setOnClickListener {
            val picker = CalendarDatePicker(mContext as Activity)
            picker.setOnCalendarDateSelectListener(object : CalendarDatePicker.OnCalendarDateSelectListener {
                override fun onSelect(start: Date, end: Date, timeString: String) {
                    mBtnTime.text = timeString
                    // The stored window follows the button label even when no class is chosen, so
                    // a later reload uses the dates shown.
                    // The "全部" option is widened to a fixed span from 1970-01-01 to 2100-12-31
                    // instead of using the picker's dates.
                    if (timeString == "全部") {
                        mStartTime = "1970-01-01"
                        mEndTime = "2100-12-31"
                    } else {
                        mStartTime = DateUtil.getStringByFormat(start, "yyyy-MM-dd")
                        mEndTime = DateUtil.getStringByFormat(end, "yyyy-MM-dd")
                    }
                    if (mSelectClass == null){
                        showToast("请先选择班级")
                    }else {
                        mPresenter.getClassSchedule(mSelectClass!!.id, mStartTime, mEndTime)
                    }
                }
            })
            XPopup.Builder(mContext as Activity).asCustom(picker).show()
        }
        mBtnClass.setOnClickListener {
            // A null popup means no non-empty class list has arrived yet, so the click retries the
            // fetch.
            if (mClassPopWin == null){
                mPresenter.getClass()
            }else {
                mClassPopWin!!.show()
            }
        }
    }

    /**
     * With the default thread mode, this runs on the posting thread and updates mBtnClass, so it
     * relies on events being posted from the main thread.
     */
    @Subscribe
    fun onClassSelectEvent(event: SelectClass) {
        mSelectClass = event
        // The schedule is reloaded for the newly chosen class with the current window.
        mPresenter.getClassSchedule(mSelectClass!!.id, mStartTime, mEndTime)
        mBtnClass.text = "${mSelectClass!!.year_grade_name}${mSelectClass!!.name}"
    }

    @Subscribe
    fun onUpdateCourseDateTimeEventEvent(event: UpdateCourseDateTimeEvent) {
        // This only forwards the event to the presenter; no schedule reload is started from here.
        mPresenter.updateCourseDateTime(event)

    }

    override fun onDestroy() {
        // This is paired with the registration in onActivityCreated, so events stop reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
