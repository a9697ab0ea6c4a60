package cn.elbenex.litedu.data.entity;

/**
 * A media tile of the student feedback wall; isBig is a local layout flag.
 */
public class FeedbackCover {
    private int id;
    private String url;
    private String teach_feedback_type;
    private boolean isBig;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTeach_feedback_type() {
        return teach_feedback_type;
    }

    public boolean isBig() {
        return isBig;
    }

    public void setBig(boolean isBig) {
        this.isBig = isBig;
    }
}
