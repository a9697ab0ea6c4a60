/*
 * Lists school search results by binding only each school's name into a single text view; no other
 * School field is used.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.School

class SearchSchoolRvAdapter(
        context: Context,
        datas: List<School>
) : BaseRvAdapter<School>(context, R.layout.item_search_school, datas) {

    override fun convert(helper: BaseViewHolder, item: School) {
        helper.setText(R.id.mTvName, item.name)
    }
}
