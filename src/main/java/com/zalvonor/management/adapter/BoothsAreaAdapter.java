/*
 * Feeds a list view with one row per BoothGroupInfo, showing its group code and description. Rows
 * are recycled through a ViewHolder kept in the view's tag, and deleteItem removes an entry in
 * place and redraws.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.BoothGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

/**
 * 台位区域列表：每行显示区域名称和描述
 */
public class BoothsAreaAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, so deleteItem removes the row from the caller's list
     * too.
     */
    private List<BoothGroupInfo> data;

    public BoothsAreaAdapter(List<BoothGroupInfo> list) {
        this.data = list;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public BoothGroupInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift down after deleteItem.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered, and its TextViews are stored in
        // the tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflates with the static BaseActivity.context and a null root rather than with the
            // parent.
            convertView = View.inflate(BaseActivity.context, R.layout.item_booths_area, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BoothGroupInfo info = getItem(position);
        // The area name is kept in groupCode, as AddBoothsAreaActivity saves it.
        holder.tv_name.setText(info.getGroupCode());
        holder.tv_content.setText(info.getGroupDesc());
        return convertView;
    }

    /**
     * 删除一行并刷新列表
     */
    public void deleteItem(int position) {
        // Positions out of range, such as -1 or size(), are ignored and cause no redraw.
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the two text views of one inflated row.
     */
    private class ViewHolder {
        TextView tv_name;
        TextView tv_content;
    }
}
