/*
 * Renders each DateBean as one calendar day cell and styles the cell by its item state. A begin
 * date gets white text on a left-rounded green shape, an end date the right-rounded shape, and a
 * selected date a flat primary-colour fill.
 */
package cn.elbenex.baselibrary.widgets.calendar_date_picker

import android.content.Context
import android.widget.TextView
import cn.elbenex.baselibrary.R
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder

class DaysRvAdapter(val context: Context, datas: List<DateBean>) :
        BaseRvAdapter<DateBean>(context, R.layout.item_calendar_day, datas) {


    /**
     * Every branch sets both the text colour and the background, so a recycled cell never keeps
     * the styling of the date it showed before.
     */
    override fun convert(helper: BaseViewHolder, item: DateBean) {
        val mTvDay = helper.getView<TextView>(R.id.mTvDay)
        mTvDay.text = item.day
        when (item.itemState) {
            DateBean.ITEM_STATE_BEGIN_DATE -> {
                mTvDay.setTextColor(context.resources.getColor(R.color.white))
                mTvDay.setBackgroundResource(R.drawable.shape_green_round_left)
            }
            DateBean.ITEM_STATE_END_DATE -> {
                mTvDay.setTextColor(context.resources.getColor(R.color.white))
                mTvDay.setBackgroundResource(R.drawable.shape_green_round_right)
            }
            DateBean.ITEM_STATE_SELECTED -> {
                mTvDay.setTextColor(context.resources.getColor(R.color.white))
                mTvDay.setBackgroundResource(R.color.colorPrimary)
            }
            else -> {
                // Any other state value, including unknown ones, falls back to normal text on a
                // transparent background.
                mTvDay.setTextColor(context.resources.getColor(R.color.normal_text))
                mTvDay.setBackgroundResource(R.color.transparent)
            }
        }
    }


    /**
     * Every position reports the same view type, so all day cells share one view pool.
     */
    override fun getItemViewType(position: Int): Int = 1

}
