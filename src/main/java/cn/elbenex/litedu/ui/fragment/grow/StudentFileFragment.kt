/*
 * Shows one student's growth file: the remark, body measurements, a six-axis radar chart of
 * ability scores, a bar chart of time per top-level course category and an attendance pie chart.
 * The host passes the student and a date range through onRefresh, and loading goes through
 * mPresenter.getData. The loaded file comes back in setData and the semester course list in go,
 * both overrides of StudentFileView. The flags isInject, isInited and mIsVisibleToUser hold back a
 * load requested while the fragment is hidden until it becomes visible. Student objects posted on
 * EventBus update the body figures in place.
 */
package cn.elbenex.litedu.ui.fragment.grow

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.widgets.barchart.BarChartManager
import cn.elbenex.baselibrary.widgets.radarview.RadarData
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.ClassScheduleContainer
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.data.entity.StudentFile
import cn.elbenex.litedu.injection.compoent.DaggerStudentFileComponent
import cn.elbenex.litedu.presenter.StudentFilePresenter
import cn.elbenex.litedu.presenter.view.StudentFileView
import cn.elbenex.litedu.ui.activity.AttendanceActivity
import cn.elbenex.litedu.ui.activity.SchoolCourseActivity
import cn.elbenex.litedu.ui.activity.StudentMsgActivity
import cn.elbenex.litedu.ui.activity.UpdateStudentBodyMsgActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kotlin.base.ui.fragment.BaseMvpFragment

