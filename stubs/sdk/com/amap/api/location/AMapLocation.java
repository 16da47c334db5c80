/*
 * Stand-in for the AMap location SDK, pre-2.0 API (com.amap.api.location.AMapLocation): a
 * position with its city and district; the address description is in the extras as "desc".
 */
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {

	private final String city;
	private final String district;

	AMapLocation(String provider, double latitude, double longitude, String city, String district, String desc) {
		super(provider);
		setLatitude(latitude);
		setLongitude(longitude);
		Bundle extras = new Bundle();
		extras.putString("desc", desc);
		setExtras(extras);
		this.city = city;
		this.district = district;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}
}
