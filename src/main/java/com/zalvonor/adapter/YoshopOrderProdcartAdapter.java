/*
 * Shows the order's cart lines in a list, drawing each line in one of two layouts depending on the
 * bean's product type. Type 0 rows show unit price, quantity, line total and the extra cost of
 * options. Other types are packages, which show their spec name and a total that adds option and
 * match amounts to price times quantity. Totals are worked out by parsing the bean's price and
 * count strings and by asking the `YoShopBusiness` singleton for option and match amounts.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.vo.ProduceOptionCartTotalVo;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.common.util.NumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * @Description: 订单购物车列表适配器
 */
public class YoshopOrderProdcartAdapter extends BaseAdapter {
	private List<YoShopProduceBean> buyMenuList;
	private Context mContext;
	/**
	 * Overwritten with the current row's currency code on every `getView`, so it only holds the
	 * value of the last row drawn.
	 */
	private String dollar;
	private YoShopBusiness yoShopBusiness ;

	public YoshopOrderProdcartAdapter(List<YoShopProduceBean> buyMenuList) {
		yoShopBusiness = YoShopBusiness.shareInstance();
		// Uses the app-wide context held by `BaseActivity` at construction time for inflating
		// rows.
		mContext = BaseActivity.context;
		this.buyMenuList = buyMenuList;
	}

	@Override
	public int getCount() {
		return buyMenuList.size();
	}

	@Override
	public YoShopProduceBean getItem(int position) {
		return buyMenuList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/* 
	 * item的补全与填充 
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Each call inflates a new row and never uses `convertView`, so a holder lives only for
		// one bind.
		View view = null;

		ProdceViewHolder holder = null;
		PackageViewViewHolder packageViewViewHolder = null;

		YoShopProduceBean prodceBean = getItem(position);

		LayoutInflater inflater = LayoutInflater.from(mContext);

		dollar = prodceBean.getCurCode();

		//判断订单配置类型并根据类型填充item
		if (prodceBean.getProdType() == 0) {
			// Type 0 is a single product; every other type value takes the package branch below.
			view = inflater.inflate(R.layout.item_order_prodcart, null);
			holder = new ProdceViewHolder(view);

			//填充数据
			String smallImgUrl = prodceBean.getSmallImgUrl();
			if (smallImgUrl != null) {
				ImageLoader.getInstance().displayImage(smallImgUrl, holder.iv_menu, ImageOptionsUtil.getCardImageOptions());
			}

			holder.tv_menuName.setText(prodceBean.getProdName());
			holder.tv_prodPrice.setText(dollar + prodceBean.getProdPrice());
			// The cart count is a String, so it is shown as text.
			holder.tv_prodCount.setText(prodceBean.getCartNum());

			// Price times quantity, e.g. price "12.5" and count "3" give 37.5, shown after the
			// currency code.
			double amountDou = sumProdBuyTotalCostDou(prodceBean.getProdPrice(), prodceBean.getCartNum());

			holder.tv_prodTotalCost.setText(dollar + NumberUtil.decimalFormat_2(amountDou));

			holder.tv_prodAddCost.setText(dollar + getOptionCost(prodceBean));

			showOptView(holder.tv_OptNames,prodceBean);

		} else {
			view = inflater.inflate(R.layout.item_order_packagecart, null);
			// Package rows get their own layout and holder.
			packageViewViewHolder = new PackageViewViewHolder(view);
			//填充数据
			String smallImgUrl = prodceBean.getSmallImgUrl();
			if (smallImgUrl != null) {
				ImageLoader.getInstance().displayImage(smallImgUrl, packageViewViewHolder.iv_package, ImageOptionsUtil.getCardImageOptions());
			}
			packageViewViewHolder.tv_packageName.setText(prodceBean.getProdName());
			packageViewViewHolder.tv_packagePrice.setText(dollar + prodceBean.getProdPrice());
			// The spec name line is hidden when the bean has no spec name.
			if (!ValidateUtil.validateEmpty(prodceBean.getSpecName())){
				packageViewViewHolder.tv_specName.setText(prodceBean.getSpecName());
				packageViewViewHolder.tv_specName.setVisibility(View.VISIBLE);
			} else{
				packageViewViewHolder.tv_specName.setVisibility(View.GONE);
			}


			//自由组合产品的情况,库存含义是产品的数量
			packageViewViewHolder.tv_specCount.setText(prodceBean.getCartNum());

			// Unlike the product branch, this total is shown without the currency code.
			packageViewViewHolder.tv_packageCost.setText(NumberUtil.decimalFormat_2(caculatePackageTotalCost(prodceBean)));

			showOptView(packageViewViewHolder.tv_OptNames,prodceBean);
		}

		return view;
	}

	private class ProdceViewHolder {
		ImageView iv_menu;
		TextView tv_menuName;
		TextView tv_prodPrice;
		TextView tv_prodTotalCost;
		TextView tv_prodAddCost;
		TextView tv_prodCount;
		LinearLayout layout_decrease;
		LinearLayout layout_increase;
		TextView tv_OptNames;

		/**
		 * The option-name line starts hidden; `showOptView` then shows it when there are option
		 * names.
		 */
		public ProdceViewHolder(View viewBase) {
			this.iv_menu = (ImageView) viewBase.findViewById(R.id.iv_menu);
			this.tv_menuName = (TextView) viewBase.findViewById(R.id.tv_menuName);
			this.tv_prodPrice = (TextView) viewBase.findViewById(R.id.tv_prodPrice);
			this.tv_prodTotalCost = (TextView) viewBase.findViewById(R.id.tv_prodTotalCost);
			this.tv_prodAddCost = (TextView) viewBase.findViewById(R.id.tv_prodAddCost);
			this.tv_prodCount = (TextView) viewBase.findViewById(R.id.tv_prodCount);

			this.layout_decrease = (LinearLayout) viewBase.findViewById(R.id.layout_decrease);
			this.layout_increase = (LinearLayout) viewBase.findViewById(R.id.layout_increase);

			this.tv_OptNames = (TextView) viewBase.findViewById(R.id.tv_OptNames);
			tv_OptNames.setVisibility(View.GONE);
		}
	}

