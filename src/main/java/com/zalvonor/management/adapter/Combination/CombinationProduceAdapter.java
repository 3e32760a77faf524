/*
 * Fills a grid with product names, one text cell per YoShopProduceInfo, and reuses a ViewHolder
 * for recycled cells. CombinationAdapter and CombinationChooseAdapter create one of these for each
 * row that offers products.
 */
package com.zalvonor.management.adapter.Combination;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

/** 可选商品list适配器 */
public class CombinationProduceAdapter extends BaseAdapter {

    private List<YoShopProduceInfo> prodlist;
    private Context mContext;

    public CombinationProduceAdapter(List<YoShopProduceInfo> prodlist) {
        // Reads BaseActivity's static context once, here.
        mContext = BaseActivity.context;
        this.prodlist = prodlist;
    }

    @Override
    public int getCount() {
        return prodlist.size();
    }

    @Override
    public YoShopProduceInfo getItem(int position) {
        return prodlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_combination_gridview, null);
            holder.tv_menuName = (TextView) convertView.findViewById(R.id.tv_menuName);
            convertView.setTag(holder);
        } else {
            // A recycled cell keeps its holder in the tag, so findViewById runs only when a cell
            // is first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        YoShopProduceInfo prodInfo = getItem(position);
        // Only the product name is shown; no other field of the product is bound.
        holder.tv_menuName.setText(prodInfo.getProdName());
        return convertView;
    }

    private class ViewHolder {
        TextView tv_menuName;
    }

}
