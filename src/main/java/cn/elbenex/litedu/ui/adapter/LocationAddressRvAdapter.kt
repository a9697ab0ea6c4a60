/*
 * Binds location entries as rows showing a title, a content line and a check mark when the entry's
 * isCheck is set; the row at adapter position 0 always hides its content line.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.utils.lbs.LocationBean

class LocationAddressRvAdapter(context: Context, datas: MutableList<LocationBean>)
    : BaseRvAdapter<LocationBean>(context, R.layout.item_location_address, datas) {

    override fun convert(helper: BaseViewHolder, item: LocationBean) {
        helper.setVisible(R.id.mTvContent, helper.adapterPosition != 0)
                .setText(R.id.mTvTitle, item.title)
                .setText(R.id.mTvContent, item.content)
                .setVisible(R.id.mViewCheck, item.isCheck)
    }
}
