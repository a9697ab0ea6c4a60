/*
 * Holds one course record and is Parcelable, so it can travel between Android components.
 * writeToParcel and the Parcel constructor move all twenty fields in one fixed order. Scalars use
 * the int and string calls; images uses writeStringList/createStringArrayList; teachers uses
 * writeTypedList/createTypedArrayList with Teacher.CREATOR. The only behaviour beyond plain
 * storage is in getTeachers, which never returns null.
 */
package cn.elbenex.litedu.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StudentCourse implements Parcelable {
    private int id;
    private int school_id;
    private String name;
    private int course_category_id;
    private String description;
    private String content;
    private String type;
    /**
     * have_apply is an int rather than a boolean and is stored as given; nothing here maps its
     * values.
     */
    private int have_apply;
    private String apply_status;
    private String logo;
    private int time_length;
    private int course_id;
    private int class_team_id;
    /**
     * apply_number and limit_apply_number are independent fields. Nothing here checks one against
     * the other, so this class cannot tell that a course has reached its limit.
     */
    private int apply_number;
    private int limit_apply_number;
    /**
     * The sign-up window times are raw strings that are neither parsed nor compared here.
     */
    private String sign_start_time;
    private String sign_end_time;
    private String class_day_description;
    /**
     * images and teachers can each be null; only teachers has a null guard in its getter.
     */
    private List<String> images;
    private List<Teacher> teachers;

    /**
     * The only public constructor sets just logo. Every other field keeps its Java default (0 or
     * null) until a setter runs.
     */
    public StudentCourse(String logo) {
        this.logo = logo;
    }

    /**
     * When teachers is null, returns a new empty list that is not stored, so adding to it does not
     * change the course. Callers that want to add teachers must call setTeachers first.
     */
    public List<Teacher> getTeachers() {
        if (teachers==null)
            return new ArrayList<>();
        return teachers;
    }

    public void setTeachers(List<Teacher> teachers) {
        this.teachers = teachers;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCourse_category_id() {
        return course_category_id;
    }

    public void setCourse_category_id(int course_category_id) {
        this.course_category_id = course_category_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getHave_apply() {
        return have_apply;
    }

    public void setHave_apply(int have_apply) {
        this.have_apply = have_apply;
    }

    public String getApply_status() {
        return apply_status;
    }

    public void setApply_status(String apply_status) {
        this.apply_status = apply_status;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getTime_length() {
        return time_length;
    }

    public void setTime_length(int time_length) {
        this.time_length = time_length;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getClass_team_id() {
        return class_team_id;
    }

    public void setClass_team_id(int class_team_id) {
        this.class_team_id = class_team_id;
    }

    public int getApply_number() {
        return apply_number;
    }

    public void setApply_number(int apply_number) {
        this.apply_number = apply_number;
    }

    public int getLimit_apply_number() {
        return limit_apply_number;
    }

    public void setLimit_apply_number(int limit_apply_number) {
        this.limit_apply_number = limit_apply_number;
    }

    public String getSign_start_time() {
        return sign_start_time;
    }

    public void setSign_start_time(String sign_start_time) {
        this.sign_start_time = sign_start_time;
    }

    public String getSign_end_time() {
        return sign_end_time;
    }

    public void setSign_end_time(String sign_end_time) {
        this.sign_end_time = sign_end_time;
    }

    public String getClass_day_description() {
        return class_day_description;
    }

    public void setClass_day_description(String class_day_description) {
        this.class_day_description = class_day_description;
    }

    /**
     * Unlike getTeachers, returns null when images was never set.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.school_id);
        dest.writeString(this.name);
        dest.writeInt(this.course_category_id);
        dest.writeString(this.description);
        dest.writeString(this.content);
        dest.writeString(this.type);
        dest.writeInt(this.have_apply);
        dest.writeString(this.apply_status);
        dest.writeString(this.logo);
        dest.writeInt(this.time_length);
        dest.writeInt(this.course_id);
        dest.writeInt(this.class_team_id);
        dest.writeInt(this.apply_number);
        dest.writeInt(this.limit_apply_number);
        dest.writeString(this.sign_start_time);
        dest.writeString(this.sign_end_time);
        dest.writeString(this.class_day_description);
        // A null images or teachers list is written as a marker, and the matching create call
        // reads it back as null. So a null list stays null after the round trip, and an empty list
        // stays empty.
        dest.writeStringList(this.images);
        dest.writeTypedList(this.teachers);
    }

    /**
     * Must read in exactly the order writeToParcel writes. The typed list needs Teacher.CREATOR,
     * so Teacher has to stay Parcelable and keep its CREATOR field.
     */
    protected StudentCourse(Parcel in) {
        this.id = in.readInt();
        this.school_id = in.readInt();
        this.name = in.readString();
        this.course_category_id = in.readInt();
        this.description = in.readString();
        this.content = in.readString();
        this.type = in.readString();
        this.have_apply = in.readInt();
        this.apply_status = in.readString();
        this.logo = in.readString();
        this.time_length = in.readInt();
        this.course_id = in.readInt();
        this.class_team_id = in.readInt();
        this.apply_number = in.readInt();
        this.limit_apply_number = in.readInt();
        this.sign_start_time = in.readString();
        this.sign_end_time = in.readString();
        this.class_day_description = in.readString();
        this.images = in.createStringArrayList();
        this.teachers = in.createTypedArrayList(Teacher.CREATOR);
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public static final.
     */
    public static final Creator<StudentCourse> CREATOR = new Creator<StudentCourse>() {
        @Override
        public StudentCourse createFromParcel(Parcel source) {
            return new StudentCourse(source);
        }

        @Override
        public StudentCourse[] newArray(int size) {
            return new StudentCourse[size];
        }
    };
}
