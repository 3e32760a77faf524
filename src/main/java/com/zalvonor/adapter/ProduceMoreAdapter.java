/*
 * Shows a list of products, each with name, price, image and an in-cart count badge, and reads and
 * bumps cart counts through the YoShopBusiness singleton. Each getView inflates a fresh row and
 * holder, then wires two listeners. The cart area either opens OrderPackActivity or adds one unit
 * to the cart in place. A tap on the row opens YoShopProdMenuDetailActivity. Both screens are
 * started from the static BaseActivity.context, with the product under the "yoShopProduceInfo"
 * extra.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.ui.OrderPackActivity;
import com.zalvonor.ui.YoShopProdMenuDetailActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProduceMoreAdapter extends BaseAdapter {
    /**
     * The singleton is fetched once per adapter and shared by all rows and click handlers.
     */
    private YoShopBusiness yoshopBusiness = YoShopBusiness.shareInstance();
    private List<YoShopProduceInfo> mList;

    public ProduceMoreAdapter(List<YoShopProduceInfo> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        final YoShopProduceInfo produceInfo = (YoShopProduceInfo) getItem(i);
        // convertView is ignored and a new row is inflated on every call, so no badge, icon or
        // image state carries over between products.
        convertView = View.inflate(BaseActivity.context, R.layout.item_produce_more, null);
        final ViewHolder holder = new ViewHolder(convertView);
        holder.tvProName.setText(produceInfo.getProdName());
        holder.tvPrice.setText(produceInfo.getCurCode() + " " + produceInfo.getProdPrice());

        String cartNum = yoshopBusiness.getAddCartNum(produceInfo);
        int num = 0;
        // An empty count counts as zero. Any other value must parse as an int, or parseInt throws
        // NumberFormatException.
        if (ValidateUtil.validateEmpty(cartNum)) {
            num = 0;
        } else {
            num = Integer.parseInt(cartNum);
        }
        // The badge caps at two characters, so 12 shows "9+" and 3 shows "3".
        if (num >= 10) {
            holder.tvInCartCount.setText("9+");
        } else if (num == 0) {
            holder.ivCartStatus.setBackgroundResource(R.drawable.icon_cart_off);
            holder.tvInCartCount.setVisibility(View.GONE);
        } else {
            holder.tvInCartCount.setText(num + "");
            holder.ivCartStatus.setBackgroundResource(R.drawable.icon_cart_on);
        }

        // An image is requested only when there is a URL. Otherwise the fresh row keeps its layout
        // default.
        if (produceInfo.getImgUrl() != null) {
            ImageLoader.getInstance().displayImage(produceInfo.getImgUrl(), holder.ivProdImage, ImageOptionsUtil.getCardImageOptions());
        }

        holder.rlAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A product with pack flag or option flag "1" is not added here and goes to
                // OrderPackActivity instead.
                if ("1".equals(produceInfo.getPackFlag()) || "1".equals(produceInfo.getOptFlag())) {
                    Intent intent = new Intent(BaseActivity.context, OrderPackActivity.class);
                    intent.putExtra("yoShopProduceInfo", produceInfo);
                    BaseActivity.context.startActivity(intent);
                } else {
                    // The badge is made visible first because a zero count hid it when the row was
                    // drawn.
                    holder.tvInCartCount.setVisibility(View.VISIBLE);
                    yoshopBusiness.addCartNum(produceInfo);
                    holder.ivCartStatus.setBackgroundResource(R.drawable.icon_cart_on);
                    // The count is read again after adding, so the badge shows the stored total. A
                    // total of 10 or more shows "9+".
                    int num = Integer.parseInt(yoshopBusiness.getAddCartNum(produceInfo));
                    if (num >= 10) {
                        holder.tvInCartCount.setText("9+");
                    } else {
                        holder.tvInCartCount.setText(num + "");
                    }
                }
            }
        });
        // Tapping anywhere else on the row opens the product detail screen.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseActivity.context, YoShopProdMenuDetailActivity.class);
                intent.putExtra("yoShopProduceInfo", produceInfo);
                BaseActivity.context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_prodImage)
        ImageView ivProdImage;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_proName)
        TextView tvProName;
        @BindView(R.id.rl_addCart)
        RelativeLayout rlAddCart;
        @BindView(R.id.tv_inCartCount)
        TextView tvInCartCount;
        @BindView(R.id.iv_cartStatus)
        ImageView ivCartStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
