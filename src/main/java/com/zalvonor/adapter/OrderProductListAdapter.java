/*
 * Fills one list row per order product with its name, quantity, unit price, option names and an
 * options total. getView takes a recycled row's ViewHolder from its tag, or inflates and binds a
 * new one, then writes every field from the item at that position, so no value from the row's
 * earlier item remains. calculateProduceTotal works out the options total and getView shows it
 * after a dollar sign.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class OrderProductListAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's list, so the adapter reads that list
     * directly, and a null argument makes getCount throw.
     */
    private List<YoShopProduceInfo> mlist = new ArrayList<>();

    public OrderProductListAdapter(List<YoShopProduceInfo> list) {
        this.mlist = list;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public YoShopProduceInfo getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id follows the position rather than the product when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderProductListAdapter.ViewHolder viewHolder = null;
        // A null convertView means there is no row to recycle. The new row is inflated without a
        // parent, and its holder is stored as the tag that the else branch reads back.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_order_productlist, null);
            viewHolder = new OrderProductListAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderProductListAdapter.ViewHolder) convertView.getTag();
        }
        YoShopProduceInfo yoShopProduceInfo = getItem(position);
        viewHolder.tvProductName.setText(yoShopProduceInfo.getProdName());
        // A quantity of 3 is shown as x3.
        viewHolder.tvCartNum.setText("x" + yoShopProduceInfo.getProdQty());


        viewHolder.tvProdPrice.setText("$" + yoShopProduceInfo.getProdPrice());
        viewHolder.tvOptionName.setText(yoShopProduceInfo.getProdOptNames());
        // The total is a Double joined to the text as is, for example $5.0, with no fixed number
        // of decimals.
        Double order_prodoption_prize = calculateProduceTotal(yoShopProduceInfo);
        viewHolder.tvOptAmt.setText("$" + order_prodoption_prize);

        return convertView;
    }

    /**
     * Adds priceValue times qty for each of the product's options, and the product's own prodPrice
     * is left out. A package also adds, for each promotion match, promPrice and then each matched
     * product's prodPrice times prodQty plus its group options and its own options. Example: an
     * option 2.5 x 2 and a match with promPrice 10 holding one product 3 x 2 with no options give
     * 5 + 10 + 6 = 21.0. Empty lists add nothing, and an unparsable number string throws
     * NumberFormatException.
     */
    private Double calculateProduceTotal(YoShopProduceInfo yoShopProduceInfo) {
        Double total = 0d;
        if (yoShopProduceInfo.isPackageProduce()) {
            for (ProduceOptionInfo produceOptionInfo : yoShopProduceInfo.getProdOptAry()) {
                total += Double.parseDouble(produceOptionInfo.getPriceValue()) * Integer.parseInt(produceOptionInfo.getQty());
            }
            for (SalesPromMatchInfo matchProd : yoShopProduceInfo.getSalesPromMatchInfos()) {
                total += Double.parseDouble(matchProd.getPromPrice());
                for (YoShopProduceInfo matchProd2 : matchProd.getOptionProductInfo()) {
                    total += Double.valueOf(matchProd2.getProdPrice()) * Integer.parseInt(matchProd2.getProdQty());
                    for (OptionGroupInfo optionGroupInfo : matchProd2.getOptionGroupInfos()) {
                        for (ProduceOptionInfo produceOptionInfo : optionGroupInfo.getOptionProductInfo()) {
                            total += Double.parseDouble(produceOptionInfo.getPriceValue()) * Integer.parseInt(produceOptionInfo.getQty());
                        }
                    }
                    for (ProduceOptionInfo produceOptionInfo : matchProd2.getProdOptAry()) {
                        total += Double.parseDouble(produceOptionInfo.getPriceValue() ) * Integer.parseInt(produceOptionInfo.getQty());
                    }
                }
            }
        } else {
            for (ProduceOptionInfo produceOptionInfo : yoShopProduceInfo.getProdOptAry()) {
                total += Double.parseDouble(produceOptionInfo.getPriceValue())* Integer.parseInt(produceOptionInfo.getQty());
            }
        }
        return total;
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
