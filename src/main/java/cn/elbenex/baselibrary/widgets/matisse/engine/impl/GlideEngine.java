/*
 * Loads the file at path with Glide, decoded at resize by resize pixels and centre-cropped to fill
 * the ImageView. Glide.with(context) ties the request to that context.
 */
package cn.elbenex.baselibrary.widgets.matisse.engine.impl;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import cn.elbenex.baselibrary.widgets.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, ImageView imageView, String path) {
        Glide.with(context).load(path)
                .apply(new RequestOptions().override(resize).centerCrop())
                .into(imageView);
    }
}
