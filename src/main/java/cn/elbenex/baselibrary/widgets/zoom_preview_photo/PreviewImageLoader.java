package cn.elbenex.baselibrary.widgets.zoom_preview_photo;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads still images and GIFs (which Glide animates) with Glide.
 */
public class PreviewImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
