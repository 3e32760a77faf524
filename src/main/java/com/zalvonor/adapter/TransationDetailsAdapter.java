/*
 * Shows transaction rows with a date, a counterparty, a type, an icon and a signed amount, reusing
 * row views through a tagged ViewHolder. The sign of getYp sets both the direction label and the
 * amount colour. isStampFlag picks the icon.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.TxInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

public class TransationDetailsAdapter extends BaseAdapter {

    /**
     * Taken from BaseActivity.context when the adapter is built, and used for inflating rows and
     * reading every resource.
     */
    private Context mContext;
    private List<TxInfo> mlist;

    public TransationDetailsAdapter(List<TxInfo> mlist) {
        this.mlist = mlist;
        mContext = BaseActivity.context;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (null == view) {
            // Inflated with no parent, so the layout parameters of the row's root from XML are not
            // applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_transation_details, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final TxInfo info = mlist.get(i);
        holder.tvDate.setText(info.getTxDate());

        // The defaults cover zero and negative amounts: red with the "to" label. Only getYp() > 0
        // switches to green with the "by" label. For example, 5 shows green, while 0 and -3 show
        // red.
        String target = mContext.getResources().getString(R.string.transation_details_to);
        int color = mContext.getResources().getColor(R.color.font_color_red);
        if (info.getYp() > 0) {
            color = mContext.getResources().getColor(R.color.green);
            target = mContext.getResources().getString(R.string.transation_details_by);
        }
        holder.tvTarget.setText(target);

        holder.tvMertName.setText(info.getMembName());
        // The type text is shown after a full-width colon.
        holder.tvType.setText("：" + info.getTxTp());

        if (info.isStampFlag()) {
            holder.ivImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_stamp));
        } else {
            holder.ivImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_piny));
        }
        // Concatenating with an empty string turns the number into its text form.
        holder.tvNum.setText(info.getYp() + "");
        holder.tvNum.setTextColor(color);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_target)
        TextView tvTarget;
        @BindView(R.id.tv_mertName)
        TextView tvMertName;
        @BindView(R.id.tv_typeStr)
        TextView tvTypeStr;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
