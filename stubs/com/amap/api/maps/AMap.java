package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's map controller (the AMap SDK is not served): it keeps the camera position
 * and tells the camera listener when the camera moves, from code or from a drag on the MapView.
 */
public class AMap {

    public interface OnCameraChangeListener {
        /** While the camera moves (each step of a drag). */
        void onCameraChange(CameraPosition position);

        /** When the camera has come to rest. */
        void onCameraChangeFinish(CameraPosition position);
    }

    private CameraPosition mPosition = new CameraPosition(new LatLng(39.9087, 116.3975), 10f);
    private OnCameraChangeListener mListener;

    public CameraPosition getCameraPosition() {
        return mPosition;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mListener = listener;
    }

    /** Moves the camera at once, as a finished move. */
    public void moveCamera(CameraUpdate update) {
        move(update.target, update.zoom == null ? mPosition.zoom : update.zoom, true);
    }

    void move(LatLng target, float zoom, boolean finished) {
        mPosition = new CameraPosition(target, zoom);
        if (mListener != null) {
            mListener.onCameraChange(mPosition);
            if (finished) {
                mListener.onCameraChangeFinish(mPosition);
            }
        }
    }
}
