/*
 * Shows booth groups as list rows, each with the group code and a nested grid of that group's
 * booths. Tapping a booth in a grid puts it into an Intent as the "boothInfo" extra, sets
 * RESULT_OK on the activity held in BaseActivity.context and finishes that activity, so the screen
 * using this adapter picks one booth and hands it back to its caller.
 */
package com.zalvonor.management.adapter;

import android.app.Activity;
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
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseBoothsAdapter extends BaseAdapter {
    private List<BoothGroupInfo> mList = new ArrayList<>();

    public ChooseBoothsAdapter(List<BoothGroupInfo> list) {
        // Keeps the caller's list itself rather than a copy, so setListData later clears and
        // refills that same list object.
        mList=list;
    }

    public void setListData(List<BoothGroupInfo> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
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
        ViewHolder holder;
        if (convertView == null) {
            // Only new rows are inflated; a recycled convertView brings its holder back through
            // its tag.
            convertView = View.inflate(BaseActivity.context, R.layout.item_booths_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BoothGroupInfo boothGroupInfo = getItem(position);
        final List boothInfos = boothGroupInfo.getBoothInfos();
        holder.tvPosition.setText(boothGroupInfo.getGroupCode());
        // A fresh grid adapter and click listener are installed on every call, so a recycled row
        // never keeps the booths of the group it showed before.
        ItemBoothsAdapter itemBoothsAdapter = new ItemBoothsAdapter(boothInfos);
        holder.gvStall.setAdapter(itemBoothsAdapter);
        holder.gvStall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("boothInfo", (Serializable) boothInfos.get(position));
                BaseActivity.context.setResult(Activity.RESULT_OK, intent);
                BaseActivity.context.finish();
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
