package cn.elbenex.litedu.data.entity;

/**
 * One media item of a draft-box date group; check is a local selection flag.
 */
public class DraftBoxSub {
    private int id;
    private String url;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
