// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): a point of interest tapped on the map (no map tiles here).
package com.baidu.mapapi.map;

public class MapPoi {
}
