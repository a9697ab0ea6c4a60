/*
 * Read-only teacher card passed between Android components as a Parcel. writeToParcel writes its
 * six strings in a fixed sequence, and CREATOR hands the Parcel to the protected constructor,
 * which reads them back in the same sequence. No setters exist, so each value stays as first
 * filled or as parceled.
 */
package cn.elbenex.litedu.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A teacher's card: school teacher lists, course teachers and the logged-in teacher.
 */
public class Teacher implements Parcelable {
    private String logo;
    private String nick_name;
    private String name;
    private String course_label;
    private String intro;
    private String intro_logo;

    public String getLogo() {
        return logo;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getName() {
        return name;
    }

    public String getCourse_label() {
        return course_label;
    }

    public String getIntro() {
        return intro;
    }

    public String getIntro_logo() {
        return intro_logo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.logo);
        dest.writeString(this.nick_name);
        dest.writeString(this.name);
        dest.writeString(this.course_label);
        dest.writeString(this.intro);
        dest.writeString(this.intro_logo);
    }

    /**
     * Each readString must line up with the matching writeString. All six fields are strings, so
     * swapping two lines swaps their values with no error.
     */
    protected Teacher(Parcel in) {
        this.logo = in.readString();
        this.nick_name = in.readString();
        this.name = in.readString();
        this.course_label = in.readString();
        this.intro = in.readString();
        this.intro_logo = in.readString();
    }

    /**
     * Parcel and Intent extras locate this field by name to recreate a Teacher.
     */
    public static final Creator<Teacher> CREATOR = new Creator<Teacher>() {
        @Override
        public Teacher createFromParcel(Parcel source) {
            return new Teacher(source);
        }

        @Override
        public Teacher[] newArray(int size) {
            return new Teacher[size];
        }
    };
}
