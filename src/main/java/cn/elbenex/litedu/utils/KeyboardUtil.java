/*
 * Works out the keyboard height on each global layout of the activity's decor view by measuring
 * how much of the root view lies below the visible window frame, minus a baseline.
 * registerSoftInputChangedListener attaches one such listener per call and stores it in a map
 * keyed by the caller's view; removeLayoutChangeListener finds it by that same view and detaches
 * it from the decor view passed in, which has to be the one it was added to.
 */
package cn.elbenex.litedu.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

/**
 * Watches the soft keyboard: the height of the window that it covers, 0 when it's hidden.
 */
public class KeyboardUtil {
    /**
     * Weak keys keep the map from holding a view alive; a second registration under the same view
     * replaces the stored entry.
     */
    private static final WeakHashMap<View, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    public static void registerSoftInputChangedListener(Activity activity, View view, final OnSoftInputChangedListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight = 0;
            private int lastRootHeight = -1;
            private int baseline = Integer.MAX_VALUE;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                int rootHeight = decorView.getRootView().getHeight();
                // A new root height, such as after rotation, invalidates the old baseline, so the
                // minimum is searched again from scratch.
                if (rootHeight != lastRootHeight) {
                    lastRootHeight = rootHeight;
                    baseline = Integer.MAX_VALUE;
                }
                int covered = Math.max(0, rootHeight - visible.bottom);
                // Baseline is the smallest covered height seen, e.g. a 120 px navigation bar with
                // the keyboard hidden; when the keyboard opens and covered becomes 900, the
                // reported height is 780.
                baseline = Math.min(baseline, covered);
                int height = covered - baseline;
                // Notifies only on a change; since lastHeight starts at 0, a first layout with the
                // keyboard hidden reports nothing.
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onSoftInputChanged(height);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LISTENERS.put(view, layoutListener);
    }

    public static void removeLayoutChangeListener(View decorView, View view) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(view);
        if (layoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
