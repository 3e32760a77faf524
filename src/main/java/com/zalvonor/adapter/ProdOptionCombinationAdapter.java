/*
 * Shows a product's option groups as a list in which each title row, giving the group name and how
 * many options may be chosen, is followed by a content row that lays out the group's options as
 * tags. Tapping a tag asks OperateSpecProduceBusiness to select or deselect it in the current
 * SpecProduceOrderVo. The result replaces that order, the tag and the group's amount label are
 * updated, and the order is matched against the cart orders and passed to
 * BaseActivity.context.doFresh. The orderVo field is the shared state: rendering reads its
 * selected options and group amounts, and each tap swaps it for the updated order.
 */
package com.zalvonor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvonor.adapterentity.OptionBean;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.CartBusiness;
import com.zalvonor.business.OperateSpecProduceBusiness;
import com.zalvonor.common.constants.dim.OperateEnum;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.vo.SpecOperateResult;
import com.zalvonor.common.vo.SpecProduceOrderVo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.constants.AdapterConstants;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.flowlayout.FlowLayout;
import com.zalvonor.view.flowlayout.TagAdapter;
import com.zalvonor.view.flowlayout.TagFlowLayout;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class ProdOptionCombinationAdapter extends BaseMultiItemQuickAdapter<OptionBean, BaseViewHolder> {

    /**
     * Both helpers come from shareInstance and are used only inside tag clicks.
     */
    private CartBusiness cartBusiness = CartBusiness.shareInstance();
    private OperateSpecProduceBusiness operateSpecProduceBusiness = OperateSpecProduceBusiness.shareInstance();
    /**
     * Cart orders from the caller, passed to matchCartOderVo on every tap.
     */
    private List<SpecProduceOrderVo> cartOrderVos;
    /**
     * One TagAdapter serves every content row. convert gives it each row's option list just before
     * setting it on that row's flow layout.
     */
    private TagAdapter tagAdapter;
    private SpecProduceOrderVo orderVo;
    /**
     * Amount label of the title row most recently bound in convert. A content row attaches
     * whatever label is held here when it is bound, which pairs it with the title bound just
     * before it.
     */
    private TextView tvItemTotalAmount;
    /**
     * Put in front of group amounts only. Single option prices are shown without it.
     */
    private String currency = "";


    public ProdOptionCombinationAdapter(String currency, List<OptionBean> mdata, List<SpecProduceOrderVo> cartOrderVos, SpecProduceOrderVo orderVo) {
        super(mdata);
        this.cartOrderVos = cartOrderVos;
        this.orderVo = orderVo;
        this.currency = currency;
        // These two view types are the only cases convert handles, so a row of any other type is
        // left unfilled.
        addItemType(0, R.layout.item_order_optiontitle);//类型一
        addItemType(1, R.layout.item_order_optioncontent);//类型二
        // Must run here so that tagAdapter exists before the first content row is bound.
        initSetMatchAdapterView();
    }


    @Override
    protected void convert(BaseViewHolder helper, OptionBean item) {
        OptionGroupInfo optionGroupInfo = item.getOptionGroupInfo();
        switch (helper.getItemViewType()) {
            case 0:
                // Kept for the next content row, which puts it on its flow layout as a tag.
                tvItemTotalAmount = helper.getView(R.id.tv_item_total_amount);
                List<ProduceOptionInfo> produceOptionInfos = optionGroupInfo.getOptionProductInfo();

                String chooseCount = "";
                // When validateEmpty reports the group's choose count as empty, the count becomes
                // the number of options, for example "3" for three options.
                if (ValidateUtil.validateEmpty(optionGroupInfo.getChooseCount())) {
                    chooseCount += produceOptionInfos.size();
                } else {
                    chooseCount = optionGroupInfo.getChooseCount();
                }
                String chooseCount2 = "";
                if (mData.size() > 0 && !ValidateUtil.validateEmpty(chooseCount)) {
                    chooseCount2 = BaseActivity.context.getString(R.string.mostchooseY);
                    // Every Y in the string resource is replaced by the choose count, or by the
                    // option count when the choose count is 0. A non-numeric count makes
                    // Integer.valueOf throw NumberFormatException.
                    chooseCount2 = chooseCount2.replace("Y", (Integer.valueOf(chooseCount) == 0) ? ("" + produceOptionInfos.size()) : chooseCount);
                    helper.setText(R.id.tv_match_title, optionGroupInfo.getGroupName() + "  " + chooseCount2);
                } else {
                    helper.setText(R.id.tv_match_title, optionGroupInfo.getGroupName());
                }
                break;
            case 1:
                List<ProduceOptionInfo> proOptionInfoList = item.getProOptionInfoList();
                TagFlowLayout flow_option = helper.getView(R.id.flow_option);
                // The label is stored under the tv_item_total_amount key and the group under the
                // plain tag, and getView reads both back from the parent with the same keys.
                flow_option.setTag(R.id.tv_item_total_amount, tvItemTotalAmount);
                flow_option.setTag(optionGroupInfo);
                tagAdapter.setData(proOptionInfoList);
                flow_option.setAdapter(tagAdapter);
                break;
        }
    }


    private void initSetMatchAdapterView() {
        tagAdapter = new TagAdapter() {
            public View getView(FlowLayout parent, final int position, Object object) {
                // The group and its amount label come from the flow layout's tags, not from
                // fields, so each content row's tags decide which group its option tags belong to.
                final OptionGroupInfo optionGroup = (OptionGroupInfo) parent.getTag();
                final TextView tvCurrentItemTotalAmount = (TextView) parent.getTag(R.id.tv_item_total_amount);
                List<ProduceOptionBean> selectedOptions = new ArrayList<>();
                // Hidden first, then shown below only when the matching group in orderVo has a
                // non-zero amount.
                tvCurrentItemTotalAmount.setVisibility(View.GONE);
                for (OptionGroupBean optionGroupBean : orderVo.getOptionGroupBeans()) {
                    // Group beans are matched by keyid. If none matches, selectedOptions stays
                    // empty and every option renders as unselected.
                    if (optionGroup.getKeyid().equals(optionGroupBean.getKeyid())) {
                        selectedOptions = optionGroupBean.getSelectedOptions();
                        // A non-zero group amount is written as plus, currency, then the amount
                        // formatted to two decimals. A zero amount leaves the label hidden.
                        if (Double.valueOf(optionGroupBean.getOptionsAmount()) != 0) {
                            tvCurrentItemTotalAmount.setVisibility(View.VISIBLE);
                            tvCurrentItemTotalAmount.setText(AdapterConstants.PLUS);
                            tvCurrentItemTotalAmount.append(currency);
                            tvCurrentItemTotalAmount.append(YpNumberUtil.numFormat_2(optionGroupBean.getOptionsAmount()));
                        }
                        break;
                    }
                }

                LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
                // Each call inflates a fresh view, so unselected options simply keep the layout's
                // default look.
                View view = mInflater.inflate(R.layout.item_optname_produce, parent, false);
                final OptionCombinaViewHolder holder = new OptionCombinaViewHolder(view);
                final ProduceOptionInfo produceOptionInfo = (ProduceOptionInfo) getItem(position);

                // An option counts as selected when any selected option of its group has the same
                // optKeyid. It then gets the select background, green text and, if it has a price,
                // a label of plus, the price to two decimals and the copy string.
                for (ProduceOptionBean produceOptionBean : selectedOptions) {
                    if (produceOptionBean.getOptKeyid().equals(produceOptionInfo.getOptKeyid())) {
                        holder.rlMatchProd.setBackgroundResource(R.drawable.option_select_selector);
                        holder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.green));
                        if (produceOptionInfo.getPriceValueD() != 0) {
                            holder.tvItemProdPrice.setVisibility(View.VISIBLE);
                            holder.tvItemProdPrice.setText(AdapterConstants.PLUS);
                            holder.tvItemProdPrice.append(YpNumberUtil.numFormat_2(produceOptionInfo.getPriceValue()));
                            holder.tvItemProdPrice.append(BaseActivity.context.getString(R.string.copy));
                        }
                        break;
                    }
                }

                holder.tvOptName.setText(produceOptionInfo.getOptName());

                holder.rlMatchProd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpecOperateResult specOperateResult = operateSpecProduceBusiness.onClickOptionGroupProduce(orderVo, optionGroup, produceOptionInfo);
                        // The order is replaced rather than edited, so later renders and
                        // getOrderVo see the result of this tap.
                        orderVo = specOperateResult.getSpecProduceOrderVo();

                        // A zero amount must hide the label here, because an earlier tap may have
                        // shown it.
                        if (Double.valueOf(specOperateResult.getOptionsAmount()) != 0) {
                            tvCurrentItemTotalAmount.setVisibility(View.VISIBLE);
                            tvCurrentItemTotalAmount.setText(AdapterConstants.PLUS);
                            tvCurrentItemTotalAmount.append(currency);
                            tvCurrentItemTotalAmount.append(YpNumberUtil.numFormat_2(specOperateResult.getOptionsAmount()));
                        } else {
                            tvCurrentItemTotalAmount.setVisibility(View.GONE);
                        }

                        OperateEnum operateEnum = specOperateResult.getOperateEnum();
                        // Only the tapped tag is restyled. SELECT applies the same selected look
                        // used when rendering, DESELECT restores the normal look and hides the
                        // price, and OUT_SELECT_NUM only shows the over_count toast. Any other
                        // result leaves the tag as it was.
                        if (operateEnum.getTypeCode().equals(OperateEnum.SELECT.getTypeCode())) {
                            holder.rlMatchProd.setBackgroundResource(R.drawable.option_select_selector);
                            holder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.green));
                            if (produceOptionInfo.getPriceValueD() != 0) {
                                holder.tvItemProdPrice.setVisibility(View.VISIBLE);
                                holder.tvItemProdPrice.setText(AdapterConstants.PLUS);
                                holder.tvItemProdPrice.append(YpNumberUtil.numFormat_2(produceOptionInfo.getPriceValue()));
                                holder.tvItemProdPrice.append(BaseActivity.context.getString(R.string.copy));
                            }
                        } else if (operateEnum.getTypeCode().equals(OperateEnum.DESELECT.getTypeCode())) {
                            holder.rlMatchProd.setBackgroundResource(R.drawable.option_normor_selector);
                            holder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.gray));
                            holder.tvItemProdPrice.setVisibility(View.GONE);
                        } else if (operateEnum.getTypeCode().equals(OperateEnum.OUT_SELECT_NUM.getTypeCode())) {
                            ToastView.show(BaseActivity.context.getString(R.string.over_count));
                        }

                        // The cart match runs after every tap, whatever the outcome, and its
                        // result becomes orderVo before being passed with 0 to doFresh.
                        orderVo = cartBusiness.matchCartOderVo(cartOrderVos, orderVo);
                        BaseActivity.context.doFresh(0, orderVo);
                    }
                });

                return view;
            }
        };
    }

    public SpecProduceOrderVo getOrderVo() {
        return orderVo;
    }

    /**
     * Replaces the order used by later renders and taps. Views already drawn are not restyled by
     * this call.
     */
    public void setOrderVo(SpecProduceOrderVo orderVo) {
        this.orderVo = orderVo;
    }

    private class OptionCombinaViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptName;
        TextView tvItemProdPrice;
        RelativeLayout rlMatchProd;
        RelativeLayout rlOptionGroup;

        public OptionCombinaViewHolder(View view) {
            super(view);
            tvOptName = view.findViewById(R.id.tv_match_name);
            rlOptionGroup = view.findViewById(R.id.rl_optionGroup);
            rlMatchProd = view.findViewById(R.id.rl_match_prod);
            tvItemProdPrice = view.findViewById(R.id.tv_item_prod_price);
        }
    }
}
