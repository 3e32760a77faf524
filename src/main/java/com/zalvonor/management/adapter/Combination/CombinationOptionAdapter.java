/*
 * Fills a grid with plain option names, one text cell per string, and reuses a ViewHolder for
 * recycled cells. CombinationAdapter and CombinationChooseAdapter create one of these for each row
 * that has option names.
 */
package com.zalvonor.management.adapter.Combination;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

/** 可选菜单list适配器 */
public class CombinationOptionAdapter extends BaseAdapter {

    private List<String> optionlist;
    private Context mContext;

    public CombinationOptionAdapter(List<String> optionlist) {
        // Reads BaseActivity's static context once, here.
        mContext = BaseActivity.context;
        this.optionlist = optionlist;
    }

    @Override
    public int getCount() {
        return optionlist.size();
    }

    @Override
    public String getItem(int position) {
        return optionlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_combination_gridview, null);
            holder.tv_menuName = (TextView) convertView.findViewById(R.id.tv_menuName);
            convertView.setTag(holder);
        } else {
            // A recycled cell keeps its holder in the tag, so findViewById runs only when a cell
            // is first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        String optionStr = getItem(position);
        // Shows the string as is; the list is held by reference, so changes the caller makes show
        // after the grid redraws.
        holder.tv_menuName.setText(optionStr);
        return convertView;
    }

    private class ViewHolder {
        TextView tv_menuName;
    }
}
