/*
 * Renders each selectable class as one text view styled by item.isSelect. Selected items get white
 * text on the green rounded drawable, and the rest get the regular text colour on the
 * white-to-gray background. The label is year_grade_name joined directly to name, with no
 * separator.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.SelectClass

class SelectClassRvAdapter(
        context: Context,
        datas: List<SelectClass>
) : BaseRvAdapter<SelectClass>(context, R.layout.item_select_class, datas) {

    override fun convert(helper: BaseViewHolder, item: SelectClass) {
        // Colour and background are both set on every bind, in either branch, so a recycled row
        // never keeps the selection look of the item it showed before.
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
        helper.setText(R.id.mTv,
                        "${item.year_grade_name}${item.name}")
    }
}
