/*
 * Shows a Baidu map with one marker for each FollowWorkHome passed in the launching intent under
 * the key "list", centred on the first entry. Each marker carries its home address in an extra
 * Bundle. Tapping a marker with a non-empty address opens an info window with that address, and
 * tapping the map or the window closes it. onCreate must run initViews before addMarkers, because
 * adding markers needs baiduMap. The MapView's pause, resume and destroy calls follow the
 * activity's lifecycle.
 */
package com.alrivel.superemployee.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.db.bean.FollowWorkHome;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends Activity {
  /**
   * A single icon is shared by every marker; it is created with the activity and recycled only in
   * onDestroy, after the map itself is destroyed.
   */
  private final BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_mark);
  private BaiduMap baiduMap;
  private MapView mapView;
  private ImageView backButton;
  private TextView titleView;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_location);
    initViews();
    addMarkers();
  }

  private final void initViews() {
    mapView = (MapView) this.findViewById(R.id.bmapView);
    baiduMap = mapView.getMap();

    backButton = (ImageView) this.findViewById(R.id.iv_left);
    titleView = (TextView) this.findViewById(R.id.tv_title);
    titleView.setText(getTitle());
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    // no zoom buttons on baidu Map
    View child = mapView.getChildAt(1);
    // Only the child at index 1 is touched, and only when it is an ImageView or ZoomControls, so a
    // different view in that slot stays visible.
    if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
      child.setVisibility(View.INVISIBLE);
    }
    mapView.showScaleControl(false);

    baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
      @Override public boolean onMarkerClick(Marker marker) {
        // Every marker added by addMarkers carries an extra Bundle, so getExtraInfo is non-null
        // here; an empty or missing address opens no window.
        String address = marker.getExtraInfo()
            .getString("address");
        if (!TextUtils.isEmpty(address)) {
          showInfoWindow(marker.getPosition(), address);
        }
        return false;
      }
    });
    baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
      @Override public void onMapClick(LatLng latLng) {
        // Any tap on the map away from a marker closes the open info window.
        baiduMap.hideInfoWindow();
      }

      @Override public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
      }
    });
  }

  /**
   * Returns null when the intent has no extras or no "list" entry; the unchecked cast throws
   * ClassCastException if that entry holds another Serializable type.
   */
  private final ArrayList<FollowWorkHome> getWorkHomeList() {
    Bundle bundle = getIntent().getExtras();
    if (null != bundle) {
      return (ArrayList<FollowWorkHome>) bundle.getSerializable("list");
    }

    return null;
  }

  private final void addMarkers() {
    ArrayList<FollowWorkHome> list = getWorkHomeList();
    // A null or empty list leaves the map as it is; otherwise old overlays are cleared first, so a
    // repeated call does not stack markers.
    if (list != null && list.size() > 0) {
      baiduMap.clear();
      List<LatLng> points = new ArrayList<>();
      for (FollowWorkHome each : list) {
        // Each item must hold numeric latitude and longitude strings; Double.parseDouble throws on
        // null or non-numeric text and stops the loop.
        double lat = Double.parseDouble(each.getLatitude());
        double lng = Double.parseDouble(each.getLongitude());

        LatLng point = new LatLng(lat, lng);
        MarkerOptions options = new MarkerOptions().position(point)
            .icon(markerIcon)
            .perspective(false)
            .anchor(0.5f, 0.5f)
            .zIndex(7);
        Bundle bundle = new Bundle();
        bundle.putString("address", each.getHomeAddress());
        options.extraInfo(bundle);
        options.animateType(MarkerOptions.MarkerAnimateType.drop);
        baiduMap.addOverlay(options);
        points.add(point);
      }
      if (points.size() > 0) {
        // The camera moves to the first point only, without changing the zoom; with three homes
        // the map centres on list.get(0), and the other two may lie off screen.
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(points.get(0));
        baiduMap.setMapStatus(status);
      }
    }
  }

  private final void showInfoWindow(LatLng latLng, String info) {
    TextView textView = (TextView) View.inflate(this, R.layout.layout_mark, null);
    // The label joins the address and the phone_location string with a comma, so an address "X"
    // shows as "X," followed by that string.
    textView.setText(info + "," + getString(R.string.phone_location));
    // The inflated view is turned into a bitmap and placed at the marker's position with a y
    // offset of -47; tapping the window hides it.
    InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(textView), latLng, -47, new InfoWindow.OnInfoWindowClickListener() {
      @Override public void onInfoWindowClick() {
        baiduMap.hideInfoWindow();
      }
    });
    baiduMap.showInfoWindow(infoWindow);
  }

  @Override protected void onPause() {
    mapView.onPause();
    super.onPause();
  }

  @Override protected void onResume() {
    mapView.onResume();
    super.onResume();
  }

  @Override protected void onDestroy() {
    // The map is destroyed first and the shared icon is recycled afterwards, so the icon is
    // released only once its markers are gone.
    mapView.onDestroy();
    this.markerIcon.recycle();
    super.onDestroy();
  }
}
