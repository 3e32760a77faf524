package com.zalvonor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.UserCallBellInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

/**
 * Shows called bells with table number, bell name and call time, and highlights unread entries.
 */
public class CalledBellsAdpter extends BaseAdapter
{
    private List<UserCallBellInfo> data;

    /**
     * Holds the caller's list by reference, so the caller must notify after changing it.
     */
    public CalledBellsAdpter(List<UserCallBellInfo> data)
    {
        this.data = data;
    }

    @Override
    public int getCount()
    {
        return this.data.size();
    }

    @Override
    public UserCallBellInfo getItem(int position)
    {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final UserCallBellInfo info = getItem(position);

        // Views are looked up once per inflate and kept in the tag, so recycled rows skip
        // findViewById.
        BellViewHolder holder = null;
        View v = null;
        if (convertView == null)
        {
            v = View.inflate(BaseActivity.context, R.layout.item_management_callbells, null);
            holder = new BellViewHolder();
            holder.tableNo = (TextView) v.findViewById(R.id.tv_tableName);
            holder.bellname = (TextView) v.findViewById(R.id.tv_bellName);
            holder.calledTime = (TextView) v.findViewById(R.id.tv_calledTime);

            v.setTag(holder);
        } else
        {
            v = convertView;
            holder = (BellViewHolder)v.getTag();
        }
        holder.tableNo.setText(info.getTableNo());
        holder.bellname.setText(info.getCallBellName());
        holder.calledTime.setText(info.getCallTime());

        // Only unread entries set a background colour here; read entries leave the background
        // untouched.
        if(!info.isReadStatus())
        {
            v.setBackgroundColor(BaseActivity.context.getResources().getColor(R.color.no_read_tip_color));
        }
        return v;
    }

    private class BellViewHolder {
        public TextView tableNo ,bellname, calledTime;
    }
}
