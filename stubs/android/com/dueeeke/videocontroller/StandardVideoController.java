// A stand-in for DKPlayer's StandardVideoController, because DKPlayer (com.dueeeke) isn't served: the layer over
// a VideoView, here just its thumbnail.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class StandardVideoController extends FrameLayout {
    private final ImageView mThumb;

    public StandardVideoController(Context context) {
        super(context);
        mThumb = new ImageView(context);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public ImageView getThumb() {
        return mThumb;
    }
}
