/*
 * Shows one day's student sign-in in three lists (not arrived, arrived, on leave) and moves
 * students between them. The presenter loads the lists into initList and reports each state change
 * through changeSignStateResult or cancelAskForLeaveResult. Those callbacks move a StudentSign
 * from one adapter to another and recount the tabs. EventBus events from elsewhere start those
 * changes or add a student to the leave list. The index 0, 1 or 2 means the same list everywhere:
 * tab position, tab item, adapter type code and event type.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.baselibrary.widgets.CommonShapeButton
import cn.elbenex.baselibrary.widgets.SideIndexBar
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.StudentSign
import cn.elbenex.litedu.data.event.AskForLeaveConfirmEvent
import cn.elbenex.litedu.data.event.SignSwitchEvent
import cn.elbenex.litedu.data.response.StudentSignInListResponse
import cn.elbenex.litedu.injection.compoent.DaggerStudentSignInComponent
import cn.elbenex.litedu.presenter.StudentSignInPresenter
import cn.elbenex.litedu.presenter.view.StudentSignInView
import cn.elbenex.litedu.ui.adapter.StudentSignInRvAdapter
import cn.elbenex.litedu.widgets.StudentSignInTabItem

import com.transitionseverywhere.Fade
import com.transitionseverywhere.TransitionManager

import kotlinx.android.synthetic.main.activity_student_sign_in.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class StudentSignInActivity : BaseMvpActivity<StudentSignInPresenter>(), StudentSignInView {

    /**
     * These lists are handed to the adapters when the adapters are built. After that, all reads
     * and changes go through the adapters' data, remove and add.
     */
    private val mSignList: MutableList<StudentSign> = mutableListOf()
    private val mUnSignList: MutableList<StudentSign> = mutableListOf()
    private val mAskForLeaveList: MutableList<StudentSign> = mutableListOf()

    override fun injectComponent() {
        DaggerStudentSignInComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // The presenter is pointed back at this view so that its results reach initList and the
        // two result callbacks.
        mPresenter.mView = this
    }

    private lateinit var mAskForLeaveAdapter : StudentSignInRvAdapter
    private lateinit var mSignAdapter : StudentSignInRvAdapter
    private lateinit var mUnSignAdapter : StudentSignInRvAdapter
    private lateinit var mUnSignLayoutManager : LinearLayoutManager
    private lateinit var mSignLayoutManager : LinearLayoutManager
    private lateinit var mAskForLeaveLayoutManager : LinearLayoutManager

    /**
     * Always holds exactly three items after initView, in the order not arrived, arrived, leave.
     * The code indexes them directly as 0 to 2.
     */
    private val mTabItems : MutableList<StudentSignInTabItem> = mutableListOf()

    /**
     * A null response is ignored, so the current lists and counts stay on screen.
     */
    override fun initList(data: StudentSignInListResponse?) {
        data?.let {
            // The first counts come from the response's number fields. Later callbacks recount
            // from each adapter's itemCount instead.
            mTabItems[0].setCount(it.no.number)
            mTabItems[1].setCount(it.sign.number)
            mTabItems[2].setCount(it.ask_for_leave.number)
            mUnSignAdapter.reSetData(it.no.student_signs)
            mSignAdapter.reSetData(it.sign.student_signs)
            mAskForLeaveAdapter.reSetData(it.ask_for_leave.student_signs)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_student_sign_in
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before the request. initList writes to the lateinit adapters and to
        // mTabItems[0..2], so both have to exist before any result arrives.
        initView()
        mPresenter.getSignList()
        EventBus.getDefault().register(this)
    }

    private fun initView() {
        // The current date comes as yyyy-MM-dd, and its dashes are replaced with dots for the
        // title.
        mToolbar.setTitleText(DateUtil.getCurrentDate("yyyy-MM-dd").replace("-", ".") + " 签到")
        mTabItems.add(StudentSignInTabItem(this, "未到：", "0"))
        mTabItems.add(StudentSignInTabItem(this, "已到：", "0"))
        mTabItems.add(StudentSignInTabItem(this, "请假：", "0"))
        // The three tabs must exist before the loop below, because getTabAt(index) gives null for
        // a missing tab and the custom view would be skipped.
        mTabLayout.addTab(mTabLayout.newTab())
        mTabLayout.addTab(mTabLayout.newTab())
        mTabLayout.addTab(mTabLayout.newTab())
        mTabItems.forEachIndexed { index, studentSignInTabItem ->
            mTabLayout.getTabAt(index)?.customView = studentSignInTabItem
        }
        mTabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                // The fade covers all three lists, so the visibility swap below animates both the
                // list that hides and the one that shows.
                TransitionManager.beginDelayedTransition(mFlContent,
                        Fade().apply {
                            addTarget(mRvUnSign)
                            addTarget(mRvSign)
                            addTarget(mRvAskForLeave)
                        })
                // Exactly one list is left visible, and its index is the selected tab position.
                mRvUnSign.setVisiable(tab.position == 0)
                mRvSign.setVisiable(tab.position == 1)
                mRvAskForLeave.setVisiable(tab.position == 2)
            }
        })
        mSideIndexBar.setOverlayTextView(mTvShowSelect)
        mSideIndexBar.setOnIndexChangedListener(object: SideIndexBar.OnIndexTouchedChangedListener {
            override fun onIndexChanged(s: String?, position: Int) {
                // 滚动到当前可见列表中首字母匹配的第一个学生
                if (mRvUnSign.visibility == View.VISIBLE) {
                    mUnSignAdapter.data.forEachIndexed { index, studentSign ->
                        if (studentSign.student_first_letter == s) {
                            mUnSignLayoutManager.scrollToPositionWithOffset(index, 0)
                            return
                        }
                    }
                } else if (mRvSign.visibility == View.VISIBLE) {
                    mSignAdapter.data.forEachIndexed { index, studentSign ->
                        if (studentSign.student_first_letter == s) {
                            mSignLayoutManager.scrollToPositionWithOffset(index, 0)
                            return
                        }
                    }
                } else if (mRvAskForLeave.visibility == View.VISIBLE) {
                    mAskForLeaveAdapter.data.forEachIndexed { index, studentSign ->
                        if (studentSign.student_first_letter == s) {
                            mAskForLeaveLayoutManager.scrollToPositionWithOffset(index + 1, 0)
                            return
                        }
                    }
                }
            }
        })
        // The layout managers are kept so the index bar can scroll each list.
        mUnSignLayoutManager = mRvUnSign.setVLinerLayoutManager()
        mSignLayoutManager = mRvSign.setVLinerLayoutManager()
        mAskForLeaveLayoutManager = mRvAskForLeave.setVLinerLayoutManager()

        // The add button in this leave header opens SelectAskForLeaveStudentActivity.
        val mHeadView = View.inflate(this, R.layout.item_student_sign_in_ask_for_leave_head, null)
        val mIbAdd = mHeadView.findViewById(R.id.mIbAdd) as CommonShapeButton
        mIbAdd.setOnClickListener {
            startActivity<SelectAskForLeaveStudentActivity>()
        }
        mRvAskForLeave.addHeaderView(mHeadView)
        // The third argument is the list's type code, 0, 1 or 2, matching the tab positions.
        mUnSignAdapter = StudentSignInRvAdapter(this, mUnSignList, 0)
        mSignAdapter = StudentSignInRvAdapter(this, mSignList, 1)
        mAskForLeaveAdapter = StudentSignInRvAdapter(this, mAskForLeaveList, 2)
        mRvUnSign.adapter = mUnSignAdapter
        mRvSign.adapter = mSignAdapter
        mRvAskForLeave.adapter = mAskForLeaveAdapter

    }

    /**
     * Handles the result of mPresenter.changeSignState. On success, type 0 moves the student from
     * not arrived to the top of arrived with status "sign". Any other type moves them back to the
     * top of not arrived with status "over". For example, a success for position 3 of not arrived
     * removes row 3 there and inserts it at row 0 of arrived.
     */
    override fun changeSignStateResult(result: Boolean, sign: StudentSign, type: Int, position: Int) {
        if (result) {
            // 成功
            if (type == 0) {
                mUnSignAdapter.remove(position)
                sign.sign_status = "sign"
                mSignAdapter.add(0,sign)
            } else {
                mSignAdapter.remove(position)
                sign.sign_status = "over"
                mUnSignAdapter.add(0, sign)
            }
            // Both counts are recounted from the adapters, so they stay equal to the rows shown.
            // The leave count is left as it was.
            mTabItems[0].setCount(mUnSignAdapter.itemCount)
            mTabItems[1].setCount(mSignAdapter.itemCount)
        } else {
            // 失败
            if (type == 0) {
                // On failure, the source list is redrawn from its unchanged data.
                mUnSignAdapter.notifyDataSetChanged()
            } else {
                mSignAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Handles the result of mPresenter.cancelAskForLeave. On success, the student leaves the leave
     * list. A state of "arrive" puts them at the top of arrived with status "sign". Any other
     * state puts them at the top of not arrived with status "no". Only the counts of the lists
     * that changed are refreshed.
     */
    override fun cancelAskForLeaveResult(result: Boolean, sign: StudentSign, state: String, position: Int) {
        if (result) {
            // position counts the leave list's header.
            mAskForLeaveAdapter.removeHaveHead(position)
            if (state == "arrive") {
                sign.sign_status = "sign"
                mSignAdapter.add(0, sign)
                mTabItems[1].setCount(mSignAdapter.itemCount)
            } else {
                sign.sign_status = "no"
                mUnSignAdapter.add(0, sign)
                mTabItems[0].setCount(mUnSignAdapter.itemCount)
            }
            mTabItems[2].setCount(mAskForLeaveAdapter.itemCount)
        } else {
            mAskForLeaveAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onSignSwitchEvent(event: SignSwitchEvent) {
        // Type 2 comes from the leave list and cancels the leave. Types 0 and 1 go to
        // changeSignState with the type passed through, and that type later picks the branch in
        // changeSignStateResult.
        if (event.type == 2) {
            // 说明是在请假中切换
            mPresenter.cancelAskForLeave(event.sign, event.position)
        } else {
            mPresenter.changeSignState(event.sign, event.type, event.position)
        }
    }
    @Subscribe
    fun onAskForLeaveConfirmEvent(event: AskForLeaveConfirmEvent) {
        // Type 0 searches not arrived and any other type searches arrived. The loop does not stop
        // at a match, so the last row with event.id is the one taken.
        var item : StudentSign? = null
        if (event.type == 0) {
            // 说明是从未到中提交
            var index = 0
            val data = mUnSignAdapter.data
            for (i in data.indices) {
                val studentSign = data[i]
                if (event.id == studentSign.id) {
                    item = studentSign
                    index = i
                }
            }
            if (item == null) return
            mUnSignAdapter.remove(index)
        } else {
            // 说明是从已到中提交
            var index = 0
            val data = mSignAdapter.data
            for (i in data.indices) {
                val studentSign = data[i]
                if (event.id == studentSign.id) {
                    item = studentSign
                    index = i
                }
            }
            if (item == null) return
            mSignAdapter.remove(index)
        }
        // When no row matched, the handler has already returned without changing any list.
        item?.sign_status = "ask_leave"
        item?.have_ask_for_leave_number = 0
        // The student goes to the top of the leave list, and all three counts are recounted
        // because two lists changed.
        mAskForLeaveAdapter.add(0, item)
        mTabItems[0].setCount(mUnSignAdapter.itemCount)
        mTabItems[1].setCount(mSignAdapter.itemCount)
        mTabItems[2].setCount(mAskForLeaveAdapter.itemCount)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching this activity once it is
        // being destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
