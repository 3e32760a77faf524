/*
 * Offers people-count choices for SelectSettingChargeActivity. It starts with nine counts plus a
 * "..." cell in the tenth slot, and tapping that cell swaps in counts 1 to 20. Tapping any other
 * cell records it as selected, highlights it and passes its count to the activity. This cast
 * requires BaseActivity.context to be that activity.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.ui.SelectSettingChargeActivity;
import com.zalvonor.yopoint.R;

public class TeaNumberAdapter extends BaseAdapter {
    private int[] peopleNum = new int[]{1,2,3,4,5,6,7,8,9,10};
    /**
     * True while the ten-value list is shown. It makes position 9 render and act as the "..."
     * expander.
     */
    private boolean showPeopleNum = true;
    /**
     * Starts at -1, so no cell is selected until one is chosen.
     */
    private int recordPosition = -1;//记录选中的位置

    @Override
    public int getCount() {
        return peopleNum.length;
    }

    @Override
    public Object getItem(int position) {
        return peopleNum[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_tea_number, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        // Position 9 shows "..." only while the short list is active. Otherwise the text is the
        // count plus the people string, so position 2 gives "3 " followed by that string.
        String people = 9 != position || !showPeopleNum ? peopleNum[position] + " " + BaseActivity.context.getString(R.string.people) : "...";
        viewHolder.tvPeopleNum.setText(people);
        //除开选中的其他tv全部设置灰色
        if (recordPosition != position)
            viewHolder.tvPeopleNum.setBackgroundResource(R.drawable.bg_setting_charge_tiem);
        else
            viewHolder.tvPeopleNum.setBackgroundResource(R.drawable.bg_select_setting_charge);

        final ViewHolder viewHolde = viewHolder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding grows getCount from 10 to 20 after notifyDataSetChanged. The first ten
                // values are unchanged, so a recorded position still maps to the same count.
                if (9 == position && showPeopleNum) {
                    showPeopleNum = false;
                    peopleNum = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
                } else {
                    // The selection is stored as a position and drives the highlight on the next
                    // redraw.
                    recordPosition = position;
                    viewHolde.tvPeopleNum.setBackgroundResource(R.drawable.bg_select_setting_charge);
                    ((SelectSettingChargeActivity) BaseActivity.context).setSettingCharge(peopleNum[position]);
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Its field is filled by the generated ViewHolder_ViewBinding when ButterKnife.bind runs.
     */
    static class ViewHolder {
        @BindView(R.id.tv_people_num) TextView tvPeopleNum;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
