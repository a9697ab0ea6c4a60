/*
 * Binds top-level share comments: a round avatar, the author's name and optional title, the
 * content, a formatted creation time, a replies summary and a delete control. The title view is
 * hidden when auth_title is null or empty. The delete view appears only when operation_status
 * equals "operation", and its clicks get an OnItemChildClickListener.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.widget.ImageView

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.ShareComment
import cn.elbenex.litedu.utils.showRoundImage

class ShareCommentRvAdapter(
        context: Context,
        datas: List<ShareComment>
) : BaseRvAdapter<ShareComment>(context, R.layout.item_share_comment_list, datas) {

    override fun convert(helper: BaseViewHolder, item: ShareComment) {
        showRoundImage(mContext, helper.getView<ImageView>(R.id.mImgHead), item.auth_logo)
        helper.setText(R.id.mTvName, item.auth_name)
                .setText(R.id.mTvIdentity, item.auth_title)
                .setVisible(R.id.mTvIdentity, !item.auth_title.isNullOrEmpty())
                .setText(R.id.mTvContent, item.content)
                .setText(R.id.mTvDate,
                        DateUtil.getStringbyString(item.created_at, "yyyy-MM-dd HH:mm:ss"))
                .setVisible(R.id.mRlSubComment, item.replies_count > 0)
                .setVisible(R.id.mViewDelete, item.operation_status == "operation")
                .setOnClickListener(R.id.mViewDelete, OnItemChildClickListener())

        // The summary texts are filled only when the summary block was made visible above. For
        // replies_count 5, the row shows reply_user_name and a count line with 5 embedded in the
        // fixed suffix.
        if (item.replies_count > 0) {
            helper.setText(R.id.mTvSubName, item.reply_user_name)
                    .setText(R.id.mTvCommentCount, "等人共${item.replies_count}条评论")
        }
    }
}
