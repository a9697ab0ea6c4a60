/*
 * Immutable event carrying the picked school's id and name, both set once in the constructor.
 */
package cn.elbenex.litedu.data.event;

/**
 * 选择了学校
 * */
public class SelectSchoolEvent {
    private int schoolId;
    private String schoolName;

    public SelectSchoolEvent(int schoolId, String schoolName) {
        this.schoolId = schoolId;
        this.schoolName = schoolName;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
