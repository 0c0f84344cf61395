package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's map view (the AMap SDK is not served; drawing map tiles is a renderer): a
 * plain placeholder that fills its area with one colour and prints the camera's point, keeps the
 * camera in its AMap, and pans the camera when the user drags it (Web Mercator scale at the
 * zoom), telling the camera listener while it moves and when the finger lifts.
 */
public class MapView extends FrameLayout {
    private final AMap mMap = new AMap();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastX, mLastY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE3, 0xEE, 0xD9));
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public AMap getMap() {
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LatLng target = mMap.getCameraPosition().target;
        canvas.drawText(String.format("%.5f, %.5f", target.latitude, target.longitude), 16, getHeight() - 16, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                CameraPosition position = mMap.getCameraPosition();
                // At this zoom and latitude, a drag moves the map with the finger
                double metresPerPixel = 156543.03 * Math.cos(Math.toRadians(position.target.latitude)) / Math.pow(2, position.zoom);
                double dx = (event.getX() - mLastX) * metresPerPixel;
                double dy = (event.getY() - mLastY) * metresPerPixel;
                double latitude = position.target.latitude + dy / 111320.0;
                double longitude = position.target.longitude - dx / (111320.0 * Math.cos(Math.toRadians(position.target.latitude)));
                mLastX = event.getX();
                mLastY = event.getY();
                mMap.move(new LatLng(latitude, longitude), position.zoom, event.getActionMasked() == MotionEvent.ACTION_UP);
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
