/*
 * Binds one row of the first-level schedule container list, showing its name and shading the row
 * by its isSelect flag.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.ClassScheduleContainer

class CourseTwoFirstClassAdapter(ctx: Context) : BaseRvAdapter<ClassScheduleContainer>(
        ctx, R.layout.item_course_first, null) {
    override fun convert(helper: BaseViewHolder?, item: ClassScheduleContainer?) {
        helper?.setText(R.id.tv, item?.name)
        // A null item or null flag throws here. True gets the fixed highlight colour, and false
        // restores white so a recycled row drops old shading.
        when(item?.isSelect!!){
            true->{
                helper?.getView<View>(R.id.tv)?.setBackgroundColor(Color.parseColor("#F7F8F9"))
            }
            false->{
                helper?.getView<View>(R.id.tv)?.setBackgroundColor(Color.WHITE)
            }

        }
    }

}
