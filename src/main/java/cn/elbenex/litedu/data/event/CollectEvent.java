/*
 * Immutable event that carries an int position and an int have_lit_news_view; the constructor sets
 * both and nothing can change them afterwards.
 */
package cn.elbenex.litedu.data.event;

/**
 * 是否收藏
 * */
public class CollectEvent {
    private int position;
    private int have_lit_news_view;

    public CollectEvent(int position, int have_lit_news_view) {
        this.position = position;
        this.have_lit_news_view = have_lit_news_view;
    }

    public int getPosition() {
        return position;
    }

    public int getHave_lit_news_view() {
        return have_lit_news_view;
    }
}
