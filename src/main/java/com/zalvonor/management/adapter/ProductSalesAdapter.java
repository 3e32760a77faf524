/*
 * Lists per-product sales report rows, each showing the product name, amount and sold quantity.
 * Tapping a row opens ProductSalesReportActivity with that row's record as an extra. Rows reuse
 * recycled views through a holder stored as the view tag. The item layout and holder type belong
 * to CategoryReportAdapter, and this file's own ViewHolder binds the same three ids with
 * ButterKnife.
 */
package com.zalvonor.management.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.ProdDateCashRptInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.ui.ProductSalesReportActivity;
import com.zalvonor.management.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品销量报表listView适配器
 */
public class ProductSalesAdapter extends BaseAdapter {
    private List<ProdDateCashRptInfo> mLists = new ArrayList<>();
    public ProductSalesAdapter(List<ProdDateCashRptInfo> rptInfos){
        // Keeps the caller's list itself rather than a copy, so rows added there show after
        // notifyDataSetChanged. The list must be non-null.
        mLists = rptInfos;
    }

    @Override
    public int getCount() {
        // Both branches return the list size, so an empty list gives 0.
        return mLists.size()==0?0:mLists.size();
    }

    @Override
    public ProdDateCashRptInfo getItem(int i) {
        return mLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryReportAdapter.ViewHolder viewHolder = null;
        // A new view is inflated and tagged with its holder only when none is recycled; otherwise
        // the stored holder is reused.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_categoryreport, null);
            viewHolder = new CategoryReportAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryReportAdapter.ViewHolder) convertView.getTag();
        }

        final ProdDateCashRptInfo rptInfo = getItem(position);
        viewHolder.tvProdName.setText(rptInfo.getProdName());
        // Amount and quantity are both formatted through NumberUtil.doubleTwoDecimalFormat before
        // display.
        viewHolder.tvAmount.setText(NumberUtil.doubleTwoDecimalFormat(rptInfo.getProdAmt()));
        viewHolder.tvSale.setText(NumberUtil.doubleTwoDecimalFormat(rptInfo.getSaleProdQty()));
        // The listener is set again on every bind, so a recycled view opens the record of the row
        // it now shows, not the one it was first made for.
        convertView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(BaseActivity.context, ProductSalesReportActivity.class);
                intent.putExtra("ProdDateCashRptInfo",rptInfo);
                BaseActivity.context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_prodName)
        TextView tvProdName;
        @BindView(R.id.tv_sale)
        TextView tvSale;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        /**
         * ButterKnife.bind fills the three fields annotated above from the given row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
