/*
 * Binds each student's classroom-performance row in a list: the avatar, a nested question list
 * and, for expanded rows, six score sliders, a media grid and a comment box. convert writes user
 * edits straight back into the bound StudentPerformance item, so the list given to the constructor
 * holds the edited state. Clicking the header flips the item's isExpand flag and requests a
 * rebind, and the expanded controls are bound only while that flag is true. Rows with
 * evaluate_datetime set are covered by an overlay sized to the measured content height, and their
 * editing controls are hidden. Media clicks report the row to setAddMediaPosition before opening a
 * picker popup or a preview screen, and the publish and save buttons post a
 * ClassroomPerformanceEvent on the default EventBus.
 */
package cn.elbenex.litedu.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.baselibrary.widgets.seekbar.OnRangeChangedListener
import cn.elbenex.baselibrary.widgets.seekbar.RangeSeekBar
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.baselibrary.widgets.xpopup.enums.PopupPosition
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.StudentPerformance
import cn.elbenex.litedu.data.event.ClassroomPerformanceEvent
import cn.elbenex.litedu.ui.activity.AddMediaImgPreviewActivity
import cn.elbenex.litedu.widgets.popwin.AddMediaPopupWin

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import java.text.DecimalFormat

import org.greenrobot.eventbus.EventBus

/**
 * setAddMediaPosition receives the row's adapter position whenever a cell in that row's media grid
 * is clicked, before the popup or preview opens.
 */
