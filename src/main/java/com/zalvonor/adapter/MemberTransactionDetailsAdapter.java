/*
 * Lists member cash transactions with date, member name and order code, a type label and the
 * received value. The label is derived from the transaction type code: codes 1, 3, 4, 6 and 8 read
 * as top-up, 2 and 5 as payment, and any other code as others.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

public class MemberTransactionDetailsAdapter extends BaseAdapter {
    private List<YocashTxInfo> data;
    public MemberTransactionDetailsAdapter (List<YocashTxInfo> data){
        this.data = data;
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public YocashTxInfo getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GoodsViewHolder holder;
        YocashTxInfo info = getItem(i);
        // Views are looked up once per inflated row and reused through the holder stored in the
        // tag.
        if (view == null){
            view = View.inflate(BaseActivity.context, R.layout.item_member_transaction,null);
            holder = new GoodsViewHolder();
            holder.tv_date = (TextView)view.findViewById(R.id.tv_date);
            holder.tv_name_code = (TextView)view.findViewById(R.id.tv_name_code);
            holder.tv_type_value = (TextView)view.findViewById(R.id.tv_type_value);
            holder.tv_price = (TextView)view.findViewById(R.id.tv_price);
            view.setTag(holder);
        }else {
            holder = (GoodsViewHolder)view.getTag();
        }
        holder.tv_date.setText(info.getTxDate());
        // Name and code are joined as name(code), so name A with code X1 shows "A(X1)".
        holder.tv_name_code.setText(info.getMembName()+"("+info.getYoOdCode()+")");
        String type = null;
        // The type code must be non-null since equals is called on it; for example, "5" gives
        // payment and "7" gives others.
        if(info.getTxTp().equals("1") || info.getTxTp().equals("3") || info.getTxTp().equals("4") || info.getTxTp().equals("6") || info.getTxTp().equals("8")){
            type = BaseActivity.context.getText(R.string.topup).toString();
        }else if(info.getTxTp().equals("2") || info.getTxTp().equals("5")){
            type = BaseActivity.context.getText(R.string.payment).toString();
        }else{
            type = BaseActivity.context.getText(R.string.others).toString();
        }
        holder.tv_type_value.setText(type);
        // The received value is shown as given, with no currency or formatting added.
        holder.tv_price.setText(info.getReceiveValue());
        return view;
    }

    private class GoodsViewHolder {
        TextView tv_date;
        TextView tv_name_code;
        TextView tv_type_value;
        TextView tv_price;

    }
}
