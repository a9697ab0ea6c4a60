/*
 * Carries one supervision application read-only through getters and moves it between Android
 * components as a Parcel. writeToParcel flattens the five fields, and CREATOR hands a Parcel to
 * the protected constructor, which reads them back in the same sequence. Callers get no setters,
 * so the values stay as first filled or as parceled.
 */
package cn.elbenex.litedu.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A supervision application; handle_status is "no", "proceed", "success" or "fail".
 */
public class OverseeApply implements Parcelable {
    private String name;
    private String content;
    private String updated_at;
    private String handle_status;
    private List<String> images;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getHandle_status() {
        return handle_status;
    }

    public List<String> getImages() {
        return images;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeString(this.updated_at);
        dest.writeString(this.handle_status);
        dest.writeStringList(this.images);
    }

    /**
     * Must read fields in exactly the order writeToParcel wrote them; moving one line on either
     * side shifts every later string into the wrong field.
     */
    protected OverseeApply(Parcel in) {
        this.name = in.readString();
        this.content = in.readString();
        this.updated_at = in.readString();
        this.handle_status = in.readString();
        // createStringArrayList gives back null when a null list was written, so images may be
        // null after a round trip.
        this.images = in.createStringArrayList();
    }

    /**
     * Parcel and Intent extras find this static field by name to rebuild instances, so it must
     * stay public, static, final and named CREATOR.
     */
    public static final Creator<OverseeApply> CREATOR = new Creator<OverseeApply>() {
        @Override
        public OverseeApply createFromParcel(Parcel source) {
            return new OverseeApply(source);
        }

        @Override
        public OverseeApply[] newArray(int size) {
            return new OverseeApply[size];
        }
    };
}
