/*
 * Binds each course in the student-side course list. It sets the name, the description and an
 * enrolment count, then loads the logo with Glide.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.widget.ImageView

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.StudentCourse

import com.bumptech.glide.Glide

//学生端课程表
class CourseRvAdapter(context: Context, datas: MutableList<StudentCourse>):
        BaseRvAdapter<StudentCourse>(context, R.layout.item_course, datas) {
    override fun convert(helper: BaseViewHolder, item: StudentCourse) {
        // The count reads apply_number/limit_apply_number, so 12 applied of 30 allowed shows as
        // "12/30".
        helper.setText(R.id.mTvName,item.name)
            .setText(R.id.mTvIntroduce,item.description)
            .setText(R.id.mCourseProgress,"${item.apply_number}/${item.limit_apply_number}")
        Glide.with(mContext).load(item.logo).into(helper.getView<ImageView>(R.id.mIvImg))
    }
}
