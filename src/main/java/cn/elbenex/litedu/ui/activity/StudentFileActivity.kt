/*
 * Shows one student's profile screen: a header with the student's name and round avatar, three tab
 * pages in one ViewPager, and a term picker. On create it registers with EventBus, reads the
 * Student from the intent, asks the presenter for the school's semesters and gives each page the
 * student and a default one-week date range. The presenter answers through setTime, which appends
 * an all-time entry and applies the default term through onClassSelectEvent. EventBus also calls
 * onClassSelectEvent when a term is picked in the popup, and only the first page then gets the new
 * range.
 */
package cn.elbenex.litedu.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Semester
import cn.elbenex.litedu.data.entity.SemesterContainer
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.data.entity.User
import cn.elbenex.litedu.injection.compoent.DaggerStudentFileActivityComponent
import cn.elbenex.litedu.presenter.GrowFragmentPresenter
import cn.elbenex.litedu.presenter.view.GrowFragmentView
import cn.elbenex.litedu.ui.adapter.TabFragmentPagerAdapter
import cn.elbenex.litedu.ui.fragment.grow.StudentAfterSchoolFragment
import cn.elbenex.litedu.ui.fragment.grow.StudentFeedbackFragment
import cn.elbenex.litedu.ui.fragment.grow.StudentFileFragment
import cn.elbenex.litedu.widgets.GrowTabItem
import cn.elbenex.litedu.widgets.popwin.SelectTermPopupWin

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.activity_student_file.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StudentFileActivity : BaseMvpActivity<GrowFragmentPresenter>(), GrowFragmentView {

    private lateinit var mStudent: Student

    /**
     * Starts empty in initView and is replaced in setTime, so the picker opens only after
     * semesters arrive.
     */
    lateinit var semesters: MutableList<Semester>
    lateinit var semester: Semester

    lateinit var fg1: StudentFileFragment

    private var mStartTime: String = DateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd")
    /**
     * 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, which fits in an Int, so the default range runs
     * from today to one week later.
     */
    private var mEndTime: String = DateUtil.getStringByFormat(System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000, "yyyy-MM-dd") //7天后
    /**
     * Characters 5 to 9 of "yyyy-MM-dd" are the month and day, so this reads "MM.dd - MM.dd". It
     * is built once from the initial values, and later term changes never update it.
     */
    private val mPreTime: String = "${mStartTime.substring(5, 10).replace("-", ".")} - ${mEndTime.substring(5, 10).replace("-", ".")}"

    override fun getLayoutResId(): Int = R.layout.activity_student_file

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets the popup's Semester events reach onClassSelectEvent; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mRlBack.setOnClickListener { finish() }
        mStudent = intent.getParcelableExtra<Student>("student")
        mTvTime.text = mPreTime
        mTvName.text = mStudent.name
        Glide.with(this).load(mStudent.logo)
                .apply(RequestOptions().error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head))
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(mImgHead)

        // Overwrites the range text set above, so the label reads this until a term is applied.
        mTvTime.text = "暂无数据"

        //学期集合
        semesters = ArrayList()
        // The result comes back through setTime.
        mPresenter.getSemesters(mStudent.school_id.toString())        //获取所有学期

        val list = ArrayList<Fragment>()
        fg1 = StudentFileFragment()
        val fg2 = StudentFeedbackFragment()
        val fg3 = StudentAfterSchoolFragment()

        list.add(fg1)
        list.add(fg2)
        list.add(fg3)

        val adapter = TabFragmentPagerAdapter(list, supportFragmentManager)
        mViewPager.adapter = adapter
        // A limit of 3 keeps all three pages alive, so each keeps the state it got from onRefresh.
        mViewPager.offscreenPageLimit = 3
        mTabLayout.setupWithViewPager(mViewPager)
        //tab图标
        val items = ArrayList<GrowTabItem>()
        items.add(GrowTabItem(this, "成长档案", R.drawable.ic_tab_file))
        items.add(GrowTabItem(this, "精彩瞬间", R.drawable.ic_tab_feedback))
        items.add(GrowTabItem(this, "亲子时光", R.drawable.ic_tab_afterschool))
        // Custom tab views go in after setupWithViewPager, because that call creates the tabs from
        // the adapter.
        for (i in 0..items.lastIndex) {
            mTabLayout.getTabAt(i)?.customView = items[i]
        }

        mTvTime.setOnClickListener {
            if (semesters.size > 0)
                XPopup.Builder(this).asCustom(SelectTermPopupWin(semesters, this)).show()
        }

        // Each page starts with the one-week range before any term is chosen.
        fg1.onRefresh(mStudent, mStartTime, mEndTime)
        fg2.onRefresh(mStudent, mStartTime, mEndTime)
        fg3.onRefresh(mStudent, mStartTime, mEndTime)
    }

    override fun injectComponent() {
        DaggerStudentFileActivityComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        // The presenter needs this view before initView calls getSemesters.
        mPresenter.setMView(this)
    }

    override fun initUserMsg(user: User) {

    }

    override fun initStudents() {

    }

    override fun switchDefaultStudentSuccess() = Unit

    override fun setTime(semester: SemesterContainer) {
        semesters = semester.results
        if (semesters.size > 0) {
            // The "全部" entry goes last and is added only when the list is non-empty, since it
            // copies school_id from the first term. It spans from a fixed early date to now.
            semesters.add(semesters.size, Semester().apply {
                school_id = semesters[0].school_id
                name = "全部"
                str_date = DateUtil.getStringbyString("1990-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss")
                end_date = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss")
            })

            // If no term is marked default, nothing is applied and the label keeps its
            // placeholder.
            val s = semesters.firstOrNull { it.isIs_default }
            s?.let { onClassSelectEvent(it) }
        }
    }

    @Subscribe
    fun onClassSelectEvent(event: Semester) {
        semester = event
        semester.isSelect = true
        mTvTime.text = semester.name
        mStartTime = semester.str_date
        // Only the first page is told about the new range, and fg2 and fg3 keep their earlier
        // dates.
        mEndTime = semester.end_date
        /**** 刷新时间 ****/
        fg1.refreshTime(mStartTime, mEndTime, semester.name)
    }

    override fun onGetUserError() = Unit

    override fun onGetStudentsError() = Unit

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
