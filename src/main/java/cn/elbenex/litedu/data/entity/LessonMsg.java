/*
 * A read-only course header with getters only; images is a list of strings, and min_start_date and
 * max_end_date are kept as text, neither parsed nor checked for order here.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

/**
 * Course information for the lesson-plan header.
 */
public class LessonMsg {
    private String name;
    private String description;
    private String content;
    private List<String> images;
    private String min_start_date;
    private String max_end_date;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    public String getMin_start_date() {
        return min_start_date;
    }

    public String getMax_end_date() {
        return max_end_date;
    }
}
