/*
 * Read-only form of the grouped question list: instead of score buttons, each row shows a medal
 * and label for its existing score. Headers per type, striped backgrounds and group-wide
 * expand/collapse work the same way. Every bind derives all of this from score, isShow and type on
 * the items.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Question

class QuestionOneTypeAdapter(ctx: Context, list: MutableList<Question>) : BaseRvAdapter<Question>(ctx, R.layout.item_question_one_type, list) {
    override fun convert(helper: BaseViewHolder?, item: Question?) {

        // The bound position drives the striping and the comparison with the previous item for
        // headers.
        val pos = helper?.layoutPosition
        // The rating container is always drawn in its selected state, since this list only
        // displays results.
        helper?.getView<View>(R.id.container_pingfen)?.isSelected = true
        //根据分数显示等级
        val score: Int? = item?.score
        // 1, 5 and 9 map to copper, silver and gold medals; other scores clear the medal and
        // label.
        if (score != null && score == 1) {
            helper?.getView<ImageView>(R.id.iv_question_type)?.setImageResource(R.drawable.ic_medal_cuprum)
            helper?.setText(R.id.tv_question_type, "合格")
        } else if (score != null && score == 5) {
            helper?.getView<ImageView>(R.id.iv_question_type)?.setImageResource(R.drawable.ic_medal_silver)
            helper?.setText(R.id.tv_question_type, "良好")
        } else if (score != null && score == 9) {
            helper?.getView<ImageView>(R.id.iv_question_type)?.setImageResource(R.drawable.ic_medal_gold_select)
            helper?.setText(R.id.tv_question_type, "优秀")
        } else {
            helper?.getView<ImageView>(R.id.iv_question_type)?.setImageDrawable(null)
            helper?.setText(R.id.tv_question_type, "")
        }

        // Hidden first because rows are recycled; the header block at the end re-shows it for the
        // first row of each type.
        helper?.setVisible(R.id.container_type, false)
        //是否显示内容
        val show = item?.isShow
        // Toggling copies the clicked item's new isShow to all items sharing its type, then
        // rebinds everything, so the group opens or closes as one. isShow must not be null, or the
        // !! throws.
        helper?.getView<View>(R.id.iv_show)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                item?.isShow = !item?.isShow!!
                //相同的type都要设置
                for (question in data) {
                    if (question.type == item?.type) {
                        question.isShow = item?.isShow
                    }
                }
                notifyDataSetChanged()
            }
        })

        //设置背景颜色
        if (pos != null) {
            // Even positions use the grey shade and odd positions white.
            if (pos % 2 == 0) {//可以被2整除
                helper?.setBackgroundColor(R.id.container_dafen, Color.parseColor("#F7F8F9"))
            } else {
                helper?.setBackgroundColor(R.id.container_dafen, Color.parseColor("#ffffff"))
            }
        }

        // An expanded row shows the up arrow and the rating block; a collapsed row shows the down
        // arrow and hides the block.
        if (show!!) {
            helper?.setImageResource(R.id.iv_show, R.drawable.ic_up)
            //显示和隐藏
            helper?.setVisible(R.id.container_dafen, true)
        } else {
            helper?.setImageResource(R.id.iv_show, R.drawable.ic_down)
            helper?.setVisible(R.id.container_dafen, false)
        }


        //头部显示逻辑
        if (pos != null) {
            // A header shows at position 0 and whenever the previous item's type differs. For
            // example, types A, B, B at positions 0, 1, 2 give headers at 0 and 1.
            if (pos == 0) {
                //第一条数据,直接显示
                helper?.setVisible(R.id.container_type, true)
                helper?.setText(R.id.tv_type, item?.type_name)
            } else if (pos > 0) {
                val question = data.get(pos - 1)
                if (item?.type != question.type) {
                    helper?.setVisible(R.id.container_type, true)
                    helper?.setText(R.id.tv_type, item?.type_name)
                }
            }
        }

        helper?.setText(R.id.tv_question, item?.content)
    }
}
