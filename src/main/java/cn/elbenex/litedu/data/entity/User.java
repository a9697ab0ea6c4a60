/*
 * Holds the logged-in account as one object tree: the top-level token and login type, a nested
 * UserBean profile, the Student children, a Teacher and two application lists. Only the students
 * and the profile phone can be changed, through setStudents and UserBean.setPhone. Every other
 * value stays as first filled.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

/**
 * The logged-in account: token, login type, profile, children and role data. Kept as Gson JSON in
 * SharedPreferences under "user".
 */
public class User {
    private String token;
    private String login_type;
    private UserBean user;
    private List<Student> students;
    private Teacher teacher;
    private List<RegisterInfo> teacher_application;
    private List<RegisterInfo> guardian_application;

    public String getToken() {
        return token;
    }

    public String getLogin_type() {
        return login_type;
    }

    public UserBean getUser() {
        return user;
    }

    public List<Student> getStudents() {
        return students;
    }

    /**
     * Replaces the list reference outright rather than merging into the old list.
     */
    public void setStudents(List<Student> students) {
        this.students = students;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public List<RegisterInfo> getTeacher_application() {
        return teacher_application;
    }

    public List<RegisterInfo> getGuardian_application() {
        return guardian_application;
    }

    /**
     * Profile data nested under user. Its login_type is a separate field from the top-level one.
     */
    public static class UserBean {
        private int id;
        private String phone;
        private String logo;
        private String name;
        private String login_type;
        private String birthday;

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * The only setter on the profile, so the phone is the one profile value that can change in
         * place.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getLogin_type() {
            return login_type;
        }

        public String getBirthday() {
            return birthday;
        }
    }
}
