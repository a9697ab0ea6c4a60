/*
 * Holds one after-school feedback entry: its text, author and credential details, course, time,
 * place and image list. It implements Parcelable so it can travel through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order and with
 * the same types. CREATOR is the entry point the platform uses to rebuild an instance from that
 * stream. The getters and setters do no checks or conversion.
 */
package cn.elbenex.litedu.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AfterSchoolFeedback implements Parcelable {
    private int id;
    private int user_id;//用户id
    private String content;//反馈内容
    private String created_at;//反馈时间
    private String teach_feedback_type;//针对老师类型
    private boolean have_auth;//是否有权限查看
    private String user_identity;//用户身份id
    private String auth_name;//认证名称
    private String user_name;//参评用户名
    private String auth_logo;//认证头像
    private String user_logo;//用户头像
    /**
     * Parcelled with writeStringList and rebuilt with createStringArrayList, so the receiver
     * always gets a new ArrayList. A list written as null comes back as null.
     */
    private List<String> drafts;//反馈内容的图片
    private String course_name;//课程名称
    private String to_date;//创建时间 Y-m-d

    private String time_paragraph;//时间段
    private String location;//地点
    private String happen_datetime;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getHappen_datetime() {
        return happen_datetime;
    }

    public void setHappen_datetime(String happen_datetime) {
        this.happen_datetime = happen_datetime;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getTime_paragraph() {
        return time_paragraph;
    }

    public void setTime_paragraph(String time_paragraph) {
        this.time_paragraph = time_paragraph;
    }

    /**
     * Reads the public state field declared further down. Code that writes state directly and code
     * that calls setState change the same value.
     */
    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Unlike the other fields this one is public, but it is still parcelled. It is written and
     * read right after time_paragraph, not at its declaration position.
     */
    public boolean state;//是否对FeedBack有用的

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getTeach_feedback_type() {
        return teach_feedback_type;
    }

    public void setTeach_feedback_type(String teach_feedback_type) {
        this.teach_feedback_type = teach_feedback_type;
    }

    public boolean isHave_auth() {
        return have_auth;
    }

    public void setHave_auth(boolean have_auth) {
        this.have_auth = have_auth;
    }

    public String getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(String user_identity) {
        this.user_identity = user_identity;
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

    public List<String> getDrafts() {
        return drafts;
    }

    public void setDrafts(List<String> drafts) {
        this.drafts = drafts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format, and it does not follow field declaration order:
        // state comes after time_paragraph, and location and happen_datetime come last. Any added
        // field must be appended here and read at the same position in the Parcel constructor, or
        // every later field is misread.
        dest.writeInt(this.id);
        dest.writeInt(this.user_id);
        dest.writeString(this.content);
        dest.writeString(this.created_at);
        dest.writeString(this.teach_feedback_type);
        // Booleans go out as one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte(this.have_auth ? (byte) 1 : (byte) 0);
        dest.writeString(this.user_identity);
        dest.writeString(this.auth_name);
        dest.writeString(this.user_name);
        dest.writeString(this.auth_logo);
        dest.writeString(this.user_logo);
        dest.writeStringList(this.drafts);
        dest.writeString(this.course_name);
        dest.writeString(this.to_date);
        dest.writeString(this.time_paragraph);
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        dest.writeString(this.location);
        dest.writeString(this.happen_datetime);
    }

    /**
     * Leaves every field at its default (null, 0 or false) until the setters run.
     */
    public AfterSchoolFeedback() {
    }

    /**
     * Called only through CREATOR. It reads the values in exactly the sequence writeToParcel wrote
     * them, e.g. id, user_id, then content.
     */
    protected AfterSchoolFeedback(Parcel in) {
        this.id = in.readInt();
        this.user_id = in.readInt();
        this.content = in.readString();
        this.created_at = in.readString();
        this.teach_feedback_type = in.readString();
        this.have_auth = in.readByte() != 0;
        this.user_identity = in.readString();
        this.auth_name = in.readString();
        this.user_name = in.readString();
        this.auth_logo = in.readString();
        this.user_logo = in.readString();
        this.drafts = in.createStringArrayList();
        this.course_name = in.readString();
        this.to_date = in.readString();
        this.time_paragraph = in.readString();
        this.state = in.readByte() != 0;
        this.location = in.readString();
        this.happen_datetime = in.readString();
    }

    /**
     * The public static field must be named CREATOR, since Android finds it by that name when
     * unmarshalling this class.
     */
    public static final Creator<AfterSchoolFeedback> CREATOR = new Creator<AfterSchoolFeedback>() {
        @Override
        public AfterSchoolFeedback createFromParcel(Parcel source) {
            return new AfterSchoolFeedback(source);
        }

        @Override
        public AfterSchoolFeedback[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the platform fills the
            // slots itself.
            return new AfterSchoolFeedback[size];
        }
    };
}
