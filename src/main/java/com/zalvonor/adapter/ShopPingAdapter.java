/*
 * Backs a product list in which each row shows an image, a name, a price and a cart badge. The
 * cart count for each product is read from the shared YoShopBusiness instance as a string. The
 * add-cart button either opens a pack/option screen or increments the count in place and
 * broadcasts a refresh. When maxShowNums is set, the row at index maxShowNums - 1 becomes a "more"
 * tile that opens a further shopping screen. Views are inflated, and activities started, through
 * the static BaseActivity.context.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.ui.MoreShoppingActivity;
import com.zalvonor.ui.OrderPackActivity;
import com.zalvonor.ui.YoShopProdMenuDetailActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShopPingAdapter extends BaseAdapter {
    /**
     * Stored as passed and read on every getCount and getView call, so it must stay non-null for
     * the adapter's lifetime.
     */
    private List<YoShopProduceInfo> mList;
    private Context context;
    //业务类
    private YoShopBusiness yoshopBusiness = YoShopBusiness.shareInstance();
    // 最大显示个数
    private int maxShowNums = 0;


    public ShopPingAdapter(Context context, List<YoShopProduceInfo> mList) {
        this.mList = mList;
        this.context = context;

    }

    @Override
    public int getCount() {
        // Both branches return mList.size().
        return mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final YoShopProduceInfo produceInfo = (YoShopProduceInfo) getItem(position);

        final ViewHolder holder;
        // A recycled row carries its holder in its tag, so inflation and view lookup happen only
        // for new rows.
        if (view == null) {
            view = View.inflate(BaseActivity.context, R.layout.item_shop_ping, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // 图片处理
        if (!produceInfo.getSmallImgUrl().equals(holder.ivProdImage.getTag())) {

            // The image view's tag stores the URL it last requested. When a recycled row already
            // shows this product's URL, the reload is skipped. getSmallImgUrl must not return
            // null, because equals is called on it.
            ImageLoader.getInstance().displayImage(produceInfo.getSmallImgUrl(), holder.ivProdImage, ImageOptionsUtil.getNoLoadImageOptions());
            holder.ivProdImage.setTag(produceInfo.getSmallImgUrl());
        }
        holder.tvProdName.setText(produceInfo.getProdName());
        // The price text is the currency code, a space, then the price, for example "USD 12.5".
        holder.tvPrice.setText(produceInfo.getCurCode() + " "
                + produceInfo.getProdPrice());
        // An empty count string maps to 0. Any other value goes through parseInt, which throws
        // NumberFormatException if the string is not an integer.
        String addCartNum = yoshopBusiness.getAddCartNum(produceInfo);


        int cartNum = 0;
        if (ValidateUtil.validateEmpty(addCartNum)) {
            cartNum = 0;
        } else {
            cartNum = Integer.parseInt(addCartNum);
        }
        // Badge rules: 10 or more shows "9+" with the cart-on icon; 0 hides the badge and shows
        // the cart-off icon; 1 to 9 shows the number itself, for example "3".
        if (cartNum >= 10) {
            holder.tvInCartCount.setText("9+");
            holder.ivCartStatus.setBackgroundResource(R.drawable.icon_cart_on);
            holder.tvInCartCount.setVisibility(View.VISIBLE);
        } else if (cartNum == 0) {
            holder.ivCartStatus.setBackgroundResource(R.drawable.icon_cart_off);
            holder.tvInCartCount.setVisibility(View.GONE);
        } else {
            holder.ivCartStatus.setBackgroundResource(R.drawable.icon_cart_on);
            holder.tvInCartCount.setVisibility(View.VISIBLE);
            holder.tvInCartCount.setText("" + cartNum);
        }
        // Every branch sets all three visibilities, so a recycled view that was once the "more"
        // tile is restored when it is bound to an ordinary row.
        if (maxShowNums - 1 == position) {
            holder.tvMore.setVisibility(View.VISIBLE);
            holder.tvProdName.setVisibility(View.GONE);
            holder.ll_but.setVisibility(View.GONE);
        } else {
            holder.tvMore.setVisibility(View.GONE);
            holder.tvProdName.setVisibility(View.VISIBLE);
            holder.ll_but.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on each bind so that it captures this row's product and
        // holder rather than those of an earlier binding.
        holder.rlAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A product whose pack flag or option flag is "1" needs choices, so it opens
                // OrderPackActivity with the product as an extra instead of being added directly.
                if ("1".equals(produceInfo.getPackFlag()) || "1".equals(produceInfo.getOptFlag())) {
                    Intent intent = new Intent(BaseActivity.context, OrderPackActivity.class);
                    intent.putExtra("yoShopProduceInfo", produceInfo);
                    BaseActivity.context.startActivity(intent);
                } else {

                    // The new count is reread from the business layer after incrementing, and only
                    // this row is updated, without rebinding the list. The same cap applies: a
                    // count going from 9 to 10 shows "9+".
                    yoshopBusiness.addCartNum(produceInfo);
                    String newAddCartNum = yoshopBusiness.getAddCartNum(produceInfo);
                    sendBroadcastToUpdateCartNumb();
                    int cartNum = Integer.parseInt(newAddCartNum);
                    if (cartNum >= 10) {
                        holder.tvInCartCount.setText("9+");
                    } else {
                        holder.tvInCartCount.setText("" + cartNum);
                    }
                    holder.ivCartStatus
                            .setBackgroundResource(R.drawable.icon_cart_on);
                    holder.tvInCartCount.setVisibility(View.VISIBLE);

                }
            }
        });

        // A click on the "more" tile opens MoreShoppingActivity with merttype "1"; a click on any
        // other row opens that product's detail screen.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (maxShowNums - 1 == position) {
                    Intent intent = new Intent(
                            context, MoreShoppingActivity.class);
                    intent.putExtra("merttype", "1");
                    BaseActivity.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(BaseActivity.context, YoShopProdMenuDetailActivity.class);
                    intent.putExtra("yoShopProduceInfo", produceInfo);
                    BaseActivity.context.startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * 发送广播通知刷新页面
     */
    private void sendBroadcastToUpdateCartNumb() {
        // The broadcast carries only the action, so receivers registered for
        // action.refresh_ProdlistBuyCount must reread the counts themselves.
        Intent intent = new Intent();
        intent.setAction("action.refresh_ProdlistBuyCount");
        BaseActivity.context.sendBroadcast(intent);

    }

    /**
     * Applies from the next getView calls onward; rows already drawn keep their layout until they
     * are rebound.
     */
    public void setMaxShowNums(int maxShowNums) {
        this.maxShowNums = maxShowNums;
    }

    /**
     * Filled by ButterKnife.bind through the matching ViewBinding class, which requires every one
     * of these ids to be present in item_shop_ping.
     */
    static class ViewHolder {
        @BindView(R.id.iv_prodImage)
        ImageView ivProdImage;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_prodName)
        TextView tvProdName;
        @BindView(R.id.ll_but)
        LinearLayout ll_but;
        @BindView(R.id.rl_addCart)
        RelativeLayout rlAddCart;
        @BindView(R.id.tv_inCartCount)
        TextView tvInCartCount;
        @BindView(R.id.iv_cartStatus)
        ImageView ivCartStatus;
        @BindView(R.id.tv_more)
        TextView tvMore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
