/*
 * Supplies list rows for a list of booths, one row per BoothInfo, each showing the booth's logo
 * loaded by URL and its name. Rows are reused through convertView. The ViewHolder is kept in the
 * view's tag, so the child views are looked up only once per inflated row.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.BoothInfo;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ItemBoothsAdapter extends BaseAdapter {
	private List<BoothInfo> mList = new ArrayList<>();

	public ItemBoothsAdapter(List<BoothInfo> list) {
		// The argument replaces the initial empty list and is kept by reference, not copied.
		mList = list;
	}

	@Override
	public int getCount() {
		// The list must not be null. Both branches give its size, so an empty list yields 0.
		int count = mList.size() == 0 ? 0 : mList.size();
		return count;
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
		final BoothInfo item = getItem(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(BaseActivity.context, R.layout.item_booths_item, null);
			holder = new ViewHolder(convertView);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// getLogoUrl must not be null. When it is empty the load is skipped and the image is
		// cleared.
		if (!item.getLogoUrl().equals("")){
			ImageLoader.getInstance().displayImage(item.getLogoUrl(), holder.ivStallLogo,
					ImageOptionsUtil.getDefaultImageOptions());
		} else {
			// Cancelling keeps an image still loading for the item this recycled row showed before
			// from landing on it later.
			ImageLoader.getInstance().cancelDisplayTask(holder.ivStallLogo);
			holder.ivStallLogo.setImageDrawable(null);
		}
		holder.tvPosition.setText(item.getBoothName());
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.iv_stallLogo)
		ImageView ivStallLogo;
		@BindView(R.id.tv_position)
		TextView tvPosition;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
