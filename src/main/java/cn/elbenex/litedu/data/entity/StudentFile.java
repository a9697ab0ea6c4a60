/*
 * Groups a student's attribute labels, a portrait of six ability-test results, an attendance
 * breakdown and per-category time totals. StudentFile only holds references to these. Each nested
 * bean is likewise a plain holder with getters and setters, and no value is computed from another.
 * The attendance and time-total beans are declared inside AbilityTestBean, but they are static, so
 * they share no state with it and reach it only through their qualified names.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

public class StudentFile {

    /**
     * Any of the four fields can be null, since the getters return whatever was set and supply no
     * empty default.
     */
    private List<Label> attribute_labels;
    private StudentPortraitBean student_portrait;
    /**
     * These two fields use types nested in AbilityTestBean. Moving or renaming those classes
     * therefore changes these declarations and their accessors.
     */
    private AbilityTestBean.AttendanceCircleBean attendance_circle;
    private List<AbilityTestBean.StudentTimeLengthSumStatisticalListBean> student_time_length_sum_statistical_list;

    public List<Label> getAttribute_labels() {
        return attribute_labels;
    }

    public void setAttribute_labels(List<Label> attribute_labels) {
        this.attribute_labels = attribute_labels;
    }

    public StudentPortraitBean getStudent_portrait() {
        return student_portrait;
    }

    public void setStudent_portrait(StudentPortraitBean student_portrait) {
        this.student_portrait = student_portrait;
    }

    public AbilityTestBean.AttendanceCircleBean getAttendance_circle() {
        return attendance_circle;
    }

    public void setAttendance_circle(AbilityTestBean.AttendanceCircleBean attendance_circle) {
        this.attendance_circle = attendance_circle;
    }

    public List<AbilityTestBean.StudentTimeLengthSumStatisticalListBean> getStudent_time_length_sum_statistical_list() {
        return student_time_length_sum_statistical_list;
    }

    public void setStudent_time_length_sum_statistical_list(List<AbilityTestBean.StudentTimeLengthSumStatisticalListBean> student_time_length_sum_statistical_list) {
        this.student_time_length_sum_statistical_list = student_time_length_sum_statistical_list;
    }


    /**
     * Holds six AbilityTestBean slots numbered 1 to 6 as separate fields, not a collection. Code
     * that walks all six must call each getter in turn, and any slot may be null.
     */
    public static class StudentPortraitBean {

        private AbilityTestBean ability_test1;
        private AbilityTestBean ability_test2;
        private AbilityTestBean ability_test3;
        private AbilityTestBean ability_test4;
        private AbilityTestBean ability_test5;
        private AbilityTestBean ability_test6;

        public AbilityTestBean getAbility_test1() {
            return ability_test1;
        }

        public void setAbility_test1(AbilityTestBean ability_test1) {
            this.ability_test1 = ability_test1;
        }

        public AbilityTestBean getAbility_test2() {
            return ability_test2;
        }

        public void setAbility_test2(AbilityTestBean ability_test2) {
            this.ability_test2 = ability_test2;
        }

        public AbilityTestBean getAbility_test3() {
            return ability_test3;
        }

        public void setAbility_test3(AbilityTestBean ability_test3) {
            this.ability_test3 = ability_test3;
        }

        public AbilityTestBean getAbility_test4() {
            return ability_test4;
        }

        public void setAbility_test4(AbilityTestBean ability_test4) {
            this.ability_test4 = ability_test4;
        }

        public AbilityTestBean getAbility_test5() {
            return ability_test5;
        }

        public void setAbility_test5(AbilityTestBean ability_test5) {
            this.ability_test5 = ability_test5;
        }

        public AbilityTestBean getAbility_test6() {
            return ability_test6;
        }

        public void setAbility_test6(AbilityTestBean ability_test6) {
            this.ability_test6 = ability_test6;
        }
    }

    /**
     * Holds a score and its maximum as doubles. No check keeps score within max_score, and nothing
     * here divides one by the other. A ratio such as 7.5 out of 10, giving 0.75, has to be worked
     * out by the caller.
     */
    public static class AbilityTestBean {

        private double score;
        private double max_score;

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public double getMax_score() {
            return max_score;
        }

        public void setMax_score(double max_score) {
            this.max_score = max_score;
        }

        public double getPercent() {
            return percent;
        }

        // Leaves percent unchanged
        public void setPercent(double percent) {

        }

        private double percent;

        /**
         * Total time spent in one top-level course category; the unit of time_length_sum is not
         * stated here.
         */
        public static class StudentTimeLengthSumStatisticalListBean {

            /**
             * The category id and category name are stored separately and are never checked
             * against each other.
             */
            private int top_level_course_category_id;
            private String top_level_course_category_name;
            /**
             * time_length_sum is a float, so fractional totals such as 1.5 are kept as they are.
             */
            private float time_length_sum;

            public int getTop_level_course_category_id() {
                return top_level_course_category_id;
            }

            public void setTop_level_course_category_id(int top_level_course_category_id) {
                this.top_level_course_category_id = top_level_course_category_id;
            }

            public String getTop_level_course_category_name() {
                return top_level_course_category_name;
            }

            public void setTop_level_course_category_name(String top_level_course_category_name) {
                this.top_level_course_category_name = top_level_course_category_name;
            }

            public float getTime_length_sum() {
                return time_length_sum;
            }

            public void setTime_length_sum(float time_length_sum) {
                this.time_length_sum = time_length_sum;
            }
        }

        /**
         * The three attendance percentages.
         */
        public static class AttendanceCircleBean {

            /**
             * The three percentages are independent floats, and nothing here makes them add up to
             * a whole. student_sign_count is a separate int that is not used to derive them.
             */
            private float normal_percent;
            private float abnormal_percent;
            private float ask_for_leave_percent;
            private int student_sign_count;

            public float getNormal_percent() {
                return normal_percent;
            }

            public void setNormal_percent(float normal_percent) {
                this.normal_percent = normal_percent;
            }

            public float getAbnormal_percent() {
                return abnormal_percent;
            }

            public void setAbnormal_percent(float abnormal_percent) {
                this.abnormal_percent = abnormal_percent;
            }

            public float getAsk_for_leave_percent() {
                return ask_for_leave_percent;
            }

            public void setAsk_for_leave_percent(float ask_for_leave_percent) {
                this.ask_for_leave_percent = ask_for_leave_percent;
            }

            public int getStudent_sign_count() {
                return student_sign_count;
            }

            public void setStudent_sign_count(int student_sign_count) {
                this.student_sign_count = student_sign_count;
            }
        }
    }


}
