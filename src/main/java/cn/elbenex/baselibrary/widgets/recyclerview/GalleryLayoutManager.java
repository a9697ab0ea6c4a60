/*
 * Extends CenterLayoutManager with a one-call setup and two optional callbacks. attach stores the
 * starting position, puts this manager on the list, scrolls there and adds a LinearSnapHelper so
 * flings come to rest on an item. The parent's onSelected and transform hooks go to the
 * OnItemSelectedListener and ItemTransformer when they are set; while either is unset, its hook
 * does nothing.
 */
package cn.elbenex.baselibrary.widgets.recyclerview;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A gallery that snaps the item nearest the middle there and reports it as selected. */
public class GalleryLayoutManager extends CenterLayoutManager {

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    /** Changes an item by its distance from the middle: fraction is -1..1 item sizes, 0 in the middle. */
    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    private OnItemSelectedListener mOnItemSelectedListener;
    private ItemTransformer mItemTransformer;

    public GalleryLayoutManager(int orientation) {
        super(orientation);
    }

    public void attach(RecyclerView recyclerView) {
        attach(recyclerView, 0);
    }

    public void attach(RecyclerView recyclerView, int selectedPosition) {
        // mSelectedPosition is set before the manager goes on the list, so getCurSelectedPosition
        // reports it at once. Each call makes a new snap helper, and a list that already has one
        // rejects another, so attach once per list.
        mSelectedPosition = selectedPosition;
        recyclerView.setLayoutManager(this);
        scrollToPosition(selectedPosition);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setItemTransformer(ItemTransformer transformer) {
        mItemTransformer = transformer;
    }

    public int getCurSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * findViewByPosition gives null when that position has no laid-out view, so a listener may get
     * a null item.
     */
    @Override
    void onSelected(int position) {
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(mRecyclerView, findViewByPosition(position), position);
        }
    }

    @Override
    void transform(View item, float fraction) {
        if (mItemTransformer != null) mItemTransformer.transformItem(this, item, fraction);
    }
}
