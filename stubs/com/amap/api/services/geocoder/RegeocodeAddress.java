package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/** Stand-in for AMap's address of a point: the places around the point, nearest first. */
public class RegeocodeAddress {
    private final List<PoiItem> mPois;

    RegeocodeAddress(List<PoiItem> pois) {
        mPois = pois;
    }

    public List<PoiItem> getPois() {
        return mPois;
    }
}
