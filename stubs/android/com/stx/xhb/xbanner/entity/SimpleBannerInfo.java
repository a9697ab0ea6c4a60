// A stand-in for XBanner's SimpleBannerInfo (the base of a banner item), because XBanner isn't served.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract String getXBannerUrl();
}
