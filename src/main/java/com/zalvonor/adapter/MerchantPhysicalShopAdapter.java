/*
 * Lists physical-shop audit records with merchant name, assistant, application date, industry and
 * city, and opens a record's detail screen when it is tapped. Rows are recycled through a holder
 * stored as the view tag. refreshPhysicalListData swaps in a new list and redraws.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.PhysicalInfoAudit;
import com.zalvonor.ui.MerchantPhysicalShopDetailActivity;
import com.zalvonor.utils.GetIndustryNameByCodeUtil;
import com.zalvonor.yopoint.R;

import java.util.List;

public class MerchantPhysicalShopAdapter extends BaseAdapter {
    private List<PhysicalInfoAudit> mlist;
    /**
     * Taken from the static activity context when the adapter is built. It is used both to inflate
     * rows and to start the detail screen.
     */
    private Context mContext;

    public MerchantPhysicalShopAdapter(List<PhysicalInfoAudit> mlist) {
        this.mlist = mlist;
        this.mContext = BaseActivity.context;
    }

    /**
     * 刷新列表数据
     *
     * @param mlist
     */
    public void refreshPhysicalListData(List<PhysicalInfoAudit> mlist) {
        // Stores the new list by reference and rebinds the visible rows.
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_merchant_openphycial, null);
            // Views are looked up once here and kept in the holder for every later bind of this
            // row.
            holder.tv_merchatName = (TextView) convertView.findViewById(R.id.tv_merchatName);
            holder.tv_assistant = (TextView) convertView.findViewById(R.id.tv_assistant);
            holder.tv_applyDate = (TextView) convertView.findViewById(R.id.tv_applyDate);
            holder.tv_industry = (TextView) convertView.findViewById(R.id.tv_industry);
            holder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PhysicalInfoAudit info = mlist.get(position);
        // Name, industry and city are read through the record's physical info, and the industry
        // code is shown as a name.
        holder.tv_merchatName.setText(info.getPhysicalInfo().getMemberName());
        // With no helper, the text is cleared so a recycled row does not keep another record's
        // assistant.
        if (info.getHelperInfo() != null){
            holder.tv_assistant.setText(info.getHelperInfo().getHelperName());
        }else {
            holder.tv_assistant.setText("");
        }

        holder.tv_applyDate.setText(info.getCreateDate());
        holder.tv_industry.setText(GetIndustryNameByCodeUtil.getNameByCode(info.getPhysicalInfo().getIndustryType()));
        holder.tv_city.setText(info.getPhysicalInfo().getCity());
        // Set again on each bind, so the tap opens the record now at this position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MerchantPhysicalShopDetailActivity.class);
                // The detail screen receives the record as the "physicalInfo" extra.
                intent.putExtra("physicalInfo", info);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView tv_merchatName;
        TextView tv_assistant;
        TextView tv_applyDate;
        TextView tv_industry;
        TextView tv_city;
    }

}
