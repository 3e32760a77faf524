/*
 * Lists second-level product groups as rows, drawing the row at selectPosition with a white
 * background and the "on" arrow, and the other rows with the separator colour. A row click
 * broadcasts the group code with a "first > second" path so the menu list can refresh. If the
 * group has child groups, they are handed to the hosting YoshopGropChildActivity as a third list;
 * if not, a broadcast asks the child-menu page to close. The click then stores the new selection
 * and calls notifyDataSetChanged, so getView repaints the highlight on every row.
 */
package com.zalvonor.adapter.YoshopChildGroupAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.ui.YoshopGropChildActivity;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YoshopSecondGroupAdapter extends BaseAdapter{

	private List<YoShopProdGroupInfo> secondGrplist;
	private Context mContext;
	private String firstName;
	/**
	 * Index of the highlighted row; it starts at 0, so the first row is highlighted before any
	 * click.
	 */
	private int selectPosition;
	private Map<String,String> createthirdListviewMap;
	private YoShopBusiness yoShopBusiness;
	private Context context;

	public YoshopSecondGroupAdapter(Context context,String firstName,List<YoShopProdGroupInfo> secondGrplist){
		yoShopBusiness = YoShopBusiness.shareInstance();
		this.firstName = firstName;
		this.secondGrplist = secondGrplist;
		// Inflation and broadcasts use the shared BaseActivity.context, while the constructor
		// argument is kept separately for the cast to YoshopGropChildActivity.
		mContext = BaseActivity.context;
		createthirdListviewMap = new HashMap<String,String>();
		// This context must be a YoshopGropChildActivity, because createAndShowThirdListview casts
		// it to that type.
		this.context = context;
	}

	@Override
	public int getCount() {
		return secondGrplist.size();
	}

	@Override
	public YoShopProdGroupInfo getItem(int position) {
		return secondGrplist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Rows are reused: a new row stores its holder as the tag and a recycled row returns it,
		// so every view state below is reset for the current position.
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grop_child,parent,false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		final YoShopProdGroupInfo info = getItem(position);
		holder.tvGropName.setText(info.getGrpName());
		// The arrow shows only for groups that carry a non-empty array of child groups.
		if(info.getYoShopProdGroupInfoNext() != null && info.getYoShopProdGroupInfoNext().length > 0){
			holder.ivChildGroup.setVisibility(View.VISIBLE);
		}else{
			holder.ivChildGroup.setVisibility(View.GONE);
		}
		if(position == selectPosition){
			holder.ivChildGroup.setBackgroundResource(R.drawable.submenu_on);
			holder.rlBgGrop.setBackgroundColor(BaseActivity.context.getResources().getColor(R.color.white));
		}else{
			holder.ivChildGroup.setBackgroundResource(R.drawable.submenu);
			holder.rlBgGrop.setBackgroundColor(BaseActivity.context.getResources().getColor(R.color.separate_view));
		}
		// An effectively-final copy, so the click listener can reach the holder.
		final ViewHolder finalViewHolder = holder;
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For example, firstName "Drinks" and group "Tea" give "Drinks > Tea".
				String childGroupName = firstName + " > " + info.getGrpName();
				// The refresh broadcast goes out on every click, whether or not the group has
				// children.
				sendBroadCastToRefreshMenulist(info.getGrpCode(),childGroupName);
				if(info.getYoShopProdGroupInfoNext() != null && info.getYoShopProdGroupInfoNext().length > 0){
					finalViewHolder.ivChildGroup.setBackgroundResource(R.drawable.submenu_on);
					createAndShowThirdListview(info);
				}else{
					sendBroadCastTofinishActivity();
				}
				// Set after the broadcasts; notifyDataSetChanged then redraws all rows, which
				// whitens the new row and returns the old one to the separator colour.
				selectPosition = position;
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	private void createAndShowThirdListview(final YoShopProdGroupInfo info) {
		YoShopProdGroupInfo[] yoShopProdGroupInfoNext = info.getYoShopProdGroupInfoNext();
		// The click handler calls this only when the array is non-empty, so from there this branch
		// is the one taken; the else path fetches the children by group code instead.
		if(yoShopProdGroupInfoNext != null && yoShopProdGroupInfoNext.length > 0){
			List<YoShopProdGroupInfo> list = new ArrayList<>();
			for (int i = 0; i < yoShopProdGroupInfoNext.length; i++) {
				list.add(yoShopProdGroupInfoNext[i]);
			}
			((YoshopGropChildActivity)context).showYoshopThirdGroupAdapter(list,info.getGrpName());
		}else{
			// The loading indicator is cancelled in the success callback; a null result leaves the
			// third list as it was.
			Loading.show();
			yoShopBusiness.getYoshopProdGroupChild(info.getGrpCode(), new SuccessListener<List<YoShopProdGroupInfo>>() {
				@Override
				public void onSuccess(List<YoShopProdGroupInfo> data) {
					Loading.cancel();
					if(data != null){
						((YoshopGropChildActivity)context).showYoshopThirdGroupAdapter(data,info.getGrpName());
					}
				}
			});
		}
	}

	/**
	 * 发送广播通知刷新菜品
	 */
	private void sendBroadCastToRefreshMenulist(String grpCode,String childMenuName) {
		// Receivers match the exact action and extra names; YoshopThirdGroupAdapter sends the same
		// broadcast.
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

	/**
	 * 根据子项高度设置ListView高度
	 */
	private void setListViewHeight(ListView listView) {
		// Sums each child's measured height plus the dividers between rows; for example, 3 rows of
		// 40px with a 1px divider give 120 + 2 = 122px. Calling measure(0, 0) measures each row
		// unconstrained.
		int totalHeight = 0;
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			View listItem = listView.getAdapter().getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (listView.getAdapter().getCount() - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * The generated ViewHolder_ViewBinding fills these fields when ButterKnife.bind runs in the
	 * constructor.
	 */
	static class ViewHolder {
		@BindView(R.id.tv_gropName)
		TextView tvGropName;
		@BindView(R.id.iv_childGroup)
		ImageView ivChildGroup;
		@BindView(R.id.rl_bg_grop)
		RelativeLayout rlBgGrop;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
