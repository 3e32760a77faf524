/*
 * Fills a list with one row per option group of an order line. Each row shows the group's name.
 * When the group has options and a count, the row also shows a "choose at most N" label and a grid
 * of the options, backed by a new SettleOptionItemAdapter. The order line key and currency code
 * passed to the constructor go to each of those grid adapters. Rows are reused through a
 * ViewHolder kept in each view's tag.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.util.List;

public class SettleAdditionOptionAdapter extends BaseAdapter {
    private List<OptionGroupInfo> optionGroupInfos;
    /**
     * Order line key, handed to each grid adapter together with the group's own key.
     */
    private String prodDetailKeyid;
    /**
     * Set only by the constructor; setData leaves it as it was.
     */
    private String currencyCode;

    public SettleAdditionOptionAdapter(List<OptionGroupInfo> infos, String prodDetailKeyid, String currencyCode) {
        this.optionGroupInfos = infos;
        this.prodDetailKeyid = prodDetailKeyid;
        this.currencyCode = currencyCode;
    }

    /**
     * Replaces the groups and the order line key without calling notifyDataSetChanged, so the rows
     * change only once the caller notifies the list.
     */
    public void setData(List<OptionGroupInfo> infos, String prodDetailKeyid) {
        this.optionGroupInfos = infos;
        this.prodDetailKeyid = prodDetailKeyid;
    }

    @Override
    public int getCount() {
        // The group list must not be null; an empty list gives 0 rows.
        return optionGroupInfos.size() != 0 ? optionGroupInfos.size() : 0;
    }

    @Override
    public OptionGroupInfo getItem(int position) {
        return optionGroupInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A recycled row already carries its ViewHolder in the tag, so only a new row is inflated
        // and bound.
        if(convertView==null){
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        OptionGroupInfo optionGroupInfo = getItem(i);

        // Only a group whose option amount is not positive has its price text cleared; a positive
        // amount leaves the price view untouched here.
        if (!(optionGroupInfo.getOptionAmt() > 0))
        {
            holder.tvMatchPrice.setText("");
        }

        holder.tvMatchTitle.setText(optionGroupInfo.getGroupName());
        // When validateEmpty returns true for the choose count, the count falls back to the number
        // of options, e.g. 4 options give "4"; otherwise the group's own count text is used.
        String count = ValidateUtil.validateEmpty(optionGroupInfo.getChooseCount()) ?  optionGroupInfo.getOptionProductInfo().size() + "" : optionGroupInfo.getChooseCount();
        List<ProduceOptionInfo> list = optionGroupInfo.getOptionProductInfo();
        // A row gets the limit text and a new grid adapter only when it has options and a count.
        // The count must then be a whole number, or Integer.valueOf throws. Otherwise the row
        // shows only the name, and the grid is left without an adapter.
        if(list.size() > 0 && !ValidateUtil.validateEmpty(count)){
            // a choose count of 0 means every option may be chosen
            if (Integer.valueOf(count) == 0) {
                count = list.size() + "";
            }
            // The label is the mostchooseY string with each "Y" replaced by the count, e.g. a
            // count of "2" puts 2 in place of Y.
            String mostChoose = BaseActivity.context.getString(R.string.mostchooseY).replace("Y" , count);
            holder.tvMatchTitle.setText(optionGroupInfo.getGroupName() + "  " +mostChoose);
            // A fresh grid adapter is built on every bind from the option list, the limit, the
            // order line key, the group key and the currency code.
            SettleOptionItemAdapter tagAdapter = new SettleOptionItemAdapter(list ,count, prodDetailKeyid , optionGroupInfo.getKeyid(), currencyCode);
            holder.gvMatch.setAdapter(tagAdapter);

        }else{
            holder.tvMatchTitle.setText(optionGroupInfo.getGroupName());
            // Clearing the adapter stops a recycled row from still showing the grid of the group
            // it held before.
            holder.gvMatch.setAdapter(null);
        }

        return convertView;
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields by id from the given row
     * view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_match_title)
        TextView tvMatchTitle;
        @BindView(R.id.tv_match_price)
        TextView tvMatchPrice;
        @BindView(R.id.tv_matchOpt_price)
        TextView tvMatchOptPrice;
        @BindView(R.id.gv_match)
        PackageGridView gvMatch;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
