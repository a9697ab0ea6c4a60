/*
 * Binds attendance records into the same row layout used for leave requests, choosing state, title
 * and date text from attendance_status. The divider lines and description show only for
 * "ask_for_leave" records. For "normal" and "abnormal" records, the presence of over_time decides
 * whether the row is the arrival or the departure check.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Attendance

class AttendanceRvAdapter(context: Context, datas: List<Attendance>)
    : BaseRvAdapter<Attendance>(context, R.layout.item_attendance_state, datas) {

    override fun convert(helper: BaseViewHolder, item: Attendance) {
        helper.setVisible(R.id.mViewDivider, item.attendance_status == "ask_for_leave")
                .setVisible(R.id.mTvAttendanceDesc, item.attendance_status == "ask_for_leave")
                .setVisible(R.id.mViewDividerBottom, item.attendance_status == "ask_for_leave")
                .setText(R.id.mTvAttendanceDesc, item.content)
        // Statuses other than these three set no state, title or date, so those fields keep
        // whatever the reused row showed last.
        when (item.attendance_status) {
            "normal" -> {
                helper.setText(R.id.mTvState, "考勤正常")
                // An empty over_time marks an arrival record dated by sign_time. A filled one
                // marks a departure record dated by over_time.
                if (item.over_time.isNullOrEmpty()) {
                    helper.setText(R.id.mTvTitle, "上学考勤")
                            .setText(R.id.mTvAttendanceDate, item.to_date + " " + item.sign_time)
                } else {
                    helper.setText(R.id.mTvTitle, "放学考勤")
                            .setText(R.id.mTvAttendanceDate, item.to_date + " " + item.over_time)
                }
            }
            "abnormal" -> {
                helper.setText(R.id.mTvState, "考勤异常")
                if (item.over_time.isNullOrEmpty()) {
                    helper.setText(R.id.mTvTitle, "上学考勤")
                            .setText(R.id.mTvAttendanceDate, item.to_date + " " + item.sign_time)
                } else {
                    helper.setText(R.id.mTvTitle, "放学考勤")
                            .setText(R.id.mTvAttendanceDate, item.to_date + " " + item.over_time)
                }
            }
            "ask_for_leave" -> {
                // A leave record counts as reviewed as soon as review_datetime is non-empty, the
                // same rule the leave-request adapter uses.
                if (item.review_datetime.isNullOrEmpty()) {
                    helper.setText(R.id.mTvState, "已提交")
                } else {
                    helper.setText(R.id.mTvState, "已检阅")
                }
                // Only the exact value "thing" selects the first leave title. Null or any other
                // type gets the second.
                if (item.student_ask_for_leave_apply_type == "thing") {
                    helper.setText(R.id.mTvTitle, "事假")
                } else {
                    helper.setText(R.id.mTvTitle, "病假")
                }
                helper.setText(R.id.mTvAttendanceDate, item.start_datetime + " - " + item.end_datetime)
            }
        }
    }
}
