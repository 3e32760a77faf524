/*
 * Lists the products of an order at checkout and lets the user tick products for payment. getView
 * fills each row with name, quantity, line price, option names and an option total from
 * statisticalOptAmt. It also wires a tick icon that adds or removes the product in one selection
 * list shared by all rows. Selection is matched by product detail key id, not by object identity,
 * and getOrderKeyids returns the key ids of the ticked products in the order they were ticked.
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
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class CheckOrderProductAdapter extends BaseAdapter {

    private List<YoShopProduceInfo> mlist = new ArrayList<>();
    /**
     * Ticked products. Rows read it when bound and the tick icon edits it, so the selection
     * outlives view recycling.
     */
    private List<YoShopProduceInfo> checklist = new ArrayList<>();
    private boolean editStatus;

    /**
     * The given list itself becomes the row source, so later changes to it show after a refresh.
     */
    public CheckOrderProductAdapter(List<YoShopProduceInfo> mlist) {
        this.mlist = mlist;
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
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_checkorder_productlist, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final YoShopProduceInfo produceInfo = getItem(position);
        viewHolder.tvProductName.setText(produceInfo.getProdName());
        viewHolder.tvCartNum.setText("x" + produceInfo.getProdQty());

        //商品金额
        Double prodPrice = Integer.valueOf(produceInfo.getProdQty()) * Double.valueOf(produceInfo.getProdPrice());
        // The line price is quantity times unit price, both parsed from strings; e.g. quantity "3"
        // and price "2.5" give 7.5, and a non-numeric string throws.
        viewHolder.tvProdPrice.setText("$" + YpNumberUtil.doubleFormatStr_2(prodPrice));

        viewHolder.tvOptionName.setText(produceInfo.getProdOptNames());

        double optPrice = statisticalOptAmt(produceInfo);
        viewHolder.tvOptAmt.setText("$" + YpNumberUtil.doubleFormatStr_2(optPrice));

        // The icon is recomputed on every bind because a recycled row view may still show the
        // previous product's tick state.
        if (checkisProduceInfo(produceInfo)) {
            viewHolder.ivSelectIcon.setImageResource(R.drawable.check1_over);
        } else {
            viewHolder.ivSelectIcon.setImageResource(R.drawable.check1_normal);
        }

        // A new listener replaces the old one on each bind, so a click acts on the product now in
        // this row.
        viewHolder.ivSelectIcon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                if (checkisProduceInfo(produceInfo)) {
                    viewHolder.ivSelectIcon.setImageResource(R.drawable.check1_normal);
                    deleteProduceInfo(produceInfo);
                } else {
                    checklist.add(produceInfo);
                    viewHolder.ivSelectIcon.setImageResource(R.drawable.check1_over);
                }

            }
        });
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
        @BindView(R.id.iv_select_icon)
        ImageView ivSelectIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sums the extra amounts for one product. For each promotion match it adds promPrice times the
     * product quantity, each gifted option product's price times its quantity, and that product's
     * options' priceValue times qty; it then adds the product's own OptAmt. E.g. promPrice "1.5"
     * with quantity "2", one gifted product "2" x "1" with one option "0.5" x "2", and OptAmt "1"
     * give 3 + 2 + 1 + 1 = 7.
     */
    private double statisticalOptAmt(YoShopProduceInfo produceInfo) {
        //如果有配菜 单品

        double optPrice = 0.00;
        //计算赠送优惠的金额
        if (produceInfo.getSalesPromMatchInfos().size() > 0) {
            for (SalesPromMatchInfo salesPromMatchInfo : produceInfo.getSalesPromMatchInfos()) {

                //赠送优惠
                optPrice += Double.parseDouble(salesPromMatchInfo.getPromPrice()) * Integer.parseInt(produceInfo.getProdQty());

                //考虑情况：买单品 赠送配菜 赠送配菜也会有做法加钱
                for (YoShopProduceInfo yoShopProduceInfo : salesPromMatchInfo.getOptionProductInfo()) {

                    //产品的金额
                    optPrice += Double.parseDouble(yoShopProduceInfo.getProdPrice()) * Integer.parseInt(yoShopProduceInfo.getProdQty());

                    //赠送配菜做法附加的价格
                    for (ProduceOptionInfo produceOptionInfo : yoShopProduceInfo.getProdOptAry()) {
                        optPrice += Double.parseDouble(produceOptionInfo.getPriceValue()) * Integer.parseInt(produceOptionInfo.getQty());
                    }
                }
            }
        }

        //用户需要支付的做法价格
        optPrice += Double.parseDouble(produceInfo.getOptAmt());
        return optPrice;
    }

    /**
     * True when any ticked product has the same detail key id; a null key id on the given product
     * throws.
     */
    private boolean checkisProduceInfo(YoShopProduceInfo produceInfo) {
        for (YoShopProduceInfo info : checklist) {
            if (produceInfo.getProdDetailKeyid().equals(info.getProdDetailKeyid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first ticked entry with the same key id. The break ends the for-each right
     * after the removal, which the list iterator would otherwise reject on its next step.
     */
    private void deleteProduceInfo(YoShopProduceInfo produceInfo) {
        for (YoShopProduceInfo yoShopProduceInfo : checklist) {
            if (produceInfo.getProdDetailKeyid().equals(yoShopProduceInfo.getProdDetailKeyid())) {
                checklist.remove(yoShopProduceInfo);
                break;
            }
        }
    }


    /**
     * 获取要支付的订单列表
     *
     * @return 返回list<string>  包含订单明细keyid
     */
    public List<String> getOrderKeyids() {
        return getKeyids();
    }

    /**
     * Copies the key ids in tick order into a new list, so callers can change it without touching
     * the selection.
     */
    private List<String> getKeyids() {
        List<String> orderKeys = new ArrayList<>();
        for (YoShopProduceInfo produceInfo : checklist) {
            orderKeys.add(produceInfo.getProdDetailKeyid());
        }
        return orderKeys;
    }


    /**
     * Empties the selection only; row icons show this once rows are bound again.
     */
    public void cancelAll() {
        checklist.clear();
    }
}
