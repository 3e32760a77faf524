/*
 * Drives a three-level, single-choice category picker. Each item in firstlist is a top-level
 * group, and each of its children is drawn as its own nested ExpandableListView. That nested list
 * is backed by a ProduceTypeChooseSecondAdapter, which shows one second-level item with its
 * third-level items beneath it. A check at any level clears every checkbox flag in the whole tree
 * through clearAllItemCheckboxStatue, marks the chosen item, and calls notifyDataSetChanged so
 * every row redraws from the flags. The flags on the ProductGroupChildInfo objects are the only
 * selection state: getChooseTypeKeyID reads them back, and setHadChoseTypeCheckBoxStatue writes
 * them from a saved key id.
 */
package com.zalvonor.adapter.expandadapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupCollapseListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.adapter.expandadapter.ProduceTypeChooseSecondAdapter.OnSecondTreeCheckboxChooseListener;
import com.zalvonor.adapter.expandadapter.ProduceTypeChooseSecondAdapter.OnThirdTreeCheckboxChooseListener;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.ProductGroupChildInfo;
import com.zalvonor.common.wsbean.info.ProductGroupInfo;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class ProduceTypeChooseFirstAdapter extends BaseExpandableListAdapter{
	
	/**
	 * Top-level items. Each one's child list holds second-level items, and each of those holds
	 * third-level items. The adapter changes their checkbox flags in place.
	 */
	private List<ProductGroupChildInfo> firstlist;
	private Context mContext;
	/**
	 * Reassigned on every getChildView call, so it only refers to the nested adapter built most
	 * recently.
	 */
	private ProduceTypeChooseSecondAdapter childAdapter;
	
	/**
	 * The context comes from the static BaseActivity.context, not from the caller, so that field
	 * must be set before this adapter inflates or measures anything.
	 */
	public ProduceTypeChooseFirstAdapter(List<ProductGroupChildInfo> firstlist) {
		super();
		this.firstlist = firstlist;
		mContext=BaseActivity.context;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null child list counts as zero children, so that group shows no nested list.
		return firstlist.get(groupPosition).getListChildGroupInfo()!=null?firstlist.get(groupPosition).getListChildGroupInfo().size():0;
	}

	@Override
	public ProductGroupChildInfo getChild(int groupPosition, int childPosition) {
		return firstlist.get(groupPosition).getListChildGroupInfo().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		
		// A new nested list is built on every call and convertView is ignored, so no nested list
		// or its listeners are reused between binds.
		final ExpandableListView childlistView = getExpandableListView();
		
		// The nested adapter gets a one-element list holding just this second-level item, so its
		// single group is always at position 0.
		final List<ProductGroupChildInfo> list=new ArrayList<ProductGroupChildInfo>();
		final ProductGroupChildInfo secondInfo = getChild(groupPosition, childPosition);
		list.add(secondInfo);
		
		childAdapter = new ProduceTypeChooseSecondAdapter(firstlist.get(groupPosition).getListChildGroupInfo(),childPosition, list);
		childlistView.setAdapter(childAdapter);
		
		childAdapter.setSecondTreeChooseListener(new OnSecondTreeCheckboxChooseListener() {
			
			@Override
			public void onSecondTreeChoose(boolean isChecked) {
				// Checking a second-level box leaves it as the only marked item in the tree.
				// Unchecking only clears the flags and does not redraw the rows.
				if(isChecked){
					clearAllItemCheckboxStatue();
					firstlist.get(groupPosition).getListChildGroupInfo().get(childPosition).setCheckboxStatue(true);
					notifyDataSetChanged();
				}else{
					clearAllItemCheckboxStatue();
				}
			}
		});
		
		childAdapter.setThirdTreeChooseListener(new OnThirdTreeCheckboxChooseListener() {
			
			@Override
			public void onThirdTreeChoose(int position, boolean isChecked) {
				// This handler ignores isChecked. Even an uncheck clears the tree, marks the
				// third-level item at position, and redraws.
				clearAllItemCheckboxStatue();
				firstlist.get(groupPosition).getListChildGroupInfo().get(childPosition).getListChildGroupInfo().get(position).setCheckboxStatue(true);
				notifyDataSetChanged();
			}
		});
		
		
		childlistView.setOnGroupExpandListener(new OnGroupExpandListener() {
			
			@Override
			public void onGroupExpand(int groupPosition) {
				
				// The nested list's height is set by hand to the group row plus one row per
				// third-level item, each height_10_160 tall. For example, with 3 third-level items
				// it becomes 4 rows tall. Without this it would stay one row tall.
				int size = secondInfo.getListChildGroupInfo().size()+1;
				AbsListView.LayoutParams lp=new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, size*mContext.getResources().getDimensionPixelSize(R.dimen.height_10_160));
				childlistView.setLayoutParams(lp);
			}
		});
		
		childlistView.setOnGroupCollapseListener(new OnGroupCollapseListener() {
			
			@Override
			public void onGroupCollapse(int groupPosition) {
				
				// Back to a single row, the same height getExpandableListView sets at creation.
				AbsListView.LayoutParams lp=new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelSize(R.dimen.height_10_160));
				childlistView.setLayoutParams(lp);
			}
		});
		
		return childlistView;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return firstlist.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// A null list yields zero groups.
		return firstlist!=null?firstlist.size():0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView,
			ViewGroup parent) {
		final ViewHolder holder=new ViewHolder();
		// A fresh row is inflated on every call and convertView is ignored, so each row gets a new
		// holder and new listeners.
		final View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_producetype_choose, null);
		initView(itemView, holder);
		
		if(isExpanded){
			holder.iv_icon.setBackgroundResource(R.drawable.arrowon_c01); 
		}else{
			holder.iv_icon.setBackgroundResource(R.drawable.arrowoff_c01); 
		}
		
		final ProductGroupChildInfo firstinfo = firstlist.get(groupPosition);
		
		final ProductGroupInfo firstGroupinfo = firstinfo.getParentProductGroupInfo();
		
		holder.tv_title.setText(firstGroupinfo.getGrpName());
		
		if(firstinfo.getCheckboxStatue()){
			holder.item_checkbox.setChecked(true);
		}else{
			holder.item_checkbox.setChecked(false);
		}
		// Listeners are attached after setChecked, so restoring the checkbox from its flag does
		// not fire the change handler.
		registListener(holder,itemView,isExpanded,groupPosition,firstinfo);
		return itemView;
	}

	private void registListener(final ViewHolder holder,final View convertView,final boolean isExpanded,
			final int groupPosition,final ProductGroupChildInfo firstinfo) {
		
		holder.item_checkbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Same single-choice rule as the nested handlers. A check clears the whole tree,
				// marks this top-level item and redraws. An uncheck only clears the flags.
				if(isChecked){
					clearAllItemCheckboxStatue();
					firstinfo.setCheckboxStatue(true);
					notifyDataSetChanged();
				}else{
					clearAllItemCheckboxStatue();
				}
			}
		});
		
		convertView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The row's parent is cast to the outer ExpandableListView. isExpanded is the
				// state captured when this row was bound, and the click toggles from that state.
				ExpandableListView lv = (ExpandableListView) convertView.getParent();
				if(isExpanded){
					lv.collapseGroup(groupPosition);
				}else{
					lv.expandGroup(groupPosition);
				}
			}
		});
	}

	private ExpandableListView getExpandableListView(){
		// Starts one row tall (height_10_160), the collapsed size that the expand and collapse
		// listeners in getChildView resize from. Divider, group indicator and fading edge are
		// turned off, so the arrow icon in the row layout is the only indicator.
		AbsListView.LayoutParams lp=new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelSize(R.dimen.height_10_160));
		ExpandableListView lv=new ExpandableListView(mContext);
		lv.setLayoutParams(lp);
		lv.setDividerHeight(0);
		lv.setGroupIndicator(null);
		lv.setFadingEdgeLength(0);
		lv.setCacheColorHint(mContext.getResources().getColor(R.color.white));
		return lv;
	}
	
	private void initView(View view,ViewHolder holder){
		holder.tv_title=(TextView)view.findViewById(R.id.tv_title);
		holder.iv_icon=(ImageView)view.findViewById(R.id.iv_icon);
		holder.item_layout=(LinearLayout)view.findViewById(R.id.item_layout);
		holder.item_checkbox=(CheckBox)view.findViewById(R.id.item_checkbox);
		
		// First-level rows get the smallest indent, width_5_160. The nested adapter indents deeper
		// levels by width_11_160 and width_23_160.
		holder.item_layout.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.width_5_160), 0, 0, 0);
		holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.width_6_160));
		holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.black));
	}
	
	private class ViewHolder{
		TextView tv_title;
		ImageView iv_icon;
		LinearLayout item_layout;
		CheckBox item_checkbox;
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
	 * Walks all three levels and sets every flag to false. It does not notify, so callers that
	 * want the rows redrawn call notifyDataSetChanged themselves.
	 */
	public void clearAllItemCheckboxStatue(){
		for(int i=0;i<firstlist.size();i++){
			firstlist.get(i).setCheckboxStatue(false);
			List<ProductGroupChildInfo> listChildGroupInfo1 = firstlist.get(i).getListChildGroupInfo();
			for(int j=0;j<listChildGroupInfo1.size();j++){
				listChildGroupInfo1.get(j).setCheckboxStatue(false);
				List<ProductGroupChildInfo> listChildGroupInfo2 = firstlist.get(i).getListChildGroupInfo().get(j).getListChildGroupInfo();
				for(int k=0;k<listChildGroupInfo2.size();k++){
					listChildGroupInfo2.get(k).setCheckboxStatue(false);
				}
			}
		}
	}
	
	/**
	 * Depth-first search for the first checked item. A top-level item is tested before its
	 * second-level items, and each second-level item before its third-level items. Returns that
	 * item's ProductGroupInfo, or a new empty ProductGroupInfo, not null, when nothing is checked.
	 */
	public ProductGroupInfo getChooseTypeKeyID(){
		ProductGroupInfo keyinfo=new ProductGroupInfo();
		for(int i=0;i<firstlist.size();i++){
			if(firstlist.get(i).getCheckboxStatue()){
				return firstlist.get(i).getParentProductGroupInfo();
			}else{
				List<ProductGroupChildInfo> listChildGroupInfo1 = firstlist.get(i).getListChildGroupInfo();
				for(int j=0;j<listChildGroupInfo1.size();j++){
					if(listChildGroupInfo1.get(j).getCheckboxStatue()){
						return listChildGroupInfo1.get(j).getParentProductGroupInfo();
					}else{
						List<ProductGroupChildInfo> listChildGroupInfo2 = firstlist.get(i).getListChildGroupInfo().get(j).getListChildGroupInfo();
						for(int k=0;k<listChildGroupInfo2.size();k++){
							if(listChildGroupInfo2.get(k).getCheckboxStatue()){
								return listChildGroupInfo2.get(k).getParentProductGroupInfo();
							}
						}
					}
				}
			}
			
		}
		return keyinfo;
	}
	
	/**
	 * 设置曾经选中过的整个分类的哪个子分类的checkbox为选中状态
	 * @param keyId
	 */
	public void setHadChoseTypeCheckBoxStatue(String keyId){
		// Marks items whose key id equals keyId without clearing existing flags first. A top-level
		// match ends the whole search. A second-level match only ends the scan of its siblings,
		// and a third-level match only ends that third-level list, so later branches are still
		// searched.
		for(int i=0;i<firstlist.size();i++){
			if(firstlist.get(i).getParentProductGroupInfo().getKeyid().equals(keyId)){
				firstlist.get(i).setCheckboxStatue(true);
				break;
			}
			List<ProductGroupChildInfo> listChildGroupInfo1 = firstlist.get(i).getListChildGroupInfo();
			for(int j=0;j<listChildGroupInfo1.size();j++){
				if(listChildGroupInfo1.get(j).getParentProductGroupInfo().getKeyid().equals(keyId)){
					listChildGroupInfo1.get(j).setCheckboxStatue(true);
					break;
				}
				List<ProductGroupChildInfo> listChildGroupInfo2 = firstlist.get(i).getListChildGroupInfo().get(j).getListChildGroupInfo();
				for(int k=0;k<listChildGroupInfo2.size();k++){
					if(listChildGroupInfo2.get(k).getParentProductGroupInfo().getKeyid().equals(keyId)){
						listChildGroupInfo2.get(k).setCheckboxStatue(true);
						break;
					}
				}
			}
		}
		
		// One redraw after all flags are set.
		notifyDataSetChanged();
	}
	
	
 }
