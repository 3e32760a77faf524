package com.zalvonor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.FriendInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

/**
 * Lists friends sorted by their index letter and shows the letter above the first friend of each
 * group. A section is identified by the first character of getSortLetters.
 */
public class FriendsSortAdapter extends BaseAdapter implements SectionIndexer {

    private List<FriendInfo> data;

    public FriendsSortAdapter(List<FriendInfo> data) {
        super();
        this.data = data;
    }

    /**
     * Swaps the data reference and redraws, e.g. with the filtered list of a search.
     */
    public void updateListView(List<FriendInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public FriendInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(BaseActivity.context).inflate(R.layout.item_friends_sort, null);
            viewHolder = new ViewHolder();
            viewHolder.group_title = (TextView) convertView.findViewById(R.id.group_title);
            viewHolder.column_title = (TextView) convertView.findViewById(R.id.column_title);
            viewHolder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FriendInfo friendInfo = data.get(position);
        viewHolder.column_title.setText(friendInfo.getUserName());
        viewHolder.tv_phone.setText(friendInfo.getFrdNo());

        // The header shows only on the first row of its section, so the data must be sorted by
        // index letter for each group to get a single header.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.group_title.setVisibility(View.VISIBLE);
            viewHolder.group_title.setText(friendInfo.getSortLetters());
        } else {
            viewHolder.group_title.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Returns the character code of the index letter, e.g. "B" gives 66; 0 when there is none.
     */
    @Override
    public int getSectionForPosition(int position) {
        if (data.size() > 0) {
            String sortLetters = data.get(position).getSortLetters();
            if (sortLetters != null && !sortLetters.equals("")) {
                return sortLetters.toUpperCase().charAt(0);
            }
        }
        return 0;
    }

    /**
     * The position of the first friend under this letter, or -1 when there is none.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortLetters = data.get(i).getSortLetters();
            if (sortLetters == null || sortLetters.isEmpty()) {
                continue;
            }
            if (sortLetters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder {
        TextView group_title;
        TextView column_title;
        TextView tv_phone;
    }
}
