/*
 * Shows the users who liked a share. Each row gets a round avatar from auth_logo through
 * showRoundImage and the user's name, and the title line is hidden when auth_title is null or
 * empty.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.ShareLikeUser
import cn.elbenex.litedu.utils.showRoundImage

class ShareLikeRvAdapter(
    context: Context,
    datas: MutableList<ShareLikeUser>
) : BaseRvAdapter<ShareLikeUser>(context, R.layout.item_share_like_list, datas) {
    override fun convert(helper: BaseViewHolder, item: ShareLikeUser) {
        showRoundImage(mContext,
            helper.getView(R.id.mImgHead),
            item.auth_logo
        )
        helper.setText(R.id.mTvName, item.auth_name)
            .setText(R.id.mTvTitle, item.auth_title)
            .setVisible(R.id.mTvTitle, !item.auth_title.isNullOrEmpty())
    }
}
