// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): a change of the map's centre.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    MapStatusUpdate() {
    }
}
