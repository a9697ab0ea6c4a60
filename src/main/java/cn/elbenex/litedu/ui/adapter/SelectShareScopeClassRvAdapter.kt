/*
 * Lists classes for picking a share scope. Each row shows year_grade_name followed directly by
 * name, plus a checkbox whose checked state is reset from item.isSelect on every bind.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.SelectClass

class SelectShareScopeClassRvAdapter(
        context: Context,
        datas: List<SelectClass>
) : BaseRvAdapter<SelectClass>(context, R.layout.item_select_share_scope_class, datas) {

    override fun convert(helper: BaseViewHolder, item: SelectClass) {
        helper.setText(R.id.mTvName, "${item.year_grade_name}${item.name}")
                .setCheck(R.id.mCbSelect, item.isSelect)
    }
}
