/*
 * Shows one row per purchase order: a logo for its order source, then its code, amount, date and
 * payment description. getView reuses the ViewHolder kept in a recycled row's tag, or inflates a
 * row and binds a new holder, then sets the logo and all four texts from the item at that
 * position.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class OrderReportDataAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's list, which the adapter reads directly, so a
     * null list makes getCount throw.
     */
    private List<GetPoResult> mlist = new ArrayList<>();
    public OrderReportDataAdapter(List<GetPoResult> list) {
        this.mlist = list;
    }

    @Override
    public int getCount() {
        // Both branches give the list size, so an empty list shows no rows.
        return mlist.size() == 0 ? 0 : mlist.size();
    }

    @Override
    public GetPoResult getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not order codes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a newly inflated row gets a new holder. Recycled rows carry theirs in the tag set
        // here.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_orderreportdata, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The order source must not be null, since switching on a null String throws
        // NullPointerException. Codes outside "0" to "6" clear the background, so a recycled
        // row does not keep the logo of the order it showed before.
        GetPoResult getMemOrderInfo = getItem(position);
        // order source code -> logo
        switch (getMemOrderInfo.getOrderSource()){
            case "0":
                viewHolder.ivImage.setBackgroundResource(R.drawable.logo_240_yojia);
                break;
            case "1":
                viewHolder.ivImage.setBackgroundResource(R.drawable.logo_240_weixin);
                break;
            case "2":
                viewHolder.ivImage.setBackgroundResource(R.drawable.logo_240_yopoint);
                break;
            // Sources 2 and 3 show the same logo.
            case "3":
                viewHolder.ivImage.setBackgroundResource(R.drawable.logo_240_yopoint);
                break;
            case "4":
                viewHolder.ivImage.setBackgroundResource(R.drawable.logo_240_yobot);
                break;
            case "5":
                viewHolder.ivImage.setBackgroundResource(R.drawable.logo_240_yopos);
                break;
            case "6":
                viewHolder.ivImage.setBackgroundResource(R.drawable.logo_240_yopad);
                break;
            default:
                viewHolder.ivImage.setBackgroundResource(0);
                break;
        }
        viewHolder.tvCode.setText(getMemOrderInfo.getPoCode());
        // The amount follows the dollar sign exactly as returned, with no formatting.
        viewHolder.tvPrice.setText("$"+getMemOrderInfo.getPoAmt());
        viewHolder.tvTime.setText(getMemOrderInfo.getOrderDate());
        viewHolder.tvPayDsyType.setText(getMemOrderInfo.getPayDesc());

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
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
