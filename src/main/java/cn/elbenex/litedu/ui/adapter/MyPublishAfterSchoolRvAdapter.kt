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
        // Every row gets the same three fixed image URLs below, whatever the item holds, and the
        // banner data is replaced on each bind.
        val xBanner = helper.getView<XBanner>(R.id.banner_simple)
        val listImages = mutableListOf<SimpleBannerData>()
        listImages.add(SimpleBannerData("http://5b0988e595225.cdn.sohucs.com/images/20190523/2738851329c94493bfb96a54ace97b38.jpeg"))
        listImages.add(SimpleBannerData("http://5b0988e595225.cdn.sohucs.com/images/20190523/b8b64f1488624fcd97fccdbf58a21977.jpeg"))
        listImages.add(SimpleBannerData("http://5b0988e595225.cdn.sohucs.com/images/20190523/a5ee031e36074800b023d5466f18419f.jpeg"))
        xBanner.setBannerData(listImages)
        // The loader casts each model to SimpleBannerData and each view to ImageView, so banner
        // data must stay SimpleBannerData.
        xBanner.loadImage { banner, model, view, position ->
            Glide.with(mContext).load((model as SimpleBannerData).xBannerUrl).centerCrop().into(view as ImageView)
        }
        xBanner.setOnItemClickListener { banner, item, view, position ->

        }
        // The body text is fixed for every row; only the expanded or collapsed flag comes from
        // item.state.
        val expandTextView = helper.getView<ExpandTextView>(R.id.expand_text_view)
        expandTextView.setText("今天的丁丁很棒啊，全给大家带来了很好的故事，大家都很喜欢～大家都很喜欢～大家都很喜欢～大家都很喜欢～丁丁在表达能力，表达欲，演讲能力等等都有所提升，各位家长可以点开视频观看", item.state, object : Callback {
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
