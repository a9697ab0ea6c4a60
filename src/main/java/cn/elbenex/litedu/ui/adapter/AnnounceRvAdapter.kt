/*
 * Binds announcements into rows showing the name, the content and the creation time formatted as
 * year-month-day hour:minute, with a fixed notice icon.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Announce

class AnnounceRvAdapter(context: Context, datas: MutableList<Announce>)
    : BaseRvAdapter<Announce>(context, R.layout.item_announce, datas) {

    override fun convert(helper: BaseViewHolder, item: Announce) {
        val read_datetime = item.read_datetime
        // The unread marker shows when read_datetime is null or empty, meaning the announcement
        // has no recorded read time.
        helper.setVisible(R.id.view_uncheck, read_datetime == null || read_datetime.isEmpty())
                .setText(R.id.tv_title, item.name)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_time, DateUtil.getStringByFormat(item.created_at, "yyyy-MM-dd HH:mm"))
                .setBackgroundRes(R.id.view_icon, R.drawable.ic_notice_color)
    }
}
