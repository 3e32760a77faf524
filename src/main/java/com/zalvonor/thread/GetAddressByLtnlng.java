/*
 * Reverse-geocodes a latitude and longitude on a background thread and builds one address string
 * from the first match, storing it and the match's city and coordinates in the given
 * MapLocationBean. On the UI thread the string is saved as the application's user location and
 * written into the EditText. doInBackground fills the bean; onPostExecute reads only the returned
 * string.
 */
package com.zalvonor.thread;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.EditText;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.localbean.MapLocationBean;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.io.IOException;
import java.util.List;

public class GetAddressByLtnlng extends AsyncTask<Double, Void, String> {

	private Context mContext;
	private EditText mEditext;
	private MapLocationBean mBean;
	public GetAddressByLtnlng(Context context,EditText editext,MapLocationBean bean){
		mContext=context;
		mEditext=editext;
		mBean=bean;
	}
	
	
	@Override
	protected String doInBackground(Double... params) {
		try {
			// params must hold latitude then longitude; fewer than two throws an index exception,
			// which the IOException handler does not catch.
			double lat=params[0];
			double lng=params[1];
			Log.d("GoogleByLtnlng", "----lat:"+lat+"/lng:"+lng);
			Geocoder geoCoder = new Geocoder(mContext);
			// Up to three matches are requested but only the first is used.
			List<Address> addresses = geoCoder.getFromLocation(lat, lng,3);
			
			if (!(addresses==null || addresses.size()<1)) {
				Address address=addresses.get(0);
				if(null!=address){
					// Parts are joined with no separator, from country down to feature name, each
					// skipped when ValidateUtil.validateEmpty reports it empty; a country "A" and
					// locality "B" give "AB".
					StringBuilder sb=new StringBuilder();
					if(!ValidateUtil.validateEmpty(address.getCountryName())){
						sb.append(address.getCountryName());
					}
					if(!ValidateUtil.validateEmpty(address.getAdminArea())){
						sb.append(address.getAdminArea());
					}
					if(!ValidateUtil.validateEmpty(address.getSubAdminArea())){
						sb.append(address.getSubAdminArea());
					}
					if(!ValidateUtil.validateEmpty(address.getLocality())){
						sb.append(address.getLocality());
					}
					if(!ValidateUtil.validateEmpty(address.getSubLocality())){
						sb.append(address.getSubLocality());
					}
					if(!ValidateUtil.validateEmpty(address.getThoroughfare())){
						sb.append(address.getThoroughfare());
					}
					if(!ValidateUtil.validateEmpty(address.getFeatureName())){
						sb.append(address.getFeatureName());
					}
					
					// The bean takes the match's own coordinates, which can differ from the
					// requested point, and the city is set even when the locality is null.
					mBean.setCity(address.getLocality());
					mBean.setAddress(sb.toString());
					mBean.setLatitude(address.getLatitude());
					mBean.setLongitude(address.getLongitude());
					Log.d("GoogleLocaton", mBean.getAddress());
					
					return mBean.getAddress();
				}
				
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		// Returns an empty string when nothing is found. onPostExecute still writes it to the
		// field and the stored location. A failed lookup returns null and changes nothing.
		return "";
	}
	
	
	@Override
	protected void onPostExecute(String result) {
		// Null comes only from the IOException path, so the field and stored location are left as
		// they were.
		if (result == null) {
			return;
		}
		CommonApplication.setUserGeographicLocation(result);
		mEditext.setText(result);
		super.onPostExecute(result);
	}

}
