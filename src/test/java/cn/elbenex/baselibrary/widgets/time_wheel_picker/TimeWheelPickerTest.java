/*
 * Drives the TimePicker and HourTimePicker wheels, either by setting positions directly or by a
 * slow synthetic drag. It then checks the picked time text, its millisecond value and the upload
 * and show strings.
 */
package cn.elbenex.baselibrary.widgets.time_wheel_picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.elbenex.baselibrary.R;

@RunWith(RobolectricTestRunner.class)
public class TimeWheelPickerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @SuppressWarnings("unchecked")
    private static WheelView<TimeItem> wheel(View picker, int id) {
        return (WheelView<TimeItem>) picker.findViewById(id);
    }

    /** Drags the wheel up by the given distance, slowly enough not to fling, and lets it settle. */
    private static void dragUp(View wheel, float distance) {
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            // The last MOVE comes at 400 ms and UP comes at 1000 ms at the same point, so the
            // speed at release is near zero.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - distance * i / 4, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - distance, 0));
        // One second of main-looper time lets the wheel settle and fire its selection callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void timeTurnedOnTimePickerComesBackThroughItsListener() {
        TimePicker picker = new TimePicker(activity);
        activity.setContentView(picker);
        TimeItem[] picked = new TimeItem[1];
        picker.setPickerListener(time -> picked[0] = time);
        wheel(picker, R.id.mPickerHour).setSelectedItemPosition(10);
        wheel(picker, R.id.mPickerMinute).setSelectedItemPosition(30);
        shadowOf(Looper.getMainLooper()).idle();

        WheelView<TimeItem> hour = wheel(picker, R.id.mPickerHour);
        // The test expects the hour to move two items, from 10 to 12, so it treats each item as
        // one fifth of the wheel's height.
        dragUp(hour, hour.getHeight() * 2 / 5f);

        String today = picker.getMStartItem().getContent().replace(" 00:00", "");
        // The expected text is the start item's date without 00:00, plus 12:30. The expected
        // millis add 12 * 60 + 30 = 750 minutes, which is 45,000,000 ms, to the start item's
        // value.
        assertEquals(today + " 12:30", picked[0].getSelectTime());
        assertEquals(picker.getMStartItem().getTimeMilli() + (12 * 60 + 30) * 60000L, picked[0].getTimeMilli());
        assertEquals(picked[0], picker.getSelectTimeItem());
    }

    @Test
    public void timeTurnedOnHourTimePickerIsReadAsUploadAndShowText() {
        HourTimePicker picker = new HourTimePicker(activity);
        wheel(picker, R.id.mPickerHour).setSelectedItemPosition(17);
        wheel(picker, R.id.mPickerMinute).setSelectedItemPosition(5);

        // Hour position 17 and minute position 5 give 17:05, so here positions equal the hour and
        // minute values. The show string puts a day word and two spaces in front.
        assertEquals("17:05", picker.getSelectTime().getUploadString());
        assertEquals("今天  17:05", picker.getSelectTime().getShowString());
    }
}
