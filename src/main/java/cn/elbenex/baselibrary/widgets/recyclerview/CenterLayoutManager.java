/*
 * Keeps a selected position centred in a linear RecyclerView. After each layout it pads the view
 * by half the space left beside the first child, on both ends of the scroll axis, with padding
 * clipping off. It then scrolls the selection to the padded start, which lies in the middle.
 * Subclasses get onSelected once for the first laid-out selection, and again when a settled scroll
 * leaves a different child nearest the centre. They also get transform after each layout and
 * scroll, with each child's offset from the centre.
 */
package cn.elbenex.baselibrary.widgets.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A linear layout whose selected item sits in the middle: the list is padded by half its free
 * space so the first and last items can be centred too. The item nearest the middle becomes the
 * selected one when a scroll stops, and the first laid-out selection is reported as well.
 */
abstract class CenterLayoutManager extends LinearLayoutManager {

    /**
     * This is captured on attach; layout passes before that do nothing.
     */
    RecyclerView mRecyclerView;
    int mSelectedPosition;
    private boolean mReported;

    CenterLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    abstract void onSelected(int position);

    /**
     * A no-op hook. fraction is the child's offset from the centre in its own sizes, clamped to
     * -1..1.
     */
    void transform(View item, float fraction) {
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        view.setClipToPadding(false);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (getChildCount() == 0 || mRecyclerView == null) return;
        final boolean horizontal = getOrientation() == HORIZONTAL;
        View child = getChildAt(0);
        // A width of 1080 with a 300-wide child gives a padding of 390. A child wider than the
        // view gives 0.
        final int padding = Math.max(0, horizontal ? (getWidth() - getDecoratedMeasuredWidth(child)) / 2
                : (getHeight() - getDecoratedMeasuredHeight(child)) / 2);
        // setPadding leads to another layout pass. On that pass the padding matches, so the code
        // goes on to transform and report.
        if (padding != (horizontal ? getPaddingLeft() : getPaddingTop())) {
            mRecyclerView.post(() -> {
                mRecyclerView.setPadding(horizontal ? padding : 0, horizontal ? 0 : padding,
                        horizontal ? padding : 0, horizontal ? 0 : padding);
                // An offset of 0 from the padded start centres the selected item.
                scrollToPositionWithOffset(mSelectedPosition, 0);
            });
            return;
        }
        // Clamps the selection when the item count has shrunk.
        mSelectedPosition = Math.min(mSelectedPosition, state.getItemCount() - 1);
        transformChildren();
        // Reported once, and only after the selected item's view exists.
        if (!mReported && findViewByPosition(mSelectedPosition) != null) {
            mReported = true;
            onSelected(mSelectedPosition);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) return;
        int nearest = RecyclerView.NO_POSITION;
        float distance = Float.MAX_VALUE;
        // Picks the child closest to the centre; on a tie the earlier child wins.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float d = Math.abs(offsetFromCenter(child));
            if (d < distance) {
                distance = d;
                nearest = getPosition(child);
            }
        }
        // Calls onSelected only when the nearest child differs from the current selection.
        if (nearest != RecyclerView.NO_POSITION && nearest != mSelectedPosition) {
            mSelectedPosition = nearest;
            onSelected(nearest);
        }
    }

    private float offsetFromCenter(View child) {
        // This is the child centre minus the view centre. Left 390 and right 690 in a width of
        // 1080 give 0.
        return getOrientation() == HORIZONTAL ? (child.getLeft() + child.getRight() - getWidth()) / 2f
                : (child.getTop() + child.getBottom() - getHeight()) / 2f;
    }

    private void transformChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = getOrientation() == HORIZONTAL ? child.getWidth() : child.getHeight();
            // A 300-wide child 150 right of centre gets 0.5; one 450 left of centre is clamped to
            // -1. Children not yet measured are skipped.
            if (size > 0) transform(child, Math.max(-1f, Math.min(1f, offsetFromCenter(child) / size)));
        }
    }
}
