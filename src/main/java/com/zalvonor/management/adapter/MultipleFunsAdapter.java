/*
 * Draws the merchant management functions, one entry per MerchantManageFunsBean, each showing its
 * name and an icon. The icon is chosen by the function's type and by whether the merchant has
 * authority for it. Data comes only through setData, which must run before the adapter is queried
 * because getCount reads the list directly. Row views are reused through a ViewHolder stored as
 * the view's tag.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.common.constants.dim.MerchantManageFunsTypeEnum;
import com.zalvonor.common.localstore.localbean.MerchantManageFunsBean;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

public class MultipleFunsAdapter extends BaseAdapter {

    private List<MerchantManageFunsBean> data;

    /**
     * Stores the list by reference and does not refresh the view, so the caller must call
     * notifyDataSetChanged after replacing the data.
     */
    public void setData(List<MerchantManageFunsBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MerchantManageFunsBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MerchantManageFunsBean merchantManageFunsBean = getItem(position);
        MerchantManageFunsTypeEnum merchantFunsType = merchantManageFunsBean.getMerchantFunsType();
        ViewHolder viewHolder;
        // Only a new row is inflated and bound. A recycled row hands back its stored holder.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_multiple_setting, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_funs = (ImageView) convertView.findViewById(R.id.iv_funs);
            viewHolder.tv_funs = (TextView) convertView.findViewById(R.id.tv_funs);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The name is set on every call, so a recycled row never shows the previous entry's text.
        viewHolder.tv_funs.setText(merchantManageFunsBean.getMerchantFunsName());
        /** WiFi设置 */
        if (merchantFunsType == MerchantManageFunsTypeEnum.WifiSet) {
            // Each branch picks one of two drawables based on isHadAuthority, and sets it as the
            // view's background rather than its image source.
            if(merchantManageFunsBean.isHadAuthority()){
                viewHolder.iv_funs.setBackgroundResource(R.drawable.wifiset);
            }else{
                viewHolder.iv_funs.setBackgroundResource(R.drawable.wifi_grey_icon);
            }

            /** 呼叫服务 */
        } else if (merchantFunsType == MerchantManageFunsTypeEnum.ServiceBellSetting) {
            if(merchantManageFunsBean.isHadAuthority()){
                viewHolder.iv_funs.setBackgroundResource(R.drawable.servicebell);
            }else{
                viewHolder.iv_funs.setBackgroundResource(R.drawable.new_servicebell);
            }

        /** 运费设置 */
        } else if (merchantFunsType == MerchantManageFunsTypeEnum.FreightSet) {
            if(merchantManageFunsBean.isHadAuthority()){
                viewHolder.iv_funs.setBackgroundResource(R.drawable.freightset);
            }else{
                viewHolder.iv_funs.setBackgroundResource(R.drawable.new_freight);
            }

            /** 其他设置*/
        }else if (merchantFunsType == MerchantManageFunsTypeEnum.OtherSetting) {
            if(merchantManageFunsBean.isHadAuthority()){
                viewHolder.iv_funs.setBackgroundResource(R.drawable.othersetting);
            }else{
                viewHolder.iv_funs.setBackgroundResource(R.drawable.new_other);
            }

            /** 区域管理*/
        }else if (merchantFunsType == MerchantManageFunsTypeEnum.AreaSetting) {
            if(merchantManageFunsBean.isHadAuthority()){
                viewHolder.iv_funs.setBackgroundResource(R.drawable.icon_area);
            }else{
                viewHolder.iv_funs.setBackgroundResource(R.drawable.icon_area_unclick);
            }

            /** 摊位管理*/
        }else if (merchantFunsType == MerchantManageFunsTypeEnum.StallSetting) {
            if(merchantManageFunsBean.isHadAuthority()){
                viewHolder.iv_funs.setBackgroundResource(R.drawable.icon_stall);
            }else{
                viewHolder.iv_funs.setBackgroundResource(R.drawable.icon_stall_unclick);
            }

            /** 时间档次*/
        }else if (merchantFunsType == MerchantManageFunsTypeEnum.TimeSetting) {
            if(merchantManageFunsBean.isHadAuthority()){
                viewHolder.iv_funs.setBackgroundResource(R.drawable.icon_time_bucket);
            }else{
                viewHolder.iv_funs.setBackgroundResource(R.drawable.icon_time_bucket_off);
            }

            /** 桌台管理 */
        }else if (merchantFunsType == MerchantManageFunsTypeEnum.TABLEMANAGE) {
            if(merchantManageFunsBean.isHadAuthority()){
                viewHolder.iv_funs.setBackgroundResource(R.drawable.tableno_icon);
            }else{
                viewHolder.iv_funs.setBackgroundResource(R.drawable.tableno_grey_icon);
            }

            /** yocloud设置*/
        } else if (merchantFunsType == MerchantManageFunsTypeEnum.Yocloud) {
            // This type gets the same icon whether or not the merchant has authority.
            viewHolder.iv_funs.setBackgroundResource(R.drawable.manage_yocloud);
        }

        // A type matched by no branch leaves the background unchanged, so a recycled row keeps the
        // icon of the entry drawn in it before.
        return convertView;
    }


    /**
     * Caches the icon and name views so a reused row skips findViewById.
     */
    private class ViewHolder {
        public ImageView iv_funs;
        public TextView tv_funs;
    }


}
