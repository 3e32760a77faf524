/*
 * Shows cart lines in a RecyclerView. Each line has the product image, name, chosen options,
 * quantity as "x" plus the count, and a price text that starts with the currency code. The
 * currency code is fixed at construction and used for every row.
 */
package com.zalvonor.adapter;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.vo.CartVo;
import com.zalvonor.constants.AdapterConstants;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.utils.YPAbsoluteSizeSpan;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class YoShopCartDetailsAdapter extends RecyclerView.Adapter<YoShopCartDetailsAdapter.ViewHolder> {

    /**
     * Kept by reference; changes show up only after the adapter is notified.
     */
    List<CartVo> cartVos;
    /**
     * Prefix for every price; its length is passed on when the price text is styled.
     */
    private String currencyCode;

    public YoShopCartDetailsAdapter(String currencyCode, List<CartVo> cartVos) {
        this.cartVos = cartVos;
        this.currencyCode = currencyCode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yoshop_cart_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CartVo cartVo = cartVos.get(position);
        String prodImageUrl = cartVo.getProdImageUrl();
        // With no image URL, any pending load is cancelled and the image cleared, so a recycled
        // row shows no earlier product's picture.
        if (prodImageUrl != null) {
            ImageLoader.getInstance().displayImage(prodImageUrl, holder.ivProdImage, ImageOptionsUtil.getCardImageOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.ivProdImage);
            holder.ivProdImage.setImageDrawable(null);
        }
        holder.tvProdName.setText(cartVo.getProdName());
        holder.tvAdditionContent.setText(cartVo.getOptions());
        // A cart count of 2 shows "x2".
        holder.tvProdnum.setText("x" + cartVo.getCartNum());
        // The text is the currency code, AdapterConstants.ONESPACE and the order total. The sp_9
        // size in pixels and the code's length go to YPAbsoluteSizeSpan.setTextSize; for "USD"
        // that length is 3.
        SpannableString ss = YPAbsoluteSizeSpan.setTextSize(currencyCode + AdapterConstants.ONESPACE + cartVo.getOrderTotalAmount(), BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.sp_9), currencyCode.length());
        holder.tvPrice.setText(ss);
    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives 0.
        return cartVos.size() == 0 ? 0 : cartVos.size();
    }

    /**
     * Views of item_yoshop_cart_details, looked up once per created holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivProdImage;
        TextView tvProdName;
        TextView tvAdditionContent;
        TextView tvProdnum;
        TextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            ivProdImage = (ImageView) view.findViewById(R.id.iv_prodImage);
            tvProdName = (TextView) view.findViewById(R.id.tv_prodName);
            tvAdditionContent = (TextView) view.findViewById(R.id.tv_additionContent);
            tvProdnum = (TextView) view.findViewById(R.id.tv_prodnum);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
        }
    }

}
