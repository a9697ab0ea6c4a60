/*
 * Local view model for one list row, built through one of two constructors chosen by type. The
 * first fills a task list and an attachment. The second fills an id and a time text for the moment
 * rows. The teacher fields and id can be set afterwards through setters.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

/**
 * One row of a notice's task-or-file list, built locally: type 1 is the task list, 2 an
 * attachment, 3 a splendid moment that asks for consent and 4 any other splendid moment.
 */
public class TaskOrFile {
    /**
     * Fixed at construction and has no setter, so a row never changes kind.
     */
    private int type;
    private List<Task> taskList;
    private Attachment file;
    private String timeText;
    private int id;
    private String teacherName;
    private String teacherLogo;
    private String teacherCourse;

    /**
     * Leaves id at 0 and timeText null; taskList and file are stored as given, including null.
     */
    public TaskOrFile(int type, List<Task> taskList, Attachment file) {
        this.type = type;
        this.taskList = taskList;
        this.file = file;
    }

    /**
     * Leaves taskList and file null, so rows built here must not be read as tasks or attachments.
     */
    public TaskOrFile(int type, int id, String timeText) {
        this.type = type;
        this.id = id;
        this.timeText = timeText;
    }

    public int getType() {
        return type;
    }

    public List<Task> getTaskList() {
        return taskList;
    }

    public Attachment getFile() {
        return file;
    }

    public String getTimeText() {
        return timeText;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherLogo() {
        return teacherLogo;
    }

    public void setTeacherLogo(String teacherLogo) {
        this.teacherLogo = teacherLogo;
    }

    public String getTeacherCourse() {
        return teacherCourse;
    }

    public void setTeacherCourse(String teacherCourse) {
        this.teacherCourse = teacherCourse;
    }
}
