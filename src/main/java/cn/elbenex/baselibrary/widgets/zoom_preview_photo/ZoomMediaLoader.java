/*
 * Holds one loader for the whole process; init must run before GPreviewActivity builds pages,
 * since they fetch it through getLoader.
 */
package cn.elbenex.baselibrary.widgets.zoom_preview_photo;

public final class ZoomMediaLoader {

    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();

    private IZoomMediaLoader mLoader;

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        mLoader = loader;
    }

    IZoomMediaLoader getLoader() {
        return mLoader;
    }
}
