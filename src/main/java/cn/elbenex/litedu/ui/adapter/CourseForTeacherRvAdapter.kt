/*
 * Binds each course in the teacher-side list by loading only its logo into the item image with
 * Glide. No text fields are set here.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.widget.ImageView

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.StudentCourse

import com.bumptech.glide.Glide

//教师端课程列表
class CourseForTeacherRvAdapter(context: Context, datas: MutableList<StudentCourse>) :
        BaseRvAdapter<StudentCourse>(context, R.layout.item_course_for_teacher, datas) {

    override fun convert(helper: BaseViewHolder, item: StudentCourse) {
        // centerCrop scales the logo to fill the view and trims the edges that overflow.
        Glide.with(mContext).load(item.logo).centerCrop().into(helper.getView<ImageView>(R.id.mIvImg))
    }
}
