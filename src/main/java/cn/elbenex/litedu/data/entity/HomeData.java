/*
 * Bundles three BaseEntity-wrapped results, a banner list, a news list and a home notice, into one
 * object so they can be handed around together. The constructor takes all three, and each has its
 * own getter and setter.
 */
package cn.elbenex.litedu.data.entity;

import cn.elbenex.baselibrary.data.entity.BaseEntity;
import cn.elbenex.litedu.widgets.banner.BannerData;

import java.util.List;

public class HomeData {
    private BaseEntity<List<BannerData>> bannerDatas;
    private BaseEntity<List<News>> newsDatas;
    private BaseEntity<HomeNotice> homeNotice;

    /**
     * Stores the three references exactly as passed, without null checks or copies. The argument
     * order is banners, news, then notice, which differs from the order of the getters.
     */
    public HomeData(BaseEntity<List<BannerData>> bannerDatas, BaseEntity<List<News>> newsDatas, BaseEntity<HomeNotice> homeNotice) {
        this.bannerDatas = bannerDatas;
        this.newsDatas = newsDatas;
        this.homeNotice = homeNotice;
    }

    public BaseEntity<HomeNotice> getHomeNotice() {
        return homeNotice;
    }

    public void setHomeNotice(BaseEntity<HomeNotice> homeNotice) {
        this.homeNotice = homeNotice;
    }

    public BaseEntity<List<BannerData>> getBannerDatas() {
        return bannerDatas;
    }

    public void setBannerDatas(BaseEntity<List<BannerData>> bannerDatas) {
        this.bannerDatas = bannerDatas;
    }

    public BaseEntity<List<News>> getNewsDatas() {
        return newsDatas;
    }

    public void setNewsDatas(BaseEntity<List<News>> newsDatas) {
        this.newsDatas = newsDatas;
    }
}
