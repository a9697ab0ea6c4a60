/*
 * Holds a static helper that scrolls a RecyclerView by the distance between its own middle and a
 * child's middle, on each axis the manager can scroll.
 */
package cn.elbenex.baselibrary.widgets.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ScrollHelper {

    /** Smoothly scrolls the list until the target item is in its middle. */
    public static void smoothScrollToTargetView(RecyclerView recyclerView, View targetView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (targetView == null || manager == null) return;
        // The sum of both edges minus the list size, halved, is the target's middle minus the
        // list's middle: a 1000 px list with the target at 700..900 scrolls by 300.
        int dx = manager.canScrollHorizontally() ? (targetView.getLeft() + targetView.getRight() - recyclerView.getWidth()) / 2 : 0;
        int dy = manager.canScrollVertically() ? (targetView.getTop() + targetView.getBottom() - recyclerView.getHeight()) / 2 : 0;
        recyclerView.smoothScrollBy(dx, dy);
    }
}
