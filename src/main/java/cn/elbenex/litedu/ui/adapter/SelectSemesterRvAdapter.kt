/*
 * Reuses the class-selection row layout for semesters and styles its single text view by
 * item.isSelect. Selected items get white text on the green rounded drawable, the others get the
 * normal text colour on the white-to-gray background. The label is just the semester name.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Semester

class SelectSemesterRvAdapter(
        context: Context,
        datas: List<Semester>
) : BaseRvAdapter<Semester>(context, R.layout.item_select_class, datas) {

    override fun convert(helper: BaseViewHolder, item: Semester) {
        helper.setTextColor(R.id.mTv, if (item.isSelect) {
                    mContext.resources.getColor(R.color.white)
                } else {
                    mContext.resources.getColor(R.color.text_commont_color)
                })
        helper.setBackgroundRes(R.id.mTv, if (item.isSelect) {
                    R.drawable.shap_corner_green_20
                } else {
                    R.drawable.bg_white2gray_sel
                })
        helper.setText(R.id.mTv, item.name)
    }
}
