/*
 * Holds one comment in a shared topic as plain fields with getters and setters, and lets Android
 * carry it between components as a Parcel. writeToParcel and the Parcel constructor move all
 * fifteen fields in one fixed order: ints with writeInt/readInt and strings with
 * writeString/readString. CREATOR rebuilds instances through that constructor. No field is checked
 * or derived, so every value is exactly what was last set or read.
 */
package cn.elbenex.litedu.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareComment implements Parcelable {
    private int id;
    private String auth_type;
    private int auth_id;
    private String auth_title;
    /**
     * The timestamp fields are raw strings that nothing here parses, so any date format passes
     * through unchanged.
     */
    private String created_at;
    private String updated_at;
    private String content;
    private String deleted_at;
    private int share_topic_id;
    private int reply_user_id;
    /**
     * replies_count is stored as given and is never recomputed from any list of replies.
     */
    private int replies_count;
    private String reply_user_name;
    private String auth_name;
    private String auth_logo;
    private String operation_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public int getAuth_id() {
        return auth_id;
    }

    public void setAuth_id(int auth_id) {
        this.auth_id = auth_id;
    }

    public String getAuth_title() {
        return auth_title;
    }

    public void setAuth_title(String auth_title) {
        this.auth_title = auth_title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public int getShare_topic_id() {
        return share_topic_id;
    }

    public void setShare_topic_id(int share_topic_id) {
        this.share_topic_id = share_topic_id;
    }

    public int getReply_user_id() {
        return reply_user_id;
    }

    public void setReply_user_id(int reply_user_id) {
        this.reply_user_id = reply_user_id;
    }

    public int getReplies_count() {
        return replies_count;
    }

    public void setReplies_count(int replies_count) {
        this.replies_count = replies_count;
    }

    public String getReply_user_name() {
        return reply_user_name;
    }

    public void setReply_user_name(String reply_user_name) {
        this.reply_user_name = reply_user_name;
    }

    public String getAuth_name() {
        return auth_name;
    }

    public void setAuth_name(String auth_name) {
        this.auth_name = auth_name;
    }

    public String getAuth_logo() {
        return auth_logo;
    }

    public void setAuth_logo(String auth_logo) {
        this.auth_logo = auth_logo;
    }

    public String getOperation_status() {
        return operation_status;
    }

    public void setOperation_status(String operation_status) {
        this.operation_status = operation_status;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the parcel needs no special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is a contract with the Parcel constructor below, because a Parcel
     * carries no field names. Adding, removing or reordering a field on only one side shifts every
     * later read; swapping auth_type and auth_id, for example, would read an int where a string
     * was written. Null strings survive the round trip because writeString and readString both
     * carry null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.auth_type);
        dest.writeInt(this.auth_id);
        dest.writeString(this.auth_title);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.content);
        dest.writeString(this.deleted_at);
        dest.writeInt(this.share_topic_id);
        dest.writeInt(this.reply_user_id);
        dest.writeInt(this.replies_count);
        dest.writeString(this.reply_user_name);
        dest.writeString(this.auth_name);
        dest.writeString(this.auth_logo);
        dest.writeString(this.operation_status);
    }

    /**
     * This no-arg constructor must be declared explicitly, because declaring the Parcel
     * constructor removes the implicit one.
     */
    public ShareComment() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. If one int were left out, each
     * following read would take its value from the wrong slot.
     */
    protected ShareComment(Parcel in) {
        this.id = in.readInt();
        this.auth_type = in.readString();
        this.auth_id = in.readInt();
        this.auth_title = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.content = in.readString();
        this.deleted_at = in.readString();
        this.share_topic_id = in.readInt();
        this.reply_user_id = in.readInt();
        this.replies_count = in.readInt();
        this.reply_user_name = in.readString();
        this.auth_name = in.readString();
        this.auth_logo = in.readString();
        this.operation_status = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling, so its name and its
     * public static final modifiers must stay as they are. newArray supplies typed arrays when
     * comments are read back as arrays.
     */
    public static final Creator<ShareComment> CREATOR = new Creator<ShareComment>() {
        @Override
        public ShareComment createFromParcel(Parcel source) {
            return new ShareComment(source);
        }

        @Override
        public ShareComment[] newArray(int size) {
            return new ShareComment[size];
        }
    };
}
