/*
 * Shows a grid of image URLs as rounded thumbnails and, on a tap, opens a zoomable preview of all
 * images starting at the tapped one. Before the preview opens, the on-screen rectangles of the
 * thumbnails are copied into the ShareImg list that the preview receives.
 */
package cn.elbenex.litedu.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.ImageView

import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.baselibrary.widgets.RoundedCorners
import cn.elbenex.baselibrary.widgets.zoom_preview_photo.GPreviewBuilder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.ShareImg

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ImgRvAdapter(context: Context, datas: MutableList<String>, private val layoutManager: GridLayoutManager)
    : BaseRvAdapter<String>(context, R.layout.item_grid_img, datas) {

    /**
     * One ShareImg per URL, built once at construction in the same order as datas, so index i here
     * is meant to match adapter position i.
     */
    private val mImgs = mutableListOf<ShareImg>()

    init {
        for (item in datas) {
            mImgs.add(ShareImg(item))
        }
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        Glide.with(BaseApplication.context).load(item)
                .apply(RequestOptions.placeholderOf(R.drawable.ic_load_error)
                        .error(R.drawable.ic_load_error))
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(helper.getView(R.id.mIvContent) as ImageView)

        helper.setOnClickListener(R.id.mIvContent, View.OnClickListener {
            //点击预览图
            computeBoundsBackward()
            GPreviewBuilder.from(mContext as Activity)
                    .setData(mImgs)
                    .setCurrentIndex(helper.adapterPosition)
                    .setDrag(false)
                    .start()
        })
    }

    /**
     * Walks from the first visible position to the end; positions without a laid-out view get an
     * empty Rect, so only on-screen thumbnails carry real bounds. Expects mImgs to hold at least
     * mData.size entries.
     */
    private fun computeBoundsBackward() {
        for (i in layoutManager.findFirstVisibleItemPosition() until mData.size) {
            val itemView = layoutManager.findViewByPosition(i)
            val bounds = Rect()
            if (itemView != null) {
                val thumbView = itemView.findViewById<View>(R.id.mIvContent) as ImageView
                thumbView.getGlobalVisibleRect(bounds)
            }
            mImgs[i].bounds = bounds
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 2
    }
}
