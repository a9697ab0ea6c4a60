/*
 * Maps each supported format to its MIME string. toString returns that string, and the picker uses
 * it as a query argument. ofMyImage gives the five image types, and ofMyAll adds MP4.
 */
package cn.elbenex.baselibrary.widgets.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    WEBP("image/webp"),
    MP4("video/mp4");

    private final String mMimeTypeName;

    MimeType(String mimeTypeName) {
        mMimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofMyImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofMyAll() {
        return EnumSet.allOf(MimeType.class);
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