	private class PackageViewViewHolder {
		ImageView iv_package;
		TextView tv_packageName;
		TextView tv_packagePrice;
		Button btn_edit;
		TextView tv_packageCost;
		TextView tv_OptNames;
		TextView tv_specName;
		TextView tv_specCount;

		public PackageViewViewHolder(View viewBase) {

			this.iv_package = (ImageView) viewBase.findViewById(R.id.iv_package);
			this.tv_packageName = (TextView) viewBase.findViewById(R.id.tv_packageName);
			this.tv_packagePrice = (TextView) viewBase.findViewById(R.id.tv_packagePrice);
			this.btn_edit = (Button) viewBase.findViewById(R.id.btn_edit);
			this.tv_packageCost = (TextView) viewBase.findViewById(R.id.tv_packageCost);
			this.tv_OptNames = (TextView) viewBase.findViewById(R.id.tv_OptNames);
			this.tv_specName = (TextView) viewBase.findViewById(R.id.tv_specName);
			this.tv_specCount = (TextView) viewBase.findViewById(R.id.tv_specCount);
		}
	}

	/**
	 * Wraps the cart's option names in parentheses, e.g. "(Large, Spicy)", or hides the view when
	 * the names are empty.
	 */
	private void showOptView(TextView textView,YoShopProduceBean produceBean) {

		String optionsName = yoShopBusiness.getCartOptionsName(produceBean);
		if (ValidateUtil.validateEmpty(optionsName)){
			textView.setVisibility(View.GONE);
		}else {
			textView.setVisibility(View.VISIBLE);
			textView.setText("("+optionsName+")");
		}
	}

	/**
	 * Formats the option total that `YoShopBusiness` reports for the bean's options.
	 */
	private String getOptionCost(YoShopProduceBean produceBean) {
		return NumberUtil.strNumberFormat_2(yoShopBusiness.getOptionsTotalInfo(produceBean).getTotalAmount());
	}

	/**
	 * An empty spec key id uses the bean's own option total; otherwise the option total for that
	 * spec is used. For example, price "10", count "2", an option total of "3.5" and a match
	 * amount of 4 give 20 + 3.5 + 4 = 27.5.
	 */
	private double caculatePackageTotalCost(YoShopProduceBean produceBean) {

		ProduceOptionCartTotalVo productTotalOptionAmt;

		if (ValidateUtil.validateEmpty(produceBean.getSpecKeyId())){
			//没有规格分组
			productTotalOptionAmt = yoShopBusiness.getOptionsTotalInfo(produceBean);
		}else {
			productTotalOptionAmt = yoShopBusiness.getSpecOptionCartTotal(produceBean.getSpecKeyId());
		}

		// The match amount is looked up by the spec key id in both cases, even when that id is
		// empty.
		double matchAmt = yoShopBusiness.getMatchAmt(produceBean.getSpecKeyId());

		// The option total arrives as a string and must parse as a number, or `Double.valueOf`
		// throws `NumberFormatException`.
		double optionAmt = Double.valueOf(productTotalOptionAmt.getTotalAmount());

		double optionProdAmt = sumProdBuyTotalCostDou(produceBean.getProdPrice(), produceBean.getCartNum());

		return optionProdAmt + (optionAmt + matchAmt);
	}

	/**
	 * The count must be an integer string and the price a decimal string, e.g. "2" and "9.9" give
	 * 19.8. A count such as "2.0" makes `Integer.valueOf` throw `NumberFormatException`.
	 */
	private double sumProdBuyTotalCostDou(String prodPrice, String cartNum) {
		int cartNumInt = Integer.valueOf(cartNum);
		double dou = Double.valueOf(prodPrice);
		return cartNumInt * dou;
	}

}
