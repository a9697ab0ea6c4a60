/*
 * Lists the class periods of a schedule, each row showing the entry's time_paragraph and
 * course_name.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.AfterSchoolFeedback

class GrowFeedBackClassScheduleSubRvAdapter(context: Context,datas: List<AfterSchoolFeedback>)
    : BaseRvAdapter<AfterSchoolFeedback>(context, R.layout.item_class_schedule_sub_grow,datas){

    override fun convert(helper: BaseViewHolder, item: AfterSchoolFeedback) {
        helper.setText(R.id.mTvClassTime,item.time_paragraph)
            .setText(R.id.mTvCourse,item.course_name)
    }

    /**
     * Every position reports view type 2, so all rows share one view type whatever the data holds.
     */
    override fun getItemViewType(position: Int): Int {
        return 2
    }
}
