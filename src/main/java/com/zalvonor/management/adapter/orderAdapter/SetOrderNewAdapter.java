/*
 * Backs the product grid of the order screen. getView fills a reused row from a YoShopProduceInfo
 * with a cart-count badge from the hosting SetOrderNewActivity, a sold-out state and combo or
 * addition markers. Depending on sales_type, the row shows either the price or a stop-sale label.
 * In normal mode a tap or long press hands the product to the activity for the order, first
 * fetching full details for a combo or option product that arrives without them. In the two
 * shelving modes a tap toggles the product key in selectProdIdMap, which setAllCheckStatue fills
 * or clears in bulk. addCart plays a fly-to-cart animation and then broadcasts a cart-count
 * refresh.
 */
package com.zalvonor.management.adapter.orderAdapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ProductBusiness;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.ui.SetOrderNewActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.management.view.InputProdNumDialogView;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SetOrderNewAdapter extends BaseAdapter {
	private Context mContext;
	private List<YoShopProduceInfo> mList = new ArrayList<>();

	private OnItemClickListener mItemClickListener;
	private OnItemLongClickListener onItemLongClickListener;
	private GetPoResult getPo;
	/**
	 * Holds the product key ids of the selected rows, with each key mapped to itself. It is the
	 * same map object the caller passed in, so every toggle here is visible to the caller.
	 */
	private Map<String, String> selectProdIdMap;
	private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();

	private final int SALESON_OPRATE = 1;// 上架销售
	private final int SALESOFF_OPRATE = 2;// 下架销售
	private final int NORMAL_OPRATE = 3;// 正常销售

	/**
	 * Set without any check. Any value other than 1, 2 or 3 makes rows display as in normal mode,
	 * while taps on them do nothing.
	 */
	private int sales_type = NORMAL_OPRATE;
	private SetOrderNewActivity setOrderNewActivity;
	/**
	 * Last bulk-select state, kept so refreshData can apply it again.
	 */
	private boolean ischeck;

	public SetOrderNewAdapter() {}

	public SetOrderNewAdapter(List<YoShopProduceInfo> mLists,
							  GetPoResult getPo,int salesType, Map<String, String> selectProdIdMap) {
		this.mList = mLists;
		// Both the context and the activity come from the static BaseActivity.context, so it must
		// be a SetOrderNewActivity when the adapter is built or the cast below throws
		// ClassCastException.
		this.mContext = BaseActivity.context;
		this.getPo = getPo;
		this.sales_type = salesType;
		this.selectProdIdMap = selectProdIdMap;
		setOrderNewActivity = (SetOrderNewActivity) BaseActivity.context;
	}

	public void refreshData(){
		// Reapplies the last bulk state. If all were checked, every current row is selected again.
		// Otherwise the map is cleared, which also drops single taps made since.
		this.setAllCheckStatue(ischeck);
	}

	/********** 单击事件监听 **********/
	public interface OnItemClickListener {
		void onItemClick(YoShopProduceInfo pInfo, int position, int num);
	}

	/******  长按事件监听  **/
	public interface OnItemLongClickListener{
		void onItemLongClick(YoShopProduceInfo pInfo,String num);
	}

	public void setmItemClickListener(OnItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
		this.onItemLongClickListener = onItemLongClickListener;
	}

	public int getCount() {
		if (mList.size() == 0) {
			return 0;
		}
		return mList.size();
	}

	public YoShopProduceInfo getItem(int position) {
		return mList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		final YoShopProduceInfo info = getItem(position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_setorder, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The badge count comes from the activity's cart; zero or less hides the badge.
		int prodNum = setOrderNewActivity.calProdNum(info);
		if (prodNum > 0) {
			viewHolder.llNum.setVisibility(View.VISIBLE);
			viewHolder.tvCartNum.setText("" + prodNum);
		} else {
			viewHolder.llNum.setVisibility(View.GONE);
		}
		final String prodPrice = info.getProdPrice();
		viewHolder.tvProdName.setText(info.getProdName());
		viewHolder.tvProdPrice.setText(prodPrice);
		viewHolder.tvCurrency.setText(info.getCurCode());
		// Reset first so a recycled row does not keep another product's check drawable.
		// showItemViewBySaleOperateType below puts the check back when this product is selected.
		viewHolder.rlProduct.setBackgroundResource(R.drawable.shape_order_item);
		// Stock counts only when prodQty is non-empty and parses to a positive integer. For
		// example, "5" enables the row, while an empty string or "0" shows the sold-out label and
		// greys the row.
		if (!ValidateUtil.validateEmpty(info.getProdQty()) && Integer.parseInt(info.getProdQty()) > 0){
			viewHolder.tvSoldOut.setVisibility(View.GONE);
			convertView.setEnabled(true);
			viewHolder.rlProduct.setEnabled(true);
			convertView.setBackgroundResource(R.drawable.shape_order_item);
		}else {
			viewHolder.tvSoldOut.setVisibility(View.VISIBLE);
			convertView.setEnabled(false);
			// rlProduct takes the taps; a sold-out product stays tappable only to be selected in
			// the two shelving modes.
			viewHolder.rlProduct.setEnabled(sales_type != NORMAL_OPRATE);
			convertView.setBackgroundResource(R.drawable.shape_order_gray_item);
		}
		//套餐加料标记
		final ViewHolder holder = viewHolder;
		showItemViewBySaleOperateType(info.getProdKeyId(),viewHolder);
		showAddtion(viewHolder,info);
		viewHolder.rlProduct.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sales_type == SALESON_OPRATE) {//上架销售
					updateProdClickViewAndMap(info.getProdKeyId(),holder);
					return;
				} else if (sales_type == SALESOFF_OPRATE) {//下架销售
					updateProdClickViewAndMap(info.getProdKeyId(),holder);
					return;
				} else if (sales_type == NORMAL_OPRATE) {
					// A combo or option product needs a choice dialog. If the item already carries
					// promo matches, options, option groups or specs, it is shown at once.
					// Otherwise the full product is fetched by key, and the dialog opens only on
					// success.
					if ("1".equals(info.getPackFlag()) || "1".equals(info.getOptFlag())) {
						if (info.getSalesPromMatchInfos().size() > 0||info.getProdOptAry().length > 0||info.getOptionGroupInfos().size()>0||info.getYoShopProduceSpecInfos().size()>0||info.getYoShopProduceSpecInfos().size() > 0){
							setOrderNewActivity.showOrderDialogView(info);
						}else {
							ProductBusiness.shareInstance().getManagerUseProductInfo(info.getProdKeyId(), new SuccessListener<YoShopProduceInfo>() {
								@Override
								public void onSuccess(YoShopProduceInfo result) {
									setOrderNewActivity.showOrderDialogView(result);
								}
							});

						}
					} else {
						// A plain product goes straight into the order with no dialog.
						setOrderNewActivity.addProduceSpecVoByProduceInfo(info);
					}
					return;
				}
			}
		});
		viewHolder.rlProduct.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(final View v) {
				// A long press asks for a quantity, then follows the same plain-versus-combo split
				// as a tap, passing the entered text along.
				AlertView.showInputProdNumView(info.getProdName(), new InputProdNumDialogView.OnConfirmListener() {
					@Override
					public void onConfirm(String num) {
						double prodNum = Double.valueOf(num);
						// Accepted quantities run from just above 0 up to 1000. For example, "2.5"
						// passes, while "0" or "1001" is dropped with no message.
						if (0 < prodNum && 1000 >= prodNum) {
							if (!"1".equals(info.getPackFlag()) && !"1".equals(info.getOptFlag())) {
								setOrderNewActivity.addProduceSpecVo(info,num);
							} else {
								if (info.getSalesPromMatchInfos().size() > 0 ||info.getProdOptAry().length > 0||info.getOptionGroupInfos().size()>0||info.getYoShopProduceSpecInfos().size()>0||info.getYoShopProduceSpecInfos().size() > 0) {
									setOrderNewActivity.showOrderDialogView(info,num);
								}else {
									ProductBusiness.shareInstance().getManagerUseProductInfo(info.getProdKeyId(), new SuccessListener<YoShopProduceInfo>() {
										@Override
										public void onSuccess(YoShopProduceInfo result) {
											setOrderNewActivity.showOrderDialogView(result,num);
										}
									});

								}
							}
						}
					}
				});
				// Returning true consumes the long press so the click listener does not also fire.
				return true;
			}
		});
		return convertView;
	}

	/**
	 * A combo product shows only the match marker. Any other product hides it and shows the
	 * addition marker only when isAddition() is true.
	 */
	private void showAddtion(ViewHolder viewHolder, YoShopProduceInfo info) {
		if ("1".equals(info.getPackFlag())){//加料套餐
			viewHolder.llMatch.setVisibility(View.VISIBLE);
			viewHolder.llAddition.setVisibility(View.GONE);
		}else {
			if (info.isAddition()){//有加料
				viewHolder.llAddition.setVisibility(View.VISIBLE);
			}else {
				viewHolder.llAddition.setVisibility(View.GONE);
			}
			viewHolder.llMatch.setVisibility(View.GONE);
		}
	}

	private void sendUpdateShopcartCountBroadcast() {
		Intent intent = new Intent();
		// Sent once the cart animation ends, so listeners for this action can update the cart
		// count.
		intent.setAction("action.refresh.SetOrdershopcartCount");
		mContext.sendBroadcast(intent);
	}

	/**
	 * 点击某个控件更新map对象以及变换效果
	 * @param prodKeyId
	 * @param viewHolder
	 */
	private void updateProdClickViewAndMap(String prodKeyId,ViewHolder viewHolder) {
		// Toggles one product in the selection. If its key is already in the map, it is removed
		// and the plain background returns. Otherwise it is added and the green (on-shelf) or red
		// (off-shelf) check drawable is shown.
		boolean hasSelected = false;
		Set<String> set = selectProdIdMap.keySet();
		for (String key : set) {
			if (key.equals(prodKeyId)) {
				selectProdIdMap.remove(key);
				hasSelected = true;
				viewHolder.rlProduct.setBackgroundResource(R.drawable.shape_order_item);
				// Stopping right after the remove keeps the loop from carrying on over a key set
				// it has just changed.
				break;
			} else {
				hasSelected = false;
			}
		}
		// Example: with the map holding {A}, tapping A removes it, and tapping B ends the loop
		// unmatched, so B is added.
		if (!hasSelected) {
			selectProdIdMap.put(prodKeyId, prodKeyId);
			if (sales_type == SALESON_OPRATE) {//上架销售
				viewHolder.rlProduct.setBackgroundResource(R.drawable.icon_check_green);
			}else if (sales_type == SALESOFF_OPRATE) {//下架销售
				viewHolder.rlProduct.setBackgroundResource(R.drawable.icon_check_red);
			}
		}
	}

	/**
	 *根据销售操作类型，显示销售对应item控件
	 */
	private void showItemViewBySaleOperateType(String prodKeyId,ViewHolder viewHolder) {
		// On-shelf mode shows the stop-sale label in place of price and currency. The other modes
		// show the price, with the currency in green. In both shelving modes a selected row gets
		// that mode's check drawable.
		if (sales_type == SALESON_OPRATE) {//上架销售
			viewHolder.tvHadStopSale.setVisibility(View.VISIBLE);
			viewHolder.tvProdPrice.setVisibility(View.GONE);
			viewHolder.tvCurrency.setVisibility(View.GONE);
			Set<String> set = selectProdIdMap.keySet();
			for (String key : set) {
				if (key.equals(prodKeyId)) {
					viewHolder.rlProduct.setBackgroundResource(R.drawable.icon_check_green);
					break;
				}
			}
		}else if (sales_type == SALESOFF_OPRATE) {//下架销售
			viewHolder.tvHadStopSale.setVisibility(View.GONE);
			viewHolder.tvCurrency.setTextColor(mContext.getResources().getColor(R.color.green));
			viewHolder.tvProdPrice.setVisibility(View.VISIBLE);
			viewHolder.tvCurrency.setVisibility(View.VISIBLE);
			Set<String> set = selectProdIdMap.keySet();
			for (String key : set) {
				if (key.equals(prodKeyId)) {
					viewHolder.rlProduct.setBackgroundResource(R.drawable.icon_check_red);
					break;
				}
			}
		}else {
			viewHolder.tvHadStopSale.setVisibility(View.GONE);
			viewHolder.tvCurrency.setTextColor(mContext.getResources().getColor(R.color.green));
			viewHolder.tvProdPrice.setVisibility(View.VISIBLE);
			viewHolder.tvCurrency.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 店铺商品搜索选中MAP
	 * @param selectProdKeyIdMap
	 */
	public void setSelectProdKeyIdMapToAdapter(Map<String, String>selectProdKeyIdMap) {
		// Swaps in another selection map, such as one from a product search. Later toggles and
		// bulk changes write to it, but rows are not redrawn until the next notify.
		selectProdIdMap = selectProdKeyIdMap;
	}

	/**
	 * ButterKnife.bind fills these fields through the generated _ViewBinding class, which looks
	 * each one up by its id.
	 */
	static class ViewHolder {
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		@BindView(R.id.tv_cartNum)
		TextView tvCartNum;
		@BindView(R.id.is_match)
		CircularImageView isMatch;
		@BindView(R.id.iv_addition)
		CircularImageView ivAddition;
		@BindView(R.id.tv_prodName)
		TextView tvProdName;
		@BindView(R.id.tv_currency)
		TextView tvCurrency;
		@BindView(R.id.tv_prodPrice)
		TextView tvProdPrice;
		@BindView(R.id.rl_product)
		RelativeLayout rlProduct;
		@BindView(R.id.tv_sold_out)
		TextView tvSoldOut;
		@BindView(R.id.ll_match)
		LinearLayout llMatch;
		@BindView(R.id.ll_addition)
		LinearLayout llAddition;
		@BindView(R.id.ll_num)
		LinearLayout llNum;
		@BindView(R.id.tv_had_stopSale)
		TextView tvHadStopSale;
	}

	/******  动画实现 *****/
	private ViewGroup createAnimLayout() {
		// A full-screen transparent layer on the window's decor view lets the ball move across the
		// whole screen, outside the grid's bounds.
		ViewGroup rootView = (ViewGroup) BaseActivity.context.getWindow().getDecorView();
		LinearLayout animLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		animLayout.setLayoutParams(lp);
		animLayout.setBackgroundResource(android.R.color.transparent);
		rootView.addView(animLayout);
		return animLayout;
	}

	private View addViewToAnimLayout(final ViewGroup parent, final View view, int[] location, int y, int x) {
		// The parameters arrive as (y, x); addCart passes height then width. The ball starts at
		// the centre of the source view, for example a location of (100, 400) with a 40x40 view
		// gives margins (120, 420).
		int x1 = location[0] + x / 2;
		int y1 = location[1] + y / 2;
		int size = mContext.getResources().getDimensionPixelSize(R.dimen.width_8_160);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
		lp.leftMargin = x1;
		lp.topMargin = y1;
		view.setLayoutParams(lp);
		return view;
	}

	public void addCart(int[] startLocation, View startView) {
		ImageView ball = new ImageView(mContext);

		ball.setImageResource(R.drawable.shoppingcart_red);// 设置buyImg的图片
		int ballWidth = startView.getWidth();
		int ballHeight = startView.getHeight();
		// Filled in by the activity with the cart's screen position. If mContext is null it stays
		// (0, 0).
		int[] endLocation = {0, 0};// 存储动画结束位置的X、Y坐标
		if (mContext != null) {
			SetOrderNewActivity activity = (SetOrderNewActivity) mContext;
			activity.setLocationVal(endLocation);
		}
		final ViewGroup animLayout = createAnimLayout();
		animLayout.addView(ball);
		final View view = addViewToAnimLayout(animLayout, ball, startLocation, ballHeight, ballWidth);
		float startX = startLocation[0];
		float startY = startLocation[1];

		float destX = endLocation[0];
		float destY = endLocation[1];
		Log.i("--->to", destX + "," + destY);
		// The horizontal and vertical moves are separate so they can use different interpolators.
		// For example, a start of (100, 400), a 40x40 view and an end of (600, 50) give a linear
		// 480 px move right and an accelerating 370 px move up, which traces a curve.
		TranslateAnimation anim1 = new TranslateAnimation(0, destX - startX - ballWidth / 2, 0, 0);
		anim1.setInterpolator(new LinearInterpolator());
		anim1.setRepeatCount(0);// 动画重复执行的次数
		anim1.setFillAfter(true);
		TranslateAnimation anim2 = new TranslateAnimation(0, 0, 0, destY - startY - ballHeight / 2);
		anim2.setInterpolator(new AccelerateInterpolator());
		anim2.setRepeatCount(0);// 动画重复执行的次数
		anim2.setFillAfter(true);
		// Passing false lets each child keep its own interpolator instead of sharing the set's.
		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(false);
		set.addAnimation(anim2);
		set.addAnimation(anim1);

		// One duration on the set drives both moves together.
		set.setDuration(600);// 动画的执行时间

		view.startAnimation(set);
		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				view.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The ball is hidden before the broadcast so it does not stay on screen once the
				// count refreshes.
				view.setVisibility(View.GONE);
				sendUpdateShopcartCountBroadcast();
			}

		});
	}

	public void setSalesOpearteType(int type) {
		sales_type = type;
	}

	/**
	 * 设置列表全选状态
	 * @param ischeck 全选状态
	 */
	public void setAllCheckStatue(boolean ischeck){
		// Checking all puts every product in mList into the map; unchecking empties it. The grid
		// is then redrawn so the check drawables match.
		this.ischeck = ischeck;
		if (ischeck){
			for (YoShopProduceInfo info : mList){
				selectProdIdMap.put(info.getProdKeyId(), info.getProdKeyId());
			}
		}else {
			selectProdIdMap.clear();
		}
		notifyDataSetChanged();
	}

}
