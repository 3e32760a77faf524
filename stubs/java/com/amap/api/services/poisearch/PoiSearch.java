/*
 * Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves. Written from
 * the app's callers: a search for places, answered on the main thread from the places a run or
 * test gives (standin.StandInLocation): those whose name or address holds the keyword (all of the
 * city's when there is none), inside the search bound.
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import standin.StandInLocation;

public class PoiSearch {

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private String query;
        private String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * The keyword, the place category (not used here) and the city.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Pages count from 1.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {

        private LatLonPoint center;
        private int radiusInMeters;
        private boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }

        private double metresTo(double latitude, double longitude) {
            return StandInLocation.metres(center.getLatitude(), center.getLongitude(), latitude, longitude);
        }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * The search runs in this process over the places set in StandInLocation and sends no request,
     * whereas the real SDK sends the query to the AMap service.
     */
    public void searchPOIAsyn() {
        StandInLocation.post(new Runnable() {
            @Override
            public void run() {
                search();
            }
        });
    }

    private void search() {
        if (listener == null) {
            return;
        }
        List<StandInLocation.Place> found = new ArrayList<StandInLocation.Place>();
        for (StandInLocation.Place place : StandInLocation.find(query.query, query.city)) {
            if (bound == null || bound.metresTo(place.latitude, place.longitude) <= bound.radiusInMeters) {
                found.add(place);
            }
        }
        if (bound != null && bound.isDistanceSort) {
            Collections.sort(found, new Comparator<StandInLocation.Place>() {
                @Override
                public int compare(StandInLocation.Place a, StandInLocation.Place b) {
                    return Double.compare(bound.metresTo(a.latitude, a.longitude), bound.metresTo(b.latitude, b.longitude));
                }
            });
        }
        int page = Math.max(query.pageNum, 1);
        ArrayList<PoiItem> items = new ArrayList<PoiItem>();
        for (int i = (page - 1) * query.pageSize; i < found.size() && i < page * query.pageSize; i++) {
            StandInLocation.Place place = found.get(i);
            items.add(new PoiItem(new LatLonPoint(place.latitude, place.longitude), place.name, place.address, place.city));
        }
        // The listener always gets CODE_AMAP_SUCCESS here, even when no place matched, whereas the
        // real SDK reports a failed search with other codes.
        listener.onPoiSearched(new PoiResult(query, items), AMapException.CODE_AMAP_SUCCESS);
    }
}
