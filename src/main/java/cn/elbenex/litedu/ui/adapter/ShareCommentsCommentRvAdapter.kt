/*
 * Binds replies under a share comment: a round avatar, the author name, a formatted creation time
 * and the content. When a reply targets someone other than authId, the content gets a fixed
 * two-character prefix and an "@name：" mention coloured in the primary colour. Replies without a
 * target name, or aimed at authId, show plain content. Avatar clicks go to an
 * OnItemChildClickListener.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.ShareCommentsComment
import cn.elbenex.litedu.utils.showRoundImage

class ShareCommentsCommentRvAdapter(
        context: Context,
        private val authId: String,
        datas: List<ShareCommentsComment>
) : BaseRvAdapter<ShareCommentsComment>(context, R.layout.item_share_comments_comment, datas) {

    override fun convert(helper: BaseViewHolder, item: ShareCommentsComment) {

        showRoundImage(mContext, helper.getView<ImageView>(R.id.mImgHead), item.auth_logo)
        helper.setText(R.id.mTvName, item.auth_name)
                .setText(R.id.mTvDate,
                        DateUtil.getStringbyString(item.created_at, "yyyy-MM-dd HH:mm:ss"))

        // Both conditions must hold. A null or empty reply_auth_name, or a reply_auth_id equal to
        // authId, leads to the plain branch.
        if (!item.reply_auth_name.isNullOrEmpty() && !(item.reply_auth_id == authId)) {
            // For a reply_auth_name of "ab", realName is "@ab：" with length 4, so the span below
            // covers indices 2 to 6: exactly the mention after the prefix.
            val realName = "@${item.reply_auth_name}："
            val formatContent = "回复$realName${item.content}"
            val spannable = SpannableString(formatContent)
            // Highlight the "@name：" part that follows the two-character "回复" prefix
            spannable.setSpan(
                    ForegroundColorSpan(mContext.resources.getColor(R.color.colorPrimary)), 2, realName.length + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.mTvContent, spannable)
        } else {
            helper.setText(R.id.mTvContent, item.content)
        }
        helper.setOnClickListener(R.id.mImgHead, OnItemChildClickListener())
    }
}
