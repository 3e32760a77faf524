/*
 * Shows one sales-report row per option: its name, its amount with two decimals, and its sold
 * quantity as the whole-number part. Tapping a row opens OptionDetailReportActivity with that
 * row's record and the merchant code. Rows are built and recycled through
 * CategoryReportAdapter.ViewHolder; the ViewHolder declared here is bound by
 * OptionSalesAdapter$ViewHolder_ViewBinding.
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
import com.zalvonor.common.wsbean.info.OptionDateCashRptInfo;
import com.zalvonor.ui.OptionDetailReportActivity;
import com.zalvonor.yopoint.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OptionSalesAdapter extends BaseAdapter {

    private List<OptionDateCashRptInfo> mLists = new ArrayList<>();//集合
    /**
     * Always two decimals with at least one integer digit and no grouping: 12.5 becomes "12.50"
     * and 0 becomes "0.00".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");//设置保留位数
    private String memberCode;//商家编号

    /**
     * The initial empty list is replaced by the passed list as-is, so a null argument is stored
     * too.
     */
    public OptionSalesAdapter(List<OptionDateCashRptInfo> data, String memberCode) {
        this.mLists = data;
        this.memberCode = memberCode;
    }

    @Override
    public int getCount() {
        // Both branches return the list size, so an empty list gives 0 rows.
        return mLists.size() == 0 ? 0 : mLists.size();
    }

    @Override
    public OptionDateCashRptInfo getItem(int i) {
        return mLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        CategoryReportAdapter.ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_categoryreport, null);
            viewHolder = new CategoryReportAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryReportAdapter.ViewHolder) convertView.getTag();
        }
        final OptionDateCashRptInfo optionDateCashRptInfo = getItem(i);
        viewHolder.tvProdName.setText(optionDateCashRptInfo.getOptionName());
        viewHolder.tvAmount.setText(df.format(optionDateCashRptInfo.getOptAmt()));
        String saleOptQty = String.valueOf(optionDateCashRptInfo.getSaleOptQty());
        // Keeps the text before the last dot, cutting off any fraction: text "3.0" shows "3" and
        // "2.5" shows "2"; text with no dot makes lastIndexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        String qty = saleOptQty.substring(0, saleOptQty.lastIndexOf("."));
        viewHolder.tvSale.setText(qty);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseActivity.context, OptionDetailReportActivity.class);
                intent.putExtra("OptionDateCashRptInfo", optionDateCashRptInfo);
                intent.putExtra("memberCode", memberCode);
                BaseActivity.context.startActivity(intent);
            }
        });
        return convertView;
    }


    /**
     * ButterKnife fills these annotated fields from the row view when the constructor runs.
     */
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
