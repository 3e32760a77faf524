/*
 * Shows cart lines through BaseQuickAdapter, one row per CartVo with image, name, options, count
 * and total price in the given currency. The minus and plus buttons change the quantity by one
 * through the OrderBusiness singleton. The row texts are then updated from the returned
 * OperateSpecOneByOneResult, and the optional OnItemClickListener is told about the click. When
 * editable is false, the quantity buttons are hidden and tvMultiple is shown instead.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvonor.business.OrderBusiness;
import com.zalvonor.common.vo.CartVo;
import com.zalvonor.common.vo.OperateSpecOneByOneResult;
import com.zalvonor.constants.AdapterConstants;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Description：购物车Adapter
 */
public class CartAdapter extends BaseQuickAdapter<CartVo, BaseViewHolder> implements View.OnClickListener {
    private OrderBusiness orderBusiness = OrderBusiness.shareInstance();
    /**
     * Forwards a click to the registered listener, if one is set.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null){
            mOnItemClickListener.onItemClick(v);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View v);
    }

    public void setOnItemClickListener(CartAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Read in convert, so a change only affects rows bound afterwards.
     */
    private boolean editable = true;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * The currency label written into every row.
     */
    private String currenc;

    public CartAdapter(List<CartVo> list,String currenc) {
        super(R.layout.item_cart_product_info, list);
        this.currenc=currenc;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CartVo vo) {
        final TextView tvProdName=helper.getView(R.id.tv_prodName);
        final TextView tvMultiple=helper.getView(R.id.tv_multiple);
        final TextView tvCount=helper.getView(R.id.tv_count);
        final TextView tvProdPrice=helper.getView(R.id.tv_prodPrice);
        TextView tvAdditionContent=helper.getView(R.id.tv_additionContent);
        final ImageView ivMinus=helper.getView(R.id.iv_minus);
        final ImageView ivPlus=helper.getView(R.id.iv_plus);
        ImageView ivProd=helper.getView(R.id.iv_prod);
        TextView tvCurrency=helper.getView(R.id.tv_currency);
        tvCurrency.setText(currenc);
        String prodImageUrl = vo.getProdImageUrl();
        // The image request is made only for a non-null URL.
        if (null!=prodImageUrl){
            ImageLoader.getInstance().displayImage(prodImageUrl,ivProd, ImageOptionsUtil.getCardImageOptions());

        }
        tvProdName.setText(vo.getProdName());
        tvAdditionContent.setText(vo.getOptions());

        tvCount.setText(vo.getCartNum());
        tvProdPrice.setText(YpNumberUtil.numFormat_2(vo.getOrderTotalAmount()));
        // The count string is parsed as a number. For "0" the buttons and count are hidden, and
        // for "2" they are shown. A non-numeric value throws NumberFormatException.
        if (Double.valueOf(vo.getCartNum())>0){
            ivMinus.setVisibility(View.VISIBLE);
            ivPlus.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
            }else {
            ivMinus.setVisibility(View.GONE);
            ivPlus.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
            }
        //不可编辑的时，将编辑按钮置为不可见
        if (!editable){
            ivMinus.setVisibility(View.GONE);
            ivPlus.setVisibility(View.GONE);
            tvMultiple.setVisibility(View.VISIBLE);
            }else {
            tvMultiple.setVisibility(View.GONE);
            }
        ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the displayed count equals AdapterConstants.ONE, one decrement empties the
                // line. The result is then ignored, the controls are hidden and the row is removed
                // at its current layout position.
                if (AdapterConstants.ONE.equals(tvCount.getText().toString())){
                    orderBusiness.subCartNumOneByOne(vo);
                    ivMinus.setVisibility(View.GONE);
                    ivPlus.setVisibility(View.GONE);
                    tvCount.setVisibility(View.GONE);
                    remove(helper.getLayoutPosition());
                }else {
                    // For larger counts, the returned count and total replace the row texts, and
                    // the count is written back into vo so the next bind shows it.
                    OperateSpecOneByOneResult result = orderBusiness.subCartNumOneByOne(vo);
                    tvProdPrice.setText(result.getOrderTotalAmount());
                    tvCount.setText(result.getCartNum());
                    vo.setCartNum(result.getCartNum());
                }
                // The listener is notified after either branch, including after the row's removal.
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v);
                 }
             }
         });
        ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap adds one unit and shows the new total and count from the result.
                OperateSpecOneByOneResult result = orderBusiness.addCartNumOneByOne(vo);
                tvProdPrice.setText(result.getOrderTotalAmount());
                tvCount.setText(result.getCartNum());
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v);
                    }
                }
            });
        }

    /**
     * Only stores the flag; rows already on screen keep their buttons until they are bound again.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
