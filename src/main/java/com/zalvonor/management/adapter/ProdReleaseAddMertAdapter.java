/*
 * Shows merchant options as a single-text-row list, one row per MertOptionInfo holding its option
 * name. The list reference is public and can be swapped through setData, which redraws the rows.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.MertOptionInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

/**
 * 添加商户展示的Adapter
 */
public class ProdReleaseAddMertAdapter extends BaseAdapter {

    /**
     * Public and mutable; if it is changed directly, notifyDataSetChanged must also be called,
     * otherwise the ListView keeps showing the old rows.
     */
    public List<MertOptionInfo> tList;

    public ProdReleaseAddMertAdapter(List<MertOptionInfo> tList) {
        this.tList = tList;
    }


    public void setData(List<MertOptionInfo> tList) {
        // Replaces the reference instead of copying, so the adapter then reads the new caller's
        // list; a null list makes getCount throw.
        this.tList = tList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tList.size();
    }

    @Override
    public MertOptionInfo getItem(int position) {
        return tList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder caches only the name view, since each row shows nothing but the option name.
        MertOptionInfo mertOptionInfo = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_prodreleas_addmert, null);
            holder = new ViewHolder();
            holder.tv_add = (TextView) convertView.findViewById(R.id.tv_add);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_add.setText(mertOptionInfo.getOptName());
        return convertView;
    }

    private class ViewHolder {
        //商户名
        public TextView tv_add;
    }

}
