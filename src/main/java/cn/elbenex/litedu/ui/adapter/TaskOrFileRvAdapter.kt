/*
 * Fills one row of item_task_or_file for each TaskOrFile; the base adapter calls convert for every
 * bound item. The item's type picks the title, the icon and the status badge: 1 is a task list, 2
 * is a file, and any other value is a moment entry. Task lists show a red dot or a completion
 * count, and only type 3 shows the moment button.
 */
package cn.elbenex.litedu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.TaskOrFile

class TaskOrFileRvAdapter(context: Context, datas: List<TaskOrFile>) :
    BaseRvAdapter<TaskOrFile>(context, R.layout.item_task_or_file, datas) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: TaskOrFile) {
        val mViewRedDot = helper.getView<View>(R.id.mViewRedDot)
        val mTvState = helper.getView<TextView>(R.id.mTvState)
        val mIvType = helper.getView<View>(R.id.mIvType)
        when (item.type) {
            1 -> {
                helper.setText(R.id.mTvTaskName, "任务列表")
                mIvType.setBackgroundResource(R.drawable.ic_file_task)
                // number of tasks that have a completion time
                val size = item.taskList.filter {
                    !it.complete_datetime.isNullOrEmpty()
                }.size
                // When no task has a completion time, the red dot is shown instead of a count. An
                // empty taskList also gives 0 and lands here.
                if (size == 0) {
                    mViewRedDot.visibility = View.VISIBLE
                    mTvState.visibility = View.GONE
                } else {
                    mViewRedDot.visibility = View.GONE
                    mTvState.visibility = View.VISIBLE
                    // If every task is complete, the done label is shown in the primary color.
                    // Otherwise a count is shown in yellow, e.g. 2 of 5 completed gives "2/5".
                    if (size == item.taskList.size) {
                        mTvState.text = "已完成"
                        mTvState.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
                    } else {
                        mTvState.text = "$size/${item.taskList.size}"
                        mTvState.setTextColor(mContext.resources.getColor(R.color.yellow))
                    }
                }
            }
            2 -> {
                // Rows are recycled, so every branch sets both badge views itself. Without this, a
                // row last used for a task list would keep its dot or count.
                mViewRedDot.visibility = View.GONE
                mTvState.visibility = View.GONE
                helper.setText(R.id.mTvTaskName, item.file.name)
                // Any file_type other than these three leaves the icon background as it was
                // before.
                when (item.file.file_type) {
                    "jpg" -> mIvType.setBackgroundResource(R.drawable.ic_file_photo)
                    "video" -> mIvType.setBackgroundResource(R.drawable.ic_file_video)
                    "pdf" -> mIvType.setBackgroundResource(R.drawable.ic_file_pdf)
                }
            }
            else -> {
                mViewRedDot.visibility = View.GONE
                mTvState.visibility = View.GONE
                mIvType.setBackgroundResource(R.drawable.ic_file_video)
                helper.setText(R.id.mTvTaskName, "${item.timeText}的精彩瞬间")
            }
        }
        // Shown only for type 3, which falls into the else branch above. Every other type hides
        // the button.
        helper.setVisible(R.id.mBtnMomentAllow, item.type == 3)
    }

}
