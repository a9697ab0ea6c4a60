/*
 * Gathers the preview's arguments as extras on one Intent aimed at GPreviewActivity, which reads
 * them back under the same two keys; start launches it from the activity passed to from.
 */
package cn.elbenex.baselibrary.widgets.zoom_preview_photo;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cn.elbenex.baselibrary.widgets.zoom_preview_photo.enitity.IThumbViewInfo;

/**
 * Opens GPreviewActivity, a full-screen pager of the given images, on the current index.
 */
public final class GPreviewBuilder {

    /**
     * GPreviewActivity reads its extras under these same constants.
     */
    static final String EXTRA_DATA = "imagePaths";
    static final String EXTRA_INDEX = "position";

    private final Activity mActivity;
    private final Intent mIntent;

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
        mIntent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        // The extra needs an ArrayList, so any List is copied into one; the items travel parceled,
        // since IThumbViewInfo is Parcelable.
        mIntent.putParcelableArrayListExtra(EXTRA_DATA, new ArrayList<>(data));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        mIntent.putExtra(EXTRA_INDEX, index);
        return this;
    }

    /** Drag-to-close is not offered (callers pass false). */
    public GPreviewBuilder setDrag(boolean drag) {
        return this;
    }

    public void start() {
        mActivity.startActivity(mIntent);
    }
}
