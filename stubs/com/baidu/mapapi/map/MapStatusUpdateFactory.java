// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): MapStatusUpdateFactory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {
    /**
     * The position is dropped, unlike the Baidu SDK, whose update carries the new centre.
     */
    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate();
    }
}
