/*
 * Filters a fixed list of cities by a typed query and lists the matches. The Filter returned by
 * getFilter builds matches in performFiltering. publishResults then replaces mResultCities, which
 * getCount, getItem and getView read, so the list is empty until a filter has run. A city matches
 * when the upper-cased query appears anywhere in its getFirstPY value or its name.
 */
package com.zalvonor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.CityInfo;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class SearchCityAdapter extends BaseAdapter implements Filterable {
    private List<CityInfo> mAllCities;
    private List<CityInfo> mResultCities;

    private LayoutInflater mInflater;

    public SearchCityAdapter(List<CityInfo> list) {
        mAllCities = list;
        mResultCities = new ArrayList<>();
        mInflater = LayoutInflater.from(BaseActivity.context);
    }

    @Override
    public int getCount() {
        return mResultCities.size();
    }

    @Override
    public CityInfo getItem(int i) {
        return mResultCities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A row is inflated only when there is none to reuse. Its text views are looked up
            // again on every call.
            view = mInflater.inflate(R.layout.search_city_item, null);
        }
        TextView tv = (TextView) view.findViewById(R.id.search_province);
        tv.setText(mResultCities.get(i).getCityCode());
        // The city code is written to the row but hidden, and only the city name is visible.
        tv.setVisibility(View.GONE);
        TextView tv3 = (TextView) view.findViewById(R.id.column_title);
        tv3.setText(mResultCities.get(i).getCityName());
        return view;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter, and each filter reads mAllCities directly.
        return new Filter() {
            @Override
            protected void publishResults(CharSequence arg0, FilterResults arg1) {
                // Android calls publishResults on the UI thread after performFiltering has run on
                // a worker thread. A non-empty result refreshes the list, and an empty one
                // invalidates it.
                mResultCities = (ArrayList<CityInfo>) arg1.values;
                if (arg1.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence arg0) {
                // The query must not be null, or toString throws. The query is upper-cased but the
                // city name is not, so "bei" becomes "BEI" and matches only a name that contains
                // "BEI" exactly.
                String prefixString = arg0.toString().toUpperCase();
                final FilterResults results = new FilterResults();
                ArrayList<CityInfo> newValues = new ArrayList<CityInfo>();
                // A null or empty source list gives an empty result with count 0.
                if (mAllCities != null && mAllCities.size() != 0) {
                    for (CityInfo value : mAllCities) {
                        if (value.getFirstPY().indexOf(prefixString) > -1 || value.getCityName().indexOf(prefixString) > -1) {
                            newValues.add(value);
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
                return results;
            }
        };
    }


}
