/*
 * Shows the option groups of one product in one sales promotion as a two-type list. Each group has
 * a title row with its name, its choose limit and its option amount, and a content row that lists
 * the group's options as tags. The current choice lives in orderVo: findSavedOptionGroup and each
 * tag view search it by promotion keyid, then product keyid, then group keyid, to find the
 * highlighted options and the amount. A tag click passes the choice to OperateSpecProduceBusiness
 * and stores the returned order as the new orderVo. It then refreshes that group's title amount
 * and the tag's background, and finally calls the OnSelectListener.
 */
package com.zalvonor.management.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.constants.AdapterConstants;
import com.zalvonor.common.constants.dim.OperateEnum;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;
import com.zalvonor.common.util.YpNumberUtil;
import com.zalvonor.common.vo.ProduceSpecVo;
import com.zalvonor.common.vo.SpecOperateResult;
import com.zalvonor.common.vo.SpecProduceOrderVo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapterentity.OptionBean;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CartBusiness;
import com.zalvonor.management.business.OperateSpecProduceBusiness;
import com.zalvonor.view.flowlayout.FlowLayout;
import com.zalvonor.view.flowlayout.TagAdapter;
import com.zalvonor.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchOptionAdapter extends BaseMultiItemQuickAdapter<OptionBean,BaseViewHolder>{

    private CartBusiness cartBusiness = CartBusiness.shareInstance();

    private TextView tvItemTotalAmount;

    /**
     * Title amount views keyed by group keyid, so a content row and its click handler can reach
     * their own group's title. Each view also carries that keyid as a tag, which
     * findTitleAmountView checks, because a recycled title view may now show another group.
     */
    private Map<Object, TextView> titleAmountViews = new HashMap<>();

    private OperateSpecProduceBusiness operateSpecProduceBusiness = OperateSpecProduceBusiness.shareInstance();

    private String currency = "$";

    private List<SpecProduceOrderVo> cartOrderVos;

    private SalesPromMatchInfo promMatchInfo;

    private YoShopProduceInfo matchProduceInfo;

    /**
     * Holds the selection that findSavedOptionGroup and the tag views read. Each tag click
     * replaces it with the order the business call returns, so later binds show the latest choice.
     */
    private ProduceSpecVo orderVo;

    /**
     * One tag adapter serves every content row. convert swaps its data before each setAdapter, and
     * the adapter reads the group and the title view from the flow layout's tags instead of
     * holding them.
     */
    private TagAdapter tagAdapter;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private OnSelectListener onSelectListener;

    public interface OnSelectListener{
        /**
         * Called after a tag click with the updated order and the business result, once the
         * adapter has already updated its own views.
         */
        void onSelect(ProduceSpecVo orderVo, SpecOperateResult operateResult);
    }
    /**
     * 创建 adapter
     *  @param data
     * @param promMatchInfo
     * @param matchProduceInfo
     * @param orderVo
     */
    public MatchOptionAdapter(List<OptionBean> data, SalesPromMatchInfo promMatchInfo, YoShopProduceInfo matchProduceInfo, ProduceSpecVo orderVo) {
        super(data);
        this.orderVo  = orderVo;
        this.promMatchInfo = promMatchInfo;
        this.matchProduceInfo = matchProduceInfo;
        // Item type 0 is a group title row and 1 is a content row, so OptionBean items must report
        // these numbers. tagAdapter is created here because convert uses it on the first content
        // row without a null check.
        addItemType(0, R.layout.item_order_optiontitle);
        addItemType(1, R.layout.item_order_optioncontent);
        initSetMatchAdapterView();
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionBean item) {
        OptionGroupInfo optionGroupInfo = item.getOptionGroupInfo();
        switch (helper.getItemViewType()){
            case 0:
                // The title view is recorded per group so the content row can find its own
                // group's title view, whichever row is bound first.
                tvItemTotalAmount = helper.getView(R.id.tv_item_total_amount);
                tvItemTotalAmount.setTag(R.id.tv_item_total_amount, optionGroupInfo.getKeyid());
                titleAmountViews.put(optionGroupInfo.getKeyid(), tvItemTotalAmount);
                OptionGroupBean savedGroupBean = findSavedOptionGroup(optionGroupInfo);
                // The amount is written only when a saved choice exists for this group and its
                // amount is nonzero. The text is the PLUS constant, then the currency, then the
                // amount formatted by numFormat_2.
                if(savedGroupBean != null && Double.valueOf(savedGroupBean.getOptionsAmount())!=0){
                    tvItemTotalAmount.setText(AdapterConstants.PLUS);
                    tvItemTotalAmount.append(currency);
                    tvItemTotalAmount.append(YpNumberUtil.numFormat_2(savedGroupBean.getOptionsAmount()));
                }
                List<ProduceOptionInfo> protionInfo = optionGroupInfo.getOptionProductInfo();
                String chooseCount = optionGroupInfo.getChooseCount();
                // An empty or "0" choose count falls back to the group's option count. For
                // example, 4 options with count "0" show mostchooseY with its AdapterConstants.Y
                // placeholder replaced by "4". Integer.valueOf throws NumberFormatException on a
                // non-numeric count.
                if(ValidateUtil.validateEmpty(optionGroupInfo.getChooseCount())){
                    chooseCount = protionInfo.size()+"";
                }
                if(mData.size() > 0 && !ValidateUtil.validateEmpty(chooseCount)){
                    String mostchooseY = BaseActivity.context.getString(R.string.mostchooseY);
                    if(Integer.valueOf(chooseCount) == 0){
                        chooseCount = protionInfo.size()+AdapterConstants.EMPTY;
                    }
                    String chooseTxt = mostchooseY.replace(AdapterConstants.Y, chooseCount);
                    helper.setText(R.id.tv_match_title, optionGroupInfo.getGroupName()+"  "+chooseTxt);
                }else {
                    helper.setText(R.id.tv_match_title, optionGroupInfo.getGroupName());
                }
                break;
            case 1:
                List<ProduceOptionInfo> produceOptionInfoList =  item.getProOptionInfoList();
                TagFlowLayout tagFlowLayout = helper.getView(R.id.flow_option);
                // Both tags must be set before setAdapter, because the tag adapter's getView reads
                // the group from the plain tag and the title view from the keyed tag. The title
                // view is null when none is stored for this group or the stored one now shows
                // another group.
                tagFlowLayout.setTag(R.id.tv_item_total_amount, findTitleAmountView(optionGroupInfo));
                tagFlowLayout.setTag(optionGroupInfo);
                //设置适配器数据
                tagAdapter.setData(produceOptionInfoList);
                //绑定适配器
                tagFlowLayout.setAdapter(tagAdapter);
                break;
        }
    }

    private void initSetMatchAdapterView() {
        tagAdapter = new TagAdapter() {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                //处理选择项
                OptionGroupInfo optionGroup = (OptionGroupInfo) parent.getTag();
                TextView tvCurrentItemTotalAmount = (TextView) parent.getTag(R.id.tv_item_total_amount);
                // Stays empty when no saved group is found, so no option gets highlighted.
                List<ProduceOptionBean> selectedOptions = new ArrayList<>();
                // only the first matching promotion and the first matching product are examined
                breakPoint:
                for (SalesPromMatchBean promMatchInfo : orderVo.getSalesPromMatchBeans()) {
                    // The loop variable shadows the promMatchInfo field, so the field is reached
                    // here as MatchOptionAdapter.this.promMatchInfo. After the loop the name means
                    // the field again, and the click handler below uses that.
                    if(promMatchInfo.getKeyid().equals(MatchOptionAdapter.this.promMatchInfo.getKeyid())){
                        for(MatchProduceBean matchProdectInfo:promMatchInfo.getSelectedProduces()){
                            if(matchProduceInfo.getProdKeyId().equals(matchProdectInfo.getProdKeyId())){
                                for(OptionGroupBean optionGroupBean:matchProdectInfo.getOptionGroupBeans()){
                                    if(optionGroup.getKeyid().equals(optionGroupBean.getKeyid())){
                                        selectedOptions = optionGroupBean.getSelectedOptions();
                                        if(tvCurrentItemTotalAmount != null && Double.valueOf(optionGroupBean.getOptionsAmount())!=0){
                                            tvCurrentItemTotalAmount.setText(AdapterConstants.PLUS);
                                            tvCurrentItemTotalAmount.append(currency);
                                            tvCurrentItemTotalAmount.append(YpNumberUtil.numFormat_2(optionGroupBean.getOptionsAmount()));
                                        }
                                        break breakPoint;
                                    }
                                }
                                // Reached when the product matches but has no saved group with
                                // this keyid, so the search ends with selectedOptions still empty.
                                break breakPoint;
                            }
                        }
                        break breakPoint;
                    }
                }

                // A new option view is inflated for every position. The holder only bundles that
                // view's three children.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_optname_produce, parent, false);
                final OptionCombinaViewHolder viewHolder = new OptionCombinaViewHolder(view);

                ProduceOptionInfo produceOptionInfo = (ProduceOptionInfo) getItem(position);
                // append adds to any text the layout already gives this view. For example,
                // priceValue "2" adds "$2".
                viewHolder.tvOptPrice.append(currency + produceOptionInfo.getPriceValue());
                viewHolder.tvOptName.setText(produceOptionInfo.getOptName());
                for(ProduceOptionBean optionBean:selectedOptions){
                    if(optionBean.getOptKeyid().equals(produceOptionInfo.getOptKeyid())){
                        viewHolder.rlMatchProd.setBackgroundResource(R.drawable.option_select_selector);
                        break;
                    }
                }

                viewHolder.rlMatchProd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Applies the toggle and returns the new order, the group's new option
                        // amount and which operation took place.
                        SpecOperateResult specOperateResult = operateSpecProduceBusiness.onClickMatchOptionGroup(orderVo, promMatchInfo, matchProduceInfo, optionGroup, produceOptionInfo);
                        // Looked up again at click time rather than captured, so a title view
                        // recycled for another group is not written.
                        TextView tvCurrentItemTotalAmount = findTitleAmountView(optionGroup);
                        // Assigns the adapter's field, so later binds and clicks start from this
                        // order.
                        orderVo = specOperateResult.getCurrentOrderVo();
                        // A nonzero amount shows and rewrites the title amount. A zero amount
                        // hides it.
                        if(tvCurrentItemTotalAmount != null && Double.valueOf(specOperateResult.getOptionsAmount())!=0){
                            tvCurrentItemTotalAmount.setVisibility(View.VISIBLE);
                            tvCurrentItemTotalAmount.setText(AdapterConstants.PLUS);
                            tvCurrentItemTotalAmount.append(currency);
                            tvCurrentItemTotalAmount.append(YpNumberUtil.numFormat_2(specOperateResult.getOptionsAmount()));
                        }else if(tvCurrentItemTotalAmount != null){
                            tvCurrentItemTotalAmount.setVisibility(View.GONE);
                        }
                        //处理样式
                        OperateEnum operateEnum = specOperateResult.getOperateEnum();
                        // Operations are compared by type code. SELECT sets the selected
                        // background, DESELECT restores the normal one, and OUT_SELECT_NUM leaves
                        // the background unchanged.
                        if(operateEnum.getTypeCode().equals(OperateEnum.SELECT.getTypeCode())){
                            viewHolder.rlMatchProd.setBackgroundResource(R.drawable.option_select_selector);

                        }else if(operateEnum.getTypeCode().equals(OperateEnum.DESELECT.getTypeCode())){
                            viewHolder.rlMatchProd.setBackgroundResource(R.drawable.option_normor_selector);
                        }else if(operateEnum.getTypeCode().equals(OperateEnum.OUT_SELECT_NUM.getTypeCode())){

                        }
                        // Runs last, after the title and tag views already reflect the new order.
                        if(onSelectListener != null){
                            onSelectListener.onSelect(orderVo, specOperateResult);
                        }
                    }
                });
                return view;
            }
        };
    }

    /**
     * Returns null when no view is stored for the group, or when the stored view's keyid tag no
     * longer equals this group's keyid.
     */
    private TextView findTitleAmountView(OptionGroupInfo optionGroupInfo) {
        TextView titleAmountView = titleAmountViews.get(optionGroupInfo.getKeyid());
        if(titleAmountView != null && optionGroupInfo.getKeyid().equals(titleAmountView.getTag(R.id.tv_item_total_amount))){
            return titleAmountView;
        }
        return null;
    }

    /**
     * Walks orderVo the same way the tag views do. It takes the first promotion with the adapter's
     * keyid, then the first product with the matched product keyid, then the group by keyid. It
     * returns null as soon as a level has no match and does not try later promotions or products.
     */
    private OptionGroupBean findSavedOptionGroup(OptionGroupInfo optionGroup) {
        for (SalesPromMatchBean promMatchBean : orderVo.getSalesPromMatchBeans()) {
            if(promMatchBean.getKeyid().equals(promMatchInfo.getKeyid())){
                for(MatchProduceBean matchProduceBean : promMatchBean.getSelectedProduces()){
                    if(matchProduceInfo.getProdKeyId().equals(matchProduceBean.getProdKeyId())){
                        for(OptionGroupBean optionGroupBean : matchProduceBean.getOptionGroupBeans()){
                            if(optionGroup.getKeyid().equals(optionGroupBean.getKeyid())){
                                return optionGroupBean;
                            }
                        }
                        return null;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Holds the name, price and background container of one option view built in getView.
     */
    private class OptionCombinaViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptName;
        RelativeLayout rlMatchProd;
        TextView tvOptPrice;

        public OptionCombinaViewHolder(View view) {
            super(view);
            tvOptName = (TextView) view.findViewById(R.id.tv_match_name);
            rlMatchProd = (RelativeLayout) view.findViewById(R.id.rl_match_prod);
            tvOptPrice = (TextView) view.findViewById(R.id.tv_item_prod_price);
        }
    }

}
