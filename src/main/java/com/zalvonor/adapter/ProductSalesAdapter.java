/*
 * Lists per-product sales report rows with product name, quantity sold and amount. Tapping a row
 * opens ProductSalesReportActivity with that row's ProdDateCashRptInfo and the member code given
 * to the constructor. Rows are inflated from item_categoryreport and held by
 * CategoryReportAdapter.ViewHolder, which is stored in the row's tag for reuse.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.ProdDateCashRptInfo;
import com.zalvonor.ui.ProductSalesReportActivity;
import com.zalvonor.yopoint.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductSalesAdapter extends BaseAdapter {

    private List<ProdDateCashRptInfo> mLists = new ArrayList<>();
    /**
     * Formats the amount with exactly two decimals and at least one integer digit, so 12.5 gives
     * "12.50" and 0.5 gives "0.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    private String memberCode;

    public ProductSalesAdapter(List<ProdDateCashRptInfo> lists, String memberCode) {
        this.mLists = lists;
        this.memberCode = memberCode;
    }


    @Override
    public int getCount() {
        return mLists.size() == 0 ? 0 : mLists.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        final CategoryReportAdapter.ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(BaseActivity.context, R.layout.item_categoryreport, null);
            viewHolder = new CategoryReportAdapter.ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CategoryReportAdapter.ViewHolder) view.getTag();
        }
        final ProdDateCashRptInfo rptInfo = mLists.get(i);
        viewHolder.tvProdName.setText(rptInfo.getProdName());
        viewHolder.tvAmount.setText(df.format(rptInfo.getProdAmt()));
        String qty = String.valueOf(rptInfo.getSaleProdQty());
        // The quantity text is cut at its last dot, so "3.0" gives "3". The text must contain a
        // dot, because lastIndexOf returns -1 otherwise and substring then throws
        // StringIndexOutOfBoundsException.
        qty = qty.substring(0, qty.lastIndexOf("."));
        viewHolder.tvSale.setText(qty);

        // The listener is set again on every bind, so a recycled row opens the report for its
        // current item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseActivity.context, ProductSalesReportActivity.class);
                intent.putExtra("ProdDateCashRptInfo", rptInfo);
                intent.putExtra("memberCode", memberCode);
                BaseActivity.context.startActivity(intent);
            }
        });

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_prodName)
        TextView tvProdName;
        @BindView(R.id.tv_sale)
        TextView tvSale;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
