/*
 * Pairs an image URL with an optional Rect so the zoom preview widget can read both through
 * IThumbViewInfo. Both values travel across a Parcel in the order url, then bounds.
 */
package cn.elbenex.litedu.data.entity;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import cn.elbenex.baselibrary.widgets.zoom_preview_photo.enitity.IThumbViewInfo;

public class ShareImg implements IThumbViewInfo {

    private String url;
    /**
     * bounds stays null until setBounds is called, because the constructor takes only the URL.
     */
    private Rect bounds;

    public ShareImg(String url) {
        this.url = url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // writeParcelable also records a null Rect, so an image without bounds reads back with
        // null bounds.
        dest.writeParcelable(this.bounds, flags);
    }

    protected ShareImg(Parcel in) {
        this.url = in.readString();
        // Uses Rect's class loader so the Rect written above can be rebuilt. Reads must keep the
        // url-then-bounds order of writeToParcel.
        this.bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShareImg> CREATOR = new Parcelable.Creator<ShareImg>() {
        @Override
        public ShareImg createFromParcel(Parcel source) {
            return new ShareImg(source);
        }

        @Override
        public ShareImg[] newArray(int size) {
            return new ShareImg[size];
        }
    };
}
