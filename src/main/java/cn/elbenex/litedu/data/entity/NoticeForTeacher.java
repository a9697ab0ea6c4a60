/*
 * A read-only teacher notice with getters only: notice_type and student_sign_status are strings,
 * number and student_sign_id are ints, and nothing here checks their values.
 */
package cn.elbenex.litedu.data.entity;

/**
 * A notice for a teacher (pick-up, leave, arrival and others).
 */
public class NoticeForTeacher {
    private String notice_type;
    private String created_at;
    private int number;
    private String title;
    private String content;
    private String logo;
    private String user_name;
    private String user_identity;
    private String student_sign_status;
    /**
     * 0 by default, so a notice with no sign id set reads as 0.
     */
    private int student_sign_id;

    public String getNotice_type() {
        return notice_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLogo() {
        return logo;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_identity() {
        return user_identity;
    }

    /**
     * The status arrives as free text with no enum defined for it, so compare it as a string.
     */
    public String getStudent_sign_status() {
        return student_sign_status;
    }

    public int getStudent_sign_id() {
        return student_sign_id;
    }
}
