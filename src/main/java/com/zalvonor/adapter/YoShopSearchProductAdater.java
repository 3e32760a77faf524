/*
 * Fills a product search result list for one merchant, one row per entry of detailList, with
 * image, name, prices, sales, discount and cart counts. Each row then gets one control chosen by
 * stock and flags: a sold-out toast, a package button that fetches the full product and opens
 * OrderPackActivity, or plus and minus steppers that change a single product's cart quantity
 * through OrderBusiness. The cached productIdsInCart, loaded from CartBusiness at construction and
 * by upYoShopProdMenuData, is read by getView and updated by the stepper clicks, and every stepper
 * click ends by announcing the change.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.CartBusiness;
import com.zalvonor.business.OrderBusiness;
import com.zalvonor.business.ProductBusiness;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.constants.AdapterConstants;
import com.zalvonor.constants.YopointConstants;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.ui.OrderPackActivity;
import com.zalvonor.ui.YoShopProdMenuActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YoShopSearchProductAdater extends BaseAdapter {

    /**
     * Cart product ids for merchantCode; getView reads it to find each row's count, and the plus
     * and minus clicks add or remove ids so rows stay in step until the next reload.
     */
    private List<String> productIdsInCart;
    private Context mContext;
    private List<YoShopProduceInfo> detailList;
    /**
     * Shared singletons: ProductBusiness fetches full product details, OrderBusiness changes
     * single product quantities, CartBusiness reads cart ids and counts.
     */
    private ProductBusiness productBusiness = ProductBusiness.shareInstance();
    private OrderBusiness orderBusiness = OrderBusiness.shareInstance();
    private CartBusiness cartBusiness = CartBusiness.shareInstance();
    private String merchantCode;
    /**
     * Takes the context from BaseActivity.context at construction time and loads cart ids at once,
     * so the list is set before the first getView.
     */
    public YoShopSearchProductAdater(List<YoShopProduceInfo> detailList, String merchantCode) {
        this.detailList = detailList;
        this.mContext = BaseActivity.context;
        this.merchantCode = merchantCode;
        this.loadProductIdsInCart();
    }

    /**
     * 车里面存在的food
     */
    public List<String> loadProductIdsInCart() {
        // Replaces the cached list with a fresh one for merchantCode and returns that same list.
        productIdsInCart = cartBusiness.getProductIdsInCart(merchantCode);
        return productIdsInCart;
    }

    /**
     * Reloads cart ids, then asks the list to redraw so every visible row recomputes its counts.
     */
    public void upYoShopProdMenuData() {
        this.loadProductIdsInCart();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return detailList.size() == 0 ? 0 : detailList.size();
    }

    /**
     * Rows expose no item object or stable id: getItem gives null and getItemId 0 for every
     * position, so callers must read detailList directly.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Fills one row from detailList at position: reuses the recycled view and holder, sets image,
     * name, counts, labels, prices and discount, then picks one of three controls. Every
     * visibility and listener is set on each call because a recycled row still carries the state
     * of the item it showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final YoShopProduceInfo info = detailList.get(position);
        if (convertView == null) {
            // A new row is inflated and bound only when no recycled view is passed in; its holder
            // is kept in the tag for later reuse.
            convertView = View.inflate(BaseActivity.context, R.layout.item_yoshop_search_product, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvFoodName.setText(info.getProdName());

        String url = info.getSmallImgUrl();
        // With no URL, the pending load for this image view is cancelled and the image cleared, so
        // a recycled row does not show an earlier item's picture.
        if (url != null) {
            ImageLoader.getInstance().displayImage(url, viewHolder.ivFood, ImageOptionsUtil.getCardImageOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.ivFood);
            viewHolder.ivFood.setImageDrawable(null);
        }
        // singleCartNum holds the count for a plain product and cartNum the count for a package or
        // spec product; both stay "0" when the product id is not in the cart.
        String singleCartNum="0";
        //加入购物车标示
        String cartNum = "0";
        // Only the first matching id is used: a product with packFlag or optFlag "1" asks
        // CartBusiness for its spec count, any other product for its single count.
        for (String prodKeyId : productIdsInCart) {
            if (info.getProdKeyId().equals(prodKeyId)) {
                if ("1".equals(info.getPackFlag()) || "1".equals(info.getOptFlag())) {
                    cartNum = cartBusiness.getSpecProduceCartNum(info);
                } else {
                    singleCartNum = cartBusiness.getSingleProductCartNum(info);
                }
                break;
            }
        }
        // The tvCartNum badge is only for package or spec products, and only when their count is
        // not "0"; plain products show their count in tvBuyCount instead.
        if (!"1".equals(info.getPackFlag()) && !"1".equals(info.getOptFlag())){
            viewHolder.tvCartNum.setVisibility(View.GONE);
        }else {
            if (!"0".equals(cartNum)) {
                viewHolder.tvCartNum.setVisibility(View.VISIBLE);
                viewHolder.tvCartNum.setText(cartNum);
            } else {
                viewHolder.tvCartNum.setVisibility(View.GONE);
            }
        }

        // The label row starts hidden and is shown only if the market price or the sale count
        // below is shown.
        viewHolder.llLabel.setVisibility(View.GONE);

        String marketPrice = info.getMarketPrice();
        // Market price is shown struck through unless it is null, empty or "0.00"; the strike flag
        // is ORed into the paint's existing flags.
        if (null != marketPrice && !"".equals(marketPrice) && !"0.00".equals(marketPrice)) {
            viewHolder.tvMarketPrice.setText("$ " + info.getMarketPrice());
            viewHolder.tvMarketPrice.getPaint().setFlags(viewHolder.tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            viewHolder.tvMarketPrice.setVisibility(View.VISIBLE);
            viewHolder.llLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvMarketPrice.setVisibility(View.GONE);
        }

        String saleCount = info.getSaleQty();
        // Sales are shown unless the count is null, empty or "0"; the text shown comes from
        // getProdQtySimple, not from saleCount.
        if (saleCount != null && !"".equals(saleCount) && !"0".equals(saleCount)) {
            viewHolder.tvSaleCount.setText(info.getProdQtySimple());
            viewHolder.tvSaleTitle.setVisibility(View.VISIBLE);
            viewHolder.tvSaleCount.setVisibility(View.VISIBLE);
            viewHolder.llLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvSaleTitle.setVisibility(View.GONE);
            viewHolder.tvSaleCount.setVisibility(View.GONE);
        }

        String nowPrice = info.getProdPrice();
        viewHolder.tvNowPrice.setText(info.getCurCode() + " " + nowPrice);

        // A non-empty disRate is parsed as a float, and non-numeric text throws
        // NumberFormatException. A rate of 0 hides the badge; any other rate shows (1 - rate) *
        // 100, cut at the first AdapterConstants.POINT. Example: "0.5" gives 50.0, whose text
        // "50.0" is cut at POINT and framed by MINUS and CUTOFF.
        if (!ValidateUtil.validateEmpty(info.getDisRate())) {
            float price = Float.valueOf(info.getDisRate());
            if (price == 0) {
                viewHolder.tvDiscount.setVisibility(View.GONE);
            } else {
                viewHolder.tvDiscount.setVisibility(View.VISIBLE);
                String b = String.valueOf((1 - price) * 100);
                int index = b.indexOf(AdapterConstants.POINT);
                String newStr = b.substring(0, index);
                viewHolder.tvDiscount.setText(AdapterConstants.MINUS + newStr + AdapterConstants.CUTOFF);
            }
        } else {
            viewHolder.tvDiscount.setVisibility(View.GONE);
        }

        //售罄商品
        viewHolder.llProdOpera.setVisibility(View.GONE);
        // Every state control and the row click are reset before a branch is chosen, because the
        // recycled row may hold a sold-out, package or single product state. tvBuyCount gets the
        // single count even while hidden, since the plus click reads that text later.
        viewHolder.btnPackage.setVisibility(View.GONE);
        viewHolder.tvSoldOut.setVisibility(View.GONE);
        viewHolder.viewProdimg.setVisibility(View.GONE);
        viewHolder.tvBuyCount.setText(singleCartNum);
        convertView.setOnClickListener(null);
        convertView.setClickable(false);
        // Stock is checked first: a quantity of 0 or less shows the sold-out overlay and a toast
        // on tap, whatever the flags say. prodQty must parse as an int, or parseInt throws.
        if (Integer.parseInt(info.getProdQty()) <= 0) {
            viewHolder.tvSoldOut.setVisibility(View.VISIBLE);
            viewHolder.viewProdimg.setVisibility(View.VISIBLE);
            soldOutItemClickToast(convertView);
        } else if ("1".equals(info.getPackFlag()) || "1".equals(info.getOptFlag())) { //套餐|规格
            viewHolder.btnPackage.setVisibility(View.VISIBLE);

            forwardToPackageBtnDetailClick(viewHolder.btnPackage, info);
        } else {        //单品
            viewHolder.llProdOpera.setVisibility(View.VISIBLE);

            // For a plain product, the count and the minus button appear only when the cart count
            // is not "0".
            viewHolder.tvBuyCount.setVisibility(View.GONE);
            viewHolder.layoutDecrease.setVisibility(View.GONE);
            if(!"0".equals(singleCartNum)){
                viewHolder.tvBuyCount.setVisibility(View.VISIBLE);
                viewHolder.layoutDecrease.setVisibility(View.VISIBLE);
            }
            // Listeners are set again on each bind so they capture this row's info and holder.
            doProduceDecreaseClick(viewHolder, info);
            doProduceIncreaseClick(viewHolder, info);
        }
        return convertView;
    }

    /**
     * 售罄商品点击提示
     */
    private void soldOutItemClickToast(View convertView) {
        // Only sold-out rows get a row click; getView clears it for every other row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastView.show(BaseActivity.context.getString(R.string.sold_out_tips));
            }
        });
    }

    /**
     * 套餐| 规格
     */
    private void forwardToPackageBtnDetailClick(View btnPackage, final YoShopProduceInfo info) {
        // Fetches the full product by prodKeyId and mtCode, then opens OrderPackActivity with it
        // under the extra "yoShopProduceInfo". The loading indicator shown here is cancelled in
        // onSuccess, after the activity is started.
        btnPackage.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Loading.show();
                productBusiness.getYoShopProductInfo(info.getProdKeyId(), info.getMtCode(), new SuccessListener<YoShopProduceInfo>() {
                    @Override
                    public void onSuccess(YoShopProduceInfo result) {
                        Intent intent = new Intent(mContext, OrderPackActivity.class);
                        intent.putExtra("yoShopProduceInfo", result);
                        mContext.startActivity(intent);
                        Loading.cancel();
                    }
                });
            }
        });
    }

    /**
     * 点击减少商品数量
     */
    private void doProduceDecreaseClick(final ViewHolder viewHolder, final YoShopProduceInfo info) {
        // OrderBusiness lowers the single product count by one and returns the new count as text.
        // At AdapterConstants.ZEROSTR the id is removed from the cached cart list and the count
        // and minus button are hidden; otherwise both stay visible.
        viewHolder.layoutDecrease.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String tvDecrease = orderBusiness.subSingleProductCartNumOneByOne(info);

                if (AdapterConstants.ZEROSTR.equals(tvDecrease)) {
                    productIdsInCart.remove(info.getProdKeyId());
                    viewHolder.tvBuyCount.setVisibility(View.GONE);
                    viewHolder.layoutDecrease.setVisibility(View.GONE);
                }else{
                    viewHolder.tvBuyCount.setVisibility(View.VISIBLE);
                    viewHolder.layoutDecrease.setVisibility(View.VISIBLE);
                }
                viewHolder.tvBuyCount.setText(tvDecrease);
                sendBroadCastToRefreshCartNum();//通知刷新购物车数量
            }
        });

    }

    /**
     * Announces a quantity change twice, as a platform broadcast with action
     * "action.refresh.shopcartCount" and as an EventBus MessageEvent with REFRESHCART, so
     * receivers of either kind can refresh; every plus or minus click ends here.
     */
    private void sendBroadCastToRefreshCartNum() {
        //send braodcast to refresh the num in shopcart
        Intent intent = new Intent();
        intent.setAction("action.refresh.shopcartCount");
        mContext.sendBroadcast(intent);
        EventBus.getDefault().post(new MessageEvent(YopointConstants.REFRESHCART));
    }

    /*****************通知ProdMenuActivity切换fragement**********************/
    public void switchFragment(YoShopProduceInfo produceInfo) {
        ((YoShopProdMenuActivity) mContext).showProdmenuDetailFragment(produceInfo);
    }

    /**
     * Row views bound by id through ButterKnife; the generated binding fills these fields when the
     * constructor runs.
     */
    static class ViewHolder {
        @BindView(R.id.iv_food)
        ImageView ivFood;
        @BindView(R.id.view_prodimg)
        View viewProdimg;
        @BindView(R.id.tv_soldOut)
        TextView tvSoldOut;
        @BindView(R.id.tv_foodName)
        TextView tvFoodName;
        @BindView(R.id.tv_marketPrice)
        TextView tvMarketPrice;
        @BindView(R.id.tv_saleTitle)
        TextView tvSaleTitle;
        @BindView(R.id.tv_saleCount)
        TextView tvSaleCount;
        @BindView(R.id.ll_label)
        LinearLayout llLabel;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_nowPrice)
        TextView tvNowPrice;
        @BindView(R.id.btn_package)
        TextView btnPackage;
        @BindView(R.id.tv_cartNum)
        TextView tvCartNum;
        @BindView(R.id.layout_decrease)
        LinearLayout layoutDecrease;
        @BindView(R.id.tv_buyCount)
        TextView tvBuyCount;
        @BindView(R.id.layout_increase)
        LinearLayout layoutIncrease;
        @BindView(R.id.ll_prodOpera)
        LinearLayout llProdOpera;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点击加商品
     */
    private void doProduceIncreaseClick(final ViewHolder viewHolder, final YoShopProduceInfo info) {
        // A shown count that is neither empty nor "0" means the product is already in the cart, so
        // it is raised by one; otherwise the product is added to the cart. The returned count is
        // shown with the minus button, and the id enters the cached list only once.
        viewHolder.layoutIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tvIncrease;
                if (!(ValidateUtil.validateEmpty(viewHolder.tvBuyCount.getText().toString())) && !"0".equals(viewHolder.tvBuyCount.getText().toString())){
                    tvIncrease = orderBusiness.addSingleProductCartNumOneByOne(info);
                }else {
                    tvIncrease = orderBusiness.addSingleProductToCart(info);
                }

                if (!productIdsInCart.contains(info.getProdKeyId())) {
                    productIdsInCart.add(info.getProdKeyId());
                }

                viewHolder.tvBuyCount.setText(tvIncrease);
                viewHolder.tvBuyCount.setVisibility(View.VISIBLE);
                viewHolder.layoutDecrease.setVisibility(View.VISIBLE);

                int index[] = new int[2];
                viewHolder.ivFood.getLocationInWindow(index);
                sendBroadCastToRefreshCartNum();//通知刷新购物车数量
            }
        });
    }
}
