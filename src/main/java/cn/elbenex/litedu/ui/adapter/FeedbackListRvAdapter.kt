/*
 * Binds the after-school item layout from fixed values rather than from the entry: three banner
 * pages taken from IMGS at indexes 20 to 22, one avatar url and one content text. Only the item's
 * state flag comes from the data, and it drives whether the text is expanded. Tapping mImgFuc
 * opens a share and delete popup placed below the tapped view.
 */
package cn.elbenex.litedu.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.baselibrary.widgets.Callback
import cn.elbenex.baselibrary.widgets.ExpandTextView
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.baselibrary.widgets.xpopup.enums.PopupPosition
import cn.elbenex.litedu.R
import cn.elbenex.litedu.common.IMGS
import cn.elbenex.litedu.data.entity.AfterSchoolFeedback
import cn.elbenex.litedu.widgets.banner.SimpleBannerData
import cn.elbenex.litedu.widgets.popwin.ShareAndDeletePopupWin

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.stx.xhb.xbanner.XBanner

class FeedbackListRvAdapter(context: Context, datas: List<AfterSchoolFeedback>)
    : BaseRvAdapter<AfterSchoolFeedback>(context, R.layout.item_grow_after_school, datas) {

    override fun convert(helper: BaseViewHolder, item: AfterSchoolFeedback) {
        run {
            val view = helper.getView<XBanner>(R.id.mBanner)
            val imgs = arrayListOf<SimpleBannerData>()
            // IMGS needs at least 23 entries, otherwise these index reads throw.
            imgs.add(SimpleBannerData(IMGS[20]))
            imgs.add(SimpleBannerData(IMGS[21]))
            imgs.add(SimpleBannerData(IMGS[22]))
            // No page layout is given here, so the loader casts each page view directly to
            // ImageView.
            view.setBannerData(imgs)
            view.loadImage(XBanner.XBannerAdapter { banner, model, view, position ->
                Glide.with(mContext)
                    .load((model as SimpleBannerData).xBannerUrl)
                    .centerCrop()
                    .into(view as ImageView)
            })
        }

        run {
            // The avatar is cropped to a circle and has no placeholder or error image.
            Glide.with(mContext)
                .load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1555083409365&di=55e99f20618791508aab656f5f2671f1&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Fsinacn%2F20170429%2Fafd5-fyeuirf9995243.jpg")
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(helper.getView<ImageView>(R.id.mImgHead))
        }

        run {
            val view = helper.getView<ExpandTextView>(R.id.item_tv_expand)
            // Passing item.state lets the expanded or collapsed form persist across rebinds.
            view.setText(
                "今天的丁丁很棒啊，全给大家带来了很好的故事，大家都很喜欢～大家都很喜欢～大家都很喜欢～大家都很喜欢～丁丁在表达能力，表达欲，演讲能力等等都有所提升，各位家长可以点开视频观看",
                item.state,
                object : Callback {
                    override fun onCollapse() {}
                    override fun onExpand() {}

                    // Both click callbacks toggle the flag on the item and apply it to the view.
                    override fun onCollapseClick() {
                        item.state = !item.state
                        view.setChanged(item.state)
                    }

                    override fun onExpandClick() {
                        item.state = !item.state
                        view.setChanged(item.state)
                    }

                    override fun onLoss() {}

                })
        }


        helper.setOnClickListener(R.id.mImgFuc, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The adapter must be built with an Activity context, or this cast throws
                // ClassCastException. The popup is anchored to the clicked view and shifted by the
                // given offsets.
                XPopup.Builder(mContext as Activity)
                    .popupPosition(PopupPosition.Bottom)//手动指定弹窗的位置
                    .offsetY(20)
                    .offsetX(-15)
                    .atView(v)
                    .asCustom(ShareAndDeletePopupWin(mContext,false))
                    .show()
            }
        })
    }
}
