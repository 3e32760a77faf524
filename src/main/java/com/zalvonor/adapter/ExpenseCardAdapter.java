package com.zalvonor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.util.List;

/**
 * Lists the consumption-card transactions: date, counterparty, type and amount. Incoming amounts
 * are green, outgoing ones red.
 */
public class ExpenseCardAdapter extends BaseAdapter {

    private List<YocashTxInfo> mlist;
    private Context mContext;

    public ExpenseCardAdapter(List<YocashTxInfo> mlist) {
        this.mlist = mlist;
        this.mContext = BaseActivity.context;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public YocashTxInfo getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CiphertTradeAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            // The row layout and view holder of the cipher trade list; its stop button does not apply here.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ciphert_trade, null);
            viewHolder = new CiphertTradeAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CiphertTradeAdapter.ViewHolder) convertView.getTag();
        }

        YocashTxInfo info = mlist.get(position);
        viewHolder.tvDate.setText(info.getTxDate());
        viewHolder.btnStop.setVisibility(View.GONE);

        // Only an amount above zero is incoming. Text that is not a number shows as outgoing.
        String target = mContext.getResources().getString(R.string.expense_card_to);
        int color = mContext.getResources().getColor(R.color.font_color_red);
        if (isIncoming(info.getYocash())) {
            target = mContext.getResources().getString(R.string.expense_card_by);
            color = mContext.getResources().getColor(R.color.green);
        }

        // Both labels are set on every bind, so a recycled row never shows another row's name.
        if (!ValidateUtil.validateEmpty(info.getMembName())) {
            viewHolder.tvTarget.setText(target);
            viewHolder.tvMertName.setText(info.getMembName());
        } else {
            viewHolder.tvTarget.setText("");
            viewHolder.tvMertName.setText("");
        }

        viewHolder.tvType.setText(info.getTxTp());
        viewHolder.tvAmount.setText(info.getYocash());
        viewHolder.tvAmount.setTextColor(color);
        return convertView;
    }

    private boolean isIncoming(String yocash) {
        try {
            return Double.parseDouble(yocash) > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