class ClassroomPerformanceRvAdapter(
    context: Context,
    datas: MutableList<StudentPerformance>,
    var setAddMediaPosition: (position: Int) -> Unit
) : BaseRvAdapter<StudentPerformance>(context, R.layout.item_classroom_preformance, datas) {
    /**
     * Pattern "0" formats a float with no decimals, using DecimalFormat's default half-even
     * rounding: 72.6 becomes "73" and 72.5 becomes "72". The slider handlers parse that string
     * back to an Int score.
     */
    private val format = DecimalFormat("0")
    /**
     * Runs on every bind, including rebinds after notifyItemChanged, so each listener here is
     * attached anew and captures the current item and holder.
     */
    override fun convert(helper: BaseViewHolder, item: StudentPerformance) {
        // Successful avatar loads are cropped to a circle, and a failed load falls back to the
        // default head drawable.
        Glide.with(mContext).load(item.student_logo)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .apply(RequestOptions().error(R.drawable.ic_default_head))
            .into(helper.getView<ImageView>(R.id.mIvHead))
        val recyclerView = helper.getView<RecyclerView>(R.id.mRvQuestions)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // A new layout manager and QuestionAdapter are created on each bind, so the nested list
        // shows this item's questions even when the holder was recycled from another row.
        recyclerView.adapter = QuestionAdapter(mContext, item.questions)
        // The result of setVisible is used to chain the name and state text onto the same holder.
        // The state text is a fixed label when evaluate_datetime is non-empty and blank otherwise.
        val expandGroup = helper.setVisible(R.id.mLlExpandMain, item.isExpand)
        expandGroup
            .setText(R.id.mTvState, if (item.evaluate_datetime.isNullOrEmpty()) "" else "已提交")
            .setText(R.id.mTvName, item.student_name)
        val mViewCover = helper.getView<View>(R.id.mViewCover)
        val mLlBottomOperate = helper.getView<View>(R.id.mLlBottomOperate)
        val mRvImgTips = helper.getView<View>(R.id.mRvImgTips)
        val mRvMedia = helper.getView<RecyclerView>(R.id.mRvMedia)
        val mLlContentMain = helper.getView<LinearLayout>(R.id.mLlContentMain)
        // A null or empty evaluate_datetime keeps the row editable, with the cover hidden and the
        // bottom buttons, image tips and media grid shown. Otherwise those controls are hidden and
        // the cover is laid over the content.
        if (item.evaluate_datetime.isNullOrEmpty()) {
            mViewCover.setVisiable(false)
            mLlBottomOperate.setVisiable(true)
            mRvImgTips.setVisiable(true)
            mRvMedia.setVisiable(true)
        } else {
            mLlBottomOperate.setVisiable(false)
            mRvImgTips.setVisiable(false)
            mRvMedia.setVisiable(false)
            mViewCover.setVisiable(true)
            if (item.contentHeight == 0) {
                // The content height is only known after layout; measure it once and cache it on the item
                mLlContentMain.post(object : Runnable {
                    override fun run() {
                        // The view is looked up again inside the runnable. If layout still reports
                        // 0, the cache stays 0 and the next bind posts another measurement.
                        val height = helper.getView<LinearLayout>(R.id.mLlContentMain).height
                        item.contentHeight = height
                        val layoutParams = mViewCover.layoutParams
                        layoutParams.height = height
                        mViewCover.layoutParams = layoutParams
                    }
                })
            } else {
                // A cached height is applied at once, so rebinding a submitted row does not wait
                // for another layout pass.
                val layoutParams = mViewCover.layoutParams
                layoutParams.height = item.contentHeight
                mViewCover.layoutParams = layoutParams
            }
        }

        // The arrow is rotated 180 degrees while the row is expanded and left unrotated while it
        // is collapsed.
        helper.getView<View>(R.id.mViewArrow)
            .setRotation(if (item.isExpand) 180F else 0F)
        // adapterPosition is read at click time rather than bind time, so the refresh targets the
        // row's current position even after inserts or removals.
        helper.setOnClickListener(R.id.mLlTriggerExpand, object : View.OnClickListener {
            override fun onClick(v: View?) {
                item.isExpand = !item.isExpand
                notifyItemChanged(helper.adapterPosition)
            }
        })
        // Sliders, media grid, comment box and buttons are bound only for expanded rows.
        if (item.isExpand) {
            val mSeekbar1 = helper.getView<RangeSeekBar>(R.id.mSeekbar1)
            val mSeekbar2 = helper.getView<RangeSeekBar>(R.id.mSeekbar2)
            val mSeekbar3 = helper.getView<RangeSeekBar>(R.id.mSeekbar3)
            val mSeekbar4 = helper.getView<RangeSeekBar>(R.id.mSeekbar4)
            val mSeekbar5 = helper.getView<RangeSeekBar>(R.id.mSeekbar5)
            val mSeekbar6 = helper.getView<RangeSeekBar>(R.id.mSeekbar6)
            mSeekbar1.setProgress(item.ability_test1_score.toFloat())
            mSeekbar2.setProgress(item.ability_test2_score.toFloat())
            mSeekbar3.setProgress(item.ability_test3_score.toFloat())
            mSeekbar4.setProgress(item.ability_test4_score.toFloat())
            mSeekbar5.setProgress(item.ability_test5_score.toFloat())
            mSeekbar6.setProgress(item.ability_test6_score.toFloat())
            // onRangeChanged and onStartTrackingTouch do nothing, so a score is written only when
            // the user releases the thumb, not while dragging.
            mSeekbar1.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                }

                override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                }

                override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                    // Only the left thumb's progress is read. It is rounded through format and
                    // stored, so a release at 85.4 stores 85.
                    val string = format.format(view.getLeftSeekBar().getProgress())
                    item.ability_test1_score = string.toInt()
                }

            })
            mSeekbar2.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                }

                override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                }

                override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                    val string = format.format(view.getLeftSeekBar().getProgress())
                    item.ability_test2_score = string.toInt()
                }

            })
            mSeekbar3.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                }

                override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                }

                override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                    val string = format.format(view.getLeftSeekBar().getProgress())
                    item.ability_test3_score = string.toInt()
                }

            })
            mSeekbar4.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                }

                override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                }

                override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                    val string = format.format(view.getLeftSeekBar().getProgress())
                    item.ability_test4_score = string.toInt()
                }

            })
            mSeekbar5.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                }

                override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                }

                override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                    val string = format.format(view.getLeftSeekBar().getProgress())
                    item.ability_test5_score = string.toInt()
                }
            })
            mSeekbar6.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                }

                override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                }

                override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                    val string = format.format(view.getLeftSeekBar().getProgress())
                    item.ability_test6_score = string.toInt()
                }
            })
            // The media grid has three columns, and nested scrolling is off so the grid moves with
            // the outer list.
            val gridLayoutManager = GridLayoutManager(mContext, 3)
            gridLayoutManager.orientation = RecyclerView.VERTICAL
            mRvMedia.setNestedScrollingEnabled(false)
            mRvMedia.setLayoutManager(gridLayoutManager)
            // The adapter is built over item.drafts, so the grid shows this student's picked media
            // followed by the trailing add cell.
            val addMediaRvAdapter: AddMediaRvAdapter =
                AddMediaRvAdapter(mContext, item.drafts, true, false)
            addMediaRvAdapter.setOnRecyclerViewItemChildClickListener(object :
                OnRecyclerViewItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseRvAdapter<Any>,
                    view: View,
                    position: Int
                ) {
                    setAddMediaPosition(helper.adapterPosition)
                    // The last cell is the "add" button rather than a picked media item
                    if (position == adapter.itemCount - 1) {
                        // Nine picked items plus the add cell make 10 cells, which is the cap.
                        // Below the cap the popup is told how many more may be picked: with 3
                        // items itemCount is 4, so 10 - 4 = 6 more are allowed.
                        if (adapter.itemCount - 1 == 9) {
                            Toast.makeText(mContext, "最多只能选取9张图片或视频", Toast.LENGTH_SHORT).show();
                        } else {
                            val mSuperPopup = (AddMediaPopupWin(
                                mContext,
                                10 - adapter.itemCount,
                                false
                            ));
                            // mContext must be an Activity here, or the cast throws
                            // ClassCastException.
                            XPopup.Builder(mContext as Activity)
                                .popupPosition(PopupPosition.Bottom)
                                .asCustom(mSuperPopup)
                                .show();
                        }
                    } else {
                        val mIntent = Intent(mContext, AddMediaImgPreviewActivity::class.java);
                        // The adapter's data is copied before the trailing entry is removed, which
                        // leaves the grid's own list unchanged. The copy holds the strings passed
                        // to the preview as "list", and position indexes into it.
                        val tempList = ArrayList(addMediaRvAdapter.data)
                        tempList.removeAt(adapter.itemCount - 1)
                        mIntent.putStringArrayListExtra("list", tempList);
                        mIntent.putExtra("position", position);
                        mContext.startActivity(mIntent);
                    }
                }
            })
            mRvMedia.setAdapter(addMediaRvAdapter)
            val etContent = helper.getView<EditText>(R.id.et_appraise)
            // The previous watcher is kept in the tag so it can be detached when the view is rebound
            val tag = etContent.tag
            // Removing the old watcher before setText stops the new text from being written into
            // the item this view was previously bound to.
            if (null != tag) {
                etContent.removeTextChangedListener(tag as TextWatcher)
            }
            // This item's watcher is added only after setText, so loading the stored content does
            // not echo back into item.content.
            etContent.setText(item.content);
            val textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    item.content = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
            etContent.addTextChangedListener(textWatcher)
            etContent.tag = textWatcher
            // Publish posts the row's current adapter position with the item, which carries the
            // scores, content and drafts edited above.
            helper.setOnClickListener(R.id.mBtnPublish, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    EventBus.getDefault().post(ClassroomPerformanceEvent(helper.adapterPosition, item))
                }
            })
            // A position of -10 tells the receiver this event comes from the save button
            helper.setOnClickListener(R.id.mBtnSave, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    EventBus.getDefault().post((ClassroomPerformanceEvent(-10, item)))
                }
            })
        }
    }

}
