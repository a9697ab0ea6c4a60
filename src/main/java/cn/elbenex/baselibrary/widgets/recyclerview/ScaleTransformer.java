package cn.elbenex.baselibrary.widgets.recyclerview;

import android.view.View;

/** Shrinks and fades gallery items as they move away from the middle. */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        float distance = Math.abs(fraction);
        item.setScaleX(1 - 0.2f * distance);
        item.setScaleY(1 - 0.2f * distance);
        item.setAlpha(1 - 0.5f * distance);
    }
}
