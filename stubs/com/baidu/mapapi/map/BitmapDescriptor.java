// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): a marker or info-window image. No map is drawn
// here, so the image is not kept and there is nothing to recycle.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }

    public void recycle() {
    }
}
