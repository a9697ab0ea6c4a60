package cn.elbenex.litedu.data.entity;

/**
 * The latest-message summary on the home screen.
 */
public class HomeNotice {
    private String content;
    private int number;

    public String getContent() {
        return content;
    }

    public int getNumber() {
        return number;
    }
}
