/*
 * Holds a plan's name, date, schedule id and teacher remark together with its ordered block list;
 * alongside these it carries UI state: expan on the plan, and showRemark and a cached height on
 * each block.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

/**
 * The lesson plan of one course schedule, made of blocks.
 */
public class LessonPlan {
    private String name;
    private String to_date;
    /**
     * A String rather than an int, so comparing it with an int id needs a conversion.
     */
    private String course_schedule_id;
    private String teacher_remark;
    private List<LessonDetail> block_list;
    /**
     * UI expand flag; read both as the field and through isExpan/setExpan.
     */
    public boolean expan;

    public String getName() {
        return name;
    }

    public String getTo_date() {
        return to_date;
    }

    public String getCourse_schedule_id() {
        return course_schedule_id;
    }

    public String getTeacher_remark() {
        return teacher_remark;
    }

    /**
     * teacher_remark is the only one of these fields with a setter, so a saved remark can be
     * written back onto this same object.
     */
    public void setTeacher_remark(String teacher_remark) {
        this.teacher_remark = teacher_remark;
    }

    public List<LessonDetail> getBlock_list() {
        return block_list;
    }

    public boolean isExpan() {
        return expan;
    }

    public void setExpan(boolean expan) {
        this.expan = expan;
    }

    /**
     * One block: a part title (have_title 1), or an "image", "video" or text block.
     */
    public static class LessonDetail {
        private int have_title;
        private String no;
        private String title;
        private String type;
        private String text;
        private int height;//图片显示高度的缓存
        private boolean showRemark;

        public int getHave_title() {
            return have_title;
        }

        public String getNo() {
            return no;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        /**
         * Returns 0 until setHeight stores a value, since int fields start at 0; a 0 therefore
         * means no height is cached yet.
         */
        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * Starts false, and only setShowRemark changes it.
         */
        public boolean isShowRemark() {
            return showRemark;
        }

        public void setShowRemark(boolean showRemark) {
            this.showRemark = showRemark;
        }
    }
}
