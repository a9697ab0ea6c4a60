/*
 * A read-only record of strings with getters and no setters: the booking user's and the student's
 * details plus a time and a date, none of them parsed or checked here.
 */
package cn.elbenex.litedu.data.entity;

/**
 * A parent's pick-up appointment, as the teacher sees it.
 */
public class Appointment {
    private String user_logo;
    private String user_name;
    private String user_phone;
    private String student_logo;
    private String student_name;
    private String appoint_time;
    private String to_date;

    public String getUser_logo() {
        return user_logo;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getStudent_logo() {
        return student_logo;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public String getTo_date() {
        return to_date;
    }
}
