/*
 * Lists preset cancel reasons in a single-choice list. getView reuses rows through a tagged
 * ViewHolder and fills each row with its reason text. It outlines the row at recordPosition and
 * gives the other rows a plain separator background. A click stores that row's description and
 * position, then refreshes the list so only the chosen row is outlined. getPresetDataInfo returns
 * the stored description.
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

public class CancelOrderReasonAdapter extends BaseAdapter {

    private List<PresetDataInfo> mList;
    /**
     * -1 matches no row, so nothing is outlined until the first click.
     */
    private int recordPosition=-1;
    /**
     * Updated only by a row click, so getPresetDataInfo returns this initial value until the user
     * picks a reason.
     */
    private String  describe = "";

    public CancelOrderReasonAdapter() {
    }

    public CancelOrderReasonAdapter(List<PresetDataInfo> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are only stable while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder ;

        // A recycled row already carries its holder as a tag. Only new rows are inflated, and each
        // gets its holder attached here.
        if (convertView == null) {

            // Inflation uses the static BaseActivity.context with no parent view.
            convertView = View.inflate(BaseActivity.context, R.layout.item_cancel_order_reason, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PresetDataInfo presetDataInfo = mList.get(position);

        holder.tvReason.setText(presetDataInfo.getDescribe());

        // Every row is re-evaluated on each refresh, so a reused view that was outlined loses the
        // outline when it shows an unselected row.
        if(recordPosition==position){

            holder.bgView.setBackgroundResource(R.drawable.bg_select_frame_orange);

        }else {
            holder.bgView.setBackgroundResource(R.color.separate_view);
        }



        // A new listener is set on every getView call so that the click captures the current
        // position and item, which matters because a reused view may now show a different row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                describe = presetDataInfo.getDescribe();
                recordPosition = position;
                // The refresh redraws all rows, which moves the outline to the clicked row.
                notifyDataSetChanged();
            }
        });


        return convertView;
    }

    public String getPresetDataInfo() {
        return describe;
    }

    /**
     * Holds the two views of a row and is stored as the row's tag, so reused rows skip the view
     * lookups.
     */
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
