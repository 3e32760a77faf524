/*
 * Builds numbered cart labels for one product, from 1 up to its addCartNum, by filling in a string
 * template. One position is drawn as selected, with a white background, a check icon and green
 * text. Drawing that selected row broadcasts the product bean together with its 1-based cart
 * number, so a listener can load that cart's options.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SetOrderAdditionMenuAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> cartLabels = new ArrayList<>();
	private YoShopProduceBean produceBean;

	/**
	 * The first label is selected by default.
	 */
	private int selectItem = 0;
	public SetOrderAdditionMenuAdapter(YoShopProduceBean produceBean) {
		super();
		this.mContext = BaseActivity.context;
		this.produceBean = produceBean;

		initCartLabel(produceBean);
	}

	private void initCartLabel(YoShopProduceBean produceBean){
		String cartTemplateLabelName = BaseActivity.context.getString(R.string.prod_option_num);
		// With addCartNum 3, the "XX" in the template is replaced by 1, 2 and 3 to give three
		// labels. Zero or a negative value leaves the list empty.
		for (int i = 1; i <= produceBean.getAddCartNum(); i++) {
			String cartTemplateLabel = cartTemplateLabelName.replace("XX",""+ i);
			cartLabels.add(cartTemplateLabel);
		}
	}
	
	public int getCount() {
		return cartLabels.size();
	}

	public long getItemId(int position) {
		return position;
	}

	public String getItem(int i) {
		return cartLabels.get(i);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View rowView = convertView;
		if (rowView == null) {
			holder = new ViewHolder();
			rowView = LayoutInflater.from(mContext).inflate(R.layout.item_setorder_addition_menu, null);
			holder.layout_buyMenu = (RelativeLayout) rowView.findViewById(R.id.layout_buyMenu);
			holder.iv_choose = (ImageView) rowView.findViewById(R.id.iv_choose);
			holder.tv_menuName = (TextView) rowView.findViewById(R.id.tv_menuName);
			rowView.setTag(holder);
		}else {
			holder = (ViewHolder) rowView.getTag();
		} 

		String cartLabel = cartLabels.get(position);
		holder.tv_menuName.setText(cartLabel);

		if (position == selectItem) {
			holder.layout_buyMenu.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			holder.iv_choose.setVisibility(View.VISIBLE);
			holder.tv_menuName.setTextColor(mContext.getResources().getColor(R.color.green));

			// The broadcast is sent every time the selected row is drawn, so it can fire again on
			// redraws and scrolling, not only when the selection changes.
			Intent intent = new Intent();
			intent.setAction("action.refresh.optionBuy");
			intent.putExtra("YoShopProduceBean", produceBean);
			// The cart number is the position plus one, as a string, so position 0 is sent as "1".
			intent.putExtra("cartNo", ""+(position + 1));
			mContext.sendBroadcast(intent);
		}else {
			holder.layout_buyMenu.setBackgroundColor(mContext.getResources().getColor(R.color.separate_view));
			holder.iv_choose.setVisibility(View.GONE);
			holder.tv_menuName.setTextColor(mContext.getResources().getColor(R.color.gray));
		}		
		return rowView;
	}

	/**
	 * This only stores the index and does not call notifyDataSetChanged, so the caller must
	 * refresh the list to move the highlight and send the broadcast.
	 */
	public void setItemSelection(int selectItem) {
		this.selectItem = selectItem;
	}

	private class ViewHolder{
		TextView tv_menuName;
		ImageView iv_choose;
		RelativeLayout layout_buyMenu;
	}
}
