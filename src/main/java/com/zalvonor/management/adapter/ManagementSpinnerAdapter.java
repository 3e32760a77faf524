/*
 * Supplies merchant entries to a spinner-style list from the list given to the constructor, kept
 * by reference. Each row shows the merchant name. The code view is hidden but still filled on
 * every bind. Views are recycled through a holder stored in the view tag.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

public class ManagementSpinnerAdapter extends BaseAdapter {

    public ManagementSpinnerAdapter(List<ManagementMerchantInfo> managementMerchantList)
    {
        // The list is not copied, so changes made by the caller show up on the next getView or
        // getCount.
        this.data = managementMerchantList;
    }
	
	private List<ManagementMerchantInfo> data;
	
	@Override	
	public int getCount() {
		return this.data.size();
	}

	@Override
	public ManagementMerchantInfo getItem(int position) {
		return this.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The ID is the position, not a merchant identifier.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		MertInfoViewHolder holder = null;
		ManagementMerchantInfo info = getItem(position);
		if (convertView == null)
		{
			convertView = View.inflate(BaseActivity.context, R.layout.management_spinner_item, null);
			holder = new  MertInfoViewHolder();

			holder.merchantCode = (TextView)convertView.findViewById(R.id.tv_item_merchantCode);
			holder.merchantName = (TextView)convertView.findViewById(R.id.tv_item_merchantName);
            // Hidden only at inflation. Recycled rows keep that state because nothing else changes
            // this view's visibility.
            holder.merchantCode.setVisibility(View.GONE);
			convertView.setTag(holder);
		}else{
			holder = (MertInfoViewHolder)convertView.getTag();
		}
        // Both texts are set on every bind, so recycled rows show the current merchant even though
        // the code stays hidden.
        holder.merchantCode.setText(info.getMerchantCode());
		holder.merchantName.setText(info.getMerchantName());
		return convertView;
	}

    private class MertInfoViewHolder{
    	TextView merchantCode; //商户编号
    	TextView merchantName; //商户名称
    }
}
