/*
 * Shows a grid of media paths in which an empty string at the end serves as an add slot; Glide
 * loads either the add icon or a rounded thumbnail. Outside performance mode, the adapter
 * subscribes to the default EventBus from construction until unRegister is called. A MediaPreview
 * event then removes a path, restores the trailing slot and refreshes the grid. A data observer,
 * registered whenever the adapter is attached, drops the last entry when a change leaves ten.
 */
package cn.elbenex.litedu.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import cn.elbenex.baselibrary.common.Dp2px
import cn.elbenex.baselibrary.ext.isVideo
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.baselibrary.widgets.RoundedCorners
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.baselibrary.widgets.xpopup.enums.PopupPosition
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.event.MediaPreview
import cn.elbenex.litedu.ui.activity.AddMediaImgPreviewActivity
import cn.elbenex.litedu.widgets.popwin.AddMediaPopupWin

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddMediaRvAdapter(
    context: Context,
    datas: MutableList<String>,
    private val isPerformance: Boolean,
    private val isOnlyPic: Boolean
) : BaseRvAdapter<String>(context, R.layout.item_media, datas) {

    init {
        // This registration pairs with unRegister. In performance mode nothing subscribes, so
        // MediaPreview events never reach this adapter.
        if (!isPerformance) {
            EventBus.getDefault().register(this)
        }
    }

    class DataObserver(val adapter: AddMediaRvAdapter) : RecyclerView.AdapterDataObserver() {
        // Once ten entries are present the trailing entry is dropped
        override fun onChanged() {
            // Example: nine chosen media plus the add slot make ten, so the empty slot is removed.
            // Only onChanged is overridden, so range notifications skip this check.
            if (adapter.itemCount == 10) {
                adapter.remove(adapter.itemCount - 1)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A new observer is added each time the adapter is attached to a RecyclerView.
        registerAdapterDataObserver(DataObserver(this))
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setVisible(R.id.mFlVideo, item.isVideo())
        val mIvPic = helper.getView<ImageView>(R.id.mIvPic)
        // Only the last row, and only when its path is empty, is drawn as the add button. Every
        // other entry loads as media with 4dp rounded corners and a preload placeholder.
        if (helper.adapterPosition == itemCount - 1 && item.isEmpty()) {
            Glide.with(mContext).load(R.drawable.ic_add_img).into(mIvPic)
        } else {
            Glide.with(mContext).load(item)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(Dp2px(mContext, 4F))))
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_media_preload))
                    .into(mIvPic)
        }

        if (isPerformance)
            // In performance mode the tap goes to a fresh BaseRvAdapter.OnItemChildClickListener
            // instead of the picker and preview logic below.
            helper.setOnClickListener(R.id.mIvPic, BaseRvAdapter.OnItemChildClickListener())
        else
            mIvPic.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (helper.adapterPosition == itemCount - 1 && item.isEmpty()) {
                        // itemCount - 1 is the number of media before the slot. Example: with
                        // itemCount 4 (three media), the popup is allowed 10 - 4 = 6 more. With
                        // nine media, a toast reports the limit instead.
                        if (itemCount - 1 == 9)
                            Toast.makeText(mContext, "最多只能选取9张图片或视频", Toast.LENGTH_SHORT).show()
                        else
                            XPopup.Builder(mContext as Activity)
                                    .popupPosition(PopupPosition.Bottom)
                                    .asCustom(AddMediaPopupWin(mContext, 10 - itemCount, isOnlyPic))
                                    .show()
                    } else mContext.startActivity(Intent(mContext, AddMediaImgPreviewActivity::class.java)
                        .putStringArrayListExtra("list", ArrayList(getData()).apply {
                            // Drops the trailing add slot, when present, so the preview only
                            // receives media; position still matches because the slot is last.
                            if (last().isEmpty()) removeAt(itemCount - 1)
                        })
                        .putExtra("position", helper.adapterPosition))
                }
            })
    }

    fun unRegister() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMediaPreviewRemoveEvent(event: MediaPreview) {
        // event.position indexes mData directly, which matches the preview's list because the slot
        // was stripped only from the end. If no empty last entry remains, a slot is appended; an
        // emptied list ends up holding just the slot.
        mData.removeAt(event.position)
        if (mData.lastOrNull() != "") mData.add("")
        notifyDataSetChanged()
    }
}
