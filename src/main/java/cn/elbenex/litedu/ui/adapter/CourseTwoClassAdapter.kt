/*
 * Binds one row of the second-level class list, showing the class name and shading the row by its
 * isSelect flag.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.ClassSchedule

class CourseTwoClassAdapter(ctx: Context) : BaseRvAdapter<ClassSchedule.Class>(ctx,
        R.layout.item_course_second,null)  {
    override fun convert(helper: BaseViewHolder?, item: ClassSchedule.Class?) {
        helper?.setText(R.id.tv,item?.name)
        // A null item or null flag throws here. True gets the fixed highlight colour, and false
        // resets to white so a recycled row loses old shading.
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
