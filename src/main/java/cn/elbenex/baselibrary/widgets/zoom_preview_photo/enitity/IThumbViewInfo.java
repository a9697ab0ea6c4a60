package cn.elbenex.baselibrary.widgets.zoom_preview_photo.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * An image of the preview: its url and the on-screen bounds of its thumbnail.
 */
public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();
}
