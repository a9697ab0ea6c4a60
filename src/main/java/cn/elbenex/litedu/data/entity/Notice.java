/*
 * A read-only notice object: text fields, a list of image addresses, lists of Attachment and Task,
 * and a splendid moment's id and start date; notice_type is a string, and nothing here checks its
 * values.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

/**
 * A guardian's notice: a teacher's message or a splendid moment, with images, tasks and attachments.
 */
public class Notice {
    private int id;
    private String logo;
    private String name;
    private String teacher_name;
    private String user_identity;
    private String content;
    private String created_at;
    private String notice_type;
    private List<String> images;
    private List<Attachment> attachment_list;
    private List<Task> task_complete_list;
    /**
     * An int that stays 0 unless it is set, so a 0 here cannot be told apart from having no
     * moment.
     */
    private int splendid_moment_id;
    private String splendid_moment_start_date;

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getUser_identity() {
        return user_identity;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getNotice_type() {
        return notice_type;
    }

    /**
     * Returns the list itself, so any change a caller makes to it also shows in this notice.
     */
    public List<String> getImages() {
        return images;
    }

    public List<Attachment> getAttachment_list() {
        return attachment_list;
    }

    public List<Task> getTask_complete_list() {
        return task_complete_list;
    }

    public int getSplendid_moment_id() {
        return splendid_moment_id;
    }

    public String getSplendid_moment_start_date() {
        return splendid_moment_start_date;
    }
}
