package cn.elbenex.litedu.widgets.banner;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * A home-screen banner: its image, and the news it opens (lit_news_id 0 opens nothing).
 */
public class BannerData extends SimpleBannerInfo {
    private String logo;
    private int lit_news_id;

    @Override
    public String getXBannerUrl() {
        return logo;
    }

    public int getLit_news_id() {
        return lit_news_id;
    }
}
