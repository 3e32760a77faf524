/*
 * Lists option groups. Each row shows the group name followed by a caption made from the XselectY
 * string, with the group's option names in a GridView fed by CombinationOptionAdapter. Rows are
 * reused, and ButterKnife binding runs once per inflated row. Groups can be swapped with a
 * neighbour or removed, which changes the list passed in, since it is kept by reference.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.MertOptionInfo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.Combination.CombinationOptionAdapter;
import com.zalvonor.management.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OptionClassifiedAdater extends BaseAdapter {

	/**
	 * A scratch slot used by the move methods. getView declares its own local with the same name.
	 */
	private OptionGroupInfo info;
	private List<OptionGroupInfo> optionInfos = new ArrayList<OptionGroupInfo>();

	/**
	 * Keeps the caller's list itself, so moves and deletes change it too.
	 */
	public OptionClassifiedAdater(List<OptionGroupInfo> optionInfos) {
		super();
		this.optionInfos = optionInfos;
	}

	public OptionClassifiedAdater(List<OptionGroupInfo> optionInfos,
			List<MertOptionInfo> opi) {
		super();
		this.optionInfos = optionInfos;
	}

	@Override
	public int getCount() {
		// Both branches give optionInfos.size().
		return optionInfos.size() == 0 ? 0 : optionInfos.size();
	}

	@Override
	public OptionGroupInfo getItem(int position) {
		return optionInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OptionClassifiedAdater.ViewHolder viewHolder;

        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_combination, null);
            viewHolder = new OptionClassifiedAdater.ViewHolder(convertView); //使用ButterKnife，可减少findViewById。
			// The grid is made non-clickable, unpressed and disabled once at inflation. Reused
			// rows keep that state.
			viewHolder.gridviewCombination.setClickable(false);
			viewHolder.gridviewCombination.setPressed(false);
			viewHolder.gridviewCombination.setEnabled(false);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (OptionClassifiedAdater.ViewHolder) convertView.getTag();
        }

		// The price view is hidden on every row.
		viewHolder.tvPrice.setVisibility(View.GONE);
		final OptionGroupInfo info = getItem(position);
		String grpName = info.getGroupName();
		// The caption comes from replacing the letters X and Y in the resource string. X is the
		// number of options. Y is chooseCount when it is above zero, and otherwise the same number
		// of options. For example, with 4 options, a chooseCount of "2" gives X=4 and Y=2, while
		// "0" or "null" gives Y=4.
		String select_y = BaseActivity.context.getString(R.string.XselectY);
		String x = info.getOptionProductInfo().size() + "";
		select_y = select_y.replace("X", x);
        // chooseCount must be non-null because it is trimmed, and any value other than "null" must
        // parse as an integer, or Integer.valueOf throws.
        if(!"null".equals(info.getChooseCount().trim())){
        	if (Integer.valueOf(info.getChooseCount().trim()) > 0) {
        		select_y = select_y.replace("Y", info.getChooseCount());
        	} else {
        		select_y = select_y.replace("Y", x);
        	}
        } else {
        	select_y = select_y.replace("Y", x);
        }

        // The name and caption are joined with no separator between them.
        viewHolder.tvCombinationType.setText(grpName + select_y);
		List<String> optionProductInfoStrings = new ArrayList<String>();
		for(ProduceOptionInfo pi : info.getOptionProductInfo()){
			optionProductInfoStrings.add(pi.getOptName());
		}
		// A new grid adapter is built on each bind from that group's option names.
		CombinationOptionAdapter coAdapter = new CombinationOptionAdapter(
				optionProductInfoStrings);
		viewHolder.gridviewCombination.setAdapter(coAdapter);

		return convertView;
	}

	/**
	 * Swaps the group at position with the one above it, so position must be at least 1.
	 */
	public void doItemUp(int position) {
		OptionGroupInfo b = optionInfos.get(position - 1);
		info = optionInfos.get(position);
		optionInfos.set(position - 1, info);
		optionInfos.set(position, b);
		notifyDataSetChanged();
	}

	/**
	 * Swaps the group at position with the one below it, so position must be at most getCount() -
	 * 2.
	 */
	public void doItemDown(int position) {
		OptionGroupInfo b = optionInfos.get(position + 1);
		info = optionInfos.get(position);
		optionInfos.set(position + 1, info);
		optionInfos.set(position, b);
		notifyDataSetChanged();
	}

	/**
	 * Removes the group at position from the caller's list as well, because that list is shared.
	 */
	public void deleteItem(int position) {
		optionInfos.remove(position);
		notifyDataSetChanged();
	}

	static class ViewHolder {
		@BindView(R.id.tv_combinationType)
		TextView tvCombinationType;
		@BindView(R.id.tv_price)
		TextView tvPrice;
		@BindView(R.id.gridview_combination)
		GridView gridviewCombination;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
