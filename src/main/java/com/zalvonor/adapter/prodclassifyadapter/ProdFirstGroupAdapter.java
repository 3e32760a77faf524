/*
 * Builds the rows of a first-level product group list and broadcasts intents when a row is drawn
 * as selected or is clicked. getView fills each row with the group name and colours the row at
 * selectPosition differently from the others. When that selected row is drawn and its group has
 * child groups, showNextGroup broadcasts the group and its position so that a listener can show
 * the next level. A click on a group with no children broadcasts the chosen group and then a
 * dialog-dismiss action. Every click moves selectPosition and redraws the list, so a group with
 * children reaches showNextGroup through the redraw.
 */
package com.zalvonor.adapter.prodclassifyadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

public class ProdFirstGroupAdapter extends BaseAdapter{


	private List<YoShopProdGroupInfo> groupInfos;
	private Context mContext;
	/**
	 * Index of the highlighted row. The constructor sets it, each click replaces it, and nothing
	 * resets it, so the highlight stays on one row.
	 */
	private int selectPosition;
	
	public ProdFirstGroupAdapter(int selectPosition,List<YoShopProdGroupInfo> groupInfos) {
		this.selectPosition = selectPosition;
		// The Context comes from the static BaseActivity.context rather than a parameter.
		// Inflation, colours and every broadcast use it.
		this.mContext = BaseActivity.context;
		this.groupInfos = groupInfos;
	}

	@Override
	public int getCount() {
		return groupInfos.size();
	}

	@Override
	public YoShopProdGroupInfo getItem(int position) {
		return groupInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		View itemView;

		if (convertView == null) {

			// 创建一个ViewHolder
			holder = new ViewHolder();
			// 得到各个控件的对象
			itemView = LayoutInflater.from(mContext).inflate(R.layout.item_child_prodgroup, null);
			holder.tv_prodName = (TextView) itemView.findViewById(R.id.tv_prodName);
			holder.iv_grpchild = (ImageView) itemView.findViewById(R.id.iv_childGroup);

			holder.tv_prodName.setTextColor(mContext.getResources().getColor(R.color.white));
			// 给converHolder附加一个对象
			itemView.setTag(holder);
		} else {
			// 得到holder
			holder = (ViewHolder)convertView.getTag();
			itemView = convertView;
		}
		final YoShopProdGroupInfo info = getItem(position);

		holder.tv_prodName.setText(info.getGrpName());

		// This branch calls showNextGroup, so every redraw of the selected row sends the broadcast
		// again, whether from scrolling or from notifyDataSetChanged.
		if(position == selectPosition){
			holder.tv_prodName.setTextColor(mContext.getResources().getColor(R.color.green));
			holder.tv_prodName.setBackgroundColor(mContext.getResources().getColor(R.color.separate_view));
            holder.iv_grpchild.setBackgroundResource(R.drawable.jiao_green);

            showNextGroup(info,position);//调用显示次餐品组别

		}else{
			holder.tv_prodName.setTextColor(mContext.getResources().getColor(R.color.white));
			holder.tv_prodName.setBackgroundColor(mContext.getResources().getColor(R.color.dark_gray));
            holder.iv_grpchild.setBackgroundResource(R.drawable.jiao_grey);
		}
		// A null array and a zero-length array both count as a leaf, and the arrow icon is hidden
		// for leaves.
		if(info.getYoShopProdGroupInfoNext()==null||info.getYoShopProdGroupInfoNext().length<=0){
			holder.iv_grpchild.setVisibility(View.GONE);
		}else{
			holder.iv_grpchild.setVisibility(View.VISIBLE);
		}


        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only leaf groups broadcast from the click itself. A group with children sends
                // nothing here; the notifyDataSetChanged below redraws it as selected, and getView
                // then calls showNextGroup.
                if(info.getYoShopProdGroupInfoNext()==null||info.getYoShopProdGroupInfoNext().length<=0){
                    Intent intent = new Intent();
                    intent.setAction("action.selectedGroup.produce");
                    intent.putExtra("tabItemPosition",position);
                    intent.putExtra("selectedGroupName", info.getGrpName());
                    intent.putExtra("selectedGrpCode",info.getGrpCode());
                    mContext.sendBroadcast(intent);

                    Intent intent1 = new Intent();
                    intent1.setAction("action.dissmiss.dialog");
                    mContext.sendBroadcast(intent1);
                }

                // info and position are captured for this bind only. getView sets a new listener
                // on every call, so a recycled row always reports its current item.
                selectPosition = position;
                notifyDataSetChanged();
            }
        });
		return itemView;
	}

	/**
	 * 显示次餐品组别
	 * @param info
	 * @param position
	 */
	private void showNextGroup(YoShopProdGroupInfo info,int position){


		// Only a group with children is broadcast. putExtra with info compiles only because
		// YoShopProdGroupInfo is Serializable or Parcelable.
		if(info.getYoShopProdGroupInfoNext()!=null&&info.getYoShopProdGroupInfoNext().length>0){

			Intent intent = new Intent();
			intent.setAction("action.firstGroup.produce");
			intent.putExtra("firstGroupProduce",info);
			intent.putExtra("tabItemPosition",position);
			mContext.sendBroadcast(intent);
		}
	}
	

	private class ViewHolder {
		TextView tv_prodName;
		ImageView iv_grpchild;
	}
	
}
