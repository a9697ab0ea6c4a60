/*
 * Lets the user file a leave request for one student: a horizontal gallery picks the student, a
 * toggle picks the leave type, two popups pick the start and end times, and a confirm button
 * checks the form and passes it to the presenter. The student list comes from the "kids" intent
 * extra. Only when that list is empty does onCreate ask the presenter, which answers through
 * showStudents. The presenter reports the submission through showResult. On success, showResult
 * posts updateAskForLeaveSuccess on EventBus and closes the screen. initView must run before the
 * itemCount check because it is what creates mKidsAdapter.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.widget.Toast

import cn.elbenex.baselibrary.ext.isEmpty
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.widgets.recyclerview.GalleryLayoutManager
import cn.elbenex.baselibrary.widgets.time_wheel_picker.TimeItem
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.data.event.updateAskForLeaveSuccess
import cn.elbenex.litedu.injection.compoent.DaggerNewAskForLeaveComponent
import cn.elbenex.litedu.presenter.NewAskforLeavePresenter
import cn.elbenex.litedu.presenter.view.NewAskForLeaveView
import cn.elbenex.litedu.ui.adapter.MyCommentKidsRvAdapter
import cn.elbenex.litedu.widgets.popwin.SelectTimeCenterPopupWin
import kotlinx.android.synthetic.main.activity_new_ask_for_leave.*

import org.greenrobot.eventbus.EventBus

class NewAskForLeaveActivity : BaseMvpActivity<NewAskforLeavePresenter>(), NewAskForLeaveView {

    private lateinit var mKidsAdapter: MyCommentKidsRvAdapter

    /**
     * Leave type flag that starts at 1 and is switched between 1 and 0 by mRlChangeType; at
     * submit, 1 is sent as "sick" and 0 as "thing".
     */
    private var mForType = 1

    /**
     * Set only by the time popups; confirm refuses to submit while either is null, which is why
     * the !! dereferences in the confirm handler cannot meet null.
     */
    private var mStartTime: TimeItem? = null
    private var mEndTime: TimeItem? = null

    /**
     * Stays -1 until the gallery reports a selected item, then holds that Student's id.
     */
    private var mStudentId: Int = -1

    override fun injectComponent() {
        DaggerNewAskForLeaveComponent.builder()
            .activityComponent(mActivityComponent)
            .build().inject(this)
        // Presenter callbacks such as showStudents and showResult reach this activity through
        // mView, so it is assigned right after injection.
        mPresenter.mView = this
    }

    override fun showStudents(data: List<Student>?) {
        mKidsAdapter.reSetData(data)
    }

    /**
     * A false result does nothing, leaving the form open for another attempt.
     */
    override fun showResult(result: Boolean) {
        if (result) {
            EventBus.getDefault().post(updateAskForLeaveSuccess())
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        if (mKidsAdapter.itemCount == 0) {
            mPresenter.getStudents()
        }
    }

    private fun initView() {
        val layoutManager = GalleryLayoutManager(RecyclerView.HORIZONTAL)
        layoutManager.attach(mRvKids)
        // Called when the gallery settles on an item; the position indexes mKidsAdapter, which is
        // assigned below before any selection can happen.
        layoutManager.setOnItemSelectedListener { recyclerView, item, position ->
            mStudentId = (mKidsAdapter.getItem(position) as Student).id
        }
        val list: List<Student> = intent.getParcelableArrayListExtra("kids")
        mKidsAdapter = MyCommentKidsRvAdapter(this, list.toMutableList())
        mRvKids.adapter = mKidsAdapter

        mRlChangeType.setOnClickListener {
            // Over 250 ms, slides the indicator one width to the left when leaving type 1 and back
            // to 0 when returning; the target is read from mForType before the branch below flips
            // it.
            mViewIndicator.animate()
                .translationX(if (mForType == 1) -mViewIndicator.width.toFloat() else 0f)
                .setDuration(250).start()
            if (mForType == 1) {
                mTvCasualLeave.setTextColor(resources.getColor(R.color.white))
                mTvSickLeave.setTextColor(resources.getColor(R.color.text_commont_color))
                mForType = 0
            } else {
                mTvCasualLeave.setTextColor(resources.getColor(R.color.text_commont_color))
                mTvSickLeave.setTextColor(resources.getColor(R.color.white))
                mForType = 1
            }
        }

        mRLStartTime.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(
                    SelectTimeCenterPopupWin(this) {
                        mStartTime = it
                        mTvStartTime.text = it.selectTime
                    }).show()
        }

        mRLEndTime.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(
                    SelectTimeCenterPopupWin(this) {
                        mEndTime = it
                        mTvEndTime.text = it.selectTime
                    }).show()
        }

        // Checks run in the order description, start time, end time, so only the first missing
        // field is toasted; when all three are present, the two millisecond timestamps, the text
        // and the type string go to commit.
        mBtnConfirm.setOnClickListener {
            if (mEtContent.isEmpty()) {
                Toast.makeText(this, "请输入请假描述！", Toast.LENGTH_SHORT).show()
            } else if (mStartTime == null) {
                Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show()
            } else if (mEndTime == null) {
                Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show()
            } else {
                mPresenter.commit(
                    mStudentId,
                    mStartTime!!.timeMilli,
                    mEndTime!!.timeMilli,
                    mEtContent.text.toString(),
                    if (mForType == 1) "sick" else "thing"
                )
            }
        }
    }

    override fun getLayoutResId() = R.layout.activity_new_ask_for_leave
}
