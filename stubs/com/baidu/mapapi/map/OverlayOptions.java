// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): what BaiduMap.addOverlay is given.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
