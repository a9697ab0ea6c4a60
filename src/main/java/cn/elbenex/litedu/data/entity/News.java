/*
 * A news article that can be passed as a Parcelable; of its nine fields only the collected flag
 * has a setter, and writeToParcel and the protected constructor move the fields in one fixed
 * order.
 */
package cn.elbenex.litedu.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news article; have_lit_news_view is 1 when the viewer collected it, release_timestamp is in seconds.
 */
public class News implements Parcelable {
    private int id;
    private String name;
    private String logo;
    private int have_lit_news_view;
    private long release_timestamp;
    private String author;
    private String author_logo;
    private String source;
    private String content;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getHave_lit_news_view() {
        return have_lit_news_view;
    }

    /**
     * Any int is accepted; nothing here limits it to 0 or 1.
     */
    public void setHave_lit_news_view(int have_lit_news_view) {
        this.have_lit_news_view = have_lit_news_view;
    }

    public long getRelease_timestamp() {
        return release_timestamp;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthor_logo() {
        return author_logo;
    }

    public String getSource() {
        return source;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        // The flag goes as an int and the timestamp as a long, matching readInt and readLong in
        // the constructor; a change of either type on one side alone would misread every field
        // after it.
        dest.writeInt(this.have_lit_news_view);
        dest.writeLong(this.release_timestamp);
        dest.writeString(this.author);
        dest.writeString(this.author_logo);
        dest.writeString(this.source);
        dest.writeString(this.content);
    }

    protected News(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
        this.have_lit_news_view = in.readInt();
        this.release_timestamp = in.readLong();
        this.author = in.readString();
        this.author_logo = in.readString();
        this.source = in.readString();
        this.content = in.readString();
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel source) {
            // Reads from the parcel's current position, so the items of a parceled list come back
            // one after another.
            return new News(source);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };
}
