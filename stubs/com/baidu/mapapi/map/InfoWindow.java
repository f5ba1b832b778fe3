// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): an info window shown over a map position.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }

    private final LatLng position;
    private final OnInfoWindowClickListener listener;

    /**
     * The image and yOffset are dropped here; the Baidu SDK draws the window from that image,
     * shifted by yOffset.
     */
    public InfoWindow(BitmapDescriptor bitmapDescriptor, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
        this.position = position;
        this.listener = listener;
    }

    public LatLng getPosition() {
        return position;
    }

    /** What a tap on the window does. */
    public void performClick() {
        if (listener != null) {
            listener.onInfoWindowClick();
        }
    }
}
