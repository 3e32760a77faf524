/*
 * Lays out a product's options as tags in a FlowLayout and lets the user select them and change
 * their counts. Each view is inflated fresh, and its selected look comes from matching the
 * option's optKeyid against the option beans of the current order. Taps on the tag, minus and plus
 * each go to OperateSpecProduceBusiness, which returns an updated order. The adapter then posts
 * any non-empty extra-price amount on EventBus, matches the order against the cart orders through
 * CartBusiness, and passes the result to BaseActivity.context.doFresh(0, ...). All views of one
 * adapter share orderVo, so every handler works on the latest order, which owners read or replace
 * through getOrderVo/setOrderVo.
 */
package com.zalvonor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.CartBusiness;
import com.zalvonor.business.OperateSpecProduceBusiness;
import com.zalvonor.common.constants.dim.OperateEnum;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.vo.OptionsOperateResult;
import com.zalvonor.common.vo.SpecOperateResult;
import com.zalvonor.common.vo.SpecProduceOrderVo;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.constants.AdapterConstants;
import com.zalvonor.constants.YopointConstants;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.view.flowlayout.FlowLayout;
import com.zalvonor.view.flowlayout.TagAdapter;
import com.zalvonor.yopoint.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OptionAdapter extends TagAdapter {

    private List<ProduceOptionInfo> produceOptionBeans;

    /**
     * Replaced by the order each business call returns, so later clicks on any option of this
     * adapter start from the newest state, not the order given to the constructor.
     */
    private SpecProduceOrderVo orderVo;

    private OperateSpecProduceBusiness operateSpecProduceBusiness = OperateSpecProduceBusiness.shareInstance();

    private CartBusiness cartBusiness = CartBusiness.shareInstance();

    /**
     * Existing cart orders, passed to matchCartOderVo after every change so the shown order lines
     * up with what is already in the cart.
     */
    private List<SpecProduceOrderVo> cartOrderVos;

    public OptionAdapter(List<ProduceOptionInfo> datas, List<SpecProduceOrderVo> cartOrderVos,
                         SpecProduceOrderVo orderVo) {
        super(datas);
        this.produceOptionBeans = datas;
        this.cartOrderVos = cartOrderVos;
        this.orderVo = orderVo;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // No view recycling here: every call inflates a new view, so anything the loop below
        // doesn't set keeps its look from the layout.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prod_option, parent, false);
        final OptionViewHolder holder = new OptionViewHolder(convertView);
        final ProduceOptionInfo optionInfo = produceOptionBeans.get(position);

        List<ProduceOptionBean> bendiProduceOptions = this.orderVo.getProduceOptionBeans();
        // A linear scan that stops at the first bean with the same optKeyid; options with no match
        // stay in their unselected look from the layout.
        for (ProduceOptionBean bendiProduceOption : bendiProduceOptions) {

            if (bendiProduceOption.getOptKeyid().equals(optionInfo.getOptKeyid())) {
                // 说明选择了
                holder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.main_green));
                holder.rlMatchProd.setBackgroundResource(R.drawable.option_select_selector);

                holder.llAddCart.setVisibility(View.VISIBLE);
                holder.tvCount.setText(bendiProduceOption.getCartNum());

                // The extra-price label appears only for a non-zero price and is built as the PLUS
                // constant, the price formatted by YpNumberUtil.numFormat_2, and the R.string.copy
                // text.
                if (optionInfo.getPriceValueD()!=0){
                    holder.tvItemProdPrice.setVisibility(View.VISIBLE);
                    holder.tvItemProdPrice.setText(AdapterConstants.PLUS);
                    holder.tvItemProdPrice.append(YpNumberUtil.numFormat_2(optionInfo.getPriceValue()));
                    holder.tvItemProdPrice.append(BaseActivity.context.getString(R.string.copy));
                }

                break;
            }
        }

        holder.tvOptName.setText(optionInfo.getOptName());

        holder.rlMatchProd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecOperateResult operateResult = operateSpecProduceBusiness.onClickOptionProduce(orderVo, optionInfo);

                // The amount is the options' extra-price total from the business result; it is
                // broadcast only when non-empty, and the result is used either way.
                String amount = operateResult.getOptionsAmount();
                if (!ValidateUtil.validateEmpty(amount)){
                    // 更新选项额外价格
                    EventBus.getDefault().post(new MessageEvent(YopointConstants.REFRESHOPTION,amount));
                }

                orderVo = operateResult.getSpecProduceOrderVo();
                // Only a SELECT result restyles the tag here, showing the counter at ONE and the
                // price label; any other result leaves the view as it is and relies on doFresh.
                if (operateResult.getOperateEnum().getTypeCode().equals(OperateEnum.SELECT.getTypeCode())) {
                    // 说明是加的操作
                    holder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.green));
                    holder.rlMatchProd.setBackgroundResource(R.drawable.option_select_selector);

                    holder.llAddCart.setVisibility(View.VISIBLE);
                    if (optionInfo.getPriceValueD()!=0){
                        holder.tvItemProdPrice.setVisibility(View.VISIBLE);
                        holder.tvItemProdPrice.setText(AdapterConstants.PLUS);
                        holder.tvItemProdPrice.append(YpNumberUtil.numFormat_2(optionInfo.getPriceValue()));
                        holder.tvItemProdPrice.append(BaseActivity.context.getString(R.string.copy));
                    }
                    holder.tvCount.setText(AdapterConstants.ONE);
                }
                // The cart match comes after orderVo has been replaced by the business result and
                // before doFresh, so the activity receives the cart-matched order and the next
                // click starts from it.
                orderVo = cartBusiness.matchCartOderVo(cartOrderVos, orderVo);
                BaseActivity.context.doFresh(0, orderVo);
            }
        });

        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsOperateResult operateResult = operateSpecProduceBusiness.subOptionOneByOne(orderVo, optionInfo);
                orderVo = operateResult.getOrderVo();
                String amount = operateResult.getOptionsAmount();
                if (!ValidateUtil.validateEmpty(amount)){
                    // 更新选项额外价格
                    EventBus.getDefault().post(new MessageEvent(YopointConstants.REFRESHOPTION,amount));
                }

                // Minus on a count of 1 returns 0, which hides the counter and price and restores
                // the unselected look; from 3 it returns 2, and only the count text changes.
                if (operateResult.getOptionCartNum() == 0) {
                    holder.llAddCart.setVisibility(View.GONE);
                    holder.tvItemProdPrice.setVisibility(View.GONE);
                    holder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.txt_grey));
                    holder.rlMatchProd.setBackgroundResource(R.drawable.option_normor_selector);
                } else {
                    // Appending "" makes a string, because setText with a bare int would be
                    // treated as a string resource id.
                    holder.tvCount.setText(operateResult.getOptionCartNum() + "");
                }
                orderVo = cartBusiness.matchCartOderVo(cartOrderVos, orderVo);
                BaseActivity.context.doFresh(0, orderVo);
            }
        });

        holder.ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsOperateResult operateResult = operateSpecProduceBusiness.addOptionOneByOne(orderVo, optionInfo);
                orderVo = operateResult.getOrderVo();

                String amount = operateResult.getOptionsAmount();
                if (!ValidateUtil.validateEmpty(amount)){
                    // 更新选项额外价格
                    EventBus.getDefault().post(new MessageEvent(YopointConstants.REFRESHOPTION,amount));
                }

                // Plus only updates the count text; unlike the tag click and minus, it never
                // changes visibility or colours.
                holder.tvCount.setText(operateResult.getOptionCartNum() + "");
                orderVo = cartBusiness.matchCartOderVo(cartOrderVos, orderVo);
                BaseActivity.context.doFresh(0, orderVo);
            }
        });


        return convertView;
    }

    public SpecProduceOrderVo getOrderVo() {
        return orderVo;
    }

    public void setOrderVo(SpecProduceOrderVo orderVo) {
        this.orderVo = orderVo;
    }

    private class OptionViewHolder {
        TextView tvOptName,tvItemProdPrice;

        TextView tvMatchProdPrice, tvCount;
        LinearLayout llAddCart;

        ImageView ivMinus, ivPlus;
        RelativeLayout rlMatchProd;

        public OptionViewHolder(View view) {
            tvOptName =  view.findViewById(R.id.tv_op_name);
            tvMatchProdPrice =  view.findViewById(R.id.match_prod_price);
            llAddCart =  view.findViewById(R.id.ll_addCart);
            tvCount =  view.findViewById(R.id.tv_count);
            ivMinus =  view.findViewById(R.id.iv_minus);
            ivPlus =  view.findViewById(R.id.iv_plus);
            rlMatchProd =  view.findViewById(R.id.rl_match_prod);
            tvItemProdPrice =  view.findViewById(R.id.tv_item_prod_price);
        }
    }
}
