package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Stand-in for AMap's address of a point: the region of the nearest place, its full address
 * (province, city, district and street) and the places around the point, nearest first.
 */
public class RegeocodeAddress {
    private final List<PoiItem> mPois;

    RegeocodeAddress(List<PoiItem> pois) {
        mPois = pois;
    }

    public String getFormatAddress() {
        PoiItem p = mPois.get(0);
        return p.getProvinceName() + p.getCityName() + p.getAdName() + p.getSnippet();
    }

    public String getProvince() {
        return mPois.get(0).getProvinceName();
    }

    public String getCity() {
        return mPois.get(0).getCityName();
    }

    public String getDistrict() {
        return mPois.get(0).getAdName();
    }

    public String getAdCode() {
        return mPois.get(0).getAdCode();
    }

    public List<PoiItem> getPois() {
        return mPois;
    }
}
