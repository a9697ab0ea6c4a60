/*
 * Returns the current display width in pixels, read from the context's resources.
 */
package cn.elbenex.baselibrary.widgets.camera.util;

import android.content.Context;

public class ScreenUtils {

    /** Screen width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
