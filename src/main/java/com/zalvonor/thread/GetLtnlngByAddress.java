/*
 * Forward-geocodes an address string with a Chinese-locale Geocoder on a background thread,
 * copying the first match's coordinates, city and first address line into the MapLocationBean. On
 * the UI thread the map is cleared, the camera moves to the match at zoom 17 and one marker is
 * placed there. No match or an IOException returns null and leaves the map untouched.
 */
package com.zalvonor.thread;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalvonor.common.localstore.localbean.MapLocationBean;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GetLtnlngByAddress extends AsyncTask<String, Void, LatLng> {

	private Context mContext;
	private GoogleMap mMap;
	private MapLocationBean mBean;

	public GetLtnlngByAddress(Context context, GoogleMap map, MapLocationBean bean) {
		mContext = context;
		mMap = map;
		mBean = bean;
	}

	@Override
	protected LatLng doInBackground(String... params) {
		// Only the first argument is used; calling with none throws an index exception.
		String strAddress = params[0];
		Geocoder coder = new Geocoder(mContext, Locale.CHINA);
		List<Address> address;
		try {
			// Up to five matches are requested; only the first is kept.
			address = coder.getFromLocationName(strAddress, 5);
			if (null != address && address.size() > 0) {
				Address location = address.get(0);
				double lat = location.getLatitude();
				double lng = location.getLongitude();
				 // The bean is written on the background thread before onPostExecute runs.
				 mBean.setLatitude(lat);
				 mBean.setLongitude(lng);
				 mBean.setCity(location.getLocality());
				 mBean.setAddress(location.getAddressLine(0));
				LatLng latLng = new LatLng(lat, lng);
				Log.d("GetLtnlngByAddress", "-------lat:" + lat+"--lng:"+lng);
				return latLng;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(LatLng result) {

		if (result != null) {
			mMap.clear();
			mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(result, 17));//17缩放
			mMap.addMarker(new MarkerOptions().position(result));
		}
		super.onPostExecute(result);
	}

}
