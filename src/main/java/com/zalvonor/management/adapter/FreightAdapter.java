/*
 * Lists freight rules, one row per MertFreightInfo, showing its fee, no-fee value, tax value and
 * area description. The constructor copies the given list's elements into the adapter's own list,
 * so later changes to the caller's list do not reach the adapter. Rows reuse views through a
 * holder stored in the view tag.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.MertFreightInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 运费管理
 */
public class FreightAdapter extends BaseAdapter{
    /**
     * Owned list. Because it holds copies of the references, adding or removing items in the
     * caller's list has no effect here.
     */
    private List<MertFreightInfo> data = new ArrayList<>();

    public FreightAdapter(List<MertFreightInfo> list) {
        // addAll throws NullPointerException for a null list, so callers must pass at least an
        // empty list.
        data.addAll(list);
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
    public long getItemId(int position) {
        // The ID is just the position, so IDs shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(BaseActivity.context,R.layout.item_freight,null);
            holder.tv_freight = (TextView)convertView.findViewById(R.id.tv_freight);
            holder.tv_nofreight = (TextView)convertView.findViewById(R.id.tv_nofreight);
            holder.tv_tariffs = (TextView)convertView.findViewById(R.id.tv_tariffs);
            holder.tv_areacontent = (TextView)convertView.findViewById(R.id.tv_areacontent);
            convertView.setTag(holder);
            // The lookup comes after setTag, but the tag holds the same holder object, so btn_del
            // is still available to recycled rows.
            holder.btn_del=(Button)convertView.findViewById(R.id.btn_del);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        MertFreightInfo mertFreightInfo = (MertFreightInfo)getItem(position);
        // All four texts are set on every bind, so a recycled row never shows values from a
        // previous freight rule.
        holder.tv_freight.setText(mertFreightInfo.getFeeValue());
        holder.tv_nofreight.setText(mertFreightInfo.getNoFeeValue());
        holder.tv_tariffs.setText(mertFreightInfo.getTaxValue());
        holder.tv_areacontent.setText(mertFreightInfo.getAreaDesc());
        return convertView;
    }

    private class ViewHolder{
        TextView tv_freight;
        TextView tv_nofreight;
        TextView tv_tariffs;
        TextView tv_areacontent;
        Button btn_del;
    }
}
