package cn.elbenex.baselibrary.widgets.zoom_preview_photo;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the preview's images; set once through ZoomMediaLoader.
 */
public interface IZoomMediaLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
