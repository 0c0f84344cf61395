/*
 * Carries the address that GeocodeSearch builds from nearby places to its listener.
 */
package com.amap.api.services.geocoder;

/** Stand-in for AMap's reverse geocoding result. */
public class RegeocodeResult {
    private final RegeocodeAddress mAddress;

    RegeocodeResult(RegeocodeAddress address) {
        mAddress = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return mAddress;
    }
}
