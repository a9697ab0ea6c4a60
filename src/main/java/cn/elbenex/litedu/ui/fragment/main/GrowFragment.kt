/*
 * Shows growth records for the first student in the signed-in user's list. Data loads the first
 * time the fragment is shown. Once a student is known, the fragment builds three child tabs, asks
 * the presenter for that student's school semesters and passes the chosen date range on to the
 * tabs. The presenter reports results back through the view callbacks. Semester choices arrive
 * either from setTime or over EventBus, so the subscription is held from onViewCreated to
 * onDestroyView.
 */
package cn.elbenex.litedu.ui.fragment.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.Semester
import cn.elbenex.litedu.data.entity.SemesterContainer
import cn.elbenex.litedu.data.entity.User
import cn.elbenex.litedu.injection.compoent.DaggerGrowFragmentComponent
import cn.elbenex.litedu.presenter.GrowFragmentPresenter
import cn.elbenex.litedu.presenter.view.GrowFragmentView
import cn.elbenex.litedu.ui.activity.ApplyStudentActivity
import cn.elbenex.litedu.ui.adapter.TabFragmentPagerAdapter
import cn.elbenex.litedu.ui.fragment.grow.StudentAfterSchoolFragment
import cn.elbenex.litedu.ui.fragment.grow.StudentFeedbackFragment
import cn.elbenex.litedu.ui.fragment.grow.StudentFileFragment
import cn.elbenex.litedu.widgets.GrowTabItem
import cn.elbenex.litedu.widgets.popwin.SelectTermPopupWin

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.kotlin.base.ui.fragment.BaseMvpFragment

