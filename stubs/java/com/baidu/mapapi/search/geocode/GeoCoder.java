/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves; its native part is
 * not loaded. Written from the app's callers: address to point and point to address, answered on
 * the main thread from the places a run or test gives (standin.StandInLocation).
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

import standin.StandInLocation;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The first given place whose name or address holds the address, in the city when one is
     * given. None: RESULT_NOT_FOUND.
     */
    public boolean geocode(final GeoCodeOption option) {
        StandInLocation.post(new Runnable() {
            @Override
            public void run() {
                List<StandInLocation.Place> found = StandInLocation.find(option.address, option.city);
                GeoCodeResult result = found.isEmpty()
                        ? new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                        : new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR,
                        new LatLng(found.get(0).latitude, found.get(0).longitude));
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /**
     * Answers with the point given; its city and street are those of the given place there
     * (its address is the street), else "".
     */
    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        StandInLocation.post(new Runnable() {
            @Override
            public void run() {
                ReverseGeoCodeResult.AddressComponent component = new ReverseGeoCodeResult.AddressComponent();
                StandInLocation.Place place = StandInLocation.nearest(option.location.latitude, option.location.longitude);
                if (place != null) {
                    component.city = place.city;
                    component.street = place.address;
                }
                ReverseGeoCodeResult result = new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR,
                        option.location, component);
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /**
     * After this, no more answers reach the listener.
     */
    public void destroy() {
        listener = null;
    }
}
