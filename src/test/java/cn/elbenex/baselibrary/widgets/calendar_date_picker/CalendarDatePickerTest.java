/*
 * Shows CalendarDatePicker as an XPopup and simulates taps on days of the current month by posting
 * PickerEvents on the default EventBus. It then checks which range label reaches the listener when
 * confirm is pressed.
 */
package cn.elbenex.baselibrary.widgets.calendar_date_picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.elbenex.baselibrary.R;
import cn.elbenex.baselibrary.widgets.xpopup.XPopup;

@RunWith(RobolectricTestRunner.class)
public class CalendarDatePickerTest {

    /** A tap on a day of this month, as its cell posts it: the month's index (12: a year back) and the cell's. */
    private static void tapDay(int day) {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Adds the blank cells that come before day 1. If the 1st is a Tuesday, DAY_OF_WEEK is 3,
        // so day 10 lands in cell 3 - 1 + 10 - 1 = 11.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        DateBean bean = new DateBean();
        first.set(Calendar.DAY_OF_MONTH, day);
        bean.date = first.getTime();
        EventBus.getDefault().post(new PickerEvent(12, cell, bean));
    }

    @Test
    public void aRangePickedComesBackWithTheLabelItShows() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarDatePicker picker = new CalendarDatePicker(activity);
        String[] picked = new String[1];
        picker.setOnCalendarDateSelectListener((start, end, label) -> {
            picked[0] = label;
        });
        new XPopup.Builder(activity).asCustom(picker).show();
        // Runs the pending main-thread work so the popup has finished showing before any event is
        // posted.
        shadowOf(Looper.getMainLooper()).idle();

        tapDay(12);
        tapDay(10);
        picker.findViewById(R.id.mTvConfirm).performClick();
        // A tap on a day earlier than the chosen start is expected to begin a new range. After 12
        // and then 10 there is only a start date, so confirm reports nothing.
        assertNull(picked[0]);
        tapDay(15);
        picker.findViewById(R.id.mTvConfirm).performClick();

        String month = new SimpleDateFormat("yyyy.MM.").format(new Date());
        assertEquals(month + "10 - " + month + "15", picked[0]);
    }
}
