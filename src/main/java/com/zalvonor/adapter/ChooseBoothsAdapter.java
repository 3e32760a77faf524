/*
 * Shows booth groups as rows, each with its group code and a grid of that group's booths. Picking
 * a booth in any grid returns it as the result of the activity held in BaseActivity.context and
 * closes that activity.
 */
package com.zalvonor.adapter;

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

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.BoothGroupInfo;
import com.zalvonor.yopoint.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseBoothsAdapter extends BaseAdapter {
    private List<BoothGroupInfo> mList = new ArrayList<>();

    /**
     * The given list is used directly as the row source.
     */
    public ChooseBoothsAdapter(List<BoothGroupInfo> boothGroupInfos, String selectGroupCode) {
        this.mList = boothGroupInfos;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_booths_view, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        final BoothGroupInfo groupInfo = getItem(position);
        final List boothInfos = groupInfo.getBoothInfos();

        viewHolder.tvPosition.setText(groupInfo.getGroupCode());

        // A fresh grid adapter is made on every bind, so a recycled row shows the booths of the
        // group now at this position.
        ItemBoothsAdapter itemBoothsAdapter = new ItemBoothsAdapter(boothInfos);
        viewHolder.gvStall.setAdapter(itemBoothsAdapter);

        // The position here is the tapped grid cell, which shadows the row position, and it
        // indexes this group's booth list.
        viewHolder.gvStall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The booth travels under the extra key boothInfo, so its class must be
                // Serializable or the cast throws. setResult and finish act on the activity in the
                // static BaseActivity.context.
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
