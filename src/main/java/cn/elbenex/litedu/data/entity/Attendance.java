/*
 * Holds one attendance and leave record for a student on a given day. It covers sign-in times,
 * sign and attendance status codes, the leave period, review time, reason and leave type. Every
 * date and time is kept as the raw string received, and nothing here parses, validates or relates
 * the fields to each other.
 */
package cn.elbenex.litedu.data.entity;

public class Attendance {

    private String to_date;//"2020-06-01"进出校时间,
    /**
     * The student and the user are separate ids. Nothing here links one to the other.
     */
    private int student_id;//学生id,
    private String sign_datetime; //打卡时间 "2020-06-01 00:02:03",
    private String ask_leave_datetime;//"2020-06-01 00:02:03", 请假时间
    private int user_id;//用户id,
    /**
     * Kept as a plain string. No check here limits it to the listed values, so callers comparing
     * it must match the exact spelling.
     */
    private String sign_status;//"normal", 签到状态  normal、exception
    /**
     * Like sign_status, this is a free string with no enum or check behind it.
     */
    private String attendance_status; //"leave", 出勤状态 leave、not_attend、attend
    private String start_datetime;/*"2020-06-01 00:02:03", 开始时间*/
    private String end_datetime;/*"2020-06-01 00:02:03", 结束时间*/
    private String review_datetime;/*"2020-06-01 00:02:03", 审核时间*/
    private String content;//"因为", 请假事由
    private String student_ask_for_leave_apply_type;//请假类型
    /**
     * Has no stated format, unlike sign_datetime. Treat it as display text unless its source is
     * known.
     */
    private String sign_time;

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    /**
     * Declared apart from the other fields. It is a plain string with no format enforced.
     */
    private String over_time;

    public String getOver_time() {
        return over_time;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Declared after its own accessors. It stays 0 until setId is called.
     */
    private int id;
    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public String getSign_datetime() {
        return sign_datetime;
    }

    public void setSign_datetime(String sign_datetime) {
        this.sign_datetime = sign_datetime;
    }

    public String getAsk_leave_datetime() {
        return ask_leave_datetime;
    }

    public void setAsk_leave_datetime(String ask_leave_datetime) {
        this.ask_leave_datetime = ask_leave_datetime;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getSign_status() {
        return sign_status;
    }

    public void setSign_status(String sign_status) {
        this.sign_status = sign_status;
    }

    public String getAttendance_status() {
        return attendance_status;
    }

    public void setAttendance_status(String attendance_status) {
        this.attendance_status = attendance_status;
    }

    public String getStart_datetime() {
        return start_datetime;
    }

    public void setStart_datetime(String start_datetime) {
        this.start_datetime = start_datetime;
    }

    public String getEnd_datetime() {
        return end_datetime;
    }

    public void setEnd_datetime(String end_datetime) {
        this.end_datetime = end_datetime;
    }

    public String getReview_datetime() {
        return review_datetime;
    }

    public void setReview_datetime(String review_datetime) {
        this.review_datetime = review_datetime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStudent_ask_for_leave_apply_type() {
        return student_ask_for_leave_apply_type;
    }

    public void setStudent_ask_for_leave_apply_type(String student_ask_for_leave_apply_type) {
        this.student_ask_for_leave_apply_type = student_ask_for_leave_apply_type;
    }
}
