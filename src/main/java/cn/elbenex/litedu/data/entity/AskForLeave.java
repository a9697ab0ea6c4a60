/*
 * A read-only leave record that can travel between components as a Parcelable: writeToParcel
 * flattens its six fields, and the protected constructor, reached through CREATOR, rebuilds them
 * in the same order.
 */
package cn.elbenex.litedu.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A leave-of-absence application; type is "thing" or "sick".
 */
public class AskForLeave implements Parcelable {
    private int id;
    private String type;
    private String content;
    private String start_datetime;
    private String end_datetime;
    private String review_datetime;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getStart_datetime() {
        return start_datetime;
    }

    public String getEnd_datetime() {
        return end_datetime;
    }

    public String getReview_datetime() {
        return review_datetime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only an int and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(this.id);
        dest.writeString(this.type);
        dest.writeString(this.content);
        dest.writeString(this.start_datetime);
        dest.writeString(this.end_datetime);
        dest.writeString(this.review_datetime);
    }

    /**
     * writeString accepts null and readString returns it, so a missing string field is still null
     * after the trip.
     */
    protected AskForLeave(Parcel in) {
        this.id = in.readInt();
        this.type = in.readString();
        this.content = in.readString();
        this.start_datetime = in.readString();
        this.end_datetime = in.readString();
        this.review_datetime = in.readString();
    }

    public static final Creator<AskForLeave> CREATOR = new Creator<AskForLeave>() {
        @Override
        public AskForLeave createFromParcel(Parcel source) {
            // Rebuilds one record starting at the parcel's current read position.
            return new AskForLeave(source);
        }

        @Override
        public AskForLeave[] newArray(int size) {
            // An array of nulls of the requested size, for Parcel's typed-array reads.
            return new AskForLeave[size];
        }
    };
}
