/*
 * Binds the rows of a lesson plan's detail list, where each row is either a part heading or a
 * piece of content shown as an image, a video or plain text. Heading rows also show the teacher's
 * remark for the whole plan, or a button to add one. Saving through the popup sends the text to
 * the presenter, writes it into the shared lessonplan object and rebinds every row. Image rows
 * store their computed display height on the item, so later binds can size the view before the
 * image loads.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.common.Dp2px
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.baselibrary.widgets.RoundedCorners
import cn.elbenex.baselibrary.widgets.camera.util.ScreenUtils
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.LessonPlan
import cn.elbenex.litedu.presenter.LessonPlanPresenter
import cn.elbenex.litedu.utils.SimpleStringListener
import cn.elbenex.litedu.widgets.CacheVideoView
import cn.elbenex.litedu.widgets.popwin.LessonRemarkNewPopupWin

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dueeeke.videocontroller.StandardVideoController

/**
 * 课程一览的详细一览
 */

class LessonPlanDetailRvAdapter(context: Context, datas: MutableList<LessonPlan.LessonDetail>, var presenter: LessonPlanPresenter, var course_schedule_id: String, var lessonplan: LessonPlan)
    : BaseRvAdapter<LessonPlan.LessonDetail>(context, R.layout.item_lesson_plan_detail, datas) {

    /**
     * Target display width for images: screen width minus 80dp, computed on first use. Image
     * heights are scaled to fit this width.
     */
    private val width: Int by lazy {
        ScreenUtils.getScreenWidth(mContext) - Dp2px(mContext, 80f)
    }

    override fun convert(helper: BaseViewHolder, item: LessonPlan.LessonDetail) {
        // Tags the image view with the item it is bound to, so an asynchronous image load can tell
        // whether the recycled view now shows a different item.
        helper.getView<ImageView>(R.id.mIvContent).setTag(R.id.mIvContent, item)
        if (item.have_title == 1) {//如果是标题，就展示标题的view
            helper.setVisible(R.id.mIvContent, false)
                    .setVisible(R.id.mTvContent, false)
                    .setVisible(R.id.mVideoPlayer, false)
                    .setVisible(R.id.mLltitle, true)
                    .setVisible(R.id.mLltitleAddRemark, true)
                    .setVisible(R.id.mLltitleLessonRemark, false)
                    .setText(R.id.mTvNo, "PART${item.no}")
                    .setText(R.id.mTvTitle, item.title)

            // With isShowRemark false, this hides the add-remark button and, further down, the
            // existing-remark block too, so no remark controls appear on that heading.
            if (!item.isShowRemark) {
                helper.setVisible(R.id.mLltitleAddRemark, false)
            }
            // A non-empty remark swaps the add button for the remark text, which opens the popup
            // in edit mode prefilled with the current remark.
            if (!TextUtils.isEmpty(lessonplan.teacher_remark)) {      //如果老师有标记
                helper.setVisible(R.id.mLltitleAddRemark, false)
                        .setVisible(R.id.mLltitleLessonRemark, true)
                if (!item.isShowRemark) {
                    helper.setVisible(R.id.mLltitleLessonRemark, false)
                }

                helper.setText(R.id.tv_lesson_remark, lessonplan.teacher_remark)
                helper.getView<View>(R.id.tv_lesson_remark)
                        .setOnClickListener {
                            val popupWin = LessonRemarkNewPopupWin(mContext, true, lessonplan.teacher_remark)
                            popupWin.listener = object : SimpleStringListener {
                                override fun onSuccess(content: String) {
                                    //跟新接口,更新ui
                                    presenter.goCommitRemark(course_schedule_id, content)
                                    lessonplan.teacher_remark = content
                                    // Rebinding every row is needed because the remark lives on
                                    // lessonplan and is shown on each heading row that allows
                                    // remarks.
                                    notifyDataSetChanged()
                                }
                            }
                            XPopup.Builder(mContext)
                                    .asCustom(popupWin)
                                    .show()
                        }
            } else {
                // With no remark yet, the add-remark button opens an empty popup; a saved result
                // follows the same path as an edit, after which the next bind takes the branch
                // above.
                helper.getView<View>(R.id.mLltitleAddRemark)
                        .setOnClickListener {
                            val popupWin = LessonRemarkNewPopupWin(mContext, false, "")
                            popupWin.listener = object : SimpleStringListener {
                                override fun onSuccess(content: String) {
                                    //跟新接口,更新ui
                                    presenter.goCommitRemark(course_schedule_id, content)
                                    lessonplan.teacher_remark = content
                                    notifyDataSetChanged()
                                }
                            }
                            XPopup.Builder(mContext)
                                    .asCustom(popupWin)
                                    .show()
                        }
            }
        } else {
            // Content rows never show heading controls; they are reset here because the view may
            // have been recycled from a heading row.
            helper.setVisible(R.id.mLltitleAddRemark, false)
                    .setVisible(R.id.mLltitle, false)
                    .setVisible(R.id.mLltitleLessonRemark, false)
            // Any type other than image or video falls through to text, with item.text shown as
            // is.
            when (item.type) {
                "image" -> {
                    helper.setVisible(R.id.mIvContent, true)
                            .setVisible(R.id.mVideoPlayer, false)
                            .setVisible(R.id.mTvContent, false)
                            .setVisible(R.id.mLltitle, false)
                    val view = helper.getView<ImageView>(R.id.mIvContent)
                    // Height 0 means this image's size is not yet known: load it as a bitmap first
                    // to measure it, then size the view and display it.
                    if (item.height == 0) {
                        Glide.with(mContext)
                                .asBitmap()
                                .load(item.text)
                                .into(object : SimpleTarget<Bitmap>() {
                                    override fun onResourceReady(
                                            resource: Bitmap,
                                            transition: Transition<in Bitmap>?
                                    ) {
                                        // Drops the result if the view has since been rebound to
                                        // another item, so a late load cannot resize or fill the
                                        // wrong row.
                                        if (view.getTag(R.id.mIvContent) !== item) return
                                        val params = view.layoutParams
                                        // Keeps the aspect ratio at the fixed width; for example,
                                        // a width of 1000px and an 800x600 bitmap give 1000 * 0.75
                                        // = 750px.
                                        params.height =
                                                (width * (resource.height.toFloat() / resource.width)).toInt()
                                        // Stored on the item so later binds of this row take the
                                        // else branch and get their height without measuring
                                        // again.
                                        item.height = params.height
                                        view.layoutParams = params

                                        Glide.with(mContext).load(resource)
                                                .apply(RequestOptions.bitmapTransform(RoundedCorners(4)))
                                                .into(view)
                                    }
                                })
                    } else {
                        // Applies the stored height before the image arrives, so the row has its
                        // final size from the start of the load.
                        val params = view.layoutParams
                        params.height = item.height
                        view.layoutParams = params

                        Glide.with(mContext).load(item.text)
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(4)))
                                .into(view)
                    }
                }
                "video" -> {
                    helper.setVisible(R.id.mIvContent, false)
                            .setVisible(R.id.mVideoPlayer, true)
                            .setVisible(R.id.mTvContent, false)
                            .setVisible(R.id.mLltitle, false)
                    val playView = helper.getView<CacheVideoView>(R.id.mVideoPlayer)
                    // A new controller is created on every bind, and its thumbnail is loaded from
                    // item.text, the same URL the player plays.
                    val controller = StandardVideoController(mContext)

                    val thumb = controller.thumb
                    Glide.with(BaseApplication.context).load(item.text)
                            .centerCrop()
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(4)))
                            .into(thumb)

                    playView.setUrl(item.text)
                    playView.setVideoController(controller)
                    playView.setScreenScale(5)
                }
                else -> {
                    helper.setVisible(R.id.mIvContent, false)
                            .setVisible(R.id.mVideoPlayer, false)
                            .setVisible(R.id.mTvContent, true)
                            .setVisible(R.id.mLltitle, false)
                            .setText(R.id.mTvContent, item.text)
                }
            }
        }
    }


    /**
     * Every position reports the same view type, so all rows share one layout and differ only
     * through the visibility calls above.
     */
    override fun getItemViewType(position: Int): Int {
        return 2
    }
}
