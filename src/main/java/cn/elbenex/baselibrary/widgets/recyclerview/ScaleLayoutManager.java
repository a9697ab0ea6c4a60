/*
 * Sets up a horizontal ViewPagerLayoutManager, spaces items with an item decoration and, through
 * the transform hook, scales and fades each item by its distance from the middle.
 */
package cn.elbenex.baselibrary.widgets.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A horizontal carousel, items apart by itemSpace px; side items are smaller and fainter. */
public class ScaleLayoutManager extends ViewPagerLayoutManager {

    private final int mItemSpace;
    private float mMinAlpha = 1f;
    private float mMaxAlpha = 1f;

    private final RecyclerView.ItemDecoration mSpace = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Half the space on each side of every item puts itemSpace px between neighbours, e.g.
            // 20 gives 10 per side.
            outRect.set(mItemSpace / 2, 0, mItemSpace / 2, 0);
        }
    };

    public ScaleLayoutManager(Context context, int itemSpace) {
        super(HORIZONTAL);
        mItemSpace = itemSpace;
    }

    public void setMinAlpha(float minAlpha) {
        mMinAlpha = minAlpha;
    }

    public void setMaxAlpha(float maxAlpha) {
        mMaxAlpha = maxAlpha;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Removing first keeps a second attach from adding the decoration twice.
        view.removeItemDecoration(mSpace);
        view.addItemDecoration(mSpace);
    }

    @Override
    void transform(View item, float fraction) {
        float distance = Math.abs(fraction);
        // Scale drops 20% per item of distance, e.g. fraction -0.5 gives 0.9; alpha runs from
        // mMaxAlpha in the middle to mMinAlpha one item away, and with both at their default of 1
        // items never fade.
        item.setScaleX(1 - 0.2f * distance);
        item.setScaleY(1 - 0.2f * distance);
        item.setAlpha(mMaxAlpha - (mMaxAlpha - mMinAlpha) * distance);
    }
}
