/*
 * Holds one reply under a comment as plain fields with getters and setters, and computes nothing.
 * It describes two parties: the auth_* fields and the reply_auth_* fields, each with a type, id,
 * name and logo. comment_id links the reply to its comment. Unlike ShareComment it implements
 * neither Parcelable nor Serializable, so it cannot be put into an Intent or Bundle as an object.
 */
package cn.elbenex.litedu.data.entity;

public class ShareCommentsComment {
    private int id;
    private String auth_type;
    private int auth_id;
    private String reply_auth_type;
    /**
     * created_at is kept as a raw string and is not parsed here.
     */
    private String created_at;
    /**
     * reply_auth_id is a String while auth_id is an int, so comparing the two ids needs a
     * conversion. Integer.parseInt would throw on null or non-numeric text.
     */
    private String reply_auth_id;
    private String content;
    private int comment_id;
    private String auth_name;
    private String auth_logo;
    private String operation_status;
    private String reply_auth_name;
    private String reply_auth_logo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public int getAuth_id() {
        return auth_id;
    }

    public void setAuth_id(int auth_id) {
        this.auth_id = auth_id;
    }

    public String getReply_auth_type() {
        return reply_auth_type;
    }

    public void setReply_auth_type(String reply_auth_type) {
        this.reply_auth_type = reply_auth_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getReply_auth_id() {
        return reply_auth_id;
    }

    public void setReply_auth_id(String reply_auth_id) {
        this.reply_auth_id = reply_auth_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getAuth_name() {
        return auth_name;
    }

    public void setAuth_name(String auth_name) {
        this.auth_name = auth_name;
    }

    public String getAuth_logo() {
        return auth_logo;
    }

    public void setAuth_logo(String auth_logo) {
        this.auth_logo = auth_logo;
    }

    public String getOperation_status() {
        return operation_status;
    }

    public void setOperation_status(String operation_status) {
        this.operation_status = operation_status;
    }

    public String getReply_auth_name() {
        return reply_auth_name;
    }

    public void setReply_auth_name(String reply_auth_name) {
        this.reply_auth_name = reply_auth_name;
    }

    public String getReply_auth_logo() {
        return reply_auth_logo;
    }

    public void setReply_auth_logo(String reply_auth_logo) {
        this.reply_auth_logo = reply_auth_logo;
    }
}
