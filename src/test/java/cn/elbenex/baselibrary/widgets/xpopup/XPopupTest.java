/*
 * Tests two XPopup behaviours. A centre popup built from a ContextWrapper must attach to the
 * wrapped activity's decor view, stay on a tap inside its content and leave on a tap outside it.
 * Attach popups at an anchor on the bottom edge must open above it by default and below it when
 * Bottom is forced.
 */
package cn.elbenex.baselibrary.widgets.xpopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.elbenex.baselibrary.R;
import cn.elbenex.baselibrary.widgets.xpopup.core.AttachPopupView;
import cn.elbenex.baselibrary.widgets.xpopup.core.BasePopupView;
import cn.elbenex.baselibrary.widgets.xpopup.core.CenterPopupView;
import cn.elbenex.baselibrary.widgets.xpopup.enums.PopupPosition;

@RunWith(RobolectricTestRunner.class)
public class XPopupTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP at the same point and time make a tap with no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void popupShowsOverTheActivityOfAWrappedContextAndGoesOnATapOutside() {
        Context wrapped = new ContextWrapper(activity);
        BasePopupView popup = new XPopup.Builder(wrapped).asCustom(new CenterPopupView(wrapped) {
            @Override
            protected int getImplLayoutId() {
                return R.layout.layout_calendar_date_picker;
            }
        }).show();
        // Runs the pending main-thread work so the popup is attached and laid out before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(activity.getWindow().getDecorView(), popup.getParent());
        View confirm = popup.findViewById(R.id.mTvConfirm);
        assertNotNull(confirm);
        int[] at = new int[2];
        confirm.getLocationInWindow(at);
        // The tap lands one pixel inside the confirm view, which is inside the content, so the
        // popup must stay attached.
        tap(popup, at[0] + 1, at[1] + 1);
        assertNotNull(popup.getParent());

        // The test expects (1, 1) to lie outside the centred content, so this tap dismisses and
        // detaches the popup.
        tap(popup, 1, 1);
        assertNull(popup.getParent());
    }

    static class SidePopup extends AttachPopupView {
        /**
         * Boxed so it stays null until showUp runs, which tells an unset direction apart from
         * false.
         */
        Boolean up;

        SidePopup(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_calendar_day;
        }

        @Override
        protected void showUp(boolean up) {
            this.up = up;
        }
    }

    @Test
    public void attachedPopupGoesAboveAnAnchorWithNoRoomBelowUnlessToldBottom() {
        View anchor = new View(activity);
        FrameLayout root = new FrameLayout(activity);
        // A 40 px anchor on the bottom edge of the root leaves no room below it.
        root.addView(anchor, new FrameLayout.LayoutParams(40, 40, Gravity.BOTTOM));
        activity.setContentView(root);
        SidePopup auto = new SidePopup(activity);
        SidePopup below = new SidePopup(activity);
        new XPopup.Builder(activity).atView(anchor).asCustom(auto).show();
        new XPopup.Builder(activity).atView(anchor).popupPosition(PopupPosition.Bottom).asCustom(below).show();
        shadowOf(Looper.getMainLooper()).idle();

        int[] a = new int[2];
        anchor.getLocationInWindow(a);
        assertTrue(auto.up);
        // Opened upward, the content's bottom edge, which is translationY plus height, meets the
        // anchor's top.
        assertEquals(a[1], (int) auto.getChildAt(0).getTranslationY() + auto.getChildAt(0).getHeight());
        assertFalse(below.up);
        // Forced below, the content starts at the anchor's bottom, 40 px under its top, even
        // though the screen has no room there.
        assertEquals(a[1] + 40, (int) below.getChildAt(0).getTranslationY());
        // The content is expected to be narrower than the popup that holds it.
        assertTrue(below.getChildAt(0).getWidth() < below.getWidth());
    }
}
