// A stand-in for AMap search's Inputtips (place names for a typed keyword), because the AMap search SDK isn't
// served: it takes the tips from the place list of core.Places and answers on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        /** rCode is 1000, AMap's code for success. */
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery mQuery;
    private InputtipsListener mListener;

    public Inputtips(Context context, InputtipsQuery query) {
        mQuery = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        mListener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (PoiItem item : Places.search(mQuery.keyword, mQuery.city, null, 0)) {
            tips.add(new Tip(item.getTitle(), item.getSnippet(), item.getLatLonPoint()));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) mListener.onGetInputtips(tips, 1000);
        });
    }
}