import kotlinx.android.synthetic.main.fragment_grow_student_file.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StudentFileFragment : BaseMvpFragment<StudentFilePresenter>(), StudentFileView,
        TimeSelectToRefreshListener {

    /**
     * Assigned only in onRefresh; setData, go, the click handlers and the event handler all read
     * it, so reaching them before onRefresh throws.
     */
    private lateinit var mStudent: Student
    private var mStudentId = 0
    /**
     * True means the bar chart plays its Y animation the next time it scrolls into view; reset to
     * true once it leaves view.
     */
    private var animate = true

    /**
     * The date range passed to every getData call; an empty mStartTime makes onActivityCreated
     * skip the initial load.
     */
    private var mStartTime: String = ""
    private var mEndTime: String = ""
    private var mTermName ="" //学期
    /**
     * Guards setUserVisibleHint, which can arrive before injectComponent has set mPresenter.
     */
    private var isInject = false
    /**
     * False means onRefresh asked for a load while the fragment was hidden and the load is still
     * pending; starts true, so nothing is pending.
     */
    private var isInited = true
    private var mIsVisibleToUser = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with no parent, so layout params on the layout's root element are not applied.
        return inflater.inflate(R.layout.fragment_grow_student_file, null)
    }

    override fun injectComponent() {
        DaggerStudentFileComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        // Gives the presenter this view so it can deliver results to setData and go.
        mPresenter.mView = this
        isInject = true
    }

    @SuppressLint("SetTextI18n")
    override fun setData(data: StudentFile?) {
        // Any delivered result clears a pending load.
        isInited = true

        // Stops the swipe spinner whether or not data arrived.
        mSwipeReFresh.isRefreshing = false

        if (data == null) {
            mScrollView.setVisiable(false)
        } else {
            mScrollView.setVisiable(true)
            //备注
            mTvRemark.text = mStudent.attention_matters

            //身高数据
            if (UserUtil.isParent()) {
                mTvEmptyTips.setVisiable(false)
                mViewLogo.setVisiable(true)
            } else {
                // Staff see the empty tip only when all three values equal "0.00" exactly, and the
                // logo when any value differs; parents always see the logo.
                mTvEmptyTips.setVisiable(mStudent.run { height == "0.00" && weight == "0.00" && soles == "0.00" })
                mViewLogo.setVisiable(mStudent.run { height != "0.00" || weight != "0.00" || soles != "0.00" })
            }
            // Strips ".00" wherever it occurs, so "25.00" shows as "25kg" while "25.50" stays
            // "25.50kg".
            mTvWeight.text = mStudent.weight.replace(".00", "") + "kg"
            mTvHeight.text = mStudent.height.replace(".00", "") + "cm"
            mTvfooter.text = mStudent.soles.replace(".00", "") + "cm"
            // Listeners are set again on every setData, each time replacing the previous one.
            mRlEditStudentData.setOnClickListener {
                if (!UserUtil.isParent()) {
                    startActivity(Intent(mContext, UpdateStudentBodyMsgActivity::class.java).apply {
                        putExtra("student", mStudent)
                    })
                }
            }
            mRadarView.setOnClickListener {
                // Fetches the semester's courses for the current range; the answer arrives in go.
                mPresenter.getSemesterCourse(mStudentId.toString(), mStartTime, mEndTime)
            }

            // 出勤详情
            mRlAttendance.setOnClickListener {
                startActivity(Intent(mContext, AttendanceActivity::class.java).apply {
                    putExtra("id", mStudentId)
                })
            }

            //雷达图

            val list = ArrayList<RadarData>()

            data.student_portrait.apply {
                list.add(RadarData("体能", ability_test1.score, ability_test1.percent.toString().toDouble()))
                list.add(RadarData("语言", ability_test2.score, ability_test2.percent.toString().toDouble()))
                list.add(RadarData("艺术", ability_test3.score, ability_test3.percent.toString().toDouble()))
                list.add(RadarData("思维", ability_test4.score, ability_test4.percent.toString().toDouble()))
                list.add(RadarData("认知", ability_test5.score, ability_test5.percent.toString().toDouble()))
                list.add(RadarData("社交", ability_test6.score, ability_test6.percent.toString().toDouble()))
            }
            mRadarView.setDataList(list)
            //条形图示
            val barChartManager = BarChartManager(mBarChart)
            mBarChart.setBackgroundColor(-1)
            //x轴的数据
            val xValues = ArrayList<Float>()
            // y轴的数据
            val yValues = ArrayList<Float>()
            //各个x坐标轴上所要显示的内容
            val xColumeValues = ArrayList<String>()
            // The list index becomes the x position, and the labels and y values are added in the
            // same pass, so the three lists stay the same length.
            data.student_time_length_sum_statistical_list.forEachIndexed { index, it ->
                xValues.add(index.toFloat())
                xColumeValues.add(it.top_level_course_category_name)
                yValues.add(it.time_length_sum)
            }

            barChartManager.showBarChart(xColumeValues,xValues, yValues)
            mScrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                val outRect = Rect()
                mScrollView.getHitRect(outRect)
                // Only the boolean is used: true while any part of the chart is on screen, so the
                // animation runs once per entry into view.
                if (mBarChart.getLocalVisibleRect(outRect)) {
                    if (animate) {
                        mBarChart.animateY(400)
                        animate = false
                    }
                } else {
                    animate = true
                }
            }
            data.attendance_circle.apply {
                mTvPercentNormal.text = "${normal_percent}%"
                mTvPercentLeave.text = "${ask_for_leave_percent}%"
                mTvPercentUnNormal.text = "${abnormal_percent}%"

                mTvAttendanceDay.text = "$student_sign_count"
                val percent: MutableList<Float> = ArrayList()
                // The pie takes slices in the order normal, abnormal, leave, which differs from
                // the order of the text views above.
                percent.add(normal_percent)//正常
                percent.add(abnormal_percent)//异常
                percent.add(ask_for_leave_percent)//请假
                // With no attendance at all the pie would be empty, so 0, 0, 0 becomes 100, 0, 0
                // and draws as fully normal.
                if(normal_percent == 0f && abnormal_percent == 0f && ask_for_leave_percent == 0f){
                    percent[0] = 100f
                }
                mAttendancePie.updateDate(percent)

            }
        }

    }

    override fun go(data: String) {
        // An empty response and an empty parsed list both show the same toast.
        if (TextUtils.isEmpty(data)) {
            showToast("该学期课程为空")
        } else {
            val listType = object : TypeToken<List<ClassScheduleContainer>>(){}.type
            val list = Gson().fromJson<List<ClassScheduleContainer>>(data, listType)
            if (list.isNotEmpty()) {
                // Forwards the raw JSON along with the term name, the student serialized by Gson
                // and the id as a string.
                val intent = Intent(context, SchoolCourseActivity::class.java)
                intent.putExtra("data", data)
                intent.putExtra("termName", mTermName)
                val g = Gson()
                intent.putExtra("student", g.toJson(mStudent))
                intent.putExtra("studentId", mStudentId.toString())
                startActivity(intent)
            } else {
                showToast("该学期课程为空")
            }
        }
    }

    /**
     * Stores the range without loading; the overload below also records the term name and loads at
     * once.
     */
    override fun refreshTime(str_date: String, end_date: String) {
        mStartTime = str_date
        mEndTime = end_date
    }

    fun refreshTime(str_date: String, end_date: String,termname: String){
        mStartTime = str_date
        mEndTime = end_date
        mTermName = termname
        mPresenter?.getData(mStudentId , mStartTime,mEndTime)
    }

    override fun onRefresh(student: Student, start: String, end: String) {
        mStudent = student
        mStudentId = student.id
        mStartTime = start
        mEndTime = end
        // Loads at once only while visible with nothing pending; otherwise marks the load pending
        // for setUserVisibleHint.
        if (mIsVisibleToUser && isInited) {
            mPresenter.getData(mStudentId, start, end)
        }else{
            isInited = false
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        mIsVisibleToUser = isVisibleToUser
        // Runs the pending load once the fragment is both visible and injected, then clears the
        // pending flag.
        if (!isInited && isVisibleToUser && isInject) {
            mPresenter.getData(mStudentId, mStartTime, mEndTime)
            isInited = true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A range set by onRefresh before the view existed is loaded here; isInited is set first
        // so setUserVisibleHint does not load it a second time.
        if (mStartTime.isNotEmpty() ) {
            isInited = true
            mPresenter.getData(mStudentId, mStartTime, mEndTime)
        }
        // Registered on the first onActivityCreated and unregistered in onDestroy; each register must
        // be balanced by that unregister.
        if (!EventBus.getDefault().isRegistered(this@StudentFileFragment)) {
            EventBus.getDefault().register(this@StudentFileFragment)
        }
        mSwipeReFresh.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        // A swipe reloads the same student and range.
        mSwipeReFresh.setOnRefreshListener {
            mPresenter.getData(mStudentId, mStartTime, mEndTime)
        }
        mLlRemark.setOnClickListener {
            // Only parents can open the remark editor, and the change_remark flag is passed with
            // the student.
            if (UserUtil.isParent()) {
                startActivity(Intent(mContext, StudentMsgActivity::class.java).apply {
                    putExtra("student", mStudent)
                    putExtra("change_remark", true)
                })
            }
        }

    }

    @Subscribe
    fun onStudentBodyDateUpdateEvent(event: Student) {
        mStudent.run {
            weight = event.weight
            height = event.height
            soles = event.soles
        }
        // Hidden unconditionally, even when the new values are all "0.00".
        mTvEmptyTips.setVisiable(false)
        mViewLogo.setVisiable(true)
        mTvWeight.text = mStudent.weight + "kg"
        mTvHeight.text = mStudent.height + "cm"
        mTvfooter.text = mStudent.soles + "cm"
    }

    override fun onDestroy() {
        // Balances the single register made in onActivityCreated.
        EventBus.getDefault().unregister(this@StudentFileFragment)
        super.onDestroy()
    }

}
