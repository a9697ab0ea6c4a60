/*
 * Binds news rows with a name, a cover image and a like marker. have_lit_news_view decides the
 * marker: 0 gives a gray icon and empty text, and any other value gives a red icon and the
 * collected label.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.widget.ImageView

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.News

import com.bumptech.glide.Glide

class HomeNewsRvAdapter(context: Context, datas: List<News>) :
    BaseRvAdapter<News>(context, R.layout.item_home_news, datas) {

    override fun convert(helper: BaseViewHolder, item: News) {
        // The text and the icon are both set on every bind, so a reused row never keeps the
        // previous row's like state.
        helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_like_msg, if (item.have_lit_news_view == 0) "" else "已收藏")
            .setBackgroundRes(
                R.id.view_like,
                if (item.have_lit_news_view == 0) R.drawable.ic_like_gray else R.drawable.ic_like_red
            )
        // centerCrop fills the cover view and trims whatever falls outside it.
        Glide.with(mContext)
            .load(item.logo)
            .centerCrop()
            .into(helper.getView<ImageView>(R.id.img_cover))
        helper.setOnClickListener(R.id.view_like, OnItemChildClickListener())
    }
}
