/*
 * Backs a list of payment choices with one row per ItemDialogBean, each row showing an icon picked
 * by the bean's item code and the bean's name as its title. Rows are inflated once and then
 * recycled through a ViewHolder kept in the view's tag, and the ButterKnife binding fills that
 * holder's fields.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.constants.dim.YoShopPayDescEnum;
import com.zalvonor.yopoint.R;

import java.util.List;

public class YoShopPayIconAdapter extends BaseAdapter {

    /**
     * The adapter keeps the caller's list by reference, not a copy, and getCount, getItem and
     * getView all read it, so later edits to that list show on the next redraw.
     */
    private List<ItemDialogBean> payDatas;

    public YoShopPayIconAdapter(List<ItemDialogBean> payDatas) {
        this.payDatas = payDatas;
    }

    @Override
    public int getCount() {
        return payDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return payDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder stored in the tag so later recycles skip the view lookups.
        if(convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_yoshop_pay_icon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            // A recycled row already carries the holder that was set when it was inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        ItemDialogBean bean = payDatas.get(position);
        // The item code is compared with each enum type code in turn, and the first match picks
        // the drawable; for example, a PayLater code gives pay_01. A code that matches none sets
        // neither icon nor title, so a recycled row keeps what it last showed.
        if(YoShopPayDescEnum.PayLater.getTypeCode()== bean.getItemCode()){
            holder.ivPay.setBackgroundResource(R.drawable.pay_01);
            holder.tvPayTitle.setText(bean.getItemName());
        }else if(YoShopPayDescEnum.VipCard.getTypeCode()== bean.getItemCode()){
            holder.ivPay.setBackgroundResource(R.drawable.pay_02);
            holder.tvPayTitle.setText(bean.getItemName());
        }else if(YoShopPayDescEnum.YopointAnywhere.getTypeCode()== bean.getItemCode()){
            holder.ivPay.setBackgroundResource(R.drawable.pay_033);
            holder.tvPayTitle.setText(bean.getItemName());
        }else if(YoShopPayDescEnum.CipherPay.getTypeCode()== bean.getItemCode()){
            holder.ivPay.setBackgroundResource(R.drawable.pay_04);
            holder.tvPayTitle.setText(bean.getItemName());
        }else if(YoShopPayDescEnum.Alipay.getTypeCode()== bean.getItemCode()){
            holder.ivPay.setBackgroundResource(R.drawable.pay_05);
            holder.tvPayTitle.setText(bean.getItemName());
        }else if(YoShopPayDescEnum.WeChatPay.getTypeCode()== bean.getItemCode()){
            holder.ivPay.setBackgroundResource(R.drawable.pay_06);
            holder.tvPayTitle.setText(bean.getItemName());
        }else if(YoShopPayDescEnum.Paypal.getTypeCode()== bean.getItemCode()){
            holder.ivPay.setBackgroundResource(R.drawable.pay_07);
            holder.tvPayTitle.setText(bean.getItemName());
        }else if(YoShopPayDescEnum.UnionInternational.getTypeCode()== bean.getItemCode()){
            holder.ivPay.setBackgroundResource(R.drawable.pay_08);
            holder.tvPayTitle.setText(bean.getItemName());
        }else if(YoShopPayDescEnum.ChinaUnionpay.getTypeCode()== bean.getItemCode()){
            holder.ivPay.setBackgroundResource(R.drawable.pay_09);
            holder.tvPayTitle.setText(bean.getItemName());
        }else if(YoShopPayDescEnum.InternationalUnionpay.getTypeCode()== bean.getItemCode()){
            holder.ivPay.setBackgroundResource(R.drawable.pay_10);
            holder.tvPayTitle.setText(bean.getItemName());
        }

        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.iv_pay)
        ImageView ivPay;
        @BindView(R.id.tv_pay_title)
        TextView tvPayTitle;

        ViewHolder(View view) {
            // Fills ivPay and tvPayTitle from the row view, and throws if either id is missing
            // from the layout.
            ButterKnife.bind(this,view);
        }
    }
}
