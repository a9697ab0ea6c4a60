package cn.elbenex.baselibrary.widgets.matisse.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    /** Shows a square thumbnail, resize pixels wide, of the image or video at path. */
    void loadThumbnail(Context context, int resize, ImageView imageView, String path);
}
