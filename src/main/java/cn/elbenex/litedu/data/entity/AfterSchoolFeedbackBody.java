/*
 * Holds the five values its one constructor sets; it has no getters or setters, so nothing in it
 * changes after construction.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

/**
 * The body that posts an after-school feedback; time is "yyyy-MM-dd HH:mm:ss".
 */
public class AfterSchoolFeedbackBody {
    private String content;
    private String address;
    private String time;
    private int student_id;
    private List<String> img_urls;

    public AfterSchoolFeedbackBody(String content, String address, String time, int student_id, List<String> img_urls) {
        this.content = content;
        this.address = address;
        this.time = time;
        this.student_id = student_id;
        this.img_urls = img_urls;
    }
}
