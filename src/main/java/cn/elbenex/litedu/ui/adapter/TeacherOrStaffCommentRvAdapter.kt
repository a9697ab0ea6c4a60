/*
 * Fills one evaluation row of item_comment_teacher_or_staff from either a teacher or a school
 * employee, chosen by item.type. Both branches load a circle-cropped avatar with Glide, using the
 * default head drawable while loading and on error. They then fill the name, the first course and
 * the task's year and month. The evaluation status is set last, the same way for both branches.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.widget.ImageView

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.TeacherOrSraffComment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class TeacherOrStaffCommentRvAdapter(context: Context, datas: List<TeacherOrSraffComment>) :
    BaseRvAdapter<TeacherOrSraffComment>(context, R.layout.item_comment_teacher_or_staff, datas) {
    override fun convert(helper: BaseViewHolder, item: TeacherOrSraffComment) {
        // Only the exact string "teacher" takes this branch. Any other value reads from
        // school_employee.
        if (item.type == "teacher") {
            // The two apply calls combine their options: the circle-crop transform and the
            // placeholder/error drawables.
            Glide.with(mContext)
                .load(item.teacher.logo)
                .apply(RequestOptions.bitmapTransform(CircleCrop())) // 圆形头像
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_default_head)
                        .error(R.drawable.ic_default_head)
                )
                .into(helper.getView<ImageView>(R.id.img_head))
            // setText returns the holder, so the calls chain. courses must hold at least one
            // entry, because index 0 is read. Year 2021 and month 9 give "任职时间：2021年9月".
            helper.setText(R.id.tv_name, "教师名称：${item.teacher.name}")
                .setText(R.id.tv_project, "任职课程：${item.courses[0]}")
                .setText(
                    R.id.tv_time,
                    "任职时间：${item.school_evaluate_task.year}" + "年" + "${item.school_evaluate_task.month}月"
                )
        } else {
            // Same avatar loading as the teacher branch, but the logo comes from school_employee.
            Glide.with(mContext)
                .load(item.school_employee.logo)
                .apply(RequestOptions.bitmapTransform(CircleCrop())) // 圆形头像
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_default_head)
                        .error(R.drawable.ic_default_head)
                )
                .into(helper.getView<ImageView>(R.id.img_head))
            helper.setText(R.id.tv_name, "教职工名称：${item.school_employee.name}")
                .setText(R.id.tv_project, "负责工作：${item.courses[0]}")
                .setText(
                    R.id.tv_time,
                    "任职时间：${item.school_evaluate_task.year}" + "年" + "${item.school_evaluate_task.month}月"
                )
        }
        // A null or empty evaluate_datetime means the entry is not yet evaluated, so the action
        // label is shown. Otherwise the evaluated label is shown.
        helper.setText(
            R.id.tv_status,
            if (item.evaluate_datetime.isNullOrEmpty()) "评价" else "已评价"
        )
    }

}
