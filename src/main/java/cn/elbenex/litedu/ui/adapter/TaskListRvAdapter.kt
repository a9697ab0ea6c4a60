/*
 * Lists tasks by name in item_task. The checkbox shows only when type is 1, and it is ticked when
 * complete_datetime is non-null and non-empty, so a blank string counts as not completed.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Task

class TaskListRvAdapter(context: Context, datas: MutableList<Task>, private val type: Int) :
    BaseRvAdapter<Task>(context, R.layout.item_task, datas) {
    override fun convert(helper: BaseViewHolder, item: Task) {
        helper.setText(R.id.mTvName, item.task)
            //显示check
            .setVisible(R.id.mCbCheck, type == 1)
            //有完成时间则选中
            .setCheck(
                R.id.mCbCheck,
                !item.complete_datetime.isNullOrEmpty()
            )
    }
}
