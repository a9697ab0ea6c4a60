/*
 * Describes one school read-only and moves it between Android components as a Parcel.
 * writeToParcel writes the id, seven strings and the banner list in a fixed sequence. CREATOR
 * passes the Parcel to the protected constructor, which reads them back in that same sequence. No
 * setters are offered, so the values stay as first filled or as parceled.
 */
package cn.elbenex.litedu.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A school of the list, the search and the detail page; introduce is HTML, logo_list the banner images.
 */
public class School implements Parcelable {
    private int id;
    private String name;
    private String logo;
    private String icon;
    private String motto;
    private String introduce;
    private String site;
    private String contact;
    private List<String> logo_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getIcon() {
        return icon;
    }

    public String getMotto() {
        return motto;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getSite() {
        return site;
    }

    public String getContact() {
        return contact;
    }

    public List<String> getLogo_list() {
        return logo_list;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.icon);
        dest.writeString(this.motto);
        dest.writeString(this.introduce);
        dest.writeString(this.site);
        dest.writeString(this.contact);
        // writeStringList also accepts a null list, which the reading side turns back into null.
        dest.writeStringList(this.logo_list);
    }

    /**
     * Mirrors writeToParcel field by field: id first as an int, then the strings, then the list.
     * Any change to one side needs the same change to the other.
     */
    protected School(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
        this.icon = in.readString();
        this.motto = in.readString();
        this.introduce = in.readString();
        this.site = in.readString();
        this.contact = in.readString();
        // Yields null if logo_list was null when written, so callers still need a null check.
        this.logo_list = in.createStringArrayList();
    }

    /**
     * Looked up by name when a School is read back from a Parcel or an Intent extra.
     */
    public static final Creator<School> CREATOR = new Creator<School>() {
        @Override
        public School createFromParcel(Parcel source) {
            return new School(source);
        }

        @Override
        public School[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcelable arrays require.
            return new School[size];
        }
    };
}
