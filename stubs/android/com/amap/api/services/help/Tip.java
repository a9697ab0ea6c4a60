// A stand-in for AMap search's Tip (one input tip), because the AMap search SDK isn't served.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String mName;
    private final String mAddress;
    private final LatLonPoint mPoint;

    Tip(String name, String address, LatLonPoint point) {
        mName = name;
        mAddress = address;
        mPoint = point;
    }

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }

    public LatLonPoint getPoint() {
        return mPoint;
    }
}
