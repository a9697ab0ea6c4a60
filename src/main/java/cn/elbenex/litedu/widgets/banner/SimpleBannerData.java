/*
 * Wraps one image URL so the banner library can read it through getXBannerUrl.
 */
package cn.elbenex.litedu.widgets.banner;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class SimpleBannerData extends SimpleBannerInfo {
    private String url;

    public SimpleBannerData(String url) {
        this.url = url;
    }

    @Override
    public String getXBannerUrl() {
        return url;
    }
}
