package cn.elbenex.litedu.data.entity;

import java.util.List;

/**
 * A course of a semester with its lessons.
 */
public class ClassScheduleContainer {
    private String name;
    private List<ClassSchedule.Class> school_course_schedules;
    /**
     * UI selection flag; read both as the field and through isSelect/setSelect.
     */
    public boolean select;

    public String getName() {
        return name;
    }

    public List<ClassSchedule.Class> getSchool_course_schedules() {
        return school_course_schedules;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
