// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): a marker or info-window image, kept as the drawable
// resource id or the view it was made from.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    private int resourceId;
    private View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    public int getResourceId() {
        return resourceId;
    }

    public View getView() {
        return view;
    }

    public void recycle() {
        resourceId = 0;
        view = null;
    }
}
