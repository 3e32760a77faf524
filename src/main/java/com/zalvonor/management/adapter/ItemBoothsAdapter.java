/*
 * Lists booths with a logo and a name for a ListView, using the list given to the constructor by
 * reference. The ViewHolder constructor binds its fields through ButterKnife's generated binding,
 * and logos load asynchronously through the app-wide image loader. Recycled rows keep their holder
 * in the view tag.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.BoothInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.utils.ImageOptionsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 档口列表适配器
 */

public class ItemBoothsAdapter extends BaseAdapter {
    /**
     * The initial empty list is always replaced by the constructor argument. A null argument would
     * make getCount throw.
     */
    private List<BoothInfo> mList = new ArrayList<>();

    public ItemBoothsAdapter(List<BoothInfo> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        // Both branches return the size; an empty list gives 0 rows.
        return mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public BoothInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BoothInfo booths = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_booths_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The logo loads only for a non-empty URL. Otherwise the image view is cleared.
        if (!booths.getLogoUrl().equals("")) {
            CommonApplication.getInstance().getImageLoader().displayImage(booths.getLogoUrl(),
                    holder.ivStallLogo, ImageOptionsUtil.getDefaultImageOptions());
        } else {
            // Cancels any pending load for this recycled view, so an earlier request cannot later
            // paint another booth's logo over the cleared image.
            CommonApplication.getInstance().getImageLoader().cancelDisplayTask(holder.ivStallLogo);
            holder.ivStallLogo.setImageDrawable(null);
        }
        // The name is set on every bind, whichever logo branch ran.
        holder.tvPosition.setText(booths.getBoothName());

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.iv_stallLogo)
        ImageView ivStallLogo;//档口logo

        ViewHolder(View view) {
            // Fills tvPosition and ivStallLogo from the row view and throws if either is missing.
            ButterKnife.bind(this, view);
        }
    }
}
