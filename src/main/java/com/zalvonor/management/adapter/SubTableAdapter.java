/*
 * Renders one row per TableInfo for an AdapterView and reports row taps to an optional listener.
 * getView reuses a holder kept in the view tag, then sets each widget's visibility from the table:
 * the in-use badge from the order key, the guest count from the countPeopleQty flag, the people
 * block from the table key and the last-use time from its date. The listener set through
 * setmItemClickListener receives the tapped TableInfo, and taps do nothing while no listener is
 * set.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 子台适配器
 */
public class SubTableAdapter extends BaseAdapter {
    private List<TableInfo> tableInfos = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    /**
     * Fixed at construction, this flag controls only the guest count text and its icon, while the
     * visibility of llPeopleNum depends on the table key.
     */
    private boolean countPeopleQty = false;// 是否显示人数,true:显示

    public SubTableAdapter(List<TableInfo> tableInfos, boolean countPeopleQty) {
        this.tableInfos = tableInfos;
        this.countPeopleQty = countPeopleQty;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getCount() {
        return tableInfos.size() == 0 ? 0 : tableInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return tableInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row is inflated only when no recycled view is offered; its holder is stored in
            // the tag, and the else branch reads it back from there.
            convertView = View.inflate(BaseActivity.context, R.layout.item_sub_table, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TableInfo info = tableInfos.get(position);
        holder.tvTableNo.setText(info.getTableName());

        // 有订单时标记为使用中
        if (!ValidateUtil.validateEmpty(info.getOrderKeyId())) {
            // Any non-empty order key shows the badge with the fixed text "1"; an empty key hides
            // it.
            holder.tvIsUse.setText("1");
            holder.tvIsUse.setVisibility(View.VISIBLE);
        } else {
            holder.tvIsUse.setVisibility(View.GONE);
        }

        // When the flag is true the guest quantity string is shown as given; when it is false the
        // count and icon are hidden even if llPeopleNum is visible.
        if (countPeopleQty) {// true:显示
            holder.tvPeopleNum.setText(info.getGustQty());
            holder.tvPeopleNum.setVisibility(View.VISIBLE);
            holder.ivPeopleQty.setVisibility(View.VISIBLE);
        } else {
            holder.tvPeopleNum.setVisibility(View.GONE);
            holder.ivPeopleQty.setVisibility(View.GONE);
        }

        // An empty table key hides llPeopleNum whatever the count flag says.
        if (ValidateUtil.validateEmpty(info.getKeyid())) {
            holder.llPeopleNum.setVisibility(View.GONE);
        } else {
            holder.llPeopleNum.setVisibility(View.VISIBLE);
        }

        // The time is written only when present. In the hidden case a recycled row may keep older
        // text, but that text is not shown.
        if (ValidateUtil.validateEmpty(info.getLastDate())) {
            holder.tvUseTime.setVisibility(View.GONE);
        } else {
            holder.tvUseTime.setText(info.getLastDate());
            holder.tvUseTime.setVisibility(View.VISIBLE);
        }

        if (!ValidateUtil.validateEmpty(info.getOrderKeyId())) {
            holder.tvIsUse.setText("1");
            holder.tvIsUse.setVisibility(View.VISIBLE);
        } else {
            holder.tvIsUse.setVisibility(View.GONE);
        }

        // The listener captures this position's TableInfo and is replaced on each bind, so a
        // recycled row reports the table it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(info);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_is_use)
        TextView tvIsUse;
        @BindView(R.id.tv_table_no)
        TextView tvTableNo;
        @BindView(R.id.ll_people_num)
        LinearLayout llPeopleNum;
        @BindView(R.id.iv_people_qty)
        ImageView ivPeopleQty;
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;
        @BindView(R.id.tv_use_time)
        TextView tvUseTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 项目点击监听
     */
    public interface OnItemClickListener {
        /**
         * Called with the TableInfo of the tapped row, not with its position.
         */
        void onItemClick(TableInfo info);
    }
}
