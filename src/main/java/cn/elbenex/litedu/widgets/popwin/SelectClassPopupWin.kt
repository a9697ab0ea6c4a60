/*
 * Centered dialog listing classes vertically, where one tracked position carries the item's select
 * flag. A tap moves the flag from the old position to the new one and redraws the whole list.
 * Clear unmarks the current item, and confirm posts that item on the default EventBus before
 * closing.
 */
package cn.elbenex.litedu.widgets.popwin

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.widgets.xpopup.core.CenterPopupView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.SelectClass
import cn.elbenex.litedu.ui.adapter.SelectClassRvAdapter

import kotlinx.android.synthetic.main.dialog_select_class.view.*

import org.greenrobot.eventbus.EventBus

class SelectClassPopupWin(private val classList: List<SelectClass>, context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_class
    }

    private lateinit var mAdapter: SelectClassRvAdapter
    /**
     * Index into classList of the tracked item; it starts at 0, so the first class is the one
     * unmarked on the first tap.
     */
    private var mSelectPosition = 0

    override fun onCreate() {
        super.onCreate()
        mRvClass.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mAdapter = SelectClassRvAdapter(context, classList)
        mRvClass.adapter = mAdapter
        mAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                mAdapter.getItem(mSelectPosition).select = false
                mSelectPosition = position

                mAdapter.getItem(mSelectPosition).select = true
                mAdapter.notifyDataSetChanged()
            }
        })

        mTvClear.setOnClickListener {
            // Clears the flag but keeps mSelectPosition, so a later confirm posts this same item
            // with select set to false.
            mAdapter.getItem(mSelectPosition).select = false
            mAdapter.notifyDataSetChanged()
        }

        mTvComfirm.setOnClickListener {
            EventBus.getDefault().post(mAdapter.getItem(mSelectPosition))
            dismiss()
        }
    }

}
