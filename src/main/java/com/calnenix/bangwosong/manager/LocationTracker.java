/*
 * Receives AMap location fixes, stores the coordinates and city code in the "Settings.sp"
 * preferences, and republishes them as local broadcasts. init builds the instance that holds the
 * context. For each non-null fix, onLocationChanged(AMapLocation) saves the values, broadcasts the
 * location and then the city code, and only afterwards checks the fix's error code. The
 * reportLocation flag chooses the broadcast action and whether coordinates are saved.
 */
package com.calnenix.bangwosong.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.model.LatLng;
import com.calnenix.bangwosong.constant.BroadcastActions;
import com.calnenix.bangwosong.util.ToastUtils;

public class LocationTracker implements AMapLocationListener {

	private static LocationTracker instance;
	private Context context;
	private LocationManagerProxy locationManager = null;
	private Handler handler = new Handler();
	private static SharedPreferences prefs;
	/**
	 * When false, the next fix is broadcast as LOCATION_CHANGED_NO_REPORT and its coordinates are
	 * not saved; that fix then resets the flag to true, so it covers one fix only.
	 */
	private boolean reportLocation = true;
	private AMapLocation lastLocation;
	
	private LocationTracker(Context context) {
		this.context = context;
		prefs = this.context.getSharedPreferences("Settings.sp", Context.MODE_PRIVATE);
	}
	
	public static void clearInstance() {
		if (instance != null) {
			instance.context = null;
			instance.prefs = null;
			instance = null;
		}
	}
	
	public static void init(Context context) {
		// A new tracker is made only when none exists or the old one has lost its context.
		if (instance == null || instance.context == null) {
			clearInstance();
			instance = new LocationTracker(context);
		}
	}
	
	@Override
	public void onLocationChanged(Location location) {
	}

	
	private void broadcastLocation(AMapLocation location, LatLng latLng) {
		String action = reportLocation ? BroadcastActions.LOCATION_CHANGED : BroadcastActions.LOCATION_CHANGED_NO_REPORT;
		Intent intent = new Intent(action);
		intent.putExtra("AMapLocation", location);
		intent.putExtra("LatLng", latLng);
		// Every location broadcast carries a fixed zoom level of 16.
		intent.putExtra("Zoom", 16);
		
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}
	
	private void broadcastCityCode(String cityCode) {
		Intent intent = new Intent(BroadcastActions.CITY_CHANGED);
		intent.putExtra("cityCode", cityCode);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}
	
	public void saveLatitude(double latitude){
		// Coordinates are stored as text built by concatenation, e.g. 31.2 becomes "31.2", so
		// readers must parse them back.
		prefs.edit().putString("locationLatitude",latitude+"").commit();
	}
	
	public void saveCityCode(String cityCode){
		prefs.edit().putString("city_code", cityCode).commit();
	}
	
	public void saveLongitude(double longitude){
		prefs.edit().putString("locationLongitude",longitude+"").commit();
	}
	
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		if (location != null) {
			lastLocation = location;
			double geoLat = location.getLatitude();
			double geoLng = location.getLongitude();
			String cityCode = location.getCityCode();
			LatLng latLng = new LatLng(geoLat, geoLng);
			if (reportLocation) {
				saveLatitude(geoLat);
				saveLongitude(geoLng);
			}
			else {
				reportLocation = true;
			}
			
			// The city code is saved and broadcast on every fix, whatever reportLocation is.
			saveCityCode(cityCode);
			broadcastLocation(location, latLng);
			broadcastCityCode(cityCode);
			
			// The broadcasts above are already sent, so listeners get the fix even when it carries
			// an error. Code 33 sends a LOCATION_FAIL broadcast, and any other nonzero code shows
			// a toast instead.
			if (location.getAMapException().getErrorCode() == 33) {
				LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("LOCATION_FAIL"));
			} else if (location.getAMapException().getErrorCode() != 0) {
				ToastUtils.show(context, "“帮我送”定位失败");
			}
		}
	}

}
