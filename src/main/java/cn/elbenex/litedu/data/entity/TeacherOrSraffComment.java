/*
 * Read-only row for one person the guardian can evaluate. It carries a Teacher or a
 * SchoolEmployeeBean, course names, the task period and the evaluation time. Neither this class
 * nor its two nested beans has setters, so all values stay as first filled.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

/**
 * A teacher (type "teacher") or a staff member the guardian can evaluate; an empty
 * evaluate_datetime means not evaluated yet.
 */
public class TeacherOrSraffComment {
    private int id;
    private String type;
    /**
     * Uses the full Teacher card type, while staff members get the smaller SchoolEmployeeBean.
     */
    private Teacher teacher;
    private SchoolEmployeeBean school_employee;
    private List<String> courses;
    private SchoolEvaluateTaskBean school_evaluate_task;
    private String evaluate_datetime;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public SchoolEmployeeBean getSchool_employee() {
        return school_employee;
    }

    public List<String> getCourses() {
        return courses;
    }

    public SchoolEvaluateTaskBean getSchool_evaluate_task() {
        return school_evaluate_task;
    }

    public String getEvaluate_datetime() {
        return evaluate_datetime;
    }

    /**
     * Holds only a logo and a name.
     */
    public static class SchoolEmployeeBean {
        private String logo;
        private String name;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Year and month of the evaluation task, held as strings rather than numbers.
     */
    public static class SchoolEvaluateTaskBean {
        private String year;
        private String month;

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }
    }
}
