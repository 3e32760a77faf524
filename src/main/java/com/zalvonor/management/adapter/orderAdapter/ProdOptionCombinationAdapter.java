/*
 * Backs a multi-type list of option groups. Type 0 rows show a group's name with its choose limit,
 * and type 1 rows show that group's options as tags in a TagFlowLayout. One TagAdapter, built in
 * initSetMatchAdapterView, draws the tags for every content row. It reads the group and the
 * group-total view from the flow layout's tags, which convert sets before attaching the adapter. A
 * tag tap goes to onClickOptionGroupProduce; the returned ProduceSpecVo replaces orderVo, the
 * total and the tag styling follow the result, and the OnSelectListener receives the new orderVo.
 */
package com.zalvonor.management.adapter.orderAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.constants.AdapterConstants;
import com.zalvonor.common.constants.dim.OperateEnum;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.vo.ProduceSpecVo;
import com.zalvonor.common.vo.SpecOperateResult;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapterentity.OptionBean;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.OperateSpecProduceBusiness;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.utils.YpNumberUtil;
import com.zalvonor.view.flowlayout.FlowLayout;
import com.zalvonor.view.flowlayout.TagAdapter;
import com.zalvonor.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ProdOptionCombinationAdapter extends BaseMultiItemQuickAdapter<OptionBean, BaseViewHolder> {
    /**
     * 操作规格商品Business
     */
    private OperateSpecProduceBusiness operateSpecProduceBusiness;
    /**
     * 商品的总规格价，用来展示
     */
    private ProduceSpecVo orderVo;
    /**
     * 组合选项对应的商品列表
     */
    private TagAdapter tagAdapter;
    /**
     * Placed between "+" and the amount in every group total. While it stays empty, a total reads
     * "+" followed by the formatted amount.
     */
    private String currency = "";
    /**
     * The total view of the most recently bound title row. A content row picks it up, so a group's
     * title row must bind before its content row.
     */
    private TextView tvItemTotalAmount;
    private OnSelectListener onSelectListener;

    /**
     * View types 0 and 1 must match the item types carried by the OptionBean entries. The shared
     * tag adapter is built here, after orderVo is set.
     */
    public ProdOptionCombinationAdapter(List<OptionBean> list, ProduceSpecVo orderVo) {
        super(list);
        operateSpecProduceBusiness = OperateSpecProduceBusiness.shareInstance();
        this.orderVo = orderVo;
        addItemType(0, R.layout.item_order_optiontitle);
        addItemType(1, R.layout.item_order_optioncontent);
        initSetMatchAdapterView();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OptionBean optionBean) {
        OptionGroupInfo optionGroupInfo = optionBean.getOptionGroupInfo();
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                tvItemTotalAmount = baseViewHolder.getView(R.id.tv_item_total_amount);
                List<ProduceOptionInfo> optionInfos = optionGroupInfo.getOptionProductInfo();
                String count;
                // An empty chooseCount falls back to the number of options in the group.
                if (ValidateUtil.validateEmpty(optionGroupInfo.getChooseCount())) {
                    count = "" + optionInfos.size();
                }else{
                    count = optionGroupInfo.getChooseCount();
                }
                // The "Y" in the mostchooseY string is replaced by the limit. A count of 0 is
                // shown as the option count: for example, chooseCount "0" with 3 options gives
                // "3", and an empty chooseCount with 4 options gives "4". count must parse as an
                // integer, or Integer.valueOf throws NumberFormatException.
                if (this.mData.size() > 0 && !ValidateUtil.validateEmpty(count)) {
                    String string = BaseActivity.context.getString(R.string.mostchooseY);
                    string = string.replace("Y", (Integer.valueOf(count) == 0) ? "" + optionInfos.size() : count);
                    baseViewHolder.setText(R.id.tv_match_title, optionGroupInfo.getGroupName() + "  " + string);
                } else {
                    baseViewHolder.setText(R.id.tv_match_title, optionGroupInfo.getGroupName());
                }
                break;
            case 1:
                List<ProduceOptionInfo> proOptionInfoList = optionBean.getProOptionInfoList();
                TagFlowLayout tagFlowLayout = baseViewHolder.getView(R.id.flow_option);
                // These are stored under the tv_item_total_amount key and the default tag, which
                // are the two keys getView reads back.
                tagFlowLayout.setTag(R.id.tv_item_total_amount, tvItemTotalAmount);
                tagFlowLayout.setTag(optionGroupInfo);
                this.tagAdapter.setData(proOptionInfoList);
                tagFlowLayout.setAdapter(tagAdapter);
                break;
        }

    }

    private void initSetMatchAdapterView() {
        this.tagAdapter = new TagAdapter() {

            @Override
            public View getView(FlowLayout parent, int position, Object item) {
                // 选项组信息
                final OptionGroupInfo optionGroup = (OptionGroupInfo) parent.getTag();
                // Hidden first, so a group with no entry in orderVo or a zero amount shows no
                // total.
                final TextView tvCurrentItemTotalAmount = (TextView) parent.getTag(R.id.tv_item_total_amount);
                List<ProduceOptionBean> list = new ArrayList<>();

                // 从OrderVo中找出当前optionGroup中选择的option
                List<OptionGroupBean> optionGroupBeanList = orderVo.getOptionGroupBeans();
                // Looks up the group in orderVo by keyid. If it is absent, the list stays empty
                // and no tag is marked. The group total is shown when its amount is non-zero and
                // hidden otherwise.
                tvCurrentItemTotalAmount.setVisibility(View.GONE);
                for (OptionGroupBean optionGroupBean : optionGroupBeanList) {
                    if (!optionGroup.getKeyid().equals(optionGroupBean.getKeyid())) {
                        continue;
                    }
                    list = optionGroupBean.getSelectedOptions();
                    // The amount is a numeric string. For example, "12.5" is drawn as "+", the
                    // currency, then numFormat_2 of "12.5".
                    if (Double.valueOf(optionGroupBean.getOptionsAmount()) != 0) {
                        tvCurrentItemTotalAmount.setVisibility(View.VISIBLE);
                        tvCurrentItemTotalAmount.setText(AdapterConstants.PLUS);
                        tvCurrentItemTotalAmount.append(currency);
                        tvCurrentItemTotalAmount.append(YpNumberUtil.numFormat_2(optionGroupBean.getOptionsAmount()));
                    }
                    break;
                }

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_optname_produce, parent, false);

                final OptionCombinaViewHolder holder = new OptionCombinaViewHolder(view);
                // The tag gets the selected style when the group's selected options include its
                // optKeyid; the first match ends the search.
                final ProduceOptionInfo produceOptionInfo = (ProduceOptionInfo) getItem(position);
                for (ProduceOptionBean option : list) {
                    if (!option.getOptKeyid().equals(produceOptionInfo.getOptKeyid())) {
                        continue;
                    }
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

                holder.tvOptName.setText(produceOptionInfo.getOptName());
                holder.rlMatchProd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The business call gets the group as well, so it can apply the group's
                        // choose limit and return the group's new options amount.
                        SpecOperateResult operateResult = operateSpecProduceBusiness.onClickOptionGroupProduce(orderVo, optionGroup, produceOptionInfo);
                        orderVo = operateResult.getCurrentOrderVo();
                        // The group total is redrawn from the result on every tap and hidden when
                        // the new amount is zero.
                        if (Double.valueOf(operateResult.getOptionsAmount()) != 0) {
                            tvCurrentItemTotalAmount.setVisibility(View.VISIBLE);
                            tvCurrentItemTotalAmount.setText(AdapterConstants.PLUS);
                            tvCurrentItemTotalAmount.append(currency);
                            tvCurrentItemTotalAmount.append(YpNumberUtil.numFormat_2(operateResult.getOptionsAmount()));
                        } else {
                            tvCurrentItemTotalAmount.setVisibility(View.GONE);
                        }

                        // SELECT shows the selected style and the price. DESELECT returns the tag
                        // to grey and hides the price. OUT_SELECT_NUM leaves the tag unchanged and
                        // shows the over_count toast.
                        OperateEnum operateEnum = operateResult.getOperateEnum();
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
                        } else if (operateEnum.getTypeCode().equals(OperateEnum.OUT_SELECT_NUM.getTypeCode())){
                            ToastView.show(BaseActivity.context.getString(R.string.over_count));
                        }

                        // Fires for every result, including OUT_SELECT_NUM, and passes the orderVo
                        // just returned.
                        if (onSelectListener != null) {
                            onSelectListener.onSelect(orderVo);
                        }
                    }
                });
                return view;
            }
        };
    }

    /**
     * 事件监听接口
     */
    public interface OnSelectListener {
        void onSelect(ProduceSpecVo orderVo);
    }

    /**
     * Returns the selection after the latest tap handled by any tag.
     */
    public ProduceSpecVo getOrderVo() {
        return orderVo;
    }


    /**
     * Tag click handlers read this field when the click happens. Tags and totals reflect the new
     * value only when rows are bound again.
     */
    public void setOrderVo(ProduceSpecVo orderVo) {
        this.orderVo = orderVo;
    }

    /**
     * Holds the children of one inflated option tag so that its click handler can restyle that
     * tag.
     */
    private class OptionCombinaViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptName;
        RelativeLayout rlOptionGroup;
        RelativeLayout rlMatchProd;
        TextView tvItemProdPrice;

        public OptionCombinaViewHolder(View view) {
            super(view);
            tvOptName = view.findViewById(R.id.tv_match_name);
            rlOptionGroup = view.findViewById(R.id.rl_optionGroup);
            rlMatchProd = view.findViewById(R.id.rl_match_prod);
            tvItemProdPrice = view.findViewById(R.id.tv_item_prod_price);
        }
    }
}
