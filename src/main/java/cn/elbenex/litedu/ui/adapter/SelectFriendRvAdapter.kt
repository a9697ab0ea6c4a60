/*
 * Shows each friend option as a label whose text is item.name and whose View selected state comes
 * from item.select.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.view.View

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.FriendsSelect

class SelectFriendRvAdapter(
        context: Context,
        datas: List<FriendsSelect>,
        val tvWidth: Int
) : BaseRvAdapter<FriendsSelect>(context, R.layout.item_select_friends_relate, datas) {

    var width = 150
    override fun convert(helper: BaseViewHolder?, item: FriendsSelect?) {
        helper?.setText(R.id.tv_relate, item?.name)
        // If item is null, the elvis branch throws NullPointerException instead of leaving the
        // label's selected state as it was.
        helper?.getView<View>(R.id.tv_relate)?.isSelected = item?.select ?: throw NullPointerException()
    }
}
