package cn.elbenex.litedu.data.entity;

/**
 * A file attached to a notice or a published message.
 */
public class Attachment {
    private String name;
    private String file_type;

    public String getName() {
        return name;
    }

    public String getFile_type() {
        return file_type;
    }
}
