package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

import java.util.ArrayList;

/**
 * Stand-in for AMap's keyword place search (the search service cannot be had): it searches the
 * place table of the stand-in data (see Places) and answers on the main thread with code 1000.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    /** A search: the keyword, a place type (not used by the stand-in) and the preferred city. */
    public static class Query {
        final String keyword;
        final String city;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }
    }

    private final Query mQuery;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(new ArrayList<>(Places.search(mQuery.keyword, mQuery.city)));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPoiSearched(result, 1000);
                }
            }
        });
    }
}
