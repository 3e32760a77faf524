/*
 * Lists cities with a letter header above the first city for each initial. A row's section is the
 * character code of the first letter of its upper-cased firstPY. getView shows the header only
 * when getPositionForSection finds that row to be the first with that code, so each letter gets
 * one header, above its first city in list order.
 */
package com.zalvonor.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.CityInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

@SuppressLint("DefaultLocale")
public class CityListAdapter extends BaseAdapter implements SectionIndexer {

    private List<CityInfo> data;

    public CityListAdapter(List<CityInfo> data) {
        super();
        this.data = data;
    }

    /**
     * Replaces the list by reference and redraws.
     */
    public void updateListView(List<CityInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Removes the first equal element from the current list, which the caller may also hold, then
     * redraws.
     */
    public void remove(CityInfo cityInfo) {
        data.remove(cityInfo);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(BaseActivity.context).inflate(R.layout.select_city_item, null);

            viewHolder = new ViewHolder();
            viewHolder.group_title = (TextView) convertView.findViewById(R.id.group_title);
            viewHolder.column_title = (TextView) convertView.findViewById(R.id.column_title);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CityInfo cityInfo = data.get(position);
        String columntitle = cityInfo.getCityName();
        viewHolder.column_title.setText(columntitle);

        int section = getSectionForPosition(position);
        // E.g. rows Baoding, Beijing and Chengdu with firstPY b, b and c: row 0 has section 66,
        // which maps back to 0, so it shows B. Row 1 also maps to 0 and hides its header. Row 2
        // has 67, which maps to 2, and shows C. A city without firstPY gets section 0; unless some
        // firstPY begins with character code 0, the search returns -1 and the header stays hidden.
        if (position == getPositionForSection(section)) {
            viewHolder.group_title.setVisibility(View.VISIBLE);
            viewHolder.group_title.setText(cityInfo.getFirstPY());
        } else {
            viewHolder.group_title.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public Object[] getSections() {
        // No section array is offered; only the two position mappings are implemented.
        return null;
    }

    /**
     * Returns the character code of upper-cased firstPY's first character, e.g. "b" gives 66. An empty
     * list, a null entry, or a null or empty firstPY gives 0.
     */
    @Override
    public int getSectionForPosition(int position) {
        if (data.size() > 0) {
            if (data.get(position) != null
                    && data.get(position).getFirstPY() != null
                    && !data.get(position).getFirstPY().equals("")) {
                return data.get(position).getFirstPY().toUpperCase().charAt(0);
            }
        }
        return 0;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public int getPositionForSection(int section) {
        // Scans from the top on each call, so the first matching row wins and every bound row
        // costs one pass over the list.
        for (int i = 0; i < getCount(); i++) {
            String firstPY = data.get(i).getFirstPY();
            // entries without a first letter belong to no section
            if (firstPY == null || firstPY.isEmpty()) {
                continue;
            }
            // Upper-casing with the default locale, both here and in getSectionForPosition, keeps
            // the two sides of the match consistent.
            String sortStr = firstPY.toUpperCase();
            if (sortStr.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder {
        TextView group_title;
        TextView column_title;
    }
}
