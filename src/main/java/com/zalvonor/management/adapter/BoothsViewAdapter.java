/*
 * Shows one row per booth group, with the group code and a grid of its booths. Each bind gives the
 * grid a new ItemBoothsAdapter. Tapping a booth in the grid, when ButtonUtil.isFastClick returns
 * true, opens ProductReleaseActivity for a result with that booth attached.
 */
package com.zalvonor.management.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.BoothGroupInfo;
import com.zalvonor.common.wsbean.info.BoothInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.ui.ProductReleaseActivity;
import com.zalvonor.utils.ButtonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BoothsViewAdapter extends BaseAdapter {

    private List<BoothGroupInfo> mList = new ArrayList<>();

    public BoothsViewAdapter(List<BoothGroupInfo> list) {
        // Keeps the caller's list object, so setListData clears and refills that same list.
        this.mList = list;
    }

    public void setListData(List<BoothGroupInfo> data) {
        // data must be a different list object: clearing happens first, so passing the held list
        // leaves zero rows.
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Both branches give mList.size().
        return mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public BoothGroupInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_booths_view, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final BoothGroupInfo info = getItem(position);
        final List<BoothInfo> boothInfos = info.getBoothInfos();
        viewHolder.tvPosition.setText(info.getGroupCode());
        // A new grid adapter is built on every bind, so a recycled row shows the current group's
        // booths.
        ItemBoothsAdapter itemBoothsAdapter = new ItemBoothsAdapter(boothInfos);
        viewHolder.gvStall.setAdapter(itemBoothsAdapter);
        viewHolder.gvStall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ButtonUtil.isFastClick()) {
                    Intent intent = new Intent(BaseActivity.context, ProductReleaseActivity.class);
                    intent.setFlags(1);
                    // The booth is read from the group captured for this row at bind time, and it
                    // is cast to Serializable for the extra.
                    intent.putExtra("boothInfo", (Serializable) info.getBoothInfos().get(position));
                    BaseActivity.context.startActivityForResult(intent, 1);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.gv_stall)
        GridView gvStall;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
