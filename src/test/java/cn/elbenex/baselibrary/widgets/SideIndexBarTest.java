/*
 * Sends synthetic touches to a SideIndexBar laid out at 20 by 260 px, then checks the overlay text
 * and visibility and the index callbacks.
 */
package cn.elbenex.baselibrary.widgets;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SideIndexBarTest {

    @Test
    public void touchingALetterShowsItAndReportsIt() {
        SideIndexBar bar = new SideIndexBar(RuntimeEnvironment.getApplication());
        TextView overlay = new TextView(RuntimeEnvironment.getApplication());
        List<String> letters = new ArrayList<>();
        bar.setOverlayTextView(overlay).setOnIndexChangedListener((index, position) -> letters.add(index + position));
        bar.layout(0, 0, 20, 260);

        // The expected values fit 26 rows of 10 px each. A touch at y 25 falls in row 2, which
        // gives C. A touch at y 255 falls in row 25, which gives Z.
        bar.onTouchEvent(event(MotionEvent.ACTION_DOWN, 25));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("C", overlay.getText().toString());
        bar.onTouchEvent(event(MotionEvent.ACTION_MOVE, 255));
        // UP hides the overlay and adds no callback, so only the DOWN and MOVE letters are
        // reported.
        bar.onTouchEvent(event(MotionEvent.ACTION_UP, 255));

        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(2, letters.size());
        assertEquals("C2", letters.get(0));
        assertEquals("Z25", letters.get(1));
    }

    private static MotionEvent event(int action, float y) {
        // Down time 0 and x 10, which lies inside the bar's width; only the action and y change
        // between events.
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0);
    }
}
