/*
 * Lists YocashTxInfo transactions, showing date, type, and amount in green when positive and red
 * otherwise, plus the member name with a direction label. Rows whose useStatus is "0" get a stop
 * button. Tapping it asks for confirmation and then calls cipherCancel on the shared
 * CiphertTradeBusiness instance with the row's key id. On success it shows a tip and sends the
 * action.refresh.listcipher broadcast. The adapter never edits its own list; new data arrives only
 * through refreshPhysicalListData.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.CiphertTradeBusiness;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

import java.util.List;

public class CiphertTradeAdapter extends BaseAdapter {

    private List<YocashTxInfo> mlist;
    /**
     * Taken from BaseActivity.context when the adapter is built, and used for inflating, resource
     * lookups, dialog texts and the broadcast.
     */
    private Context mContext;

    CiphertTradeBusiness business = CiphertTradeBusiness.shareInstance();

    public CiphertTradeAdapter(List<YocashTxInfo> mlist) {
        this.mlist = mlist;
        this.mContext = BaseActivity.context;
    }

    /**
     * Swaps in the given list and redraws; the old list is not read again.
     */
    public void refreshPhysicalListData(List<YocashTxInfo> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ciphert_trade, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        final YocashTxInfo info = mlist.get(position);
        viewHolder.tvDate.setText(info.getTxDate());

        String target = mContext.getResources().getString(R.string.expense_card_to);
        int color = mContext.getResources().getColor(R.color.font_color_red);
        // By default the label is the expense_card_to text in red. A strictly positive yocash
        // switches it to expense_card_by in green; e.g. "12.50" gives green, while "-3" or "0"
        // stay red. A non-numeric yocash throws NumberFormatException.
        if (Double.valueOf(Double.parseDouble(info.getYocash())) > 0) {
            target = mContext.getResources().getString(R.string.expense_card_by);
            color = mContext.getResources().getColor(R.color.green);
        }

        //取消按钮是否显示
        if ("0".equals(info.getUseStatus())) {
            viewHolder.btnStop.setVisibility(View.VISIBLE);
        } else {
            // GONE must be set explicitly because a recycled row may have had the button shown.
            viewHolder.btnStop.setVisibility(View.GONE);
        }

        // The target and merchant labels are written when a member name is present and cleared otherwise.
        if (!ValidateUtil.validateEmpty(info.getMembName())) {
            viewHolder.tvTarget.setText(target);
            viewHolder.tvMertName.setText(info.getMembName());
        } else {
            viewHolder.tvTarget.setText("");
            viewHolder.tvMertName.setText("");
        }

        viewHolder.tvType.setText(info.getTxTp());
        // The amount text is the raw yocash string, unformatted, and is coloured by the sign
        // worked out above.
        viewHolder.tvAmount.setText(info.getYocash());
        viewHolder.tvAmount.setTextColor(color);

        // The listener is set on each bind and captures this row's info, so a recycled button
        // cancels the transaction it now shows.
        viewHolder.btnStop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                AlertView.showConfirmDialog(mContext.getString(R.string.ciphert_trade_stop), new ComfirmListener() {
                    @Override
                    public void doComfirm() {

                        business.cipherCancel(info.getKeyId(), new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void Void) {

                                AlertView.showTipsDialog(mContext.getString(R.string.ciphert_trade_stopSuccess));

                                Intent intent = new Intent();
                                // After a successful cancel the adapter's list is left as is; this
                                // broadcast is the only follow-up sent from here.
                                intent.setAction("action.refresh.listcipher");
                                mContext.sendBroadcast(intent);
                            }
                        });
                    }
                });
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_target)
        TextView tvTarget;
        @BindView(R.id.tv_mertName)
        TextView tvMertName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.btn_stop)
        Button btnStop;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