import kotlinx.android.synthetic.main.fragment_grow.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GrowFragment : BaseMvpFragment<GrowFragmentPresenter>(), GrowFragmentView {

    /**
     * The date range handed to the tabs. Both values stay empty until a semester is selected, and
     * a student switch empties them again.
     */
    private var mStartTime = ""
    private var mEndTime = ""

    /**
     * Set on the first visible onHiddenChanged so loading starts only once. A failed student load
     * clears it, so the next time the fragment is shown the load runs again.
     */
    private var isInited = false

    /**
     * Lazy, so the pager, the refresh calls and later student switches all use the same three
     * instances.
     */
    private val fg1 by lazy {
        StudentFileFragment()
    }
    private val fg2 by lazy {
        StudentFeedbackFragment()
    }
    private val fg3 by lazy {
        StudentAfterSchoolFragment()
    }

    override fun injectComponent() {
        DaggerGrowFragmentComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        mPresenter.mView = this
    }

    /**
     * The user argument is not read here; the only step taken is to request the students.
     */
    override fun initUserMsg(user: User) {
        mPresenter.getStudents()
    }

    override fun initStudents() {
        initView()
    }

    override fun onGetUserError() {
        AlertDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("数据获取出错，请重试")
                .setNegativeButton("取消", null)
                .setPositiveButton("重试") { _, _ ->
                    mPresenter.getUserMsg()
                }
                .show()
    }

    override fun onGetStudentsError() {
        // Cleared so that cancelling the dialog leaves a retry for the next show. Pressing retry
        // sets it again before reloading.
        isInited = false
        AlertDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("数据获取出错，请重试")
                .setNegativeButton("取消", null)
                .setPositiveButton("重试") { _, _ ->
                    isInited = true
                    mPresenter.getStudents()
                }
                .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Picks the first missing piece: with no user it fetches the user, with a user but null
     * students it fetches the students, and otherwise it builds the view straight away.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!isInited && !hidden) {
            isInited = true
            if (UserUtil.user == null) {
                mPresenter.getUserMsg()
            } else if (UserUtil.user!!.students == null) {
                mPresenter.getStudents()
            } else {
                initView()
            }
        }
    }

    private fun initView() {
        // Only the student at index 0 is ever used, both here and in every refresh below.
        if (UserUtil.user?.students != null && UserUtil.user!!.students!!.isNotEmpty()) {
            mTvTime.text = "全部"
            // Set to an empty list so a tap on the time label before setTime runs opens no popup.
            semesters = ArrayList()
            setStudentView()
            // The answer comes back through setTime.
            mPresenter.getSemesters(UserUtil.user!!.students!![0].school_id.toString())
            mEmptyView.visibility = View.GONE
            mLlContent.visibility = View.VISIBLE
            val mPagerList = ArrayList<Fragment>()
            mPagerList.add(fg1)
            mPagerList.add(fg2)
            mPagerList.add(fg3)

            val mAdapter = TabFragmentPagerAdapter(mPagerList, childFragmentManager)
            mViewPager.adapter = mAdapter
            // With a limit equal to the page count (3), no tab is ever destroyed, so every
            // onRefresh reaches a live fragment.
            mViewPager.offscreenPageLimit = mPagerList.size
            mTabLayout.setupWithViewPager(mViewPager)
            val tabItems = ArrayList<GrowTabItem>()
            tabItems.add(GrowTabItem(mContext, "成长档案", R.drawable.ic_tab_file))
            tabItems.add(GrowTabItem(mContext, "精彩瞬间", R.drawable.ic_tab_feedback))
            tabItems.add(GrowTabItem(mContext, "亲子时光", R.drawable.ic_tab_afterschool))
            // Runs after setupWithViewPager because that call creates the tabs from the adapter.
            // Index i matches the order of the pages.
            for (i in 0 until tabItems.size) {
                val tabItem = tabItems[i]
                val tabAt = mTabLayout.getTabAt(i)
                tabAt?.customView = tabItem
            }
            mTvTime.setOnClickListener {
                // Nothing happens on an empty list, whether setTime has not run yet or the school
                // has no semesters.
                if (semesters!!.size > 0)
                    XPopup.Builder(mContext as Activity).asCustom(SelectTermPopupWin(semesters!!, mContext)).show()
            }
            // Loads each tab with the empty range before any semester is chosen.
            fg1.onRefresh(UserUtil.user!!.students!![0], mStartTime, mEndTime)
            fg2.onRefresh(UserUtil.user!!.students!![0], mStartTime, mEndTime)
            fg3.onRefresh(UserUtil.user!!.students!![0], mStartTime, mEndTime)
            mFlChangeStudent.setOnClickListener {
                mPresenter.switchDefaultStudent()
            }
        } else {
            // With no students, or an empty list, an empty state is shown whose button leads to
            // ApplyStudentActivity.
            mEmptyView.visibility = View.VISIBLE
            mLlContent.visibility = View.GONE
            mBtnConfirm.setOnClickListener {
                startActivity(Intent(mContext, ApplyStudentActivity::class.java))
            }
        }
    }

    override fun switchDefaultStudentSuccess() {
        // Clears the old school's semesters and range. A placeholder label stays until setTime
        // picks a default for the new school.
        semesters = ArrayList()
        mStartTime = ""
        mEndTime = ""
        mTvTime.text = "暂无数据"
        showToast("切换孩子成功！")
        setStudentView()
        mPresenter.getSemesters(UserUtil.user!!.students!![0].school_id.toString())
        fg1.onRefresh(UserUtil.user!!.students!![0], mStartTime, mEndTime)
        fg2.onRefresh(UserUtil.user!!.students!![0], mStartTime, mEndTime)
        fg3.onRefresh(UserUtil.user!!.students!![0], mStartTime, mEndTime)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_grow, null)
    }

    /**
     * Replaces the list with the server result and appends an extra entry. The first entry flagged
     * as default is then selected through the same handler EventBus uses. If no entry is flagged,
     * nothing is selected and the label keeps its text. For example, 3 results become 4 entries,
     * with the added one at index 3.
     */
    override fun setTime(semester: SemesterContainer) {
        semesters = semester.results
        if (semesters != null && semesters!!.size > 0) {
            // Extra entry at the end covering everything from 1990 up to now
            val allSemester = Semester()
            allSemester.school_id = semesters!![0].school_id
            allSemester.name = "全部"
            allSemester.str_date = DateUtil.getStringbyString("1990-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss")
            allSemester.end_date = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss")
            // Inserting at index size appends, and this changes the result list itself.
            semesters!!.add(semesters!!.size, allSemester)
            for (s in semesters!!) {
                if (s.isIs_default) {
                    onClassSelectEvent(s)
                    break
                }
            }
        }
    }

    lateinit var semester: Semester
    lateinit var semesters: MutableList<Semester>

    /**
     * Called both directly from setTime and through EventBus. Only fg1 receives the new range
     * here, while fg2 and fg3 keep the range from their last onRefresh.
     */
    @Subscribe
    fun onClassSelectEvent(event: Semester) {
        semester = event
        semester.setSelect(true)
        mTvTime.text = event.name
        mStartTime = semester.str_date
        mEndTime = semester.end_date
        fg1.refreshTime(mStartTime, mEndTime, semester.name)
    }

    /**
     * Loads the avatar of the first student with a circle crop, showing the default head while
     * loading and on error.
     */
    private fun setStudentView() {
        val infoEntity = UserUtil.user!!.students!![0]
        Glide.with(mContext).load(infoEntity.logo)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .apply(RequestOptions().error(R.drawable.ic_default_head)
                        .placeholder(R.drawable.ic_default_head))
                .into(mImgHead)
        mTvName.text = infoEntity.name
    }

}
