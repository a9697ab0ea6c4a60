/*
 * Shows one sick or personal leave request for a single student and lets the user either confirm
 * it or withdraw it, depending on the "is_cancel" intent flag. In cancel mode the request itself
 * arrives in the intent and is drawn straight away. Otherwise only its id is known, so the
 * presenter fetches the request and answers through showData. The button sends mId to the
 * presenter's cancel or confirm call. On success the presenter calls cancelSuccess or
 * confrimSuccess, which post an EventBus event and close the screen.
 */
package cn.elbenex.litedu.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.AskForLeave
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.data.event.AskForLeaveConfirmEvent
import cn.elbenex.litedu.data.event.CancelAskForLeaveSuccess
import cn.elbenex.litedu.injection.compoent.DaggerAskForLeaveDetailComponent
import cn.elbenex.litedu.presenter.AskForLeaveDetailPresenter
import cn.elbenex.litedu.presenter.view.AskForLeaveDetailView
import cn.elbenex.litedu.ui.adapter.MyCommentKidsRvAdapter
import kotlinx.android.synthetic.main.activity_ask_for_leave_detail.*
import org.greenrobot.eventbus.EventBus

/**
 * 请假／事假 - 详情页
 */

class AskForLeaveDetailActivity : BaseMvpActivity<AskForLeaveDetailPresenter>(), AskForLeaveDetailView {

    /**
     * Request id sent with confirm or cancel and carried in the confirm event; it starts as the
     * "id" extra and, in cancel mode, is replaced by the parcelled request's own id.
     */
    private var mId: Int = 0
    /**
     * Not used on this screen except to be passed back unchanged in AskForLeaveConfirmEvent.
     */
    private var mType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun cancelSuccess() {
        showToast("撤销成功！")
        // Posted before finish so subscribers hear about the withdrawal even though this screen is
        // gone.
        EventBus.getDefault().post(CancelAskForLeaveSuccess())
        finish()
    }

    override fun getLayoutResId() = R.layout.activity_ask_for_leave_detail

    private fun initView() {
        mId = intent.getIntExtra("id", 0)
        mType = intent.getIntExtra("type", 0)
        val isCancelPage = intent.getBooleanExtra("is_cancel", false)
        // The list always holds exactly one entry, which is null if the "student" extra is
        // missing.
        val kids = mutableListOf(intent.getParcelableExtra<Student>("student"))
        mRvKids.adapter = MyCommentKidsRvAdapter(this, kids)

        mRvKids.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        if (isCancelPage) {
            mBtnConfirm.setBackgroundResource(R.drawable.btn_round_yellow_sel)
            mBtnConfirm.text = "撤销申请"
        }

        mBtnConfirm.setOnClickListener {
            if (isCancelPage) {
                mPresenter.cancelAskForLeave(mId)
            } else {
                mPresenter.confirmAskForLeaveApply(mId)
            }
        }
        // The !! makes a missing "askforleave" extra throw in cancel mode instead of showing an
        // empty page.
        if (isCancelPage) {
            val data = intent.getParcelableExtra<AskForLeave>("askforleave")
            mId = data!!.id
            showData(data)
        } else {
            mPresenter.getAskForLeaveDetail(mId)
        }
    }

    override fun injectComponent() {
        DaggerAskForLeaveDetailComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)

        mPresenter.setMView(this)
    }

    @SuppressLint("SetTextI18n")
    override fun showData(data: AskForLeave?) {
        data?.also {
            // Any type other than "thing" is shown as sick leave.
            mTvTitle.text = if (it.type == "thing") "事假" else "病假"
            mTvContent.text = it.content
            // Dashes become dots and only the first 16 characters are kept, so "yyyy-MM-dd
            // HH:mm:ss" shows as "yyyy.MM.dd HH:mm"; a value shorter than 16 characters throws.
            mTvTime.text = "${it.start_datetime.replace("-", ".").substring(0, 16)} — ${it.end_datetime.replace("-", ".").substring(0, 16)}"
        }


    }

    override fun confrimSuccess() {
        showToast("确认成功")
        EventBus.getDefault().post(AskForLeaveConfirmEvent(mType, mId))
        finish()
    }

}
