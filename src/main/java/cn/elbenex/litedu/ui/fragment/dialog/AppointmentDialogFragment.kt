/*
 * Shows a bottom sheet for booking an appointment. The user picks one of up to eight dates from
 * the "list" argument, then a time slot for that date, and the choice is posted as an
 * AppointmentEvent on the default EventBus. onCreateDialog binds the views, fills the date items,
 * wires the clicks and, after a short delay, calls select(). select() moves a highlighted overlay
 * onto the chosen date and rebuilds the slot grid for it. mSelectIndex picks the entry in both
 * mItemDataList and mItemViewList, and mSelectTimeItem holds the slot that the confirm button
 * submits.
 */
package cn.elbenex.litedu.ui.fragment.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.BottomSheetDialogFragment
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.elbenex.baselibrary.widgets.recyclerview.WrapHeightGridView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.DateAppointment
import cn.elbenex.litedu.data.event.AppointmentEvent
import cn.elbenex.litedu.ui.adapter.AppointTimentGvAdapter
import cn.elbenex.litedu.widgets.DateSelectItemView

import com.transitionseverywhere.AutoTransition
import com.transitionseverywhere.TransitionManager

import org.greenrobot.eventbus.EventBus

/**
 * Description 预约的Dialog Fragment
 */
class AppointmentDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onAttach and used for the Toast and the grid adapter.
     */
    private lateinit var mContext: Context

    lateinit var mFlSelectText: FrameLayout

    lateinit var mTvSelectTime: TextView

    /**
     * Refilled from the arguments on every onCreateDialog. Entry i feeds date view i, so the list
     * may hold at most eight entries, or forEachIndexed in initDataToView runs past mItemViewList.
     */
    private var mItemDataList: MutableList<DateAppointment> = mutableListOf()

    /**
     * The eight date views in layout order mDate1 to mDate8, rebuilt by initItemView.
     */
    private val mItemViewList = mutableListOf<DateSelectItemView>()

    private lateinit var mBottomSheetDialog: BottomSheetDialog

    private lateinit var mRootView: View

    private lateinit var mItem1: DateSelectItemView
    private lateinit var mItem2: DateSelectItemView
    private lateinit var mItem3: DateSelectItemView
    private lateinit var mItem4: DateSelectItemView
    private lateinit var mItem5: DateSelectItemView
    private lateinit var mItem6: DateSelectItemView
    private lateinit var mItem7: DateSelectItemView
    private lateinit var mItem8: DateSelectItemView

    private lateinit var mViewTopDivider: View

    /**
     * Overlay copy of the chosen date, drawn in the selected style and placed over that item by
     * showSelectView.
     */
    private lateinit var mDateBlue: DateSelectItemView

    /**
     * Background under the overlay that grows by animation each time a date is chosen.
     */
    private lateinit var mBgView: View

    private lateinit var mGvTime: WrapHeightGridView

    private lateinit var mRlTop: RelativeLayout

    private lateinit var mBtnConfirm: Button

    /**
     * Behavior of the sheet container, taken in onCreateDialog and forced to expanded in onStart.
     */
    private lateinit var mBehavior: BottomSheetBehavior<out View>

    @SuppressLint("SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mBottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        mRootView = View.inflate(context, R.layout.dialog_appointment, null)

        initItemView(mRootView)
        initDataToView()
        initListener()
        // The selection fields live on the fragment, not the dialog. A newly created dialog
        // therefore starts on the first date, and the previously chosen slot has its flag cleared
        // so it no longer counts as chosen.
        mSelectIndex = 0
        mSelectTimeItem?.isSelect = false
        mSelectTimeItem = null
        mBottomSheetDialog.setContentView(mRootView)
        // The content view only gains its sheet container parent after setContentView, and
        // BottomSheetBehavior.from needs that container.
        val parent = mRootView.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        // showSelectView reads window positions and sizes, which stay zero until layout has run.
        // The delay gives layout time to run first.
        mRootView.postDelayed({ select() }, 100)
        return mBottomSheetDialog
    }

    private fun initListener() {
        for (i in 0 until mItemViewList.size) {
            mItemViewList[i].setOnClickListener {
                // Tapping the date already shown does nothing, so the chosen slot is kept.
                if (i != mSelectIndex) {
                    // The reference in mSelectTimeItem stays set, but with its flag false the
                    // confirm button rejects it until a slot of the new date is tapped.
                    mSelectTimeItem?.isSelect = false
                    TransitionManager.beginDelayedTransition(mFlSelectText, AutoTransition())
                    mTvSelectTime.text = "请选择"
                    mSelectIndex = i
                    select()
                }
            }
        }
        mBtnConfirm.setOnClickListener {
            // Both checks are needed because switching dates clears the flag but keeps the
            // reference.
            if (mSelectTimeItem != null && mSelectTimeItem!!.isSelect) {
                val id = mSelectTimeItem!!.id
                // The date comes from the current index, and the id from the chosen slot.
                val date = mItemDataList[mSelectIndex].to_date
                val event = AppointmentEvent(id, date)
                EventBus.getDefault().post(event)
                // Clears the flag so the same slot object does not show as chosen if its data is
                // displayed again.
                mSelectTimeItem?.isSelect = false
                dismiss()
            } else {
                Toast.makeText(mContext, "请先选择时间段！", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun select() {
        showSelectView()
        setTimeList()
    }

    @SuppressLint("SetTextI18n")
    private fun setTimeList() {
        val hasSchoolAppointBean = mItemDataList[mSelectIndex].has_school_appoint
        val datas = hasSchoolAppointBean.school_appoints
        // An empty slot list is treated as a rest day. The grid is made INVISIBLE so it keeps its
        // space, and the button is disabled with explanatory text.
        if (datas.isEmpty()) {
            mGvTime.visibility = View.INVISIBLE
            mBtnConfirm.isEnabled = false
            mBtnConfirm.isActivated = false

            mBtnConfirm.setTextColor(resources.getColor(R.color.text_commont_color))
            mBtnConfirm.text = "休息日不能预约"
        } else {
            mBtnConfirm.isEnabled = true
            mBtnConfirm.text = "提交"
            mBtnConfirm.isActivated = true

            mBtnConfirm.setTextColor(Color.WHITE)
            mGvTime.visibility = View.VISIBLE
            // A new adapter is built on each select, over the selected date's slot list.
            val adapter = AppointTimentGvAdapter(mContext, datas)
            mGvTime.adapter = adapter
            mGvTime.setOnItemClickListener { _, _, position, _ ->
                datas.forEach {
                    it.isSelect = false
                }
                datas[position].isSelect = true
                adapter.notifyDataSetChanged()
                mSelectTimeItem = datas[position]
                TransitionManager.beginDelayedTransition(mFlSelectText, AutoTransition())
                // start_time and end_time must have at least five characters, the first five being
                // shown; week_date_type is 1 (Monday) to 7, as DateSelectItemView reads it.
                mTvSelectTime.text = mItemDataList[mSelectIndex].to_date + " " +
                        mDateCn[mItemDataList[mSelectIndex].has_school_appoint.week_date_type - 1] + " " +
                        datas[position].start_time.substring(0, 5) + " - " + datas[position].end_time.substring(0, 5)
            }
        }
    }

    /**
     * Places the overlay and background at the chosen item's position, measured from the divider.
     * For example, an item at window y 900 and a divider at y 600 give the overlay a top margin of
     * 300 and the background 297, which is 3 higher. Both margins are applied below the divider
     * rule. The scale is reset to 1 first so each pick animates from the same size up to 1.42 over
     * 150 ms.
     */
    private fun showSelectView() {
        mBgView.scaleX = 1f
        mBgView.scaleY = 1f
        val itemLocation = intArrayOf(0, 0)
        val topDivLocation = intArrayOf(0, 0)
        mItemViewList[mSelectIndex].getLocationInWindow(itemLocation)
        mViewTopDivider.getLocationInWindow(topDivLocation)
        val itemWidth = mItemViewList[mSelectIndex].width
        val itemHeight = mItemViewList[mSelectIndex].height
        val params = RelativeLayout.LayoutParams(itemWidth, itemHeight)
        val params1 = RelativeLayout.LayoutParams(itemWidth, itemHeight)

        params.leftMargin = itemLocation[0]
        params.topMargin = itemLocation[1] - topDivLocation[1]
        params.addRule(RelativeLayout.BELOW, R.id.mViewTopDivider)

        params1.leftMargin = itemLocation[0]
        params1.topMargin = itemLocation[1] - topDivLocation[1] - 3
        params1.addRule(RelativeLayout.BELOW, R.id.mViewTopDivider)

        mDateBlue.layoutParams = params
        mBgView.layoutParams = params1
        mDateBlue.setItemSelect(true)
        mDateBlue.setDataToView(mItemDataList[mSelectIndex])
        mDateBlue.visibility = View.VISIBLE
        mBgView.visibility = View.VISIBLE
        mBgView.animate().scaleX(1.42f).scaleY(1.42f).setDuration(150).start()
    }

    private fun initDataToView() {
        // The arguments must hold a "list" entry, or the non-null assertions throw.
        val list = arguments!!.getParcelableArrayList<DateAppointment>("list")
        mItemDataList.clear()
        mItemDataList.addAll(list!!)

        mItemDataList.forEachIndexed { index, dateAppointment ->
            mItemViewList[index].setDataToView(dateAppointment)
        }
    }

    private fun initItemView(view: View) {
        mItem1 = view.findViewById(R.id.mDate1)
        mItem2 = view.findViewById(R.id.mDate2)
        mItem3 = view.findViewById(R.id.mDate3)
        mItem4 = view.findViewById(R.id.mDate4)
        mItem5 = view.findViewById(R.id.mDate5)
        mItem6 = view.findViewById(R.id.mDate6)
        mItem7 = view.findViewById(R.id.mDate7)
        mItem8 = view.findViewById(R.id.mDate8)
        mViewTopDivider = view.findViewById(R.id.mViewTopDivider)
        mDateBlue = view.findViewById(R.id.mDateBlue)
        mBgView = view.findViewById(R.id.mBgView)
        mGvTime = view.findViewById(R.id.mGvTime)
        mRlTop = view.findViewById(R.id.mRlTop)
        mTvSelectTime = view.findViewById(R.id.mTvSelectTime)
        mFlSelectText = view.findViewById(R.id.mFlSelectText)
        mBtnConfirm = view.findViewById(R.id.mBtnConfirm)

        // Cleared first so the list stays at eight views when a new dialog binds again.
        mItemViewList.clear()
        mItemViewList.add(mItem1)
        mItemViewList.add(mItem2)
        mItemViewList.add(mItem3)
        mItemViewList.add(mItem4)
        mItemViewList.add(mItem5)
        mItemViewList.add(mItem6)
        mItemViewList.add(mItem7)
        mItemViewList.add(mItem8)

    }

    override fun onStart() {
        super.onStart()
        // design_bottom_sheet is the sheet container of the support BottomSheetDialog. Making it
        // transparent lets the layout's own background show.
        val bottomSheet = mBottomSheetDialog.delegate.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        // Expands the sheet so all of it shows without dragging.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Index of the chosen date, valid for both mItemDataList and mItemViewList.
     */
    var mSelectIndex = 0

    /**
     * The slot last tapped in the grid. It is submitted only while its isSelect is true.
     */
    var mSelectTimeItem: DateAppointment.HasSchoolAppointBean.SchoolAppoint? = null

    /**
     * Indexed by week_date_type - 1, so index 0 is Monday.
     */
    private val mDateCn = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

}
