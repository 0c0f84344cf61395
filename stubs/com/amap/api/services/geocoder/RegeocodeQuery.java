package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** Stand-in for AMap's reverse geocoding question: a point, a radius in metres and a coordinate type. */
public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
