/*
 * Feeds a list of inbox messages to a list view, building one row per message with sender name,
 * title, date, an unread marker, an icon and a coloured days-left or status label. A click on a
 * row opens a detail screen chosen by message type. A static flag turns select mode on or off for
 * every adapter instance; in that mode each row shows a checkbox whose changes add or remove its
 * message in checkedItems. setAllChecked, getCheckedItemsKeyIds and deleteCheckedItems all work on
 * that same selection, which getView reads back to restore each checkbox.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.YpMessageInfo;
import com.zalvonor.ui.InBoxActivity;
import com.zalvonor.ui.mail.MailBusinessActivity;
import com.zalvonor.ui.mail.MailDuBaoActivity;
import com.zalvonor.ui.mail.MailFriendSendActivity;
import com.zalvonor.ui.mail.MailMemCommunicationActivity;
import com.zalvonor.ui.mail.MailMemberActivity;
import com.zalvonor.ui.mail.MailShakeProdActivity;
import com.zalvonor.ui.mail.MailShakeYPActivity;
import com.zalvonor.ui.mail.MailSystemMsgActivity;
import com.zalvonor.ui.mail.MailYoBuddyActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InBoxAdapter extends BaseAdapter {

	private List<YpMessageInfo> mlist;
	/**
	 * Static, so it is shared by every InBoxAdapter; each constructor call resets it to false,
	 * which leaves select mode off for a new list.
	 */
	private static boolean visible;
	private Context mContext;
	/**
	 * Membership is tested with indexOf, so it depends on YpMessageInfo equality; entries come
	 * from checkbox changes or setAllChecked, and only setAllChecked clears them.
	 */
	private List<YpMessageInfo> checkedItems = new ArrayList<>();
	private boolean[] checkeds;

	/**
	 * The list is kept by reference, so deleteCheckedItems edits the caller's list; the context is
	 * read from the static BaseActivity.context when the adapter is built.
	 */
	public InBoxAdapter(List<YpMessageInfo> mlist) {
		this.mlist = mlist;
		checkeds = new boolean[mlist.size()];
		mContext = BaseActivity.context;
		visible = false;
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row and holder are built on every call and convertView is ignored, so no row
		// carries state from an earlier message; that is why the unread marker below only ever
		// needs to be shown, never hidden.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_inbox, null);
		ViewHolder holder = new ViewHolder(view);
		view.setTag(holder);
		final YpMessageInfo info = mlist.get(position);
		holder.tvMertName.setText(info.getMertName());
		holder.tvPromTitle.setText(info.getPromTitle());
		holder.tvMsgCreateDate.setText(info.getMsgCreateDate());

		if (visible) {
			Drawable drawable = mContext.getResources().getDrawable(R.drawable.checkbox_style);
			int drawableSize = CommonApplication.getContextObject().getResources()
					.getDimensionPixelSize(R.dimen.width_8_160);
			// setCompoundDrawables draws with the drawable's own bounds, so they must be set first
			// or the box has no size; width_8_160 gives both sides.
			drawable.setBounds(0, 0, drawableSize, drawableSize);
			holder.cbSelect.setCompoundDrawables(drawable, null, null, null);
			holder.cbSelect.setVisibility(View.VISIBLE);
			if (checkeds[position]) {
				holder.cbSelect.setChecked(true);
			} else {
				holder.cbSelect.setChecked(false);
			}
			// This check decides the final state: whatever the checkeds test above set is always
			// overwritten by membership in checkedItems.
			if (isCheckedItem(info)) {
				holder.cbSelect.setChecked(true);
			} else {
				holder.cbSelect.setChecked(false);
			}
			// The listener is attached only after setChecked, so restoring the state does not fire
			// it and add a duplicate entry to checkedItems.
			holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						checkedItems.add(info);
					} else {
						checkedItems.remove(info);
					}
				}
			});

		} else {
			holder.cbSelect.setVisibility(View.GONE);
		}
		if (!info.isReadMsg()) {
			holder.ll_read.setVisibility(View.VISIBLE);
		}
		// Icons by type value: type 5 with merchant code system01 and type 9 get the app logo, any
		// other type 5 gets a fixed drawable, and every other type loads getLogImgUrl.
		if (5 == info.getMsgTypeValue()) {
			if ("system01".equals(info.getMechantCode())) {
				holder.ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.logo_240_yopoint));
			} else {
				holder.ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.man129));
			}
		} else if (9 == info.getMsgTypeValue()) {
			holder.ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.logo_240_yopoint));
		} else {
			loadImgByUrl(info.getLogImgUrl(), holder);
		}
		String leftDayStr = "";
		int color = mContext.getResources().getColor(R.color.leftDay_color);
		// The label is computed only when getEndDate is non-empty, but the time is parsed from
		// getEndDateLg; a non-numeric value there throws NumberFormatException out of getView.
		// With no end date the label stays empty and hidden.
		if (!ValidateUtil.validateEmpty(info.getEndDate())) {
			info.setExpired(false);
			Long endTime = Long.parseLong(info.getEndDateLg());
			Long systemTime = new Date().getTime();
			// whole days left until the end date, floored: 12 hours past the end gives -1
			int day = (int) Math.floor((endTime - systemTime) / (24 * 3600 * 1000.0));
			// Bands, as in the gifts list: 7 days or more, 3 to 6, 1 to 2, and less than 1 keeps
			// the default leftDay_color.
			if (day >= 7) {
				color = mContext.getResources().getColor(R.color.leftDay_color_gray);
			} else if (day >= 3 && day < 7) {
				color = mContext.getResources().getColor(R.color.leftDay_color_green);
			} else if (day >= 1 && day < 3) {
				color = mContext.getResources().getColor(R.color.leftDay_color_orange);
			} else if (day < 1) {
				color = mContext.getResources().getColor(R.color.leftDay_color);
			}
			// The day count shows only from 1 day up and only when not redeemed: 3 days gives
			// box_leftday with @day replaced by 3, while 0 days (under 24 hours left) shows
			// nothing unless a status below applies.
			if (day > 0 && !info.isGetYp()) {
				leftDayStr = BaseActivity.context.getString(R.string.box_leftday).replace("@day", "" + day);
			}
			// 36 hours left gives 1 and 12 hours past the end gives -1, so a row counts as expired
			// once its end time has passed.
			if (day < 0) {
				info.setExpired(true);
			} else {
				info.setExpired(false);
			}
			/** 已过期 **/
			if (info.isExpired() && 2 != info.getMsgType() && 5 != info.getMsgType() && 8 != info.getMsgType()) {
				leftDayStr = mContext.getResources().getString(R.string.validateQR_isExpired);
				color = mContext.getResources().getColor(R.color.leftDay_color);
			}
			/** 已赎回 **/
			if (info.isGetYp() && 2 != info.getMsgType() && 5 != info.getMsgType() && 8 != info.getMsgType()) {
				leftDayStr = mContext.getResources().getString(R.string.hasBeenRedeemnoyp);
				color = mContext.getResources().getColor(R.color.leftDay_color);
			}
			/** 已送出 **/
			if (info.isSendTo() && 2 != info.getMsgType() && 5 != info.getMsgType() && 8 != info.getMsgType()) {
				leftDayStr = mContext.getResources().getString(R.string.alreadySent);
				color = mContext.getResources().getColor(R.color.leftDay_color);
			}
		}
		// An empty label hides the view; this covers rows with no end date, 0 days with no status,
		// and the excluded types.
		if (ValidateUtil.validateEmpty(leftDayStr)) {
			holder.tvLeftDateStr.setVisibility(View.GONE);
		} else {
			holder.tvLeftDateStr.setVisibility(View.VISIBLE);
			holder.tvLeftDateStr.setTextColor(color);
			holder.tvLeftDateStr.setText(leftDayStr);
		}

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Loading.show();
				Loading.cancel();
				Intent nextIntent = new Intent();
				nextIntent.putExtra("YpMessageInfo", info);
				// Types 2, 5, 9 and 15 start with request code 1 and every other listed type with
				// 2; any type not listed, such as 3, 4 or 19, does nothing on click. The message
				// goes along as the YpMessageInfo extra.
				switch (info.getMsgTypeValue()) {
				case 1:
					nextIntent.setClass(InBoxActivity.context, MailShakeYPActivity.class);
					BaseActivity.context.startActivityForResult(nextIntent, 2);
					break;
				case 2:
					nextIntent.setClass(InBoxActivity.context, MailMemCommunicationActivity.class);
					BaseActivity.context.startActivityForResult(nextIntent, 1);
					break;
				case 5:
					nextIntent.setClass(InBoxActivity.context, MailBusinessActivity.class);
					BaseActivity.context.startActivityForResult(nextIntent, 1);
					break;
				case 6:
					nextIntent.setClass(InBoxActivity.context, MailShakeProdActivity.class);
					BaseActivity.context.startActivityForResult(nextIntent, 2);
					break;
				case 7:
					nextIntent.setClass(InBoxActivity.context, MailShakeProdActivity.class);
					BaseActivity.context.startActivityForResult(nextIntent, 2);
					break;
				case 8:
					nextIntent.setClass(InBoxActivity.context, MailShakeProdActivity.class);
					BaseActivity.context.startActivityForResult(nextIntent, 2);
					break;
				/** 系统消息 **/
				case 9:
					nextIntent.setClass(InBoxActivity.context, MailSystemMsgActivity.class);
					BaseActivity.context.startActivityForResult(nextIntent, 1);
					break;
				case 10:
					nextIntent.setClass(InBoxActivity.context, MailYoBuddyActivity.class);
					BaseActivity.context.startActivityForResult(nextIntent, 2);
					break;
				case 11:
					nextIntent.setClass(InBoxActivity.context, MailFriendSendActivity.class);
					BaseActivity.context.startActivityForResult(nextIntent, 2);
					break;
				case 12:
					nextIntent.setClass(InBoxActivity.context, MailMemberActivity.class);
					BaseActivity.context.startActivityForResult(nextIntent, 2);
					break;
				/** 预测 **/
				case 13:
					nextIntent.setClass(InBoxActivity.context, MailDuBaoActivity.class);
					BaseActivity.context.startActivityForResult(nextIntent, 2);
					break;
				case 14:
					nextIntent.setClass(InBoxActivity.context, MailShakeYPActivity.class);
					BaseActivity.context.startActivityForResult(nextIntent, 2);
					break;
				case 15:
					nextIntent.setClass(InBoxActivity.context, MailMemCommunicationActivity.class);
					BaseActivity.context.startActivityForResult(nextIntent, 1);
					break;
				case 16:
					nextIntent.setClass(InBoxActivity.context, MailShakeProdActivity.class);
					BaseActivity.context.startActivityForResult(nextIntent, 2);
					break;
				case 17:
					nextIntent.setClass(InBoxActivity.context, MailMemberActivity.class);
					BaseActivity.context.startActivityForResult(nextIntent, 2);
					break;
				case 18:
					nextIntent.setClass(InBoxActivity.context, MailFriendSendActivity.class);
					BaseActivity.context.startActivityForResult(nextIntent, 2);
					break;
				case 20:
					nextIntent.setClass(InBoxActivity.context, MailShakeProdActivity.class);
					BaseActivity.context.startActivityForResult(nextIntent, 2);
					break;
				default:
					break;
				}
			}
		});
		return view;
	}

	private void loadImgByUrl(String logImgUrl, ViewHolder holder) {
		// Hands the URL and target view to the shared ImageLoader instance, using the display
		// options from ImageOptionsUtil.getNoLoadingImageOptions.
		ImageLoader.getInstance().displayImage(logImgUrl, holder.ivIcon, ImageOptionsUtil.getNoLoadingImageOptions());
	}

	static class ViewHolder {
		@BindView(R.id.iv_icon)
		CircularImageView ivIcon;
		@BindView(R.id.cb_select)
		CheckBox cbSelect;
		@BindView(R.id.tv_mertName)
		TextView tvMertName;
		@BindView(R.id.tv_promTitle)
		TextView tvPromTitle;
		@BindView(R.id.tv_msgCreateDate)
		TextView tvMsgCreateDate;
		@BindView(R.id.tv_leftDateStr)
		TextView tvLeftDateStr;
		@BindView(R.id.ll_read)
		LinearLayout ll_read;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public static boolean isVisible() {
		return visible;
	}

	/**
	 * Only the next getView calls see the new value; rows already drawn keep or lack their
	 * checkboxes until the list is redrawn, since this setter triggers no redraw.
	 */
	public static void setVisible(boolean isVisible) {
		visible = isVisible;
	}

	/**
	 * Replaces the selection: false empties it and true puts each message of the list in it once;
	 * notifyDataSetChanged then redraws the rows so that, in select mode, every checkbox matches.
	 */
	public void setAllChecked(boolean checked) {
		checkedItems.clear();
		if (checked) {
			for (YpMessageInfo reservation : mlist) {
				checkedItems.add(reservation);
			}
		}
		notifyDataSetChanged();
	}

	private boolean isCheckedItem(YpMessageInfo reservation) {
		if (checkedItems.indexOf(reservation) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * Removes each selected message from the list but leaves checkedItems as it is, so
	 * getCheckedItemsKeyIds still returns the removed messages' keys afterwards, and either call
	 * order gives the same ids.
	 */
	public void deleteCheckedItems() {
		for (YpMessageInfo reservation : checkedItems) {
			mlist.remove(reservation);
		}
		notifyDataSetChanged();
	}

	/**
	 * Key ids come back in selection order; an empty selection gives an empty array.
	 */
	public String[] getCheckedItemsKeyIds() {
		List<String> nid = new ArrayList<String>();
		for (YpMessageInfo item : checkedItems) {
			nid.add(item.getKeyId());
		}
		return nid.toArray(new String[nid.size()]);
	}
}
