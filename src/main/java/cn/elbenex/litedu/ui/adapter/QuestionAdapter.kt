/*
 * Shows a list of questions grouped by type, each row with three score choices. Every bind
 * recomputes a type header (shown only where the type changes from the previous row), alternating
 * backgrounds, the expanded or collapsed state, and which score choice is selected. Clicks write
 * straight into the shared Question objects and then ask the adapter to rebind, so all visible
 * state comes from score and isShow on the items.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Question

class QuestionAdapter(ctx: Context, list: MutableList<Question>) : BaseRvAdapter<Question>(ctx, R.layout.item_question, list) {


    override fun convert(helper: BaseViewHolder?, item: Question?) {
        // The position is captured when the row is bound and reused by all three click listeners.
        val pos = helper?.layoutPosition
        // The three choices write scores 9, 5 and 1. notifyItemChanged rebinds just this row, so
        // the selection block below marks the chosen container.
        helper?.getView<View>(R.id.container_excellence)?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                item?.score = 9
                notifyItemChanged(pos!!)
            }
        })
        helper?.getView<View>(R.id.container_find)?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                item?.score = 5
                notifyItemChanged(pos!!)
            }
        })
        helper?.getView<View>(R.id.container_pass)?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                item?.score = 1
                notifyItemChanged(pos!!)
            }
        })
        //根据分数改变颜色
        val score: Int? = item?.score
        // Exactly one container is selected for a score of 1, 5 or 9.
        if (score != null && score == 1) {
            helper?.getView<View>(R.id.container_excellence)?.isSelected = false
            helper?.getView<View>(R.id.container_find)?.isSelected = false
            helper?.getView<View>(R.id.container_pass)?.isSelected = true
        } else if (score != null && score == 5) {
            helper?.getView<View>(R.id.container_excellence)?.isSelected = false
            helper?.getView<View>(R.id.container_find)?.isSelected = true
            helper?.getView<View>(R.id.container_pass)?.isSelected = false
        } else if (score != null && score == 9) {
            helper?.getView<View>(R.id.container_excellence)?.isSelected = true
            helper?.getView<View>(R.id.container_find)?.isSelected = false
            helper?.getView<View>(R.id.container_pass)?.isSelected = false
        }

        // The header starts hidden on every bind because rows are recycled. The header logic
        // further down shows it again only where needed.
        helper?.setVisible(R.id.container_type, false)
        //是否显示内容
        val show = item?.isShow
        // Flipping isShow copies the new value to every item of the same type.
        // notifyDataSetChanged then rebinds all rows, so a whole type group expands or collapses
        // together. isShow must be non-null here and below, or the !! throws.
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
            // Even positions get the grey shade and odd ones white, giving striped rows.
            if (pos % 2 == 0) {//可以被2整除
                helper?.setBackgroundColor(R.id.container_dafen, Color.parseColor("#F7F8F9"))
            } else {
                helper?.setBackgroundColor(R.id.container_dafen, Color.parseColor("#ffffff"))
            }
        }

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
            // A header appears at position 0 and wherever the type differs from the previous item.
            // For example, types A, A, B at positions 0, 1, 2 show headers at 0 and 2.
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
