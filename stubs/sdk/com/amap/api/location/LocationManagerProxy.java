/*
 * Stand-in for the AMap location SDK, pre-2.0 API (com.amap.api.location.LocationManagerProxy).
 * There is no locating: the position is the one a test or run gives through setPosition. It is
 * reported, on the main thread, to every listener when it is set and to each listener when it
 * registers; with no position given nothing is ever reported.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {

	private static final List<LocationManagerProxy> LIVE = new ArrayList<LocationManagerProxy>();

	private static boolean hasPosition;
	private static double latitude;
	private static double longitude;
	private static String city;
	private static String district;
	private static String desc;

	private final List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();
	private String provider;

	public static LocationManagerProxy getInstance(Context context) {
		LocationManagerProxy proxy = new LocationManagerProxy();
		LIVE.add(proxy);
		return proxy;
	}

	/** Sets the position this stand-in reports (desc is the address description) and reports it. */
	public static void setPosition(double latitude, double longitude, String city, String district, String desc) {
		LocationManagerProxy.latitude = latitude;
		LocationManagerProxy.longitude = longitude;
		LocationManagerProxy.city = city;
		LocationManagerProxy.district = district;
		LocationManagerProxy.desc = desc;
		hasPosition = true;
		for (LocationManagerProxy proxy : new ArrayList<LocationManagerProxy>(LIVE)) {
			for (AMapLocationListener listener : new ArrayList<AMapLocationListener>(proxy.listeners)) {
				proxy.report(listener);
			}
		}
	}

	/** Forgets the position, so nothing is reported any more. */
	public static void clearPosition() {
		hasPosition = false;
	}

	public void requestLocationUpdates(String provider, long minTime, float minDistance, AMapLocationListener listener) {
		this.provider = provider;
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
		report(listener);
	}

	public void removeUpdates(AMapLocationListener listener) {
		listeners.remove(listener);
	}

	public void destory() {
		listeners.clear();
		LIVE.remove(this);
	}

	private void report(final AMapLocationListener listener) {
		if (!hasPosition) {
			return;
		}
		final AMapLocation location = new AMapLocation(provider, latitude, longitude, city, district, desc);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// A listener removed after the post gets nothing, as with a real fix.
				if (listeners.contains(listener)) {
					listener.onLocationChanged(location);
				}
			}
		});
	}
}
