/*
 * Binds one feedback entry into the after-school item layout: a banner of the entry's draft urls
 * that opens a preview screen on tap, a name and time line picked by the constructor's type, an
 * optional role and site, a round avatar, and expandable content text. The expanded flag is kept
 * on the item itself, so a row that scrolls away and is rebound comes back in the same state. When
 * type is 1 the row reads the auth_* fields and happen_datetime; any other value reads the user_*
 * fields and joins to_date with time_paragraph.
 */
package cn.elbenex.litedu.ui.adapter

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
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.AfterSchoolFeedback
import cn.elbenex.litedu.ui.activity.DraftBoxPreviewActivity
import cn.elbenex.litedu.widgets.banner.SimpleBannerData

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.stx.xhb.xbanner.XBanner

class FeedbackAndAfterSchoolRvAdapter(context: Context, datas: List<AfterSchoolFeedback>, private val type: Int)
    : BaseRvAdapter<AfterSchoolFeedback>(context, R.layout.item_grow_after_school, datas) {

    override fun convert(helper: BaseViewHolder, item: AfterSchoolFeedback) {
        run {
            val view = helper.getView<XBanner>(R.id.mBanner)
            val imgs = arrayListOf<SimpleBannerData>()
            item.drafts?.forEach {
                imgs.add(SimpleBannerData(it))
            }
            // Null or empty drafts hide the banner. Otherwise the banner data is set again on
            // every bind, because holders are reused across rows.
            if (imgs.isEmpty()) helper.setVisible(R.id.mBanner, false)
            else {
                helper.setVisible(R.id.mBanner, true)
                // The custom page layout is what lets the loader below find mImgDraft and
                // mViewVideo inside each page.
                view.setBannerData(R.layout.xbanner_draft_item, imgs)
                // The play marker is set from the url on every bind, so a recycled page that held
                // a video does not keep showing it over an image.
                view.loadImage(XBanner.XBannerAdapter { banner, model, view, position ->
                    val imgView = view.findViewById<ImageView>(R.id.mImgDraft)
                    val playView = view.findViewById<View>(R.id.mViewVideo)
                    val data = model as SimpleBannerData
                    Glide.with(mContext)
                            .load(data.xBannerUrl)
                            .centerCrop()
                            .into(imgView)
                    val url = data.xBannerUrl
                    // The play marker is set on every page bind, so it follows the current url's
                    // isVideo result.
                    playView.setVisiable(url.isVideo())
                })
                // This listener is only attached when imgs is non-empty, so item.drafts holds at
                // least one url when it is copied below.
                view.setOnItemClickListener(XBanner.OnItemClickListener { banner, model, view, position ->
                    val intent = Intent(mContext, DraftBoxPreviewActivity::class.java)
                    // The preview gets the whole draft list and the tapped page index, so it opens
                    // on that page. Operations are switched off, and type and ids are passed
                    // empty.
                    intent.putExtra("show_operate", false)
                    intent.putStringArrayListExtra("list", arrayListOf<String>().apply { addAll(item.drafts) })
                    intent.putExtra("position", position)
                    intent.putExtra("type", "")
                    intent.putIntegerArrayListExtra("ids", arrayListOf<Int>())
                    mContext.startActivity(intent)
                })
            }
        }

        // This val is assigned exactly once in either branch, then loaded as the avatar below.
        val url: String?
        if (type == 1) {
            helper.setText(R.id.mTvName, item.auth_name).setText(R.id.mTvClassTime, item.happen_datetime)
            url = item.auth_logo
        } else {
            helper.setText(R.id.mTvName, item.user_name)
                .setText(R.id.mTvClassTime, item.to_date + " " + item.time_paragraph)
            url = item.user_logo
        }

        // The role text is cleared explicitly when it is missing, so a reused holder does not keep
        // the previous row's role.
        if (item.user_identity.isNullOrEmpty()) {
            helper.setText(R.id.mTvTeacherJob, "")
        } else helper.setText(R.id.mTvTeacherJob, item.user_identity)
        // The site container is shown only when location has text. The text is only written in
        // that case, so a hidden container may still hold older text.
        if (item.location.isNullOrEmpty()) helper.setVisible(R.id.mViewSite, false)
        else helper.setVisible(R.id.mViewSite, true)
        if (!item.location.isNullOrEmpty())
            helper.setText(R.id.mTvSite, item.location)

        run {
            // A null url or a failed load falls back to the default head image, which also shows
            // while loading. CircleCrop makes the avatar round.
            Glide.with(mContext)
                .load(url)
                .apply(RequestOptions().error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head))
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(helper.getView<ImageView>(R.id.mImgHead))
        }

        run {
            val view = helper.getView<ExpandTextView>(R.id.item_tv_expand)
            // The item's state decides whether the text starts expanded or collapsed.
            view.setText(item.content, item.state, object : Callback {
                override fun onExpand() {
                }

                override fun onLoss() {
                }

                override fun onCollapse() {
                }

                // Both click callbacks flip the same flag on the item and push it to the view, so
                // the next bind restores the new state.
                override fun onCollapseClick() {
                    item.state = !item.state
                    view.setChanged(item.state)
                }

                override fun onExpandClick() {
                    item.state = !item.state
                    view.setChanged(item.state)
                }

            })
        }


        helper.setOnClickListener(R.id.mImgFuc, object : OnItemChildClickListener() {
        })
    }
}
