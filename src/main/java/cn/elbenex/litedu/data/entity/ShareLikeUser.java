/*
 * Read-only holder of one liking user's logo, name and title, with getters only.
 */
package cn.elbenex.litedu.data.entity;

/**
 * A user who liked a share.
 */
public class ShareLikeUser {
    private String auth_logo;
    private String auth_name;
    private String auth_title;

    public String getAuth_logo() {
        return auth_logo;
    }

    public String getAuth_name() {
        return auth_name;
    }

    public String getAuth_title() {
        return auth_title;
    }
}
