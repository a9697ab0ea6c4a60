/*
 * Binds each OverseeApply into an item_oversee_apply row. convert shows or hides the picture grid,
 * fills the name, content and shortened date, then turns handle_status into a state label, text
 * colour and dot background.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.baselibrary.widgets.recyclerview.WrapHeightGridView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.OverseeApply

class OverseeApplyRvAdapter(context: Context, datas: MutableList<OverseeApply>) : BaseRvAdapter<OverseeApply>(context, R.layout.item_oversee_apply, datas) {

    override fun convert(helper: BaseViewHolder, item: OverseeApply) {
        val v = helper.getView<WrapHeightGridView>(R.id.mMyGvPic)
        // A null or empty images list hides the grid. Otherwise a fresh ShareImgGvAdapter is
        // attached on every bind, so a recycled row shows only this item's pictures.
        if (null == item.images || item.images.isEmpty()) {
            v.setVisiable(false)
        } else {
            v.setVisiable(true)
            v.adapter = ShareImgGvAdapter(mContext, item.images)
        }

        // The time keeps the first ten characters of updated_at and replaces dashes with dots,
        // e.g. "YYYY-MM-DD hh:mm:ss" becomes "YYYY.MM.DD". A value shorter than ten characters
        // makes substring throw.
        helper.setText(R.id.mTvName, item.name)
                .setText(R.id.mTvContent, item.content)
                .setText(R.id.mTvTime, item.updated_at.substring(0, 10).replace("-", "."))

        // "no" and "proceed" share the rating_star colour and yellow dot, "success" uses
        // colorPrimary and green, and "fail" uses like and red. Any other status sets none of
        // these views.
        when (item.handle_status) {
            "no" -> helper.setText(R.id.mTvState, "已提交")
                    .setTextColor(R.id.mTvState, mContext.resources.getColor(R.color.rating_star))
                    .setBackgroundRes(R.id.mViewDot, R.drawable.round_yellow)
            "proceed" -> helper.setText(R.id.mTvState, "处理中")
                    .setTextColor(R.id.mTvState, mContext.resources.getColor(R.color.rating_star))
                    .setBackgroundRes(R.id.mViewDot, R.drawable.round_yellow)
            "success" -> helper.setText(R.id.mTvState, "处理完")
                    .setTextColor(R.id.mTvState, mContext.resources.getColor(R.color.colorPrimary))
                    .setBackgroundRes(R.id.mViewDot, R.drawable.round_green)
            "fail" -> helper.setText(R.id.mTvState, "处理失败")
                    .setTextColor(R.id.mTvState, mContext.resources.getColor(R.color.like))
                    .setBackgroundRes(R.id.mViewDot, R.drawable.round_red)
        }


    }
}
