/*
 * Renders teacher notices in the item_notice_for_teacher layout, picking what to show by
 * notice_type. Every row gets a formatted creation time and a message badge, and the leave-request
 * block is visible only on "ask_for_leave" rows. "pick_up" rows get a fixed icon and a coloured
 * "…查看详情" suffix. "ask_for_leave" rows show the sender and a confirm button. "arrive" rows show
 * the sender's round photo. Any other type falls back to title and content. Each branch sets the
 * who-line's visibility itself, because a row view can be reused for a notice of another type.
 */
package cn.elbenex.litedu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.baselibrary.widgets.CommonShapeButton
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.NoticeForTeacher
import cn.elbenex.litedu.utils.showRoundImage
import cn.elbenex.litedu.widgets.navigation.internal.RoundMessageView

import com.bumptech.glide.Glide

class NoticeForTeacherRvAdapter(context: Context, datas: List<NoticeForTeacher>) :
        BaseRvAdapter<NoticeForTeacher>(context, R.layout.item_notice_for_teacher, datas) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: NoticeForTeacher) {
        val mTvTitle = helper.getView<TextView>(R.id.tv_name)
        val mTvWho = helper.getView<TextView>(R.id.tv_course)
        val mTvContent = helper.getView<TextView>(R.id.tv_content)
        val mTvAskForLeaveType = helper.getView<TextView>(R.id.tv_ask_for_leave_title)
        // The leave block is hidden for every other type, so the leave title set in the
        // "ask_for_leave" branch only ever shows on leave rows.
        helper.setVisible(R.id.rl_ask_for_leave, item.notice_type == "ask_for_leave")
                .setText(R.id.tv_time, DateUtil.getStringbyString(item.created_at, "yyyy-MM-dd HH:mm:ss"))

        val mMessageBadge = helper.getView<RoundMessageView>(R.id.view_msg)
        mMessageBadge.setMessageNumber(item.number)
        when (item.notice_type) {
            "pick_up" -> {
                Glide.with(mContext).load(R.drawable.ic_file_system).into(helper.getView(R.id.img_head))
                mTvTitle.text = item.title
                // Four spaces separate the content from the suffix, and the span starts right
                // after them to cover the five characters of "…查看详情". For content "abc", info is 7
                // characters long, showText is 12, and the colour runs from 7 to 12.
                val info = item.content + "    "
                val showText = "$info…查看详情"
                val spanStr: Spannable = SpannableStringBuilder(showText)
                val colorSpan = ForegroundColorSpan(mContext.resources.getColor(R.color.colorPrimary))
                spanStr.setSpan(colorSpan, info.length, info.length + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mTvContent.text = spanStr
                mTvWho.setVisiable(false)
            }
            "ask_for_leave" -> {
                // With a null logo the image view falls back to the default icon.
                if (item.logo != null) {
                    val mImgHead = helper.getView<ImageView>(R.id.img_head)
                    showRoundImage(mContext, mImgHead, item.logo)
                } else {
                    Glide.with(mContext).load(R.drawable.ic_file_system).into(helper.getView(R.id.img_head))
                }
                mTvTitle.text = item.user_name
                mTvContent.text = item.content
                mTvWho.text = item.user_identity
                mTvAskForLeaveType.text = item.title
                val mBtnConfirm = helper.getView<CommonShapeButton>(R.id.btn_confirm)

                // Only the exact value "no" leaves the button enabled and registers the confirm
                // listener; any other status, null included, shows it disabled as already
                // confirmed.
                if (item.student_sign_status == "no") {
                    mBtnConfirm.text = "确认"
                    mBtnConfirm.isEnabled = true
                    helper.setOnClickListener(R.id.btn_confirm, OnItemChildClickListener())
                } else {
                    mBtnConfirm.text = "已确认"
                    mBtnConfirm.isEnabled = false
                }
                mTvWho.setVisiable(true)
            }
            "arrive" -> {
                val mImgHead = helper.getView<ImageView>(R.id.img_head)
                showRoundImage(mContext, mImgHead, item.logo)
                mTvTitle.text = item.user_name
                mTvContent.text = item.content
                mTvWho.text = item.user_identity
                mTvWho.setVisiable(true)
            }
            else -> {
                // Unknown types use the fixed file icon like pick_up, but show the plain content
                // without the coloured suffix, and they hide the who-line.
                Glide.with(mContext).load(R.drawable.ic_file_system).into(helper.getView(R.id.img_head))
                mTvTitle.text = item.title
                mTvContent.text = item.content
                mTvWho.setVisiable(false)
            }
        }
    }
}
