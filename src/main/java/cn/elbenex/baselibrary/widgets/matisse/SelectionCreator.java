/*
 * Gathers picker options through setters that each return this. forResult then stores this object
 * in MatisseActivity.sSpec and starts that activity, which reads it in onCreate.
 */
package cn.elbenex.baselibrary.widgets.matisse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import cn.elbenex.baselibrary.widgets.matisse.engine.ImageEngine;
import cn.elbenex.baselibrary.widgets.matisse.engine.impl.GlideEngine;
import cn.elbenex.baselibrary.widgets.matisse.filter.Filter;

/**
 * The picker's settings; forResult hands them to MatisseActivity and starts it.
 */
public final class SelectionCreator {

    private final Activity mActivity;
    final Set<MimeType> mimeTypes;
    /**
     * The filters are checked in the order they were added whenever an item is picked.
     */
    final List<Filter> filters = new ArrayList<>();
    boolean countable;
    /**
     * By default a single item can be picked.
     */
    int maxSelectable = 1;
    /**
     * Passed as is to setRequestedOrientation; unspecified leaves the orientation free.
     */
    int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    ImageEngine imageEngine = new GlideEngine();

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        mActivity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    /** Numbers the picked items in the order they were picked, instead of ticking them. */
    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        // This must be set before the start, because MatisseActivity finishes at once when sSpec
        // is null. A later forResult replaces it.
        MatisseActivity.sSpec = this;
        mActivity.startActivityForResult(new Intent(mActivity, MatisseActivity.class), requestCode);
    }
}
