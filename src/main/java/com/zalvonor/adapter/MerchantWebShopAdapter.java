/*
 * Lists web-shop audit records with merchant name, shop type, application date, industry and city,
 * and opens a record's detail screen on tap. Rows reuse a holder stored as the view tag. The
 * shop-type code is turned into a company or personal label taken from string resources.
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
import com.zalvonor.common.wsbean.info.WebShopInfoAudit;
import com.zalvonor.constants.dim.MemberTypeEnum;
import com.zalvonor.ui.MerchantWebShopDetailActivity;
import com.zalvonor.utils.GetIndustryNameByCodeUtil;
import com.zalvonor.yopoint.R;

import java.util.List;

public class MerchantWebShopAdapter extends BaseAdapter {

    private List<WebShopInfoAudit> mlist;
    /**
     * Taken from the static activity context at construction. It is used to inflate rows, resolve
     * the label strings and start the detail screen.
     */
    private Context mContext;

    /**
     * Keeps the list by reference; this adapter has no method to replace it.
     */
    public MerchantWebShopAdapter(List<WebShopInfoAudit> mlist) {
        this.mlist = mlist;
        this.mContext = BaseActivity.context;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_merchant_web, null);
            // Views are looked up only when a new row is inflated, then reached through the
            // holder.
            holder.tv_merchatName = (TextView) convertView.findViewById(R.id.tv_merchatName);
            holder.tv_shopType = (TextView) convertView.findViewById(R.id.tv_shopType);
            holder.tv_applyDate = (TextView) convertView.findViewById(R.id.tv_applyDate);
            holder.tv_industry = (TextView) convertView.findViewById(R.id.tv_industry);
            holder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final WebShopInfoAudit info = mlist.get(position);
        // Name, shop type, industry and city all come from the record's nested web-shop info.
        holder.tv_merchatName.setText(info.getWebShopInfo().getMemberName());
        String shopType = info.getWebShopInfo().getShopType();
        // Compared constant-first, so a null shop type matches neither branch. Only the company
        // and personal codes set text; any other code clears the view.
        if (MemberTypeEnum.MerchantWebShopMember.getTypeCode().equals(shopType)) {
            holder.tv_shopType.setText(mContext.getString(R.string.companyIdentity));
        } else if (MemberTypeEnum.MerchantWebShopPersonalMember.getTypeCode().equals(shopType)) {
            holder.tv_shopType.setText(mContext.getString(R.string.personalIdentity));
        } else {
            holder.tv_shopType.setText("");
        }
        holder.tv_applyDate.setText(info.getCreateDate());
        // The industry code is mapped to a display name by the utility.
        holder.tv_industry.setText(GetIndustryNameByCodeUtil.getNameByCode(info.getWebShopInfo().getIndustryType()));
        holder.tv_city.setText(info.getWebShopInfo().getCity());
        // Set again on each bind, so the captured record matches this position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MerchantWebShopDetailActivity.class);
                // The detail screen receives the record as the "webInfo" extra.
                intent.putExtra("webInfo", info);
                mContext.startActivity(intent);

            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView tv_merchatName;
        TextView tv_shopType;
        TextView tv_applyDate;
        TextView tv_industry;
        TextView tv_city;
    }


}
