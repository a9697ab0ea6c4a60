/*
 * Holds one share post with its author, content, place, media and three counters. Only the
 * counters have setters, so likes, comments and the current user's like number can change in
 * place. Every other value stays as first filled.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

/**
 * A share post.
 */
public class Share {
    private int id;
    private String auth_logo;
    private String auth_name;
    private String auth_title;
    private String content;
    private String created_at;
    private String site;
    private List<String> media_list;
    private int give_likes_count;
    private int comments_count;
    /**
     * A primitive int, so an unset value reads as 0.
     */
    private int my_give_like_number;

    public int getId() {
        return id;
    }

    public String getAuth_logo() {
        return auth_logo;
    }

    public String getAuth_name() {
        return auth_name;
    }

    public String getAuth_title() {
        return auth_title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getSite() {
        return site;
    }

    public List<String> getMedia_list() {
        return media_list;
    }

    public int getGive_likes_count() {
        return give_likes_count;
    }

    /**
     * Writes the count exactly as given; the like count is not tied to my_give_like_number here.
     */
    public void setGive_likes_count(int give_likes_count) {
        this.give_likes_count = give_likes_count;
    }

    public int getComments_count() {
        return comments_count;
    }

    /**
     * Same as the like count: the value passed in replaces the old one with no check.
     */
    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public int getMy_give_like_number() {
        return my_give_like_number;
    }

    public void setMy_give_like_number(int my_give_like_number) {
        this.my_give_like_number = my_give_like_number;
    }
}
