/*
 * Holds one student's sign-in row. The identity fields can only be read, while sign_status and the
 * leave count are the only two fields with setters, so one row object can be updated in place.
 */
package cn.elbenex.litedu.data.entity;

/**
 * A student's sign-in row for today, as the teacher sees it.
 */
public class StudentSign {
    private int id;
    private String student_name;
    private String student_logo;
    private String school_name;
    private String student_first_letter;
    private String sign_status;
    private int have_ask_for_leave_number;

    public int getId() {
        return id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getStudent_logo() {
        return student_logo;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getStudent_first_letter() {
        return student_first_letter;
    }

    public String getSign_status() {
        return sign_status;
    }

    /**
     * Changes this row in place, so every holder of the same object sees the new status.
     */
    public void setSign_status(String sign_status) {
        this.sign_status = sign_status;
    }

    public int getHave_ask_for_leave_number() {
        return have_ask_for_leave_number;
    }

    public void setHave_ask_for_leave_number(int have_ask_for_leave_number) {
        this.have_ask_for_leave_number = have_ask_for_leave_number;
    }
}
