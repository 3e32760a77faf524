/*
 * Lists third-level groups as rows showing only a name. The host can swap the path labels and the
 * list through upYoshopGroupAdapterData, which redraws the list. Tapping a name broadcasts the
 * group code with a "first > second > third" path, on the same action the second-level adapter
 * uses, and then broadcasts that the child-menu page should close.
 */
package com.zalvonor.adapter.YoshopChildGroupAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

public class YoshopThirdGroupAdapter extends BaseAdapter{

	private List<YoShopProdGroupInfo> thirdGrplist;
	private Context mContext;
	private String firstName;
	private String secondName;


	public YoshopThirdGroupAdapter(String firstName, String secondName, List<YoShopProdGroupInfo> thirdGrplist){

		this.firstName = firstName;
		this.secondName = secondName;
		this.thirdGrplist = thirdGrplist;
		mContext = BaseActivity.context;

	}

	/**
	 * Replaces the labels and the list together and redraws, so one adapter can serve whichever
	 * second-level group was opened last.
	 */
	public void upYoshopGroupAdapterData(String firstName, String secondName, List<YoShopProdGroupInfo> thirdGrplist) {
		this.firstName = firstName;
		this.secondName = secondName;
		this.thirdGrplist = thirdGrplist;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return thirdGrplist.size();
	}

	@Override
	public YoShopProdGroupInfo getItem(int position) {
		return thirdGrplist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			// Inflated with no parent, so the layout params of the XML root are not applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_third_group,null);
			holder.tv_gropName = (TextView)convertView.findViewById(R.id.tv_gropName);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
 		final YoShopProdGroupInfo info = getItem(position);
		holder.tv_gropName.setText(info.getGrpName());
		// The listener sits on the name text rather than on the whole row, and it is replaced on
		// each bind so it refers to the current item.
		holder.tv_gropName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
						// For example, "Drinks", "Tea" and "Green" give "Drinks > Tea > Green".
						String childGroupName = firstName + " > " + secondName + " > " + info.getGrpName();
						sendBroadCastToRefreshMenulist(info.getGrpCode(),childGroupName);
						// Sent after the refresh broadcast, so the refresh is issued before the
						// close request.
						sendBroadCastTofinishActivity();
			}
		});
		return convertView;
	}

	/**
	 * 发送广播通知刷新菜品
	 */
	private void sendBroadCastToRefreshMenulist(String grpCode,String childMenuName) {
		Intent intent = new Intent();
		intent.putExtra("grpCode",grpCode);
		intent.putExtra("childMenuName",childMenuName);
		intent.setAction("action.refresh_foodDetail_byChildMenu");
		mContext.sendBroadcast(intent);
	}

	/**
	 *  广播通知关闭子分类页面
	 */
	private void sendBroadCastTofinishActivity() {
		Intent intent = new Intent();
		intent.setAction("action.finish.childMenuActivity");
		mContext.sendBroadcast(intent);
	}

	private class ViewHolder{
		TextView tv_gropName;
	}
}
