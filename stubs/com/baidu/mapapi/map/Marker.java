// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): a marker made from MarkerOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final LatLng position;

    Marker(MarkerOptions options) {
        super(options.extraInfo);
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }
}
