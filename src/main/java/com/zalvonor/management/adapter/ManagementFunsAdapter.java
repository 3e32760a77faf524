/*
 * Shows the merchant management menu. Each MerchantManageFunsBean becomes a cell with its name and
 * an icon picked by its function type and by whether the user has authority for it. There is no
 * constructor, so setData must be called before the adapter is queried, because getCount reads
 * data directly. A count set through setNum appears as a badge on the self-order cell. Neither
 * setter notifies the attached view, so new values appear only on the next getView.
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

/**
 * 管理功能列表适配器
 */
public class ManagementFunsAdapter extends BaseAdapter
{
    private List<MerchantManageFunsBean> data;
    /**
     * Badge count for the self-order cell; 0 hides the badge. It defaults to 0 until setNum is
     * called.
     */
    private int num;

    public void setData(List<MerchantManageFunsBean> data) {
        this.data = data;
    }

    @Override
    public int getCount()
    {
        return data.size();
    }

    @Override
    public MerchantManageFunsBean getItem(int position)
    {
        return data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        MerchantManageFunsBean fun = getItem(position);
        // The type is read before inflation so that new and recycled views share the icon
        // selection below.
        MerchantManageFunsTypeEnum typeEnum = fun.getMerchantFunsType();
        
        if (convertView == null)
        {
            convertView = View.inflate(BaseActivity.context, R.layout.item_merchant_manage2, null);
            holder = new ViewHolder();
            holder.iv_funs = (ImageView)convertView.findViewById(R.id.iv_funs);
            holder.tv_funs = (TextView)convertView.findViewById(R.id.tv_funs);
			holder.tv_num = (TextView)convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.tv_funs.setText(fun.getMerchantFunsName());

        // With authority, the badge follows num. For example, num 3 shows "3" and num 0 hides it.
        // Without authority, only the grey icon is set.
        if(typeEnum == MerchantManageFunsTypeEnum.SelfOrder) {    // 自助点餐
            if(fun.isHadAuthority()){
                if (num == 0) {
                    holder.tv_num.setVisibility(View.GONE);
                } else {
                    holder.tv_num.setVisibility(View.VISIBLE);
                    holder.tv_num.setText(num + "");
                }
                // Icons are set as the background, not the image source, in every branch.
                holder.iv_funs.setBackgroundResource(R.drawable.icon_selforder);
            }else{
                holder.iv_funs.setBackgroundResource(R.drawable.icon_selforder_gray);
            }
        }else if(typeEnum == MerchantManageFunsTypeEnum.Orders) { // 我的订单
            if(fun.isHadAuthority()){
                holder.iv_funs.setBackgroundResource(R.drawable.manage_order);
            }else{
                holder.iv_funs.setBackgroundResource(R.drawable.manage_order_off);
            }
        }else if(typeEnum == MerchantManageFunsTypeEnum.SettleMent) { //商户结算
            if(fun.isHadAuthority()){
                holder.iv_funs.setBackgroundResource(R.drawable.icon_counter);
            }else{
                holder.iv_funs.setBackgroundResource(R.drawable.icon_conuter_grey);
            }

		}else if(typeEnum == MerchantManageFunsTypeEnum.OrderCheck){// 订单核销

            // Order check always gets the same icon, whatever its authority flag.
            holder.iv_funs.setBackgroundResource(R.drawable.order_check);


        }else if(typeEnum == MerchantManageFunsTypeEnum.Bill) {
            if(fun.isHadAuthority()){
                holder.iv_funs.setBackgroundResource(R.drawable.paycode);
            }else{
                holder.iv_funs.setBackgroundResource(R.drawable.paycode_off);
            }
        }else if(typeEnum == MerchantManageFunsTypeEnum.Cashier) { // 收银收款
            if(fun.isHadAuthority()){
                holder.iv_funs.setBackgroundResource(R.drawable.manage_pay);
            }else{
                holder.iv_funs.setBackgroundResource(R.drawable.manage_pay_off);
            }
        }else if(typeEnum == MerchantManageFunsTypeEnum.Topup) { // 充值
            if(fun.isHadAuthority()){
                holder.iv_funs.setBackgroundResource(R.drawable.manage_topup);
            }else{
                holder.iv_funs.setBackgroundResource(R.drawable.manage_recharge_off);
            }
        }else if(typeEnum == MerchantManageFunsTypeEnum.Logout) { // 退出登录
            // Logout also uses one icon regardless of authority.
            holder.iv_funs.setBackgroundResource(R.drawable.side_exit);
        }

        
        return convertView;
    }

    /**
     * Stores the count read by the self-order branch of getView.
     */
    public void setNum(int num) {
        this.num = num;
    }

    private class ViewHolder
    {
        public ImageView iv_funs;
        public TextView tv_funs;
		public TextView tv_num;
    }
}
