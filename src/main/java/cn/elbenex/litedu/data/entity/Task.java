/*
 * Holds a task text and an optional completion time string. It can be passed between Android
 * components as a Parcel, with both strings written and read in that order.
 */
package cn.elbenex.litedu.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Task implements Parcelable {
    private String task;
    private String complete_datetime;

    /**
     * Leaves complete_datetime null. writeString and readString carry null, so the field is still
     * null after a Parcel round trip.
     */
    public Task(String task) {
        this.task = task;
    }

    public Task(String task, String complete_datetime) {
        this.task = task;
        this.complete_datetime = complete_datetime;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getComplete_datetime() {
        return complete_datetime;
    }

    public void setComplete_datetime(String complete_datetime) {
        this.complete_datetime = complete_datetime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.task);
        dest.writeString(this.complete_datetime);
    }

    protected Task(Parcel in) {
        this.task = in.readString();
        this.complete_datetime = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public static final.
     */
    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel source) {
            return new Task(source);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };
}
