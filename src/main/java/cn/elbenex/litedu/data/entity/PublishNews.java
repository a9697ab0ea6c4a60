/*
 * Plain holder for a published message, with no conversion logic of its own. Setters exist only
 * for the fields a caller fills when publishing: content, images, attachments, tasks, class team
 * id and receive type. id, target and created_at have getters alone, so their values come only
 * from whatever fills the fields directly.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

/**
 * A message a teacher published: a list item, the body that publishes one, and the event that one was published.
 */
public class PublishNews {
    /**
     * A primitive int, so an item whose id was never filled reads as 0, not null.
     */
    private int id;
    private String content;
    private String target;
    private String created_at;
    private List<String> images;
    private List<Attachment> attachment_list;
    private List<Task> task_complete_list;
    private int class_team_id;
    private String receive_type;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTarget() {
        return target;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up here.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<Attachment> getAttachment_list() {
        return attachment_list;
    }

    public void setAttachment_list(List<Attachment> attachment_list) {
        this.attachment_list = attachment_list;
    }

    public List<Task> getTask_complete_list() {
        return task_complete_list;
    }

    public void setTask_complete_list(List<Task> task_complete_list) {
        this.task_complete_list = task_complete_list;
    }

    public int getClass_team_id() {
        return class_team_id;
    }

    /**
     * class_team_id is a primitive int, so leaving it unset reads as 0.
     */
    public void setClass_team_id(int class_team_id) {
        this.class_team_id = class_team_id;
    }

    public String getReceive_type() {
        return receive_type;
    }

    public void setReceive_type(String receive_type) {
        this.receive_type = receive_type;
    }
}
