/*
 * Lists shop products in a RecyclerView, with one extra trailing footer row that shows or hides a
 * load-more progress view. The adapter caches the product key ids found in the cart for
 * merchantCode. Each bind matches the row's product against that cache to decide which cart
 * quantity to ask CartBusiness for. Single products get plus and minus controls that change the
 * cart through OrderBusiness, keep the cache in step, and send refresh notices by broadcast and
 * EventBus. Package or option products open OrderPackActivity, while tapping any in-stock row
 * loads full product info and asks the host YoShopProdMenuActivity to show a detail fragment.
 * Adding to the cart plays a fly-to-cart animation on an overlay placed on the window's decor
 * view.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.CartBusiness;
import com.zalvonor.business.OrderBusiness;
import com.zalvonor.business.ProductBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.constants.AdapterConstants;
import com.zalvonor.constants.YopointConstants;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.ui.OrderPackActivity;
import com.zalvonor.ui.YoShopProdMenuActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YoShopProdMenuRecyclerAdapter extends RecyclerView.Adapter<YoShopProdMenuRecyclerAdapter.ViewHolder> {
    /**
     * Returned by getItemViewType only for the last position; onCreateViewHolder branches on it to
     * inflate the footer layout.
     */
    public static final int TYPE_FOOTER = 1; // Footer
    public static final int TYPE_NORMAL = 2; // 普通商品项
    private Context mContext;
    private List<YoShopProduceInfo> detailList;
    /**
     * Read only when the footer row is bound, so a change shows the next time that row is rebound.
     */
    private boolean showFooterView = false;//上拉加载更多不可见
    /**
     * When true, an increase click skips addCart but still sends the refresh notices.
     */
    private boolean noAnimation = false;
    private ProductBusiness productBusiness = ProductBusiness.shareInstance();
    private OrderBusiness orderBusiness = OrderBusiness.shareInstance();
    private CartBusiness cartBusiness = CartBusiness.shareInstance();
    private String merchantCode;
    /**
     * Product key ids currently in the cart. loadProductIdsInCart replaces it, and the increase
     * and decrease handlers add and remove ids so bound rows stay consistent without a reload.
     */
    private List<String> productIdsInCart;


    public YoShopProdMenuRecyclerAdapter(List<YoShopProduceInfo> detailList, String merchantCode) {
        this.detailList = detailList;
        // Taken from the static BaseActivity.context rather than from a parent view.
        // switchFragment and addCart cast it to YoShopProdMenuActivity, so that must be the
        // running activity.
        mContext = BaseActivity.context;
        this.merchantCode = merchantCode;
        // Loaded up front because onBindViewHolder iterates this list and needs it non-null on the
        // first bind.
        loadProductIdsInCart();
    }

    // 根据当前位置返回当前item对应的Type，最后一项为Footer
    @Override
    public int getItemViewType(int position) {
        //由于多了一行，所以判断时要加1
        if (position + 1 == getItemCount()) {
            // The footer is always the last row. With 5 products getItemCount is 6, so position 5
            // is the footer and positions 0 to 4 index detailList directly.
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows at all, so the footer never appears on its own; otherwise
        // one row is added for the footer.
        return (detailList.size() == 0) ? 0 : (detailList.size() + 1);
    }

    // 通过ViewType的值，来确定对应的View
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // FooterHolder subclasses ViewHolder so both kinds fit the adapter's single holder type
        // parameter.
        if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_listview_footer, parent, false);
            return new FooterHolder(view);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_takeaway_fooddetail, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Does not call notify, so the visibility change waits for the footer's next bind.
     */
    public void setFooterViewShow(boolean isShow) {
        this.showFooterView = isShow;
    }

    /**
     * Replaces the cache with CartBusiness's list for this merchant; the click handlers later
     * mutate that same list object.
     */
    public List<String> loadProductIdsInCart() {
        productIdsInCart = cartBusiness.getProductIdsInCart(merchantCode);
        return productIdsInCart;
    }

    /**
     * Call after the cart changes elsewhere: it reloads the cached ids, then rebinds every row so
     * counts and badges match.
     */
    public void upYoShopProdMenuData() {
        loadProductIdsInCart();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The footer is told apart by holder class; its only work is toggling the progress view.
        if (holder instanceof FooterHolder) {
            if (showFooterView) {//上拉加载更多可见
                ((FooterHolder) holder).loadingMore.setVisibility(View.VISIBLE);
            } else {//上拉加载更多不可见
                ((FooterHolder) holder).loadingMore.setVisibility(View.GONE);
            }
        } else {
            // Safe because the footer is the last position, so any normal position is below
            // detailList.size().
            final YoShopProduceInfo info = detailList.get(position);

            //获取购物车定级数量
            String specCartNum = "0";
            // Both counts default to "0". Only one is looked up: the spec count for package or
            // option items, the single count for the rest.
            String cartNum = "0";
            // Stops at the first matching id; products not in the cart keep "0" and cause no
            // CartBusiness query.
            for (String prodKeyId : productIdsInCart) {
                if (info.getProdKeyId().equals(prodKeyId)) {
                    if ("1".equals(info.getPackFlag()) || "1".equals(info.getOptFlag())) {
                        specCartNum = cartBusiness.getSpecProduceCartNum(info);
                    } else {
                        cartNum = cartBusiness.getSingleProductCartNum(info);
                    }
                    break;
                }
            }
            /**商品名字*/
            holder.tvFoodName.setText(info.getProdName());
            /**1.商品图片*/
            String photoUrl = info.getSmallImgUrl();
            // A null URL cancels any pending load for this recycled ImageView and clears the old
            // picture, so no earlier product's image shows.
            if (photoUrl != null) {
                ImageLoader.getInstance().displayImage(photoUrl, holder.ivFood, ImageOptionsUtil.getCardImageOptions());
            } else {
                ImageLoader.getInstance().cancelDisplayTask(holder.ivFood);
                holder.ivFood.setImageDrawable(null);
            }
            /**3.加入购物车*/
            if ("1".equals(info.getPackFlag()) || "1".equals(info.getOptFlag())) {//判断是否套餐或SKU的话，如果购物车存在 套餐或SKU只显示定数量
                // Package and option items show the badge only when their spec cart count is not
                // "0".
                holder.tvCartNum.setVisibility(View.GONE);
                if (!"0".equals(specCartNum)) {
                    holder.tvCartNum.setVisibility(View.VISIBLE);
                    holder.tvCartNum.setText(specCartNum);
                }
            } else {//单品
                // Single items never show the badge; their quantity appears in tvBuyCount instead.
                holder.tvCartNum.setVisibility(View.GONE);
            }
            /**促销标签*/
            holder.llLabel.setVisibility(View.GONE);
            String marketPrice = info.getMarketPrice();
            // The label row is hidden first and shown only for a non-empty market price other than
            // "0.00"; for example, "12.00" shows it.
            if (marketPrice != null && !"".equals(marketPrice) && !"0.00".equals(marketPrice)) {
                holder.llLabel.setVisibility(View.VISIBLE);
            }
            String saleQty = info.getSaleQty();
            /**8.热卖*/
            if (saleQty == null || "".equals(saleQty) || "0".equals(saleQty)) {//已售数量为空时
                holder.tvSaleTitle.setVisibility(View.GONE);
                holder.tvSaleCount.setVisibility(View.GONE);
            } else {//显示已售数量
                holder.tvSaleCount.setText(info.getProdQtySimple());
                holder.tvSaleTitle.setVisibility(View.VISIBLE);
                holder.tvSaleCount.setVisibility(View.VISIBLE);
                holder.llLabel.setVisibility(View.VISIBLE);
            }
            /**7.商品现价*/
            String price = info.getProdPrice();
            // Currency code and price joined by a space; for example, "HKD" and "12.50" display
            // "HKD 12.50".
            holder.tvNowPrice.setText(info.getCurCode() + " " + price);

            /**打折率状态栏*/
            String disRate = info.getDisRate();
            // Hidden when disRate is empty or the display rate is "0". A display rate of "15"
            // shows "-15%".
            if (ValidateUtil.validateEmpty(disRate) || "0".equals(info.getDisRateShow())) {
                holder.tvDiscount.setVisibility(View.GONE);
            } else {
                holder.tvDiscount.setText("-" + info.getDisRateShow() + "%");
                holder.tvDiscount.setVisibility(View.VISIBLE);
            }

            // Rows are recycled, so every state-dependent view is reset here and re-shown only by
            // the branches below.
            holder.llProdOpera.setVisibility(View.GONE);
            holder.btnPackage.setVisibility(View.GONE);//套餐
            holder.tvSoldOut.setVisibility(View.GONE);//售罄
            holder.prodimg.setVisibility(View.GONE);//半透明淡暗图片
            // Set before the sold-out check so a recycled row never keeps another product's count.
            holder.tvBuyCount.setText(cartNum);//单品购买数量
            /**9.售罄状态时*/
            if (Integer.parseInt(info.getProdQty()) <= 0) {
                holder.tvSoldOut.setVisibility(View.VISIBLE);//售罄
                holder.prodimg.setVisibility(View.VISIBLE);//半透明淡暗图片
                // Sold-out rows get only the toast listener and return early, so no detail,
                // package or plus and minus listeners are attached and the controls stay hidden.
                soldOutItemClickToast(holder.itemView);
                return;
            }
            // Rebinding an in-stock row replaces any sold-out toast listener left on a recycled
            // view.
            forwardToPackageDetailClick(holder.itemView, info);//Item跳转详情
            /**11.判断是否套餐或SKU*/
            if ("1".equals(info.getPackFlag()) || "1".equals(info.getOptFlag())) {
                // Package and option items get only the package button; their quantity is chosen
                // on OrderPackActivity, not with plus and minus here.
                holder.btnPackage.setVisibility(View.VISIBLE);
                forwardToPackageBtnDetailClick(holder.btnPackage, info);//套餐跳往OrderPackActivity
            } else {
                holder.llProdOpera.setVisibility(View.VISIBLE);
                /**12.加减购物车*/
                holder.tvBuyCount.setVisibility(View.GONE);
                holder.layoutDecrease.setVisibility(View.GONE);
                // The minus control and count appear only when this product already has a nonzero
                // single count in the cart.
                if (!"0".equals(cartNum)) {
                    holder.tvBuyCount.setVisibility(View.VISIBLE);
                    holder.layoutDecrease.setVisibility(View.VISIBLE);
                }
                // Rebound on every bind so a recycled holder's listeners act on the product now
                // shown.
                doProduceDecreaseClick(holder, info);
                doProduceIncreaseClick(holder, info);
            }
        }
    }

    /**
     * Item跳转详情
     */
    private void forwardToPackageDetailClick(View view, final YoShopProduceInfo info) {
        view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Loading is dismissed only inside onSuccess.
                Loading.show();
                // Fetches fresh product info by prod key id and MtCode instead of reusing the list
                // item, then passes the result to the detail fragment.
                productBusiness.getYoShopProductInfo(info.getProdKeyId(),
                        info.getMtCode(), new SuccessListener<YoShopProduceInfo>() {
                            @Override
                            public void onSuccess(YoShopProduceInfo yoShopProduceInfo) {
                                Loading.cancel();
                                switchFragment(yoShopProduceInfo);
                            }
                        });
            }
        });
    }

    /**
     * 显示商品详情Fragment
     */
    public void switchFragment(YoShopProduceInfo yoShopProduceInfo) {
        ((YoShopProdMenuActivity) mContext).showProdmenuDetailFragment(yoShopProduceInfo);
    }

    /**
     * 套餐跳往OrderPackActivity
     */
    private void forwardToPackageBtnDetailClick(View view, final YoShopProduceInfo info) {
        view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The request runs only when ButtonUtil.isFastClick() returns true.
                if (ButtonUtil.isFastClick()) {
                    Loading.show();
                    productBusiness.getYoShopProductInfo(info.getProdKeyId(),
                            info.getMtCode(), new SuccessListener<YoShopProduceInfo>() {
                                @Override
                                public void onSuccess(YoShopProduceInfo yoShopProduceInfo) {
                                    // The fetched product travels as the "yoShopProduceInfo"
                                    // extra, so OrderPackActivity must read that key.
                                    Intent intent = new Intent(mContext, OrderPackActivity.class);
                                    intent.putExtra("yoShopProduceInfo", yoShopProduceInfo);
                                    mContext.startActivity(intent);
                                    Loading.cancel();
                                }
                            });
                }
            }
        });
    }

    private void soldOutItemClickToast(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the string resource through the static context; it is the only action a
                // sold-out row has.
                ToastView.show(BaseActivity.context.getString(R.string.sold_out_tips));
            }
        });
    }

    private void doProduceIncreaseClick(final ViewHolder viewHolder, final YoShopProduceInfo info) {
        viewHolder.layoutIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed count chooses the call: empty or "0" means a first add, anything
                // else adds one more. That is why the bind step must keep tvBuyCount in line with
                // the cart. Both calls return the new count as a string.
                String buyCount = (ValidateUtil.validateEmpty(viewHolder.tvBuyCount.getText().toString())
                        || "0".equals(viewHolder.tvBuyCount.getText().toString())) ?
                        orderBusiness.addSingleProductToCart(info) :
                        orderBusiness.addSingleProductCartNumOneByOne(info);
                // The contains check keeps the cached list free of duplicate ids.
                if (!productIdsInCart.contains(info.getProdKeyId())) {
                    productIdsInCart.add(info.getProdKeyId());
                }
                viewHolder.tvBuyCount.setText(buyCount);
                viewHolder.tvBuyCount.setVisibility(View.VISIBLE);
                viewHolder.layoutDecrease.setVisibility(View.VISIBLE);

                // The food image's position in the window is the animation's starting point.
                int[] start_location = new int[2];
                viewHolder.ivFood.getLocationInWindow(start_location);
                if (!noAnimation) {
                    addCart(start_location, viewHolder);
                }
                // Sent immediately. When the animation runs, onAnimationEnd sends the same notices
                // again.
                sendBroadCastToRefreshCartNum();
            }

        });
    }

    private void doProduceDecreaseClick(final ViewHolder viewHolder, final YoShopProduceInfo info) {
        viewHolder.layoutDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the count after decrementing. When it equals AdapterConstants.ZEROSTR
                // the id leaves the cache and the minus control and count are hidden.
                String buyCount = orderBusiness.subSingleProductCartNumOneByOne(info);
                if (AdapterConstants.ZEROSTR.equals(buyCount)) {
                    // remove(Object) drops the first matching id, which is the only one since
                    // increases avoid duplicates.
                    productIdsInCart.remove(info.getProdKeyId());
                    viewHolder.tvBuyCount.setVisibility(View.GONE);
                    viewHolder.layoutDecrease.setVisibility(View.GONE);
                } else {
                    viewHolder.tvBuyCount.setVisibility(View.VISIBLE);
                    viewHolder.layoutDecrease.setVisibility(View.VISIBLE);
                }
                viewHolder.tvBuyCount.setText(buyCount);
                sendBroadCastToRefreshCartNum();
            }
        });
    }

    private void sendBroadCastToRefreshCartNum() {
        // Sends the broadcast first, then two EventBus events: one carrying
        // YopointConstants.REFRESHCART and one carrying the "yoShopProdMenuDetailActivity" tag.
        sendBroadCastToRefreshProNum();
        EventBus.getDefault().post(new MessageEvent(YopointConstants.REFRESHCART));
        EventBus.getDefault().post(new MessageEvent("yoShopProdMenuDetailActivity"));
    }

    private void sendBroadCastToRefreshProNum() {
        //发送广播通知需要刷新产品数量
        Intent intent = new Intent();
        // An implicit broadcast with a custom action sent through the static context; receivers
        // must register this exact action string.
        intent.setAction("action.refresh_ProdlistBuyCount");
        BaseActivity.context.sendBroadcast(intent);
    }


    /**
     * Builds a cart icon sized from a dimension resource, places it on a full-window overlay at
     * the centre of the food image, and moves it toward the end point the host activity supplies.
     */
    public void addCart(int[] start_location, ViewHolder viewHolder) {
        final ImageView imageview = new ImageView(mContext);
        imageview.setImageResource(R.drawable.shoppingcart);
        final int imgHeight = viewHolder.ivFood.getHeight();
        final int imgWidth = viewHolder.ivFood.getWidth();
        /**抛物线终点坐标*/
        int[] end_location = new int[2];
        /**抛物线修正位移坐标*/
        int[] end_distance = new int[2];
        // The host fills both arrays; if mContext is null they stay at 0 and the target is the
        // window's top-left corner.
        if (mContext != null) {
            ((YoShopProdMenuActivity) mContext).setLocationVal(end_location, end_distance);
        }
        //第一步：创建动画效果
        ViewGroup animLayout = createAnimLayout();
        animLayout.addView(imageview);
        // Sets the icon's margins on the overlay so the animation starts from the image centre.
        final View view = addViewToAnimLayout(animLayout, imageview, start_location, imgHeight, imgWidth);
        // Example: end at (900, 1600), start at (100, 400), a 200 by 200 image and end_distance of
        // (40, 60) give endX = 900 - 100 - 100 + 20 = 720 and endY = 1600 - 400 - 100 + 30 = 1130.
        int endX = end_location[0] - start_location[0] - imgWidth / 2 + end_distance[0] / 2;//缩放至中心而使用imgWidth/2
        int endY = end_location[1] - start_location[1] - imgHeight / 2 + end_distance[1] / 2;//缩放至中心而使用imgHeight/2


        // Horizontal motion is linear while the vertical motion in translateAnimationY
        // accelerates; combined, the icon follows a falling arc.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);//动画重复执行的次数
        translateAnimationX.setFillAfter(true);


        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);//动画重复执行的次数
        translateAnimationY.setFillAfter(true);

        //设置动画集合
        AnimationSet set = new AnimationSet(false);
        // The set does not hold its final position, so the icon is hidden in onAnimationEnd rather
        // than left where it lands.
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        // The duration set on the AnimationSet is applied to both translations, so they finish
        // together after 500 ms.
        set.setDuration(500);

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
                // Hiding the icon ends the visual effect; the overlay itself stays attached to the
                // decor view.
                view.setVisibility(View.GONE);
                //发送广播通知需要刷新产品数量
                sendBroadCastToRefreshCartNum();
            }
        });
    }

    /**
     * 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // Requires the static context to be an Activity, since its window's decor view hosts the
        // overlay.
        ViewGroup rootView = (ViewGroup) BaseActivity.context.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(BaseActivity.context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        // The overlay fills the window and is transparent, so only the added icon is visible above
        // the screen.
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * 将view添加到动画层
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location, int imgHeight, int imgWidth) {
        // Margins place the icon's top-left corner at the centre of the source image; width and
        // height both use the same dimension size.
        int x = location[0] + imgWidth / 2;
        int y = location[1] + imgHeight / 2;
        int size = CommonApplication.getContextObject().getResources().getDimensionPixelSize(R.dimen.width_10_160);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = x;
        params.topMargin = y;
        view.setLayoutParams(params);
        return view;
    }


    /**
     * Looks up every product view once per holder so binding does not repeat findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFood;
        TextView tvFoodName;

        TextView tvSaleCount;
        TextView tvSaleTitle;
        TextView tvNowPrice;
        TextView tvBuyCount;
        TextView tvDiscount;
        TextView btnPackage;
        TextView tvSoldOut;
        TextView tvCartNum;

        LinearLayout layoutIncrease;
        LinearLayout layoutDecrease;
        LinearLayout llProdOpera;
        LinearLayout llLabel;
        View prodimg;

        public ViewHolder(View itemView) {
            super(itemView);
            ivFood = itemView.findViewById(R.id.iv_food);
            tvFoodName = itemView.findViewById(R.id.tv_foodName);
            tvSaleCount = itemView.findViewById(R.id.tv_saleCount);
            tvNowPrice = itemView.findViewById(R.id.tv_nowPrice);
            tvBuyCount = itemView.findViewById(R.id.tv_buyCount);
            tvSaleTitle = itemView.findViewById(R.id.tv_saleTitle);
            layoutIncrease = itemView.findViewById(R.id.layout_increase);
            layoutDecrease = itemView.findViewById(R.id.layout_decrease);
            llProdOpera = itemView.findViewById(R.id.ll_prodOpera);
            llLabel = itemView.findViewById(R.id.ll_label);
            btnPackage = itemView.findViewById(R.id.btn_package);
            tvSoldOut = itemView.findViewById(R.id.tv_soldOut);
            tvCartNum = itemView.findViewById(R.id.tv_cartNum);
            tvDiscount = itemView.findViewById(R.id.tv_discount);
            prodimg = itemView.findViewById(R.id.view_prodimg);
        }
    }

    /**
     * Adds only the progress view toggled by showFooterView; binding touches no other field on a
     * footer row.
     */
    public class FooterHolder extends ViewHolder {
        View loadingMore;

        public FooterHolder(View footerView) {
            super(footerView);
            loadingMore = footerView.findViewById(R.id.loadProgressBar);
        }
    }
}
