/*
 * Lists product-group sales totals, one row per ProdGrpCashRptInfo, and opens a detail screen for
 * the group that is tapped. getView recycles rows through a tagged ViewHolder and first restores
 * the text colours captured when the holder was built. It then turns the first row green when its
 * name equals the report_other string, and fills in the name, the amount and a whole-number
 * quantity. The click listener is set again on each bind, so it always carries the current row's
 * info and the memberCode given to the constructor.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.ProdGrpCashRptInfo;
import com.zalvonor.management.ui.CategoryDetailActivity;
import com.zalvonor.yopoint.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CategoryReportAdapter extends BaseAdapter {

    private List<ProdGrpCashRptInfo> mLists = new ArrayList<>();
    private DecimalFormat df = new DecimalFormat("######0.00");
    private String memberCode;

    public CategoryReportAdapter(List<ProdGrpCashRptInfo> mLists, String memberCode) {
        this.mLists = mLists;
        this.memberCode = memberCode;
    }

    @Override
    public int getCount() {
        // Both branches return the list size, so an empty list gives 0.
        return mLists.size() == 0 ? 0 : mLists.size();
    }

    @Override
    public ProdGrpCashRptInfo getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_categoryreport, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ProdGrpCashRptInfo rptInfo = getItem(position);
        // Colours are reset to the layout defaults first, since a recycled row may still be green
        // from an earlier bind at position 0.
        viewHolder.tvProdName.setTextColor(viewHolder.prodNameColors);
        viewHolder.tvAmount.setTextColor(viewHolder.amountColors);
        viewHolder.tvSale.setTextColor(viewHolder.saleColors);
        // Only position 0 is checked, and only when its name matches the report_other string
        // exactly.
        if (position == 0) {
            if (rptInfo.getProdGroupName().equals(BaseActivity.context.getString(R.string.report_other))) {
                viewHolder.tvProdName.setTextColor(BaseActivity.context.getResources().getColor(R.color.title_green));
                viewHolder.tvAmount.setTextColor(BaseActivity.context.getResources().getColor(R.color.title_green));
                viewHolder.tvSale.setTextColor(BaseActivity.context.getResources().getColor(R.color.title_green));
            }
        }

        viewHolder.tvProdName.setText(rptInfo.getProdGroupName());
        viewHolder.tvAmount.setText(df.format(rptInfo.getProdAmt()));
        String saleProdQty = String.valueOf(rptInfo.getSaleProdQty());
        // Keeps the text before the last dot, so "12.0" shows "12" and "3.7" shows "3", cut rather
        // than rounded. The string must contain a dot, or lastIndexOf returns -1.
        String qty = saleProdQty.substring(0, saleProdQty.lastIndexOf("."));
        viewHolder.tvSale.setText(qty);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BaseActivity.context, CategoryDetailActivity.class);
                // The detail screen reads these two extras under these exact keys.
                intent.putExtra("ProdGrpCashRptInfo", rptInfo);
                intent.putExtra("memberCode", memberCode);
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
         * Default text colours, captured once in the constructor before any row is coloured, so
         * getView can undo the green.
         */
        ColorStateList prodNameColors;
        ColorStateList amountColors;
        ColorStateList saleColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            prodNameColors = tvProdName.getTextColors();
            amountColors = tvAmount.getTextColors();
            saleColors = tvSale.getTextColors();
        }
    }
}
