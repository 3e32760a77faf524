/*
 * Shows the products of one order as list rows: the name, the quantity, the line price and the
 * chosen option names with their amount. The caller's list is kept by reference. Rows are reused
 * through a ViewHolder stored as the view tag.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.utils.YpNumberUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderProductListAdapter extends BaseAdapter {

    private List<YoShopProduceInfo> mlist = new ArrayList<>();

    public OrderProductListAdapter(List<YoShopProduceInfo> mlist) {
        this.mlist = mlist;
    }


    @Override
    public int getCount() {

        // There is no null check, so a null list given to the constructor throws on the first
        // count.
        return mlist.size();
    }

    @Override
    public YoShopProduceInfo getItem(int position) {

        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_order_productlist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        YoShopProduceInfo produceInfo = getItem(position);
        holder.tvProductName.setText(produceInfo.getProdName());
        // When isScale is 1 or 2, the text description of the quantity is shown. Any other value
        // shows the numeric quantity.
        if (produceInfo.getIsScale() == 1 || produceInfo.getIsScale() == 2) {
            holder.tvCartNum.setText("x" + produceInfo.getProdQtyDesc());
        } else {
            holder.tvCartNum.setText("x" + produceInfo.getProdQtyD());
        }
        // The line price is quantity times unit price, for example 3 × 4.5 = 13.5, and is then
        // formatted with decimalFormat_2. For scale items the numeric quantity is still used here,
        // even though the description is what appears on screen.
        double prodPriceD=produceInfo.getProdQtyD()*produceInfo.getProdPriceD();
        holder.tvProdPrice.setText("$" + YpNumberUtil.decimalFormat_2(prodPriceD));
        holder.tvOptionName.setText(produceInfo.getProdOptNames());
        // The option amount is concatenated as returned, without the formatting applied to the
        // line price.
        holder.tvOptAmt.setText("$" + produceInfo.getOptAmt());


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_cartNum)
        TextView tvCartNum;
        @BindView(R.id.tv_prodPrice)
        TextView tvProdPrice;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.tv_optAmt)
        TextView tvOptAmt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
