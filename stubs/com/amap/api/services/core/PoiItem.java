package com.amap.api.services.core;

/**
 * Stand-in for AMap's place of interest: name (title), street address (snippet), point, and the
 * region it lies in (province, city, district and the district's code).
 */
public class PoiItem {
    String title;
    String snippet;
    LatLonPoint point;
    String provinceName;
    String cityName;
    String adName;
    String adCode;

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }
}
