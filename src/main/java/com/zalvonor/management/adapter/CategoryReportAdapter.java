/*
 * Lists product-group cash report rows, showing each group's name, sold quantity and amount, with
 * both numbers formatted to two decimals. getView fills a ViewHolder and colours the first row
 * green when its name matches the report_other string. Each row opens CategoryDetailActivity with
 * its ProdGrpCashRptInfo.
 */
package com.zalvonor.management.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.ProdGrpCashRptInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.ui.CategoryDetailActivity;
import com.zalvonor.management.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类别报表listview适配器
 */
public class CategoryReportAdapter extends BaseAdapter {

    /**
     * Replaced by the list passed to the constructor; the adapter keeps a reference to that list,
     * not a copy.
     */
    private List<ProdGrpCashRptInfo> mLists=new ArrayList<>();

    public CategoryReportAdapter(List<ProdGrpCashRptInfo> lists) {
        mLists=lists;
    }

    @Override
    public int getCount() {
        return mLists.size()==0?0:mLists.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflates from the static BaseActivity.context with no parent view.
            convertView= View.inflate(BaseActivity.context, R.layout.item_categoryreport, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProdGrpCashRptInfo rptInfo=getItem(position);
        // Only position 0 can be highlighted, and only when its group name equals the localized
        // report_other text. Other rows, including recycled views that were once row 0, fall back
        // to the colours captured in the ViewHolder.
        if(position==0&&rptInfo.getProdGroupName().equals(BaseActivity.context.getString(R.string.report_other))){
            holder.tvProdName.setTextColor(BaseActivity.context.getResources().getColor(R.color.title_green));
            holder.tvAmount.setTextColor(BaseActivity.context.getResources().getColor(R.color.title_green));
            holder.tvSale.setTextColor(BaseActivity.context.getResources().getColor(R.color.title_green));
        } else {
            holder.tvProdName.setTextColor(holder.prodNameColors);
            holder.tvAmount.setTextColor(holder.amountColors);
            holder.tvSale.setTextColor(holder.saleColors);
        }
        holder.tvProdName.setText(rptInfo.getProdGroupName());
        holder.tvAmount.setText(NumberUtil.doubleTwoDecimalFormat(rptInfo.getProdAmt()));
        rptInfo.getSaleProdQty();
        holder.tvSale.setText(NumberUtil.doubleTwoDecimalFormat(rptInfo.getSaleProdQty()));

        convertView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Each tap starts the detail screen with this row's report info as the
                // "ProdGrpCashRptInfo" extra.
                Intent intent=new Intent(BaseActivity.context,CategoryDetailActivity.class);
                intent.putExtra("ProdGrpCashRptInfo",rptInfo);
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
        ColorStateList prodNameColors;
        ColorStateList saleColors;
        ColorStateList amountColors;
        /**
         * Records the layout's original text colours right after binding, so getView can restore
         * them on rows it does not highlight.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            prodNameColors = tvProdName.getTextColors();
            saleColors = tvSale.getTextColors();
            amountColors = tvAmount.getTextColors();
        }
    }
}
