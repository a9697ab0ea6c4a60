// A stand-in for AMap search's PoiSearch (places by keyword around a point), because the AMap search SDK isn't
// served: it searches the place list of core.Places and answers on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class PoiSearch {
    public interface OnPoiSearchListener {
        /** rCode is 1000, AMap's code for success. */
        void onPoiSearched(PoiResult result, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;

        /** category (an AMap place type) is not used: the place list has none. */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(Places.search(mQuery.keyword, mQuery.city,
                mBound == null ? null : mBound.center, mBound == null ? 0 : mBound.radius));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) mListener.onPoiSearched(result, 1000);
        });
    }
}
