/*
 * Binds after-school feedback entries into cards. Each card shows a banner of the entry's draft
 * media (hidden when there are none), the poster's name and round avatar, the time and source, an
 * expandable body and a menu popup. The type given at construction chooses whose identity appears:
 * 1 uses the auth name and logo, any other value uses the user fields. The expand state is stored
 * on each item, so it survives recycling and rebinding.
 */
package cn.elbenex.litedu.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import cn.elbenex.baselibrary.ext.isVideo
import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.baselibrary.widgets.Callback
import cn.elbenex.baselibrary.widgets.ExpandTextView
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.baselibrary.widgets.xpopup.enums.PopupPosition
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.AfterSchoolFeedback
import cn.elbenex.litedu.ui.activity.DraftBoxPreviewActivity
import cn.elbenex.litedu.widgets.banner.SimpleBannerData
import cn.elbenex.litedu.widgets.popwin.ShareAndDeletePopupWin

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.stx.xhb.xbanner.XBanner

class AfterSchoolRvAdapter(context: Context, datas: MutableList<AfterSchoolFeedback>, private val type: Int)
    : BaseRvAdapter<AfterSchoolFeedback>(context, R.layout.item_grow_after_school, datas) {

    override fun convert(helper: BaseViewHolder, item: AfterSchoolFeedback) {
        val xBanner = helper.getView<XBanner>(R.id.xBanner)
        // Each draft path is wrapped as SimpleBannerData. With no drafts, the banner is hidden
        // instead of being given an empty list.
        val dataList = mutableListOf<SimpleBannerData>()
        item.drafts.forEach {
            dataList.add(SimpleBannerData(it))
        }
        if (dataList.isEmpty()) {
            helper.setVisible(R.id.xBanner, false)
        } else {
            helper.setVisible(R.id.xBanner, true)
            xBanner.setBannerData(R.layout.xbanner_draft_item, dataList)
            // The callback runs for each page: it casts the model back to SimpleBannerData to read
            // xBannerUrl, and Glide center-crops that image into the page's mIvPic.
            xBanner.loadImage { _, model, view, _ ->
                Glide.with(mContext).load((model as SimpleBannerData).xBannerUrl).centerCrop().into(view.findViewById<ImageView>(R.id.mIvPic))
                // The video marker follows each draft, so a reused page view never keeps it from an
                // earlier video.
                view.findViewById<View>(R.id.mViewVideo).setVisiable((model.xBannerUrl).isVideo())
            }
            // Tapping a page opens the draft preview with show_operate false. The preview receives
            // a copy of all this item's drafts and the tapped index, while type and ids are sent
            // empty.
            xBanner.setOnItemClickListener { banner, model, view, position ->
                mContext.startActivity(Intent(mContext, DraftBoxPreviewActivity::class.java)
                        .putExtra("show_operate", false)
                        .putStringArrayListExtra("list", ArrayList<String>(item.drafts))
                        .putExtra("position", position)
                        .putExtra("type", "")
                        .putIntegerArrayListExtra("ids", ArrayList<Int>()))
            }
        }

        val icon: String
        if (type == 1) {
            helper.setText(R.id.mTvUseName, item.auth_name)
            icon = item.auth_logo
        } else {
            helper.setText(R.id.mTvUseName, item.user_name)
            icon = item.user_logo
        }
        helper.setText(R.id.mTvTime, item.created_at)
        // The source line shows user_identity when it has text, and falls back to course_name when
        // it is null or empty.
        if (item.user_identity.isNullOrEmpty()) helper.setText(R.id.mTvFrom, item.course_name)
        else helper.setText(R.id.mTvFrom, item.user_identity)
        // The default head image serves as both placeholder and error image, so a missing or
        // failing logo still shows an avatar, cropped to a circle.
        Glide.with(mContext).load(icon)
                .apply(RequestOptions().error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head))
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(helper.getView<ImageView>(R.id.mCivUserIcon))

        val mTvArticleContent = helper.getView<ExpandTextView>(R.id.mTvArticleContent)
        val content = item.content
        // item.state is the expand flag passed to the view. Both the collapse and expand clicks
        // flip it on the item and push the new value to the view, so each entry keeps its own
        // choice.
        mTvArticleContent.setText(content, item.state, object : Callback {
            override fun onCollapseClick() {
                item.state = !item.state
                mTvArticleContent.setChanged(item.state)
            }

            override fun onExpandClick() {
                item.state = !item.state
                mTvArticleContent.setChanged(item.state)
            }

            override fun onExpand() {
            }

            override fun onCollapse() {
            }

            override fun onLoss() {
            }
        })


        // The popup is anchored at the tapped menu icon, shifted by offsetX -15 and offsetY 20,
        // and opens below it.
        helper.setOnClickListener(R.id.mIvMenu, object : View.OnClickListener {
            override fun onClick(v: View) {
                XPopup.Builder(mContext as Activity)
                        .popupPosition(PopupPosition.Bottom)
                        .offsetY(20)
                        .offsetX(-15)
                        .atView(v)
                        .asCustom(ShareAndDeletePopupWin(mContext, false))
                        .show()
            }
        })
    }
}
