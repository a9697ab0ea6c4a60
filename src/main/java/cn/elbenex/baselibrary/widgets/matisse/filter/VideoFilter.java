/*
 * Rejects only videos larger than 50 MiB (52,428,800 bytes) by returning a message. Images of any
 * size, and smaller videos, pass with null.
 */
package cn.elbenex.baselibrary.widgets.matisse.filter;

import android.content.Context;

import cn.elbenex.baselibrary.widgets.matisse.Item;

/**
 * Refuses videos over 50 MB, too large to upload.
 */
public class VideoFilter extends Filter {

    private static final long MAX_SIZE = 50L * 1024 * 1024;

    @Override
    public String filter(Context context, Item item) {
        return item.isVideo() && item.size > MAX_SIZE ? "视频不能超过50M" : null;
    }
}
