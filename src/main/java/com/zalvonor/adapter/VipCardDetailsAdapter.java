/*
 * Lists stored-value card transactions and opens a detail screen for rows whose amount is
 * negative. The list starts empty and is replaced by refreshVipCardData. Each bind in getView
 * fills the row and sets a click listener for that row's item.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.ui.YoCardDetailActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class VipCardDetailsAdapter extends BaseAdapter {
    List<YocashTxInfo> yocashList = new ArrayList<>();

    /**
     * Loaded once in the constructor and shown before each member name.
     */
    String toStr = "";//对象
    public VipCardDetailsAdapter() {
        toStr = BaseActivity.context.getString(R.string.myoder_to);
    }

    public void refreshVipCardData(List<YocashTxInfo> yocashList) {
        // Keeps the caller's list itself, then redraws. The list must not be null, because
        // getCount calls size on it.
        this.yocashList = yocashList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return yocashList.size();
    }

    @Override
    public Object getItem(int i) {
        return yocashList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(BaseActivity.context, R.layout.item_vip_card_details, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final YocashTxInfo yocash = yocashList.get(i);
        viewHolder.tvTime.setText(yocash.getTxDate());
        viewHolder.tvTo.setText(toStr + yocash.getMembName());
        viewHolder.tvType.setText(yocash.getTxTp());
        viewHolder.tvAmount.setText(yocash.getYocash());

        // The listener is set on the whole row on every bind, replacing the one left from the
        // row's previous item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a non-empty amount that parses below zero opens YoCardDetailActivity, with
                // the row key passed as yoshopTxKey. For example, "-12.5" opens it, while "8" or
                // an empty amount does nothing.
                if (!ValidateUtil.validateEmpty(yocash.getYocash())
                        && Float.valueOf(yocash.getYocash()) < 0) {
                    Intent intent = new Intent(BaseActivity.context, YoCardDetailActivity.class);
                    intent.putExtra("yoshopTxKey", yocash.getKeyId());
                    BaseActivity.context.startActivity(intent);
                }
            }
        });
        return view;
    }

    // 类属性，描述一个item中view 和 id的对应关系
    class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_to)
        TextView tvTo;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
