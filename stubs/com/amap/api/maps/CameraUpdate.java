package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** Stand-in for AMap's camera move: where the camera goes, and the zoom (null keeps the zoom). */
public class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
