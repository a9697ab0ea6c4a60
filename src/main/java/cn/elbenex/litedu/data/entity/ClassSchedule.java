/*
 * Pairs a day's date string with its list of nested Class lessons; every value is read-only except
 * each lesson's select flag, which is UI state held on the model itself.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

/**
 * One day of a class timetable.
 */
public class ClassSchedule {
    private String to_date;
    private List<Class> school_course_schedules;

    public String getTo_date() {
        return to_date;
    }

    public List<Class> getSchool_course_schedules() {
        return school_course_schedules;
    }

    /**
     * One lesson; id 0 means the slot has no content, school_course_id 0 that it has no plan.
     */
    public static class Class {
        private int id;
        private int school_course_id;
        /**
         * Times are kept as text; nothing here parses or orders them.
         */
        private String start_time;
        private String end_time;
        /**
         * Each lesson carries its own date, and nothing checks it against the outer to_date.
         */
        private String to_date;
        private String school_course_schedule_name;
        private String school_course_schedule_type;
        private String name;
        /**
         * UI selection flag; read both as the field and through isSelect/setSelect.
         */
        public boolean select;

        public int getId() {
            return id;
        }

        /**
         * Independent of id, so a lesson can have content (id not 0) and still have no plan (this
         * field 0).
         */
        public int getSchool_course_id() {
            return school_course_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getTo_date() {
            return to_date;
        }

        public String getSchool_course_schedule_name() {
            return school_course_schedule_name;
        }

        public String getSchool_course_schedule_type() {
            return school_course_schedule_type;
        }

        public String getName() {
            return name;
        }

        /**
         * Reads the same public field, so the getter and a direct write always agree.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
