package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.widget.ImageView

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.baselibrary.widgets.Callback
import cn.elbenex.baselibrary.widgets.ExpandTextView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.AfterSchoolFeedback
import cn.elbenex.litedu.widgets.banner.SimpleBannerData

import com.bumptech.glide.Glide
import com.stx.xhb.xbanner.XBanner

class MyPublishAfterSchoolRvAdapter(context: Context, datas: List<AfterSchoolFeedback>) :
    BaseRvAdapter<AfterSchoolFeedback>(context, R.layout.item_my_publish_grow_after_school, datas) {
    override fun convert(helper: BaseViewHolder, item: AfterSchoolFeedback) {
        // The banner shows the row's own media and hides when there is none (as on the blank
        // placeholder rows); its data is replaced on each bind.
        val xBanner = helper.getView<XBanner>(R.id.banner_simple)
        val listImages = mutableListOf<SimpleBannerData>()
        item.drafts?.forEach { listImages.add(SimpleBannerData(it)) }
        helper.setVisible(R.id.banner_simple, listImages.isNotEmpty())
        xBanner.setBannerData(listImages)
        // The loader casts each model to SimpleBannerData and each view to ImageView, so banner
        // data must stay SimpleBannerData.
        xBanner.loadImage { banner, model, view, position ->
            Glide.with(mContext).load((model as SimpleBannerData).xBannerUrl).centerCrop().into(view as ImageView)
        }
        xBanner.setOnItemClickListener { banner, item, view, position ->

        }
        // The body text is the row's own content; the expanded or collapsed flag comes from
        // item.state.
        val expandTextView = helper.getView<ExpandTextView>(R.id.expand_text_view)
        expandTextView.setText(item.content, item.state, object : Callback {
            override fun onExpand() {

            }

            override fun onCollapse() {

            }

            // The flag lives on the item rather than the view, so a recycled view shows each row's
            // own state when bound again.
            override fun onExpandClick() {
                item.state = !item.state
                expandTextView.setChanged(item.state)
            }

            override fun onCollapseClick() {
                item.state = !item.state
                expandTextView.setChanged(item.state)
            }

            override fun onLoss() {
            }
        })
    }
}
