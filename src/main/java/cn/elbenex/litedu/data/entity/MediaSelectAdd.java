package cn.elbenex.litedu.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Event: media were uploaded or picked; url holds their addresses. Subscribers add to url, so it
 * is kept as a mutable copy.
 */
public class MediaSelectAdd {
    private List<String> url;

    public MediaSelectAdd(List<String> url) {
        this.url = new ArrayList<>(url);
    }

    public List<String> getUrl() {
        return url;
    }
}
