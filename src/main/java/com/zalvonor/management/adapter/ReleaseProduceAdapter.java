/*
 * Backs a list of products where each row can be ticked and given a sale price. Row state lives in
 * lists indexed by row position: a tick flag and an entered price for each row, plus a list of the
 * ticked products. The constructor and addNewItemSize pre-tick every row whose keyid matches a
 * prodKeyId in the earlier list, and copy that entry's price into the row. getView draws each row
 * from this state. Its checkbox click and price watcher write back to the lists and to the
 * product's sale price, and callers read the selection through getCheckProdList.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.YoShopProdManageInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReleaseProduceAdapter extends BaseAdapter {
    private List<YoShopProdManageInfo> mlist;
    private Context mContext;
    /**
     * One flag per entry of mlist at the same index, so it must grow whenever mlist grows.
     */
    private List<Boolean> chekStatueList; //记录选中状态
    private List<YoShopProdManageInfo> checklist; //勾选的商品
    /**
     * May be null, in which case no row starts ticked.
     */
    private List<YoShopProduceInfo> perviousList; // 第一次进入时候存在的列表
    /**
     * Stored price text per row, or null when no valid price was kept; indexed like
     * chekStatueList.
     */
    private List<String> prices; //商品价格

    public ReleaseProduceAdapter(List<YoShopProdManageInfo> mlist, List<YoShopProduceInfo> perviousList) {
        chekStatueList = new ArrayList<>();
        prices = new ArrayList<>();
        checklist = new ArrayList<>();
        mContext = BaseActivity.context;
        this.mlist = mlist;
        this.perviousList = perviousList;
        // Builds one flag and one price slot per product. For a 3-item list where only item 1's
        // keyid matches an earlier entry priced "9.5", this gives flags [false, true, false],
        // prices [null, "9.5", null], and checklist holding item 1.
        for (int i = 0; i < mlist.size(); i++) {
            chekStatueList.add(new Boolean(false));
            prices.add(null);
            String keyid = mlist.get(i).getKeyid();
            if (perviousList != null) {
                for (YoShopProduceInfo info : perviousList) {
                    if (keyid.equals(info.getProdKeyId())) {
                        mlist.get(i).setSalePrice(info.getProdPrice());
                        chekStatueList.set(i, new Boolean(true));
                        prices.set(i, info.getProdPrice());
                        checklist.add(mlist.get(i));
                        // Stops at the first earlier entry with this keyid, so a product is added
                        // to checklist at most once here.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Must be called after size items have been appended to mlist. For a list grown from 10 to 15
     * with size 5, it fills indexes 10 to 14. If size is too small, the flag and price lists stay
     * shorter than mlist, and getView fails with an index error on the uncovered rows.
     */
    public void addNewItemSize(int size) {
        for (int i = mlist.size() - size; i < mlist.size(); i++) {
            chekStatueList.add(new Boolean(false));
            prices.add(null);
            String keyid = mlist.get(i).getKeyid();
            if (perviousList != null) {
                for (YoShopProduceInfo info : perviousList) {
                    if (keyid.equals(info.getProdKeyId())) {
                        mlist.get(i).setSalePrice(info.getProdPrice());
                        chekStatueList.set(i, new Boolean(true));
                        prices.set(i, info.getProdPrice());
                        checklist.add(mlist.get(i));
                        break;
                    }
                }
            }
        }
    }

    public int getCount() {
        return mlist.size();
    }

    @Override
    public YoShopProdManageInfo getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored. Each returned row
        // therefore carries its own listeners, while all lasting state stays in the adapter's
        // lists.
        final ViewHolder viewHolder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(
                R.layout.item_release_produce, null);
        viewHolder.tv_prodName = (TextView) convertView
                .findViewById(R.id.tv_prodName);
        viewHolder.tv_prodPrice = (TextView) convertView.findViewById(R.id.tv_prodPrice);
        viewHolder.iv_checkbox = (ImageView) convertView.findViewById(R.id.iv_checkbox);
        viewHolder.ll_checkbox = (LinearLayout) convertView.findViewById(R.id.ll_checkbox);
        viewHolder.et_salePrice = (EditText) convertView.findViewById(R.id.et_salePrice);

        if (chekStatueList.get(position)) {
            viewHolder.iv_checkbox.setBackgroundResource(R.drawable.check1_over);
        } else {
            viewHolder.iv_checkbox.setBackgroundResource(R.drawable.check1_normal);
        }

        final  YoShopProdManageInfo yoShopProdManageInfonfo = getItem(position);
        viewHolder.tv_prodName.setText(yoShopProdManageInfonfo.getProdName());
        viewHolder.tv_prodPrice.setText(yoShopProdManageInfonfo.getProdPrice());
        // The sale price field is prefilled only when a price is stored for this row; otherwise it
        // keeps the layout's initial text.
        if(prices.size()>0&&prices.get(position)!=null){
            viewHolder.et_salePrice.setText(prices.get(position));
        }

        /**
         * 点击选中
         */
        viewHolder.ll_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed price is read at click time, so ticking a row captures whatever was
                // entered before the click.
                final String price = viewHolder.et_salePrice.getText().toString().trim();

                if (!chekStatueList.get(position)) {
                    viewHolder.iv_checkbox.setBackgroundResource(R.drawable.check1_over);
                    chekStatueList.set(position, new Boolean(true));
                    // A price is kept only when ValidateUtil.validateOverZero accepts it,
                    // otherwise null is stored; the product's sale price gets the same value.
                    prices.set(position, ValidateUtil.validateOverZero(price)?price:null);
                    yoShopProdManageInfonfo.setSalePrice(ValidateUtil.validateOverZero(price)?price:null);
                    checklist.add(yoShopProdManageInfonfo);
                } else {
                    viewHolder.iv_checkbox.setBackgroundResource(R.drawable.check1_normal);
                    chekStatueList.set(position, new Boolean(false));
                    prices.set(position, null);
                    checklist.remove(yoShopProdManageInfonfo);
                }
            }
        });

        //修改金额
        viewHolder.et_salePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String price = viewHolder.et_salePrice.getText().toString().trim();

                // Every edit rewrites the product's sale price, falling back to "0" when the text
                // fails validateOverZero, whether or not the row is ticked.
                if (ValidateUtil.validateOverZero(price)) {
                    yoShopProdManageInfonfo.setSalePrice(price);
                }else{
                    yoShopProdManageInfonfo.setSalePrice("0");
                }

                // Only ticked rows touch checklist and prices, so typing into an unticked row
                // changes nothing but the product itself.
                if(chekStatueList.get(position)){
                    if(!checklist.contains(yoShopProdManageInfonfo)){
                        checklist.add(yoShopProdManageInfonfo);
                    }else{
                        prices.set(position, ValidateUtil.validateOverZero(price)?price:null);
                        checklist.remove(yoShopProdManageInfonfo);
                        checklist.add(yoShopProdManageInfonfo);
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Returns the adapter's own list, so later ticks and edits show up in it and changes by the
     * caller affect the adapter.
     */
    public List<YoShopProdManageInfo> getCheckProdList(){
        return checklist;
    }

    /**
     * Only groups the view lookups for one getView call; it is never stored on the row.
     */
    private class ViewHolder {
        TextView tv_prodName;
        TextView tv_prodPrice;
        ImageView iv_checkbox;
        LinearLayout ll_checkbox;
        EditText et_salePrice;
    }
}
