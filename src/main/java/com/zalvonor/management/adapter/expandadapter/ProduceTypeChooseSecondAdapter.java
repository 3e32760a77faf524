/*
 * Backs one nested ExpandableListView inside a child row of ProduceTypeChooseFirstAdapter. That
 * adapter builds it with a one-element list, so it shows a single group: a second-level entry
 * whose children are that entry's third-level entries. It keeps no selection logic of its own.
 * Each checkbox change is forwarded to one of two listener interfaces, which must be set before
 * any box is toggled, and the owning adapter then updates the shared flags and redraws. Rows are
 * inflated fresh from the same layout as the top level and indented further to show their depth.
 */
package com.zalvonor.management.adapter.expandadapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.ProductGroupChildInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

public class ProduceTypeChooseSecondAdapter extends BaseExpandableListAdapter {
	/**
	 * Read from the static BaseActivity.context when the field is initialised.
	 */
	private Context mContext = BaseActivity.context;
	/**
	 * The owning top-level group's full second-level list, as passed in.
	 */
	private List<ProductGroupChildInfo> secondlistData;
	private List<ProductGroupChildInfo> secondlist;// 二级分类的集合数据
	/**
	 * Index of the shown entry within secondlistData.
	 */
	private int secondPosition;
	private OnSecondTreeCheckboxChooseListener secondTreelistener;// 二级分类条目展开后的checbox状态监听
	private OnThirdTreeCheckboxChooseListener thirdTreelistener;// 展开后底层的checbox状态监听

	// 二级分类数据
	public ProduceTypeChooseSecondAdapter(List<ProductGroupChildInfo> listData, int postion,
			List<ProductGroupChildInfo> list) {
		this.secondlistData = listData;
		this.secondPosition = postion;
		this.secondlist = list;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Children are the third-level entries; a null list counts as zero.
		return (secondlist.get(groupPosition).getListChildGroupInfo() != null) ? secondlist.get(groupPosition)
				.getListChildGroupInfo().size() : 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public String getChild(int groupPosition, int childPosition) {
		// Returns the display name rather than the entry itself, and null when the third-level
		// list is null or empty.
		if (secondlist.get(groupPosition).getListChildGroupInfo() != null) {
			if (secondlist.get(groupPosition).getListChildGroupInfo().size() > 0) {
				return secondlist.get(groupPosition).getListChildGroupInfo().get(childPosition).getParentProductGroupInfo().getGrpName();
			}
		}
		return null;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// A fresh row is inflated on every call, so the listener below is always attached to a new
		// checkbox.
		convertView = LayoutInflater.from(mContext).inflate(R.layout.item_producetype_choose, null);
		ViewHolder holder = new ViewHolder(convertView);
		// INVISIBLE hides the arrow but keeps its space in the row layout.
		holder.iv_icon.setVisibility(View.INVISIBLE);
		// Deepest indentation: width_23_160, compared with width_11_160 for this adapter's group
		// row and width_5_160 for top-level rows.
		holder.item_layout.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.width_23_160), 0, 0, 0);
		holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				mContext.getResources().getDimensionPixelSize(R.dimen.width_5_160));
		holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.gray));
		holder.item_layout.setBackgroundColor(mContext.getResources().getColor(R.color.productStyle_light_gray));

		final String childName = this.getChild(groupPosition, childPosition);// 获取三级分类的名字
		holder.tv_title.setText(childName);
		ProductGroupChildInfo thirdinfo = secondlist.get(groupPosition).getListChildGroupInfo().get(childPosition);
		// The checked state is applied before the listener is attached, so binding does not fire
		// the callback.
		if (thirdinfo.getCheckboxStatue()) {
			holder.item_checkbox.setChecked(true);
		}
		// 设置条目的checkbox的监听
		holder.item_checkbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Forwards childPosition as thirdposition; the owner uses it to index this entry's
				// third-level list.
				thirdTreelistener.onThirdTreeChoose(childPosition, isChecked);
			}
		});

		return convertView;
	}

	@Override
	public int getGroupCount() {
		return (secondlist != null) ? secondlist.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns null for an empty or null list instead of throwing.
		return (secondlist != null && secondlist.size() > 0) ? secondlist.get(groupPosition) : null;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {

		convertView = LayoutInflater.from(mContext).inflate(R.layout.item_producetype_choose, null);

		ViewHolder holder = new ViewHolder(convertView);
		// Middle indentation, between the top-level and third-level rows.
		holder.item_layout.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.width_11_160), 0, 0, 0);
		holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				mContext.getResources().getDimensionPixelSize(R.dimen.width_5_160));
		holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.gray));
		// 设置图片
		if (isExpanded) {
			holder.iv_icon.setBackgroundResource(R.drawable.arrowon_c02);
		} else {
			holder.iv_icon.setBackgroundResource(R.drawable.arrowoff_c02);
		}
		ProductGroupChildInfo secondinfo = secondlist.get(groupPosition);
		// 名字
		holder.tv_title.setText(secondinfo.getParentProductGroupInfo().getGrpName());// 所属普通分类的名字
		if (secondinfo.getCheckboxStatue()) {
			holder.item_checkbox.setChecked(true);
		}
		// secondPosition is passed as the parameter of the same name, which shadows the field
		// inside that method.
		registSecondConverViewListener(isExpanded, convertView, holder, secondPosition, secondinfo);
		return convertView;
	}

	/**
	 * 注册条目相应的监听事件
	 */
	private void registSecondConverViewListener(final boolean isExpanded, final View convertView, ViewHolder holder,
			int secondPosition, ProductGroupChildInfo groupInfo) {
		holder.item_checkbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				secondTreelistener.onSecondTreeChoose(isChecked);
			}
		});
		// 条目的点击事件，进行展开和缩小
		convertView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Group index 0 is used because this nested list only ever holds one group.
				ExpandableListView expandableListView = (ExpandableListView) convertView.getParent();
				if (isExpanded) {
					expandableListView.collapseGroup(0);
				} else {
					expandableListView.expandGroup(0);
				}
			}
		});
	}

	private class ViewHolder {
		private TextView tv_title;
		private ImageView iv_icon;
		private LinearLayout item_layout;
		private CheckBox item_checkbox;

		public ViewHolder(View convertView) {
			tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			item_layout = (LinearLayout) convertView.findViewById(R.id.item_layout);
			item_checkbox = (CheckBox) convertView.findViewById(R.id.item_checkbox);
		}
	}

	/**
	 * 二级分类条目展开后的checbox的监听事件
	 */
	public interface OnSecondTreeCheckboxChooseListener {
		/**
		 * statue is the box's new checked state.
		 */
		void onSecondTreeChoose(boolean statue);
	}

	public void setSecondTreeChooseListener(OnSecondTreeCheckboxChooseListener treelistener) {
		this.secondTreelistener = treelistener;
	}

	/**
	 * 展开后底层的checbox的监听事件
	 */
	public interface OnThirdTreeCheckboxChooseListener {
		/**
		 * thirdposition is the child index within group 0; statue is the new checked state.
		 */
		void onThirdTreeChoose(int thirdposition, boolean statue);
	}

	public void setThirdTreeChooseListener(OnThirdTreeCheckboxChooseListener treelistener) {
		this.thirdTreelistener = treelistener;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
