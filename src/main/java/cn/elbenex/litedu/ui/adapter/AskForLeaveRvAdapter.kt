/*
 * Maps each leave request onto the shared attendance-state row, showing its reason, its
 * start-to-end span, whether it has been reviewed and which of two leave types it is.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.AskForLeave

class AskForLeaveRvAdapter(context: Context, datas: List<AskForLeave>)
    : BaseRvAdapter<AskForLeave>(context, R.layout.item_attendance_state, datas) {

    override fun convert(helper: BaseViewHolder, item: AskForLeave) {
        helper.setText(R.id.mTvAttendanceDesc, item.content)
                .setText(R.id.mTvAttendanceDate, item.start_datetime + " - " + item.end_datetime)
                .setText(R.id.mTvState, if (item.review_datetime.isNullOrEmpty()) "已提交" else "已检阅")
                .setText(R.id.mTvTitle, if (item.type == "thing") "事假" else "病假")
    }
}
