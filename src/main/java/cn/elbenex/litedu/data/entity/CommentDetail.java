/*
 * A read-only reply object: the form's header fields sit at the top level, and each rating row is
 * an ItemBean whose item name sits one level further down, in a TaskItemBean.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

/**
 * An evaluation form of a person, the environment or the diet, with its rating items.
 */
public class CommentDetail {
    private int id;
    private String type;
    /**
     * The class has both a teacher slot and a school_employee slot, and nothing here ties either
     * one to type.
     */
    private Teacher teacher;
    private TeacherOrSraffComment.SchoolEmployeeBean school_employee;
    private List<String> courses;
    private TeacherOrSraffComment.SchoolEvaluateTaskBean school_evaluate_task;
    private List<ItemBean> guardian_school_evaluate_task_items;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public TeacherOrSraffComment.SchoolEmployeeBean getSchool_employee() {
        return school_employee;
    }

    public List<String> getCourses() {
        return courses;
    }

    public TeacherOrSraffComment.SchoolEvaluateTaskBean getSchool_evaluate_task() {
        return school_evaluate_task;
    }

    public List<ItemBean> getGuardian_school_evaluate_task_items() {
        return guardian_school_evaluate_task_items;
    }

    /**
     * One rating row: its own id and score, plus the item definition it scores.
     */
    public static class ItemBean {
        private int id;
        /**
         * The score as stored on the row; no range is enforced here.
         */
        private int score;
        private TaskItemBean school_evaluate_task_item;

        public int getId() {
            return id;
        }

        public int getScore() {
            return score;
        }

        /**
         * The item's name is reached through getSchool_evaluate_task_item().getName(), one step
         * past the row.
         */
        public TaskItemBean getSchool_evaluate_task_item() {
            return school_evaluate_task_item;
        }
    }

    public static class TaskItemBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
