// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): an overlay added to a BaiduMap.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    private final Bundle extraInfo;

    Overlay(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
