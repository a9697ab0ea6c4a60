/*
 * Shows a centered list of Semester entries and keeps the index of the selected one. Each tap
 * moves the isSelect flag from the old index to the tapped one. Confirm posts the entry at that
 * index to the default EventBus and then closes the popup.
 */
package cn.elbenex.litedu.widgets.popwin

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import cn.elbenex.baselibrary.widgets.xpopup.core.CenterPopupView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Semester
import cn.elbenex.litedu.ui.adapter.SelectSemesterRvAdapter
import kotlinx.android.synthetic.main.dialog_select_class.view.*

import org.greenrobot.eventbus.EventBus

class SelectTermPopupWin(private val classList: MutableList<Semester>, context: Context) : CenterPopupView(context) {

    /**
     * Index of the selected entry. It stays 0 when no entry starts flagged, so confirming without
     * a tap posts the first entry.
     */
    private var mSelectPosition: Int = 0

    private lateinit var mAdapter: SelectSemesterRvAdapter

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_class
    }

    override fun onCreate() {
        super.onCreate()
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        mRvClass.layoutManager = manager
        mtvTitle.text = "选择学期"
        // The clear button is hidden, so its listener below cannot be tapped while the popup
        // shows.
        mTvClear.visibility = View.GONE

        mAdapter = SelectSemesterRvAdapter(context, classList)
        mRvClass.adapter = mAdapter

        // Remember the first item that is already selected
        for ((index, datum) in mAdapter.data.withIndex()) {
            if (datum.isSelect) {
                mSelectPosition = index
                break
            }
        }

        // Clears the flag at the old index before setting it at the tapped one. Tapping the same
        // row clears the flag and then sets it again. The full refresh redraws both rows.
        mAdapter.setOnRecyclerViewItemClickListener { _, position ->
            (mAdapter.getItem(mSelectPosition) as Semester).isSelect = false
            mSelectPosition = position
            (mAdapter.getItem(mSelectPosition) as Semester).isSelect = true
            mAdapter.notifyDataSetChanged()
        }
        mTvClear.setOnClickListener {
            (mAdapter.getItem(mSelectPosition) as Semester).isSelect = false
            mAdapter.notifyDataSetChanged()
        }
        mTvComfirm.setOnClickListener {
            // Posts the Semester object itself, and EventBus delivers it to subscribers by its
            // type.
            EventBus.getDefault().post(mAdapter.getItem(mSelectPosition))
            dismiss()
        }
    }
}
