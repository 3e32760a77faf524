/*
 * Shows each string of the given list as one row made of a single TextView, reusing recycled row
 * views.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

/**
 * 国家区号下拉列表：每行显示一个区号
 */
public class CountryCodeAdapter extends BaseAdapter {
    /**
     * Kept by reference, so the caller can index its own list with the clicked position.
     */
    private List<String> mList;

    public CountryCodeAdapter(List<String> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvCountryCode;
        if (convertView == null) {
            // The lone TextView itself is stored as the tag, so no holder class is needed.
            convertView = View.inflate(BaseActivity.context, R.layout.item_country_code, null);
            tvCountryCode = (TextView) convertView.findViewById(R.id.tv_countryCode);
            convertView.setTag(tvCountryCode);
        } else {
            tvCountryCode = (TextView) convertView.getTag();
        }
        // The list entry is shown as it is, without formatting.
        tvCountryCode.setText(getItem(position));
        return convertView;
    }
}
