/*
 * Builds the tag views for a product's standalone options and keeps a ProduceSpecVo, the current
 * order selection, in step with taps on them. A tag is drawn as selected when orderVo already
 * holds an option with the same optKeyid. A selected tag shows its cart count and, for a priced
 * option, a plus-prefixed price. A tap on the tag body, the minus or the plus passes orderVo and
 * the option to OperateSpecProduceBusiness, stores the returned current order in orderVo and
 * restyles the tag from the result. It then hands the new orderVo to the OnSelectListener. The
 * orderVo field is the state that all of these handlers share, so setOrderVo changes both later
 * binding and later clicks.
 */
package com.zalvonor.management.adapter.orderAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvonor.common.constants.AdapterConstants;
import com.zalvonor.common.constants.dim.OperateEnum;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.vo.OptionsOperateResult;
import com.zalvonor.common.vo.ProduceSpecVo;
import com.zalvonor.common.vo.SpecOperateResult;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CartBusiness;
import com.zalvonor.management.business.OperateSpecProduceBusiness;
import com.zalvonor.management.utils.YpNumberUtil;
import com.zalvonor.view.flowlayout.FlowLayout;
import com.zalvonor.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Each position in the list passed to the constructor becomes one tag, and getView reads the
 * option from produceOptionBeans by that position.
 */
public class OptionAdapter extends TagAdapter {
    /**
     * 操作非组合商品Business
     */
    private OperateSpecProduceBusiness operateSpecProduceBusiness;
    /**
     * 购物车Business
     */
    private CartBusiness cartBusiness;
    /**
     * 非组合商品信息列表
     */
    private List<ProduceOptionInfo> produceOptionBeans;
    /**
     * 商品的总规格价，用来展示
     */
    private ProduceSpecVo orderVo;
    /**
     * 事件监听对象
     */
    private OnSelectListener onSelectListener;

