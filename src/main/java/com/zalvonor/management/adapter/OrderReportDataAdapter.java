/*
 * Shows purchase-order report rows, one per GetPoResult: a source icon, the order code, the amount
 * prefixed with "$", the order date and the payment description. setListData swaps in a new list
 * and redraws. Rows are reused through a ViewHolder kept in the view tag, so every field is set
 * again on each bind.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderReportDataAdapter extends BaseAdapter {

    /**
     * Replaced by reference in the constructor and in setListData; a null list makes getCount
     * throw.
     */
    private List<GetPoResult> mlist = new ArrayList<>();

    public OrderReportDataAdapter(List<GetPoResult> list) {

        this.mlist = list;
    }

    /**
     * The new list is used as is, not copied. notifyDataSetChanged makes the ListView ask again
     * for the count and the rows; without it, the old rows stay on screen.
     */
    public void setListData(List<GetPoResult> results) {
        this.mlist = results;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return mlist.size() == 0 ? 0 : mlist.size();
    }

    @Override
    public GetPoResult getItem(int position) {

        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_orderreportdata, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The icon is chosen from the order source code. A code not listed clears the background.
        // A null source throws
        // NullPointerException at the switch.
        GetPoResult resultBean = getItem(position);
        //来源：0-YOJIA,1-wechat,2-yopoint,3-yoshop assistant,4-yobot,5-yopos,6-yopad
        switch (resultBean.getOrderSource()) {
            case "0":
                holder.ivImage.setBackgroundResource(R.drawable.logo_240_yojia);
                break;
            case "1":
                holder.ivImage.setBackgroundResource(R.drawable.logo_240_weixin);
                break;
            case "2":
                holder.ivImage.setBackgroundResource(R.drawable.logo_240_yopoint);
                break;
            case "3":
                holder.ivImage.setBackgroundResource(R.drawable.yoshop_assistant);
                break;
            case "4":
                holder.ivImage.setBackgroundResource(R.drawable.logo_240_yobot);
                break;
            case "5":
                holder.ivImage.setBackgroundResource(R.drawable.logo_240_yopos);
                break;
            case "6":
                holder.ivImage.setBackgroundResource(R.drawable.logo_240_yopad);
                break;
            // Codes 9 and 10 are matched here even though the source list above stops at 6.
            case "9":
                holder.ivImage.setBackgroundResource(R.drawable.icon_scale);
                break;
            case "10":
                holder.ivImage.setBackgroundResource(R.drawable.pay_simple);
                break;
            default:
                // Clearing matters because rows are reused: without it, a row with an unknown
                // source would keep the icon of the order it showed before.
                holder.ivImage.setBackgroundResource(0);
                break;
        }
        holder.tvCode.setText(resultBean.getPoCode());
        // The amount is appended exactly as getPoAmt returns it, with no rounding or formatting
        // here.
        holder.tvPrice.setText("$" + resultBean.getPoAmt());
        holder.tvTime.setText(resultBean.getOrderDate());
        holder.tvPayDsyType.setText(resultBean.getPayDesc());

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_pay_dsy_type)
        TextView tvPayDsyType;

        ViewHolder(View mView) {
            ButterKnife.bind(this, mView);
        }
    }
}
