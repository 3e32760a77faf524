package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.UserCallBellInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

/**
 * Adapter for called bells: each row shows the table, bell name and call time. The list is used as
 * passed.
 */
public class CalledBellsAdpter extends BaseAdapter {

    private List<UserCallBellInfo> data ;

    public CalledBellsAdpter(List<UserCallBellInfo> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public UserCallBellInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        UserCallBellInfo userCallBellInfo = getItem(position);

        BellViewHolder holder ;

        if(convertView==null){
            // Inflates with the static BaseActivity.context and no parent. The holder is kept in
            // the view tag so recycled rows skip the findViewById lookups.
            convertView = View.inflate(BaseActivity.context, R.layout.item_management_callbells,null);
            holder = new BellViewHolder();
            //开始绑定页面控件
            holder.tableNo = (TextView)convertView.findViewById(R.id.tv_tableName);
            holder.bellname = (TextView)convertView.findViewById(R.id.tv_bellName);
            holder.calledTime = (TextView)convertView.findViewById(R.id.tv_calledTime);

            convertView.setTag(holder);
        }else {
            holder = (BellViewHolder)convertView.getTag();
        }

        holder.tableNo.setText(userCallBellInfo.getTableNo());
        holder.bellname.setText(userCallBellInfo.getCallBellName());
        holder.calledTime.setText(userCallBellInfo.getCallTime());
        // Unread calls are tinted with no_read_tip_color.
        if(!userCallBellInfo.isReadStatus()){
            convertView.setBackgroundColor(BaseActivity.context.getResources().getColor(R.color.no_read_tip_color));
        }

        return convertView;
    }

    private class BellViewHolder {
        public TextView tableNo;
        public TextView bellname;
        public TextView calledTime;
    }
}