    public OptionAdapter(List<ProduceOptionInfo> produceOptionBeans, ProduceSpecVo orderVo) {
        super(produceOptionBeans);
        operateSpecProduceBusiness = OperateSpecProduceBusiness.shareInstance();
        cartBusiness = CartBusiness.shareInstance();
        this.produceOptionBeans = produceOptionBeans;
        // Kept as the starting selection; after every business call it is replaced by the result's
        // current order.
        this.orderVo = orderVo;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object item) {
        // A new view is inflated on every call, so each tag's styling starts from the
        // item_prod_option layout and is then set from orderVo below.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_prod_option, parent, false);

        final OptionViewHolder holder = new OptionViewHolder(view);

        final ProduceOptionInfo optionInfo = produceOptionBeans.get(position);

        // Only the first chosen option with a matching optKeyid is used: it turns the tag to the
        // selected style, shows the stepper and puts its cart number in the count.
        List<ProduceOptionBean> currentSelectOptions = orderVo.getProduceOptionBeans();
        for (ProduceOptionBean option : currentSelectOptions) {
            if (option.getOptKeyid().equals(optionInfo.getOptKeyid())) {
                holder.tvOptName.setTextColor(
                        BaseActivity.context.getResources().getColor(R.color.main_green));
                holder.rlMatchProd.setBackgroundResource(R.drawable.option_select_selector);
                holder.llAddCart.setVisibility(View.VISIBLE);
                holder.tvCount.setText(option.getCartNum());
                // A zero price leaves the price view as the layout defines it. A non-zero price
                // shows "+", then the value formatted by YpNumberUtil.numFormat_2, then the copy
                // string.
                if (optionInfo.getPriceValueD() != 0) {
                    holder.tvItemProdPrice.setVisibility(View.VISIBLE);
                    holder.tvItemProdPrice.setText(AdapterConstants.PLUS);
                    holder.tvItemProdPrice.append(YpNumberUtil.numFormat_2(optionInfo.getPriceValue()));
                    holder.tvItemProdPrice.append(BaseActivity.context.getString(R.string.copy));
                }
                break;
            }
        }


        holder.tvOptName.setText(optionInfo.getOptName());

        // The business result decides the look of the tag. Only a SELECT result turns it to the
        // selected style and resets the count to "1". Any other result leaves the view unchanged,
        // but orderVo and the listener are still updated.
        holder.rlMatchProd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecOperateResult operateResult =
                        operateSpecProduceBusiness.onClickOptionProduce(orderVo, optionInfo);

                orderVo = operateResult.getCurrentOrderVo();
                if (operateResult.getOperateEnum().getTypeCode().equals(OperateEnum.SELECT.getTypeCode())) {
                    holder.tvOptName.setTextColor(
                            BaseActivity.context.getResources().getColor(R.color.green));
                    holder.rlMatchProd.setBackgroundResource(R.drawable.option_select_selector);
                    holder.llAddCart.setVisibility(View.VISIBLE);

                    if (optionInfo.getPriceValueD() != 0) {
                        holder.tvItemProdPrice.setVisibility(View.VISIBLE);
                        holder.tvItemProdPrice.setText(AdapterConstants.PLUS);
                        holder.tvItemProdPrice.append(YpNumberUtil.numFormat_2(optionInfo.getPriceValue()));
                        holder.tvItemProdPrice.append(BaseActivity.context.getString(R.string.copy));
                    }
                    holder.tvCount.setText(AdapterConstants.ONE);
                }

                if (onSelectListener != null) {
                    onSelectListener.onSelect(orderVo);
                }
            }
        });

        // Removes one unit through subOptionOneByOne. When the returned count reaches 0, the
        // stepper and price are hidden and the tag goes back to the grey, unselected look.
        // Otherwise the new count is shown, for example 3 becoming "2".
        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsOperateResult operateResult =
                        operateSpecProduceBusiness.subOptionOneByOne(orderVo, optionInfo);
                orderVo = operateResult.getCurrentOrderVo();
                if (operateResult.getOptionCartNum() == 0) {
                    holder.llAddCart.setVisibility(View.GONE);
                    holder.tvItemProdPrice.setVisibility(View.GONE);
                    holder.tvOptName.setTextColor(
                            BaseActivity.context.getResources().getColor(R.color.txt_grey));
                    holder.rlMatchProd.setBackgroundResource(R.drawable.option_normor_selector);
                } else {
                    holder.tvCount.setText("" + operateResult.getOptionCartNum());
                }

                if (onSelectListener != null) {
                    onSelectListener.onSelect(orderVo);
                }

            }
        });

        // The count on screen chooses the path. A positive count adds one through
        // addOptionOneByOne and shows the returned number. Otherwise the option is first selected
        // with onClickOptionProduce and shown as 1.
        holder.ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int optionCartNum;
                // The count text must parse as an integer, or Integer.valueOf throws
                // NumberFormatException.
                if (Integer.valueOf(holder.tvCount.getText().toString()) > 0) {
                    OptionsOperateResult operateResult = operateSpecProduceBusiness.addOptionOneByOne(orderVo, optionInfo);
                    optionCartNum = operateResult.getOptionCartNum();
                    orderVo = operateResult.getCurrentOrderVo();
                } else {
                    SpecOperateResult operateResult = operateSpecProduceBusiness.onClickOptionProduce(orderVo, optionInfo);
                    optionCartNum = 1;
                    orderVo = operateResult.getCurrentOrderVo();
                }
                holder.tvCount.setText("" + optionCartNum);
                if (onSelectListener != null) {
                    onSelectListener.onSelect(orderVo);
                }
            }
        });
        return view;
    }

    /**
     * 事件监听接口
     */
    public interface OnSelectListener {
        void onSelect(ProduceSpecVo orderVo);
    }

    /**
     * Returns the selection as it stands after the latest tap, which can differ from the object
     * passed to the constructor.
     */
    public ProduceSpecVo getOrderVo() {
        return orderVo;
    }


    /**
     * Click handlers read this field when the click happens, so the new order takes effect for
     * existing tags too. Selection marks change only when tags are drawn again.
     */
    public void setOrderVo(ProduceSpecVo orderVo) {
        this.orderVo = orderVo;
    }

    /**
     * Holds the children of one inflated tag so that its click handlers can restyle that same tag.
     */
    private class OptionViewHolder {
        TextView tvOptName;
        TextView tvMatchProdPrice;
        TextView tvItemProdPrice;

        LinearLayout llAddCart;
        TextView tvCount;
        ImageView ivMinus;
        ImageView ivPlus;

        RelativeLayout rlMatchProd;

        public OptionViewHolder(View view) {
            tvOptName = view.findViewById(R.id.tv_op_name);
            tvMatchProdPrice = view.findViewById(R.id.match_prod_price);
            llAddCart = view.findViewById(R.id.ll_addCart);
            tvCount = view.findViewById(R.id.tv_count);
            ivMinus = view.findViewById(R.id.iv_minus);
            ivPlus = view.findViewById(R.id.iv_plus);
            rlMatchProd = view.findViewById(R.id.rl_match_prod);
            tvItemProdPrice = view.findViewById(R.id.tv_item_prod_price);
        }
    }
}
