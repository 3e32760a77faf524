/*
 * Shows the bells a customer can ring at a table, each as a colored tile with rounded corners, and
 * sends a ring request when one is tapped. setData supplies the bells plus the member code and
 * table number that every request carries. It must run before the adapter is attached, because
 * getCount reads the list directly. A tap is refused with a tip while the last accepted tap is
 * within a DateUtil.getDistanceTime of 1. Otherwise the tap plays BellsActivity's shared media
 * player and calls BellsBusiness, and on success a toast is chosen from the bell's code.
 */
package com.zalvonor.adapter;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.BellsBusiness;
import com.zalvonor.common.wsbean.info.BellInfo;
import com.zalvonor.constants.dim.BellsTypeEnum;
import com.zalvonor.ui.BellsActivity;
import com.zalvonor.utils.DateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;

import java.util.List;

public class BellsAdapter extends BaseAdapter{

	private List<BellInfo> data;
	private BaseActivity context;
	private String memberCode,tableNo;
	private BellsBusiness bellsBusiness = BellsBusiness.shareInstance();
	/**
	 * One timestamp for the whole adapter, so the wait after a ring covers every bell, not just
	 * the one tapped. It stays null until the first ring.
	 */
	private String bellsLastClickTime;
	/**
	 * Five tile colors cycled by position. otherColor is kept for the last tile of a list longer
	 * than four.
	 */
	private String[] colorArr = {"#bdf256","#ec76d4","#f0c321","#07c8f1","#a5c3d5"};
	private String otherColor = "#9f4948";

	public BellsAdapter(BaseActivity context){
		this.context = context;
	}

	public void setData(List<BellInfo> data, String memberCode,String tableNo){
		this.data = data;
		this.memberCode = memberCode;
		this.tableNo = tableNo;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public BellInfo getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final BellInfo bean = getItem(position);
		ViewHolder vh = null;
		if (convertView == null) {
			convertView = View.inflate(BellsAdapter.this.context, R.layout.item_bells, null);
			vh = new ViewHolder();
			vh.linear_item = (LinearLayout) convertView.findViewById(R.id.linear_item);
			vh.tv_bell_name = (TextView) convertView.findViewById(R.id.tv_bell_name);
			vh.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		vh.tv_bell_name.setText(bean.getBellName());
		// A new drawable is built on every bind. With radius 10, the outer corners are 18 and the
		// inner corners 10, the inset is 200 on each side, and the color comes from the position.
		vh.linear_item.setBackground(createRoundCornerShapeDrawable(10,200,randomChooseColor(position)));
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(bellsLastClickTime != null && DateUtil.getDistanceTime(bellsLastClickTime) <= 1){
					ToastView.showNormalTips(context.getString(R.string.oneMinBellsTips),3000);
				}else {
					// The time is stored before the request is sent, so the wait starts even if
					// the call never succeeds. The sound plays before any reply arrives.
					bellsLastClickTime = DateUtil.getCurrentTime();
					BellsActivity.mediaPlayer.start();
					bellsBusiness.callBell(memberCode, tableNo, bean.getBellName(), new SuccessListener<String>() {
						@Override
						public void onSuccess(String o) {
							// The bell code is compared with the BellsTypeEnum codes in turn. A
							// code that matches none of the five gets the custom-bell message.
							if (bean.getBellCode().equals(BellsTypeEnum.Bill.getTypeCode())) {
								ToastView.showSuccess(context.getString(R.string.bell_bill), 3000);
							} else if (bean.getBellCode().equals(BellsTypeEnum.ChaseOrder.getTypeCode())) {
								ToastView.showSuccess(context.getString(R.string.bell_chaseOrder), 3000);
							} else if (bean.getBellCode().equals(BellsTypeEnum.Query.getTypeCode())) {
								ToastView.showSuccess(context.getString(R.string.bell_query), 3000);
							} else if (bean.getBellCode().equals(BellsTypeEnum.Complaint.getTypeCode())) {
								ToastView.showSuccess(context.getString(R.string.bell_complaint), 3000);
							} else if (bean.getBellCode().equals(BellsTypeEnum.Others.getTypeCode())) {
								ToastView.showSuccess(context.getString(R.string.bell_others), 3000);
							} else {
								ToastView.showSuccess(context.getString(R.string.bell_custom), 3000);
							}
						}
					});
				}
			}
		});
		return convertView;
	}

	/**
	 * Not random. For example, position 7 of 10 gets colorArr[2]. The last position, such as 5 of
	 * 6, gets otherColor only when it is above 3, so a 4-item list keeps colorArr[3] on its last
	 * tile.
	 */
	private int randomChooseColor(int position){
		if(position == data.size() - 1 && position > 3){
			return Color.parseColor(otherColor);
		}
		return Color.parseColor(colorArr[position % 5]);
	}

	private ShapeDrawable createRoundCornerShapeDrawable(float radius, float size, int color){
		// Eight values, an x and a y radius for each of the four corners, so every corner of the
		// outer edge is rounded by radius plus 8.
		float[] outerRadius = new float[] {radius+8, radius+8, radius+8, radius+8, radius+8, radius+8, radius+8, radius+8};
		float[] innerRadius = new float[] {radius, radius, radius, radius, radius, radius, radius, radius};
		// The RectF holds left, top, right and bottom insets of size for the inner edge. Together
		// with innerRadius it cuts a rounded hole, so only a colored frame is drawn.
		RectF inset = new RectF(size, size, size, size);
		RoundRectShape rr = new RoundRectShape(outerRadius, inset, innerRadius);
		ShapeDrawable shapeDrawable = new ShapeDrawable(rr);
		shapeDrawable.getPaint().setColor(color);

		return shapeDrawable;
	}

	private class ViewHolder {
		public ImageView iv_icon;
		public TextView tv_bell_name;
		public LinearLayout linear_item;
	}

}
