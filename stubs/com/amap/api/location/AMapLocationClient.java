package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location client (the device's position; the AMap SDK is not served): the
 * position is a setting, the system property "amap.location" as "latitude,longitude" (default a
 * point in Tangshan). startLocation hands one fix to the listener on the main thread; a setting
 * that cannot be read gives a fix with error code 12 (no location).
 */
public class AMapLocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private boolean mStarted;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        mStarted = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted || mListener == null) {
                    return;
                }
                mStarted = false;
                AMapLocation location = new AMapLocation("amap");
                try {
                    String[] parts = System.getProperty("amap.location", "39.6309,118.1802").split(",");
                    location.setLatitude(Double.parseDouble(parts[0].trim()));
                    location.setLongitude(Double.parseDouble(parts[1].trim()));
                } catch (RuntimeException e) {
                    location.setErrorCode(12);
                }
                mListener.onLocationChanged(location);
            }
        });
    }

    public void onDestroy() {
        mStarted = false;
        mListener = null;
    }
}
