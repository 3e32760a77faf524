/*
 * Lists cash transactions, one row each, showing the date, the member name with the order code, a
 * type label and the received value.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

public class MemberTransactionDetailsAdapter extends BaseAdapter {
    private List<YocashTxInfo> data;


    public MemberTransactionDetailsAdapter(List<YocashTxInfo> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public YocashTxInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        YocashTxInfo yocashTxInfo = getItem(position);
        // Rows are recycled through the holder stored as the view's tag.
        GoodsViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_member_transaction, null);
            holder = new GoodsViewHolder();
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_name_code = (TextView) convertView.findViewById(R.id.tv_name_code);
            holder.tv_type_value = (TextView) convertView.findViewById(R.id.tv_type_value);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }
        //设置值
        holder.tv_date.setText(yocashTxInfo.getTxDate());
        // Shown as the member name directly followed by the order code in parentheses.
        holder.tv_name_code.setText(yocashTxInfo.getMembName()+"(" + yocashTxInfo.getYoOdCode() + ")");
        String txTxt = null;
        // Type codes "1", "3", "4", "6" and "8" map to the topup text, and "2" and "5" map to the
        // payment text. Any other code maps to the others text. getTxTp must not be null, because
        // equals is called on it.
        if (yocashTxInfo.getTxTp().equals("1") || yocashTxInfo.getTxTp().equals("3") || yocashTxInfo.getTxTp().equals("4") || yocashTxInfo.getTxTp().equals("6") || yocashTxInfo.getTxTp().equals("8") )  {
            txTxt = BaseActivity.context.getText(R.string.topup).toString();//类型
        }else if(yocashTxInfo.getTxTp().equals("2")||yocashTxInfo.getTxTp().equals("5")){
            txTxt = BaseActivity.context.getText(R.string.payment).toString();//类型
        }else {
            txTxt = BaseActivity.context.getText(R.string.others).toString();//类型
        }

        holder.tv_type_value.setText(txTxt);
        // The received value is shown as returned, with no currency or formatting added.
        holder.tv_price.setText(yocashTxInfo.getReceiveValue());//价格
        return convertView;
    }

    /**
     * Holds the four text views of one row, so a recycled row skips the findViewById lookups.
     */
    private class GoodsViewHolder {
        TextView tv_date, tv_name_code, tv_type_value, tv_price;
    }

}
