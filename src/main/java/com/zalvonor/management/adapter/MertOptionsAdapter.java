/*
 * Backs the option list screen: it keeps its own copy of the MertOptionInfo rows, draws each row
 * with code, name, price, publish state and image, and tracks which rows are ticked for batch
 * deletion. Edit mode, set through setEditStatus, shows a tick image on every row, and drawing any
 * row outside edit mode empties the tick set. Tick changes report back to the hosting
 * MertOptionsActivity, so a non-null Context passed in must be that activity or the casts throw.
 * Rows can be swapped with a neighbour, removed one at a time, or removed as the ticked set, and
 * each of these refreshes the list.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.MertOptionInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.ui.MertOptionsActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class MertOptionsAdapter extends BaseAdapter {

	/**
	 * Holds the rows drawn by this adapter. The list constructor copies entries in, so later adds
	 * or removes on the caller's list don't reach it.
	 */
	private List<MertOptionInfo> mListData = new ArrayList<MertOptionInfo>();
	private Context mContext;
	/**
	 * A scratch slot that getView and the move methods overwrite with the current row. Nothing
	 * relies on its value between calls.
	 */
	private MertOptionInfo info;
	/**
	 * The rows the user has ticked, matched through equals by indexOf and remove.
	 * getCheckedItemsKeyIds and deleteCheckedItems read from it.
	 */
	private List<MertOptionInfo> checkedItems = new ArrayList<MertOptionInfo>();
	private boolean editStatus;

	/**
	 * Leaves mContext null, so the activity callbacks in the tick listener and in setAllChecked
	 * are skipped.
	 */
	public MertOptionsAdapter() {
		super();
	}

	/**
	 * mlist must be non-null because addAll is called on it.
	 */
	public MertOptionsAdapter(List<MertOptionInfo> mlist, Context content) {
		this.mListData.addAll(mlist);
		mContext = content;
	}

	@Override
	public int getCount() {

		return mListData.size();
	}

	@Override
	public Object getItem(int position) {
		return mListData.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The position is used as the id, so ids change when rows are moved or deleted.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new holder and layout are made on every call and convertView is not reused, so each
		// row starts from the layout's defaults.
		final ViewHolder viewHolder = new ViewHolder();
		convertView = View.inflate(mContext, R.layout.item_mertoptions, null);

		viewHolder.tv_productName = (TextView) convertView
				.findViewById(R.id.tv_productName);
		viewHolder.productCode = (TextView) convertView
				.findViewById(R.id.productCode);
		viewHolder.tv_publishState = (TextView) convertView
				.findViewById(R.id.tv_publishState);
		viewHolder.tv_price = (TextView) convertView
				.findViewById(R.id.tv_money);

		viewHolder.iv_productCardImage = (ImageView) convertView
				.findViewById(R.id.iv_productCardImage);
		viewHolder.icbx_status = (ImageView) convertView
				.findViewById(R.id.cbx_status);
		viewHolder.btn_del = (Button) convertView.findViewById(R.id.btn_del);

		convertView.setTag(viewHolder);

		info = mListData.get(position);
		viewHolder.productCode.setText(info.getOptCode());
		viewHolder.tv_productName.setText(info.getOptName());
		viewHolder.tv_price.setText(info.getPriceValue());
		// isOptStatus picks between the published and not-published strings.
		viewHolder.tv_publishState.setText(info.isOptStatus() ? mContext
				.getString(R.string.publish) : mContext
				.getString(R.string.notpublish));
		// The colour is chosen by comparing the shown text with those same strings. The second
		// test reads its string through BaseActivity.context instead of mContext.
		if (viewHolder.tv_publishState.getText().toString().equals(mContext
				.getString(R.string.publish))) {
			viewHolder.tv_publishState.setTextColor(Color
					.parseColor("#66cc66"));
		} else if (viewHolder.tv_publishState.getText().toString().equals(BaseActivity.context
				.getString(R.string.notpublish))) {
			viewHolder.tv_publishState.setTextColor(-7829368);
		}

		// The image is only requested when the URL is not empty. Otherwise the freshly inflated
		// image view keeps whatever the layout gives it.
		if (!ValidateUtil.validateEmpty(info.getOptUrl())) {
			CommonApplication.getInstance().getImageLoader()
					.displayImage(info.getOptUrl(),
							viewHolder.iv_productCardImage,
							ImageOptionsUtil.getDefaultImageOptions());
		}
		viewHolder.tv_productName.setText(info.getOptName());

		if (editStatus) {
			viewHolder.icbx_status.setVisibility(View.VISIBLE);
		} else {
			viewHolder.icbx_status.setVisibility(View.GONE);
			// Outside edit mode, drawing any row clears every tick, so ticks never carry over into
			// a later edit session.
			checkedItems.clear();
		}
		// The tick image shows whether this row's item is in checkedItems.
		if (checkedItems.indexOf(mListData.get(position)) != -1) {
			viewHolder.icbx_status.setImageResource(R.drawable.check1_over);
		} else {
			viewHolder.icbx_status.setImageResource(R.drawable.check1_normal);
		}
		viewHolder.icbx_status.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles membership: a ticked row is removed and shows the normal image, and an
				// unticked row is added and shows the ticked one.
				if (checkedItems.indexOf(mListData.get(position)) != -1) {
					viewHolder.icbx_status
							.setImageResource(R.drawable.check1_normal);
					checkedItems.remove(mListData.get(position));
				} else {
					viewHolder.icbx_status
							.setImageResource(R.drawable.check1_over);
					checkedItems.add(mListData.get(position));
				}

				// After each toggle the activity gets setDeleteVal and then the new count. For
				// example, ticking two rows and unticking one reports 1.
				if (mContext != null) {
					((MertOptionsActivity) mContext).setDeleteVal();
					((MertOptionsActivity) mContext)
							.setDeleteCountVal(checkedItems.size());
				}
			}
		});

		return convertView;
	}

	class ViewHolder {
		TextView productCode;
		TextView tv_productName;
		TextView tv_price;
		TextView tv_publishState;
		ImageView iv_productCardImage;
		ImageView icbx_status;
		Button btn_del;
	}

	/**
	 * Swaps the row at position with the one above it, so position must be at least 1. With
	 * position 2, the rows at 1 and 2 change places.
	 */
	public void doItemUp(int position) {
		MertOptionInfo b = mListData.get(position - 1);
		info = mListData.get(position);
		mListData.set(position - 1, info);
		mListData.set(position, b);
		notifyDataSetChanged();
	}

	/**
	 * Swaps the row at position with the one below it, so position must be at most getCount() - 2.
	 */
	public void doItemDown(int position) {
		MertOptionInfo b = mListData.get(position + 1);
		info = mListData.get(position);
		mListData.set(position + 1, info);
		mListData.set(position, b);
		notifyDataSetChanged();
	}

	/**
	 * true ticks every row and false clears all ticks. The activity gets the new count, then every
	 * row is redrawn.
	 */
	public void setAllChecked(boolean allChecked) {
		if (allChecked) {
			checkedItems.clear();
			for (MertOptionInfo info : mListData) {
				checkedItems.add(info);
			}
		} else {
			checkedItems.clear();
		}
		if (mContext != null) {
			((MertOptionsActivity) mContext).setDeleteCountVal(checkedItems
					.size());
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns the keyids in the order the rows were ticked, and an empty array when none are
	 * ticked.
	 */
	public String[] getCheckedItemsKeyIds() {
		List<String> ids = new ArrayList<String>();
		for (MertOptionInfo info : checkedItems) {
			ids.add(info.getKeyid());
		}
		return ids.toArray(new String[ids.size()]);
	}

	/**
	 * Removes each ticked row by equals, then empties the tick set so no removed row stays ticked.
	 */
	public void deleteCheckedItems() {
		for (MertOptionInfo info : checkedItems) {
			mListData.remove(info);
		}
		checkedItems.clear();
		notifyDataSetChanged();
	}

	/**
	 * Removes by index without touching checkedItems.
	 */
	public void deleteItem(int position) {
		mListData.remove(position);
		notifyDataSetChanged();
	}

	public boolean isEditStatus() {
		return editStatus;
	}

	/**
	 * Does not refresh the list itself. Rows only show the new mode once the caller triggers a
	 * redraw.
	 */
	public void setEditStatus(boolean editStatus) {
		this.editStatus = editStatus;
	}
}
