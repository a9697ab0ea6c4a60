/*
 * Shows a carousel of the user's students and lets the user book, confirm arrival for, or cancel a
 * pickup time for the student centred in it. Selecting a student, by tap or by scrolling, asks the
 * presenter for that student's appointment. setAppointView, the view callback for that result,
 * switches the screen between the not-booked and booked layouts and starts the matching countdown.
 * Every button acts on the student at mLayoutManager.currentPosition, so the carousel position is
 * the state that all actions read.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast

import cn.elbenex.baselibrary.common.Dp2px
import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.widgets.recyclerview.CenterSnapHelper
import cn.elbenex.baselibrary.widgets.recyclerview.ScaleLayoutManager
import cn.elbenex.baselibrary.widgets.recyclerview.ScrollHelper
import cn.elbenex.baselibrary.widgets.recyclerview.ViewPagerLayoutManager
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.PickupAppointment
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.injection.compoent.DaggerPickUpAppointmentComponent
import cn.elbenex.litedu.presenter.PickUpAppointmentPrestener
import cn.elbenex.litedu.presenter.view.PickUpAppointmentView
import cn.elbenex.litedu.ui.adapter.PickupAppointStudentsRvAdapter
import cn.elbenex.litedu.widgets.popwin.ShowConfirmPopupWin
import kotlinx.android.synthetic.main.activity_pick_up_appointment.*

class PickUpAppointmentActivity : BaseMvpActivity<PickUpAppointmentPrestener>(), PickUpAppointmentView {

    // Its currentPosition is the student index that every button and refresh below reads.
    private lateinit var mLayoutManager: ScaleLayoutManager
    private lateinit var mAdapter: PickupAppointStudentsRvAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // Items are spaced by 24dp, converted to pixels for this screen's density.
        mLayoutManager = ScaleLayoutManager(this, Dp2px(this, 24f))
        // Cards away from the centre fade down to half opacity; the centred card stays fully
        // opaque.
        mLayoutManager.setMinAlpha(0.5f)
        mLayoutManager.setMaxAlpha(1f)
        mRvStudents.layoutManager = mLayoutManager
        // The `!!` makes this throw when there is no user, so the screen requires a logged-in user
        // with a student list.
        mAdapter = PickupAppointStudentsRvAdapter(this, UserUtil.getUser()!!.students)
        mRvStudents.adapter = mAdapter
        mAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(itemView: View?, pos: Int) {
                // A tap both centres the tapped card and loads its appointment directly, without
                // waiting for onPageSelected.
                ScrollHelper.smoothScrollToTargetView(mRvStudents, itemView)
                mPresenter.getStudentAppointment((mAdapter.getItem(pos) as Student).id)
            }

        })
        mLayoutManager.setOnPageChangeListener(object : ViewPagerLayoutManager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Shows the selected student's name and the header background again, then reloads
                // that student's appointment.
                mTvName.text = (mAdapter.getItem(position) as Student).name
                mViewHeadBg.setVisiable(true)
                mPresenter.getStudentAppointment((mAdapter.getItem(position) as Student).id)
            }
            override fun onPageScrollStateChanged(state: Int) {
                // Any nonzero scroll state hides the header background while the carousel moves;
                // onPageSelected shows it again.
                if (state != 0) {
                    mViewHeadBg.setVisiable(false)
                }
            }
        })
        // Snapping keeps one card settled in the centre, so currentPosition names a whole item.
        CenterSnapHelper().attachToRecyclerView(mRvStudents)
        //开启光晕动画
        mDiffuserView.start()
        mBtnAppointment.setOnClickListener {
            // The booking request is sent only from the popup's confirm action, using the same
            // uploadString shown in the prompt.
            XPopup.Builder(this).asCustom(
                    ShowConfirmPopupWin("确定预约接送孩子时间为\n${mPickTime.selectTime.uploadString}吗", "预约确定",
                            this) {
                        mPresenter.confirmAppoint((mAdapter.getItem(mLayoutManager.currentPosition) as Student).id,
                                mPickTime.selectTime.uploadString)
                    }
            ).show()
        }
        // This button and mBtnArrive send the same arrival request for the centred student.
        mBtnConfirmArrive.setOnClickListener {
            mPresenter.confirmArrive((mAdapter.getItem(mLayoutManager.currentPosition) as Student).id)
        }
        mBtnArrive.setOnClickListener {
            mPresenter.confirmArrive((mAdapter.getItem(mLayoutManager.currentPosition) as Student).id)
        }
        mBtnCancel.setOnClickListener {
            mPresenter.cancelAppoint((mAdapter.getItem(mLayoutManager.currentPosition) as Student).id)
        }
    }


    override fun setAppointView(data: PickupAppointment?) {
        // A null result only shows the empty view and leaves the other views as they were.
        if (data == null) {
            mEmptyView.setVisiable(true)
        } else {
            mEmptyView.setVisiable(false)
            // Only the exact value "no" counts as not booked; any other status takes the booked
            // branch.
            if (data.pick_up_status == "no") {
                //未预约
                mTvTips.text = "设置接送时间"

                mLlBottomState1.setVisiable(true)
                mLlBottomState2.setVisiable(false)

                mTvDownCountHMS.setVisiable(true)

                mLlState2.setVisiable(false)

                // The other countdown is stopped before this one starts, so only one runs; the
                // booked branch does the reverse.
                mPresenter.stopDisposableM()
                mPresenter.starDownCount()

                mDiffuserView.setCoreColor(resources.getColor(R.color.colorPrimaryDark))
                mDiffuserView.setColor(resources.getColor(R.color.colorPrimaryDark))
            } else {
                //已预约
                mTvTips.text = "接送时间"

                mLlBottomState1.setVisiable(false)
                mLlBottomState2.setVisiable(true)

                mTvDownCountHMS.setVisiable(false)

                mLlState2.setVisiable(true)

                mPresenter.stopDisposableHMS()
                // The minute countdown is driven by the appointment's own time.
                mPresenter.starDownCountM(data.appoint_time)

                mDiffuserView.setCoreColor(resources.getColor(R.color.yellow_text))
                mDiffuserView.setColor(resources.getColor(R.color.yellow_low))

                // For example, an appoint_time of "17:30" is shown as "今天 17:30".
                mTvAppointmentTime.text = "今天 ${data.appoint_time}"
            }
        }

    }

    override fun confirmArriveSuccess() {
        Toast.makeText(this, "确认到达成功！", Toast.LENGTH_SHORT).show()
        // Refetches the centred student's appointment, so setAppointView redraws the screen with
        // the new status.
        mPresenter.getStudentAppointment((mAdapter.getItem(mLayoutManager.currentPosition) as Student).id)
    }

    override fun setTextViewDownCountHMS(hms: String) {
        mTvDownCountHMS.text = hms
    }

    override fun setTextViewDownCountM(m: String) {
        mTvDownCountM.text = m
    }

    override fun getLayoutResId(): Int = R.layout.activity_pick_up_appointment

    override fun injectComponent() {
        DaggerPickUpAppointmentComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        // Gives the injected presenter a reference back to this view, which it needs before it can
        // report any result.
        mPresenter.mView = this
    }

    // Switches to the booked layout using the picker's current selection rather than refetching,
    // and it neither stops nor starts a countdown.
    override fun confirmAppointment() {
        mLlBottomState1.setVisiable(false)
        mLlBottomState2.setVisiable(true)

        mTvDownCountHMS.setVisiable(false)

        mLlState2.setVisiable(true)

        mDiffuserView.setCoreColor(resources.getColor(R.color.yellow_text))
        mDiffuserView.setColor(resources.getColor(R.color.yellow_low))

        mTvAppointmentTime.text = mPickTime.selectTime.showString
        mTvTips.text = "接送时间"
        // The displayed time is the same uploadString that confirmAppoint sent.
        mTvAppointmentTime.text = "今天 ${mPickTime.selectTime.uploadString}"
    }


}
