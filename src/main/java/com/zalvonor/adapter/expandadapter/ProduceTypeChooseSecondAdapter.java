/*
 * Renders the lower two levels of the picker inside one nested ExpandableListView: a group for
 * each second-level item in secondlist, with one child row per third-level item. It keeps no
 * selection logic of its own. Checkbox changes are passed upward through the second-tree and
 * third-tree listener interfaces, and the parent adapter updates the flags and redraws. Both
 * listeners must be set before the user touches a checkbox, because the handlers call them without
 * a null check.
 */
package com.zalvonor.adapter.expandadapter;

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

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.ProductGroupChildInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

public class ProduceTypeChooseSecondAdapter extends BaseExpandableListAdapter{
	
	/**
	 * Read when the adapter is created, so BaseActivity.context must already be set by then.
	 */
	private Context mContext = BaseActivity.context;
	private int secondPosition;
	private List<ProductGroupChildInfo> secondlistData;
	/**
	 * Groups shown by this adapter. When built by the first adapter, it holds exactly one
	 * second-level item.
	 */
	private List<ProductGroupChildInfo> secondlist;
	
	private OnSecondTreeCheckboxChooseListener secondTreelistener;
	
	public void setSecondTreeChooseListener(OnSecondTreeCheckboxChooseListener listener){
		this.secondTreelistener=listener;
	}

	private OnThirdTreeCheckboxChooseListener thirdTreelistener;
	
	public void setThirdTreeChooseListener(OnThirdTreeCheckboxChooseListener listener){
		this.thirdTreelistener=listener;
	}
	
	
	/**
	 * Fired when the second-level checkbox changes. The receiver already knows which item it is
	 * bound to.
	 */
	public interface OnSecondTreeCheckboxChooseListener{
		void onSecondTreeChoose(boolean isChecked);
	}
	
	/**
	 * Fired with the index of the third-level child whose checkbox changed.
	 */
	public interface OnThirdTreeCheckboxChooseListener{
		void onThirdTreeChoose(int thirdPosition,boolean isChecked);
	}
	
	public ProduceTypeChooseSecondAdapter(List<ProductGroupChildInfo> secondlistData,
			int secondPosition,List<ProductGroupChildInfo> secondlist) {
		super();
		this.secondlistData=secondlistData;
		this.secondPosition = secondPosition;
		this.secondlist=secondlist;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null child list counts as zero children.
		return secondlist.get(groupPosition).getListChildGroupInfo()!=null?secondlist.get(groupPosition).getListChildGroupInfo().size():0;
	}

	@Override
	public String getChild(int groupPosition, int childPosition) {
		// Returns the child's group name for display, or null when the group has no children.
		if(secondlist.get(groupPosition).getListChildGroupInfo()!=null && secondlist.get(groupPosition).getListChildGroupInfo().size()>0){
			return secondlist.get(groupPosition).getListChildGroupInfo().get(childPosition).getParentProductGroupInfo().getGrpName();
		}else{
			return null;
		}
		
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		
		// Each child row is freshly inflated, so convertView is ignored.
		final View view = LayoutInflater.from(mContext).inflate(R.layout.item_producetype_choose, null);
		ViewHolder holder = new ViewHolder(view);
		// INVISIBLE rather than GONE keeps the arrow's space so child titles line up. The deeper
		// width_23_160 padding and the light grey background set the third level apart.
		holder.iv_icon.setVisibility(View.INVISIBLE);
		holder.item_layout.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.width_23_160), 0, 0, 0);
		holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.width_5_160));
		holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.gray));
		holder.item_layout.setBackgroundColor(mContext.getResources().getColor(R.color.productStyle_light_gray));
		
		String child = getChild(groupPosition, childPosition);
		holder.tv_title.setText(child);
		
		// Only ever sets checked. A fresh row keeps the layout's initial checkbox state, so
		// unchecked items are never set explicitly.
		if(secondlist.get(groupPosition).getListChildGroupInfo().get(childPosition).getCheckboxStatue()){
			holder.item_checkbox.setChecked(true);
		}
		
		// Attached after the initial check, so restoring state does not fire it. Only
		// childPosition is reported, and the parent finds the item from the positions it captured.
		holder.item_checkbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				thirdTreelistener.onThirdTreeChoose(childPosition,isChecked);
			}
		});
		
		return view;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns null for a null or empty list instead of throwing.
		if(secondlist!=null && secondlist.size()>0){
			return secondlist.get(groupPosition);
		}else{
			return null;
		}
		
	}

	@Override
	public int getGroupCount() {
		return secondlist!=null?secondlist.size():0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView,
			ViewGroup parent) {
		
		final View view = LayoutInflater.from(mContext).inflate(R.layout.item_producetype_choose, null);
		ViewHolder holder = new ViewHolder(view);
		// Second-level rows sit between the first level's width_5_160 indent and the third level's
		// width_23_160.
		holder.item_layout.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.width_11_160), 0, 0, 0);
		holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.width_5_160));
		holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.gray));
		
		if(isExpanded){
			holder.iv_icon.setBackgroundResource(R.drawable.arrowon_c02); 
		}else{
			holder.iv_icon.setBackgroundResource(R.drawable.arrowoff_c02); 
		}
		
		final ProductGroupChildInfo info = secondlist.get(groupPosition);
		
		holder.tv_title.setText(info.getParentProductGroupInfo().getGrpName());
		
		if(info.getCheckboxStatue()){
			holder.item_checkbox.setChecked(true);
		}
		
		// Listeners are attached after the checkbox is restored, so restoring does not fire the
		// second-tree callback.
		registSecondConverViewListener(isExpanded, view, holder, secondPosition, info);
		
		return view;
	}

 	private void registSecondConverViewListener(final boolean isExpanded, final View convertView,
			final ViewHolder holder, final int secondPosition,final ProductGroupChildInfo info) {
		
		// Forwards only isChecked. The receiver in the parent already knows which second-level
		// item this row shows.
		holder.item_checkbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				secondTreelistener.onSecondTreeChoose(isChecked);
			}
		});
		
		convertView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Always toggles group 0, the only group when the list holds one item, and toggles
				// from the expansion state captured at bind time. The nested list's resize happens
				// in the parent's expand and collapse listeners.
				ExpandableListView lv = (ExpandableListView) convertView.getParent();
				if(isExpanded){
					lv.collapseGroup(0);
				}else{
					lv.expandGroup(0);
				}
			}
		});
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}


	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
	/**
	 * Looks up the four views of item_producetype_choose once per inflated row.
	 */
	private class ViewHolder{
		TextView tv_title;
		ImageView iv_icon;
		LinearLayout item_layout;
		CheckBox item_checkbox;
		
		public ViewHolder(View view){
			this.tv_title=(TextView)view.findViewById(R.id.tv_title);
			this.iv_icon=(ImageView)view.findViewById(R.id.iv_icon);
			this.item_layout=(LinearLayout)view.findViewById(R.id.item_layout);
			this.item_checkbox=(CheckBox)view.findViewById(R.id.item_checkbox);
		}
	}
}
