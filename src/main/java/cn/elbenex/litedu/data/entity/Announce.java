/*
 * Every field is read-only except read_datetime, whose setter changes the read state on this
 * object in place; setting a non-empty value turns it from unread to read.
 */
package cn.elbenex.litedu.data.entity;

/**
 * An official statement or announcement; an empty read_datetime means unread.
 */
public class Announce {
    private int id;
    private String name;
    private String content;
    private String created_at;
    private String read_datetime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getRead_datetime() {
        return read_datetime;
    }

    public void setRead_datetime(String read_datetime) {
        this.read_datetime = read_datetime;
    }
}
