/*
 * Stand-in for the AMap location SDK, pre-2.0 API (com.amap.api.location.AMapLocationListener):
 * LocationManagerProxy reports a position to onLocationChanged(AMapLocation).
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

	void onLocationChanged(AMapLocation location);
}
