/*
 * Lists per-option cash report rows in a ListView adapter. Each row shows the option name, the
 * sold quantity and the amount, both formatted through NumberUtil. Tapping a row opens
 * OptionDetailReportActivity with that row's report object. Rows are inflated from the category
 * report layout and read through CategoryReportAdapter's holder, which is kept as the view tag.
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
import com.zalvonor.common.wsbean.info.OptionDateCashRptInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.ui.OptionDetailReportActivity;
import com.zalvonor.management.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class OptionSalesAdapter extends BaseAdapter {

    /**
     * Starts empty, so the no-argument constructor gives a count of 0. The list constructor keeps
     * the caller's list itself, so later changes to it appear after notifyDataSetChanged.
     */
    private List<OptionDateCashRptInfo> mLists = new ArrayList<>();

    public OptionSalesAdapter() {
    }

    public OptionSalesAdapter(List<OptionDateCashRptInfo> mList) {
        mLists = mList;
    }

    @Override
    public int getCount() {

        return mLists.size() == 0 ? 0 : mLists.size();
    }

    @Override
    public OptionDateCashRptInfo getItem(int position) {

        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The holder type comes from CategoryReportAdapter and is stored as the tag. Any convert
        // view passed back here must therefore have been built by this method.
        CategoryReportAdapter.ViewHolder holder;

        if (convertView == null) {
            // Inflating with a null parent means the root's layout parameters are not applied from
            // the list.
            convertView = View.inflate(BaseActivity.context, R.layout.item_categoryreport, null);
            holder = new CategoryReportAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CategoryReportAdapter.ViewHolder) convertView.getTag();
        }
        OptionDateCashRptInfo optionDateCashRptInfo = getItem(position);
        holder.tvProdName.setText(optionDateCashRptInfo.getOptionName());
        holder.tvAmount.setText(NumberUtil.doubleTwoDecimalFormat(optionDateCashRptInfo.getOptAmt()));
        holder.tvSale.setText(NumberUtil.doubleToIntStr(optionDateCashRptInfo.getSaleOptQty()));

        // A fresh listener is set on every bind so that a reused row opens the item now at this
        // position. The item is passed under the extra key "OptionDateCashRptInfo".
        convertView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                Intent intent = new Intent(BaseActivity.context, OptionDetailReportActivity.class);
                intent.putExtra("OptionDateCashRptInfo", optionDateCashRptInfo);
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

        ViewHolder(View mView) {
            ButterKnife.bind(this, mView);
        }
    }
}
