/*
 * Mutable request body that is filled through setters before a share is created. It holds the
 * content, author type, media list, site, coordinates and a student id. Longitude and latitude are
 * kept as strings. student_id is an int, so leaving it unset leaves 0.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

/**
 * The body that creates a share.
 */
public class ShareBody {
    private String content;
    private String auth_type;
    private List<String> media_list;
    private String site;
    private String longitude;
    private String latitude;
    private int student_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public List<String> getMedia_list() {
        return media_list;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setMedia_list(List<String> media_list) {
        this.media_list = media_list;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }
}
