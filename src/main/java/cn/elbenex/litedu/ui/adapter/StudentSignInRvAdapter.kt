/*
 * Binds each student's sign-in record to a row with an avatar, a name, a status text and a
 * SwitchButton. Every switch toggle posts a SignSwitchEvent with the row position, the adapter's
 * type and the record on the default EventBus. A student with leave requests who is not yet marked
 * ask_leave gets a reminder view in place of the status. Tapping the reminder opens
 * AskForLeaveDetailActivity with a Student built from the record, plus its id and the type.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.data.entity.StudentSign
import cn.elbenex.litedu.data.event.SignSwitchEvent
import cn.elbenex.litedu.ui.activity.AskForLeaveDetailActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.kyleduo.switchbutton.SwitchButton

import org.greenrobot.eventbus.EventBus

/**
 * type is not read in this class; it is only passed on in the detail intent and in each
 * SignSwitchEvent.
 */
class StudentSignInRvAdapter(context: Context, datas: MutableList<StudentSign>, private val type: Int) :
    BaseRvAdapter<StudentSign>(context, R.layout.item_student_sign_in, datas) {

    override fun convert(helper: BaseViewHolder, item: StudentSign) {
        Glide.with(mContext)
            .load(item.student_logo)
            .apply(
                RequestOptions().error(R.drawable.ic_default_head)
                    .placeholder(R.drawable.ic_default_head)
            )
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(helper.getView<ImageView>(R.id.mImgHead))
        helper.setText(R.id.mTvName, item.student_name)
            .setOnClickListener(R.id.mViewRemind) {
                mContext.startActivity(Intent(mContext, AskForLeaveDetailActivity::class.java)
                    .apply {
                        putExtra(
                            "student",
                            Student(
                                item.student_name,
                                item.student_logo,
                                Student.SchoolBean(item.school_name)
                            )
                        )
                        putExtra("id", item.id)
                        putExtra("type", type)
                    })
            }
        val mSwitch = helper.getView<SwitchButton>(R.id.mSwitch)
        //取消监听
        mSwitch.setOnCheckedChangeListener(null)
        // Example: have_ask_for_leave_number 2 with sign_status "no" takes this branch, so the
        // reminder shows and the switch is turned off and disabled. The same count with
        // "ask_leave" falls to the else branch and shows the leave status.
        if (item.have_ask_for_leave_number > 0 && item.sign_status != "ask_leave") {
            helper.setVisible(R.id.mViewRemind, true)
                .setVisible(R.id.mTvState, false)
            mSwitch.isChecked = false
            mSwitch.isEnabled = false
        } else {
            helper.setVisible(R.id.mViewRemind, false)
                .setVisible(R.id.mTvState, true)
            // "sign" and "ask_leave" turn the switch on, "no" and "over" turn it off, and only
            // "ask_leave" uses the yellow_text colour.
            when (item.sign_status) {
                "sign" -> {
                    helper.setText(R.id.mTvState, "已签到")
                    helper.setTextColor(R.id.mTvState, mContext.resources.getColor(R.color.login_text_color))
                    mSwitch.isChecked = true
                    mSwitch.isEnabled = true
                }
                "no" -> {
                    helper.setText(R.id.mTvState, "未签到")
                    helper.setTextColor(R.id.mTvState, mContext.resources.getColor(R.color.login_text_color))
                    mSwitch.isChecked = false
                    mSwitch.isEnabled = true
                }
                "over" -> {
                    helper.setText(R.id.mTvState, "已放学")
                    helper.setTextColor(R.id.mTvState, mContext.resources.getColor(R.color.login_text_color))
                    mSwitch.isChecked = false
                    mSwitch.isEnabled = true
                }
                "ask_leave" -> {//请假
                    helper.setText(R.id.mTvState, "已请假")
                    helper.setTextColor(R.id.mTvState, mContext.resources.getColor(R.color.yellow_text))
                    mSwitch.isChecked = true
                    mSwitch.isEnabled = true
                }
            }
        }
        // The listener is attached only after isChecked has been set, so the changes made while
        // binding post no event, even on a recycled holder that still held an earlier row's
        // listener. Only user toggles reach the bus. The new checked value is ignored, so
        // receivers must work out the state from the event's record.
        mSwitch.setOnCheckedChangeListener { _, _ ->
            EventBus.getDefault()
                .post(SignSwitchEvent(helper.adapterPosition, type, item))
        }
    }

}
