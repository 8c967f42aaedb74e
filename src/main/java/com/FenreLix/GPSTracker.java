package com.FenreLix;

import android.content.Context;
import android.location.LocationManager;

/**
 * The device's last known position from the enabled location providers. It asks for no updates,
 * so it needs no Looper and its getters may run on background threads.
 */
public class GPSTracker {
	android.location.Location location;

	public GPSTracker(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : locationManager.getProviders(true)) {
			android.location.Location last = locationManager.getLastKnownLocation(provider);
			if (last != null) {
				location = last;
			}
		}
	}

	public boolean canGetLocation() {
		return location != null;
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}
}
