/*
 * Builds the inbox rows for a list of messages. Each row shows the merchant, title and creation
 * date, an icon picked by message type, an unread marker, and a validity label computed from the
 * end date; a tap opens a detail screen chosen by message type. Selection mode is a static flag
 * shared by every instance, and while it is on each row shows a checkbox whose changes add or
 * remove that message in checkedItems. setAllChecked, deleteCheckedItems and getCheckedItemsKeyIds
 * all work from checkedItems. setVisible does not refresh the list, so rows change only when
 * getView next runs.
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

public class InBoxGiftsAdapter extends BaseAdapter {

	/**
	 * Static, so it is shared by every instance, and each constructor call resets it to false.
	 */
	private static boolean visible = false;
	private List<YpMessageInfo> mlist;
	private Context mContext;
	/**
	 * Messages the user has ticked, in the order ticked. Membership is tested with indexOf, so it
	 * follows the messages' equals.
	 */
	private List<YpMessageInfo> checkedItems =new ArrayList<>() ;
	private boolean[] checkeds;

	public InBoxGiftsAdapter(List<YpMessageInfo> list) {
		this.mlist = list;
		checkeds=new boolean[list.size()];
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
		// A fresh row is inflated on every call and convertView is not used, so no view state
		// carries over from an earlier row.
		View rootView= LayoutInflater.from(mContext).inflate(R.layout.item_inbox, null);
		ViewHolder holder=new ViewHolder(rootView);
		rootView.setTag(holder);
		final YpMessageInfo info = mlist.get(position);
		holder.tvMertName.setText(info.getMertName());
		holder.tvPromTitle.setText(info.getPromTitle());
		holder.tvMsgCreateDate.setText(info.getMsgCreateDate());

		if (visible == true) {// 显示选框
			Drawable checkDrawable = mContext.getResources().getDrawable(R.drawable.checkbox_style);
			int s= CommonApplication.getContextObject().getResources().getDimensionPixelSize(R.dimen.width_8_160);
			checkDrawable.setBounds(0, 0, s, s);
			holder.cbSelect.setCompoundDrawables(checkDrawable, null, null, null);

			holder.cbSelect.setVisibility(View.VISIBLE);
			// The state set here from checkeds is then overwritten by the checkedItems test below,
			// so checkedItems decides what the box shows.
			if(checkeds[position]==true){
				holder.cbSelect.setChecked(true);
			}else{
				holder.cbSelect.setChecked(false);
			}

			/**
			 * 是否选中
			 */
			if (isCheckedItem(info)) {
				holder.cbSelect.setChecked(true);
			} else {
				holder.cbSelect.setChecked(false);
			}
			// The listener is attached only after the initial setChecked calls, so restoring the
			// state does not add or remove the message; later user taps do.
			holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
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
		//消息未读状态显示
		if(!info.isReadMsg()){
			// Only the unread case is set here; read messages keep whatever visibility ll_read has
			// in the layout.
			holder.ll_read.setVisibility(View.VISIBLE);
		}

		/**
		 * 按消息类型显示Icon图标
		 */
		if (6 == info.getMsgTypeValue() ){
			// Type 6 always uses the app icon and type 10 always loads the URL. Types 11 and 12
			// load the URL only when it is non-empty, falling back to the app icon and avatar_1
			// respectively. Every other type loads the URL as is.
			holder.ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon));
		}else if(10 == info.getMsgTypeValue()){
			loadImgByUrl(info.getLogImgUrl(), holder);
		}else if(11 == info.getMsgTypeValue()){
			if(!ValidateUtil.validateEmpty(info.getLogImgUrl())){
				loadImgByUrl(info.getLogImgUrl(), holder);
			}else{
				holder.ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon));
			}
		}else if(12 == info.getMsgTypeValue()) {//无图片时显示默认头像
			if(!ValidateUtil.validateEmpty(info.getLogImgUrl())){
				loadImgByUrl(info.getLogImgUrl(), holder);
			}else{
				holder.ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.avatar_1));
			}
		}else{
			loadImgByUrl(info.getLogImgUrl(), holder);
		}

		/**
		 * 有效期显示
		 */
		String dayStr="";//有效期描述
		//有效期
		int color = mContext.getResources().getColor(R.color.leftDay_color);

		// Without an end date this block is skipped, dayStr stays empty and the label is hidden.
		if (!ValidateUtil.validateEmpty(info.getEndDate())) {
			info.setExpired(false);
			// getEndDateLg must hold a millisecond timestamp as digits; anything else makes
			// parseLong throw.
			Long desEndDate = Long.parseLong(info.getEndDateLg());
			Long curDate = new Date().getTime();
			// The difference is floored to whole days. For example, 36 h left gives 1, and 12 h
			// past the end gives -1, which is expired.
			int diff = (int) Math.floor((desEndDate - curDate) / (24*3600*1000.0));
			//根据剩余天数设置颜色
			if(diff >= 7){// 7天以上
				// Colours by days left: 7 or more gray, 3 to 6 green, 1 or 2 orange, and below 1
				// the default leftDay_color. For example, 10 hours left gives diff 0, which takes
				// the default colour and, since diff > 0 fails, no day-count text.
				color = mContext.getResources().getColor(R.color.leftDay_color_gray);
			}else if (diff >= 3 && diff < 7){// 3到7天之间
				color = mContext.getResources().getColor(R.color.leftDay_color_green);;
			}else if (diff >= 1 && diff < 3){ // 1到3天之间
				color = mContext.getResources().getColor(R.color.leftDay_color_orange);
			}else if (diff < 1){ // 不足1天
				color = mContext.getResources().getColor(R.color.leftDay_color);
			}
			if (diff > 0  && !info.isGetYp()){
				// The @day placeholder is replaced by the whole-day count, so diff 4 puts 4 in its
				// place. Messages with isGetYp set get no count.
				dayStr=BaseActivity.context.getString(R.string.box_leftday).replace("@day", diff+"");
			}
			// 是否已经过期
			if (diff<0){
				// Only a negative diff counts as expired, so a message in its final day (diff 0)
				// is not expired. The flag is written back onto the message object itself.
				info.setExpired(true);
			}else{
				info.setExpired(false);
			}
			// 过期的提示信息
			if(info.isExpired() && 2 != info.getMsgType() && 5 != info.getMsgType() && 8 != info.getMsgType()){
				// The three status checks run in order, and each overwrites dayStr and color, so
				// isSendTo outranks isGetYp, which outranks isExpired. All three skip messages
				// whose getMsgType is 2, 5 or 8; those keep the day-count text, if any.
				dayStr=mContext.getResources().getString(R.string.validateQR_isExpired);
				color = mContext.getResources().getColor(R.color.leftDay_color);
			}
			// 是否已经领取了优贝
			if(info.isGetYp() && 2 != info.getMsgType() && 5 != info.getMsgType() && 8 != info.getMsgType()){
				dayStr=mContext.getResources().getString(R.string.hasBeenRedeemnoyp);
				color = mContext.getResources().getColor(R.color.leftDay_color);
			}
			// 是否已经发送给好友
			if(info.isSendTo() && 2 != info.getMsgType() && 5 != info.getMsgType() && 8 != info.getMsgType()){
				dayStr=mContext.getResources().getString(R.string.alreadySent);
				color = mContext.getResources().getColor(R.color.leftDay_color);
			}
		}
		if (ValidateUtil.validateEmpty(dayStr)){
			holder.tvLeftDateStr.setVisibility(View.GONE);
		}else{
			holder.tvLeftDateStr.setVisibility(View.VISIBLE);
			holder.tvLeftDateStr.setTextColor(color);
			holder.tvLeftDateStr.setText(dayStr);
		}
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Loading.show();
				Loading.cancel();
				Intent it = new Intent();
				it.putExtra("YpMessageInfo", info);
				// 按消息类型打开对应的详情页
				switch (info.getMsgTypeValue()) {
					case 1:
						it.setClass(InBoxActivity.context, MailShakeYPActivity.class);
						// Request code 1 is used for types 2, 5, 9 and 15 and code 2 for the other
						// listed types, so the caller's result handler can tell the two groups
						// apart. Type values with no case, such as 3, 4 or 19, open nothing.
						BaseActivity.context.startActivityForResult(it, 2);
						break;
					case 2:
						it.setClass(InBoxActivity.context, MailMemCommunicationActivity.class);
						BaseActivity.context.startActivityForResult(it, 1);
						break;
					case 5:
						it.setClass(InBoxActivity.context, MailBusinessActivity.class);
						BaseActivity.context.startActivityForResult(it, 1);
						break;
					case 6:
						it.setClass(InBoxActivity.context, MailShakeProdActivity.class);
						BaseActivity.context.startActivityForResult(it, 2);
						break;
					case 7:
						it.setClass(InBoxActivity.context, MailShakeProdActivity.class);
						BaseActivity.context.startActivityForResult(it, 2);
						break;
					case 8:
						it.setClass(InBoxActivity.context, MailShakeProdActivity.class);
						BaseActivity.context.startActivityForResult(it, 2);
						break;
					case 9:
						it.setClass(InBoxActivity.context, MailSystemMsgActivity.class);
						BaseActivity.context.startActivityForResult(it, 1);
						break;
					case 10:
						it.setClass(InBoxActivity.context, MailYoBuddyActivity.class);
						BaseActivity.context.startActivityForResult(it, 2);
						break;

					case 11:
						it.setClass(InBoxActivity.context, MailFriendSendActivity.class);
						BaseActivity.context.startActivityForResult(it, 2);
						break;
					case 12:
						it.setClass(InBoxActivity.context, MailMemberActivity.class);
						BaseActivity.context.startActivityForResult(it, 2);
						break;
					case 13:
						it.setClass(InBoxActivity.context,MailDuBaoActivity.class);
						BaseActivity.context.startActivityForResult(it, 2);
						break;

					case 14:
						it.setClass(InBoxActivity.context, MailShakeYPActivity.class);
						BaseActivity.context.startActivityForResult(it, 2);
						break;

					case 15:
						it.setClass(InBoxActivity.context, MailMemCommunicationActivity.class);
						BaseActivity.context.startActivityForResult(it, 1);
						break;
					case 16:
						it.setClass(InBoxActivity.context, MailShakeProdActivity.class);
						BaseActivity.context.startActivityForResult(it, 2);
						break;
					case 17:
						it.setClass(InBoxActivity.context, MailMemberActivity.class);
						BaseActivity.context.startActivityForResult(it, 2);
						break;
					case 18:
						it.setClass(InBoxActivity.context, MailFriendSendActivity.class);
						BaseActivity.context.startActivityForResult(it, 2);
						break;
					case 20:
						it.setClass(InBoxActivity.context, MailShakeProdActivity.class);
						BaseActivity.context.startActivityForResult(it, 2);
						break;
				}
			}
		});
		return rootView;
	}
	/**
	 * 加载图片通过Url
	 */
	private void loadImgByUrl(String url, ViewHolder holder) {
		// Loads asynchronously into ivIcon through the shared ImageLoader, using the options from
		// getNoLoadingImageOptions.
		ImageLoader.getInstance().displayImage(url, holder.ivIcon,
				ImageOptionsUtil.getNoLoadingImageOptions());
	}

	public static boolean isVisible() {
		return visible;
	}

	public static void setVisible(boolean isVisible) {
		// Only the flag changes. The caller must refresh the list, for example with
		// notifyDataSetChanged, to show or hide checkboxes on rows already drawn.
		visible = isVisible;

	}

	// 全选或全不选
	public void setAllChecked(boolean isAllChecked) {

		// Clearing first means passing false empties the selection and passing true never
		// duplicates entries.
		checkedItems.clear();
		if (isAllChecked) {
			for (YpMessageInfo tmpYP : mlist) {
				checkedItems.add(tmpYP);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * 是否含有这个Item
	 */
	private boolean isCheckedItem(YpMessageInfo item) {
		return (checkedItems.indexOf(item) >= 0);
	}

	/**
	 * 移除所有选中项
	 */
	public void deleteCheckedItems() {
		for (YpMessageInfo tmpItem : checkedItems) {
			// mlist is the caller's own list, so the removals show there too. checkedItems is left
			// as is, so getCheckedItemsKeyIds still returns the removed messages' ids afterwards.
			mlist.remove(tmpItem);
		}
		notifyDataSetChanged();
	}

	/**
	 * 返回选中项的主键数组
	 */
	public String[] getCheckedItemsKeyIds() {
		List<String> keyIds = new ArrayList<String>();
		for (YpMessageInfo item : checkedItems) {
			// Ids come out in checkedItems order; with nothing checked the result is an empty
			// array.
			keyIds.add(item.getMsgId());
		}
		return keyIds.toArray(new String[keyIds.size()]);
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
			// Fills the annotated fields through InBoxGiftsAdapter$ViewHolder_ViewBinding, which
			// throws if any id is missing from the row.
			ButterKnife.bind(this, view);
		}
	}
}
