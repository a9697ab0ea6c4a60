/*
 * A Glide bitmap transformation that rounds corners by a fixed pixel radius through
 * TransformationUtils.roundedCorners, ignoring the requested output size. Glide's caches tell
 * transformations apart by equals, hashCode and the disk cache key. For that reason all three
 * depend on the radius, and any two instances with the same radius count as the same
 * transformation.
 */
package cn.elbenex.baselibrary.widgets;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Glide transformation: rounds the image's corners by radius px. */
public class RoundedCorners extends BitmapTransformation {

    private static final String ID = "cn.elbenex.baselibrary.widgets.RoundedCorners";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public RoundedCorners(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCorners && ((RoundedCorners) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes after the id, so e.g. radius 8 and radius
        // 16 give different cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
