/*
 * Shows preset cancellation reasons, one row per PresetDataInfo displaying its description. A
 * tapped row is passed to an optional OnItemClickListener. Row views are recycled through a
 * ButterKnife-bound ViewHolder kept in the view tag. A null list is accepted and shows no rows.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.PresetDataInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

/**
 * Grid of preset cancellation reasons. Tapping one hands it to the item click listener.
 */
public class ReasonCancellationAdapter extends BaseAdapter {

    private List<PresetDataInfo> mList;
    /**
     * May stay null, and taps are then ignored.
     */
    private OnItemClickListener mItemClickListener;

    public ReasonCancellationAdapter(List<PresetDataInfo> mList) {
        this.mList = mList;
    }

    /**
     * Can be set at any time, because the click handler reads this field when the tap happens.
     */
    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getCount() {
        // A list that was never set shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public PresetDataInfo getItem(int position) {
        // Unlike getCount, this does not guard against a null list.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflates with the static BaseActivity.context and a null root.
            convertView = View.inflate(BaseActivity.context, R.layout.item_cancel_order_reason, null);
            // Binding runs once per inflated view, and recycled views reuse the holder from the
            // tag.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PresetDataInfo presetDataInfo = mList.get(position);
        holder.tvReason.setText(presetDataInfo.getDescribe());

        // The listener is set again on each bind so it captures this row's item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The listener is read at click time, so one set after binding still receives
                    // taps.
                    mItemClickListener.onItemClick(presetDataInfo);
                }
            }
        });
        return convertView;
    }

    /**
     * Receives the PresetDataInfo of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(PresetDataInfo presetDataInfo);
    }

    static class ViewHolder {
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.bg_view)
        LinearLayout bgView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
