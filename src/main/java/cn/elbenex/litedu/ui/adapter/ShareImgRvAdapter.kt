/*
 * Binds a list of media strings to rounded thumbnails through BaseRvAdapter, and a tap opens
 * DraftBoxPreviewActivity with the whole list and the tapped position. Each convert call loads one
 * item through Glide, which shows ic_media_preload while loading and ic_load_error on failure. The
 * video overlay follows the item's isVideo result.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView

import cn.elbenex.baselibrary.common.Dp2px
import cn.elbenex.baselibrary.ext.isVideo
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.baselibrary.widgets.RoundedCorners
import cn.elbenex.litedu.R
import cn.elbenex.litedu.ui.activity.DraftBoxPreviewActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ShareImgRvAdapter(
    context: Context,
    datas: MutableList<String>
) : BaseRvAdapter<String>(context, R.layout.item_grid_share_img, datas) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setVisible(R.id.mFlVideo, item.isVideo())
        val img = helper.getView<ImageView>(R.id.mImg)
        Glide.with(mContext)
            .load(item)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(Dp2px(mContext, 4f))))
            .apply(
                RequestOptions.placeholderOf(R.drawable.ic_media_preload)
                    .error(R.drawable.ic_load_error)
            )
            .into(img)
        helper.setOnClickListener(R.id.mImg) {
            mContext.startActivity(Intent(mContext, DraftBoxPreviewActivity::class.java)
                .apply {
                    putExtra("show_operate",false)
                    // The ArrayList constructor copies the adapter's data, so the extra holds the
                    // list as it was when the click happened.
                    putStringArrayListExtra("list", ArrayList(this@ShareImgRvAdapter.data))
                    // adapterPosition is read when the click happens rather than when the row was
                    // bound, so the position sent matches the row's current place.
                    putExtra("position", helper.adapterPosition)
                    putExtra("type", "")
                    putIntegerArrayListExtra("ids", arrayListOf())
                })
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 2
    }
}
