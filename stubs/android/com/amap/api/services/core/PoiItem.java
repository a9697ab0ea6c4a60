// A stand-in for AMap search's PoiItem (a found place), because the AMap search SDK isn't served.
package com.amap.api.services.core;

public class PoiItem {
    private final String mTitle;
    private final String mSnippet;
    private final LatLonPoint mPoint;
    private final int mDistance;

    PoiItem(String title, String snippet, LatLonPoint point, int distance) {
        mTitle = title;
        mSnippet = snippet;
        mPoint = point;
        mDistance = distance;
    }

    public String getTitle() {
        return mTitle;
    }

    /** The address. */
    public String getSnippet() {
        return mSnippet;
    }

    public LatLonPoint getLatLonPoint() {
        return mPoint;
    }

    /** Metres from the search centre; -1 for a search without one. */
    public int getDistance() {
        return mDistance;
    }
}
