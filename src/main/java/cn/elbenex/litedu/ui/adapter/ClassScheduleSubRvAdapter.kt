/*
 * Lists one day's class entries, showing each one's time range and name, with a teaching-plan
 * button whose background depends on the course type. Tapping the button opens
 * ClassroomPerformanceActivity for that class, or shows a toast when the class id is 0. Tapping
 * the time opens a bottom time picker and posts an UpdateCourseDateTimeEvent on the default
 * EventBus with the class id and the picked value. The adapter's own data is left unchanged. The
 * context passed in must be an Activity, because the picker is built from it by a cast.
 */
package cn.elbenex.litedu.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.baselibrary.widgets.xpopup.enums.PopupPosition
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.ClassSchedule
import cn.elbenex.litedu.data.event.UpdateCourseDateTimeEvent
import cn.elbenex.litedu.ui.activity.ClassroomPerformanceActivity
import cn.elbenex.litedu.widgets.popwin.SelectTimeBottomPopupWin

import org.greenrobot.eventbus.EventBus

class ClassScheduleSubRvAdapter(context: Context, datas: List<ClassSchedule.Class>)
    : BaseRvAdapter<ClassSchedule.Class>(context, R.layout.item_class_schedule_sub, datas) {

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same constant view type, so all rows share one type.
        return 2
    }

    override fun convert(helper: BaseViewHolder, item: ClassSchedule.Class) {
        helper.setText(R.id.mTvClassTime, item.start_time.substring(0, 5) + " - " + item.end_time.substring(0, 5))
                .setText(R.id.mTvClassName, item.school_course_schedule_name)
                .setBackgroundRes(R.id.mBtnTeachingPlan, if (item.school_course_schedule_type == "ordinary") R.drawable.bg_white2gray_sel else R.drawable.bg_gray2deepgray_sel)
                .setOnClickListener(R.id.mBtnTeachingPlan, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // An id of 0 is treated as a class with no content, so nothing is opened.
                        if (item.id == 0) {
                            Toast.makeText(mContext, "暂无内容", Toast.LENGTH_SHORT).show()
                        } else {
                            val intent = Intent(mContext, ClassroomPerformanceActivity::class.java)
                            intent.putExtra("id", item.id)
                            // Builds the heading from to_date with each '-' turned into '.', then
                            // two spaces and the start and end hours:minutes joined by an em dash.
                            intent.putExtra("time", item.to_date.replace("-", ".") + "  "
                                    + item.start_time.substring(0, 5)
                                    + " — " + item.end_time.substring(0, 5))
                            intent.putExtra("class_name", item.school_course_schedule_name)
                            mContext.startActivity(intent)
                        }
                    }
                })
                .setOnClickListener(R.id.mTvClassTime, object : View.OnClickListener {
                    @SuppressLint("CheckResult")
                    override fun onClick(v: View) {
                        // The cast throws ClassCastException if the adapter was created with a
                        // non-Activity context.
                        XPopup.Builder(mContext as Activity)
                                .popupPosition(PopupPosition.Bottom)
                                .asCustom(
                                        SelectTimeBottomPopupWin(mContext) {
                                            // The picked value arrives as it and is sent with this
                                            // item's id to whichever subscriber handles the
                                            // update.
                                            EventBus.getDefault().post(UpdateCourseDateTimeEvent(item.id, it))
                                        }
                                ).show()
                    }
                })
    }
}
