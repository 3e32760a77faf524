/*
 * Binds a two-type list for one product inside a promotion match: type 0 rows are option-group
 * titles with a surcharge label, and type 1 rows show that group's options as tags in a
 * TagFlowLayout. Saved selections are found in orderVo by matching the promotion keyid, then the
 * product key id, then the group keyid. One shared TagAdapter builds every tag view, reading its
 * group and the title's amount view back from tags on the flow layout. A tag click passes the
 * choice to OperateSpecProduceBusiness and replaces orderVo with the returned order. It then
 * updates the title amount and tag background, notifies the listener and refreshes the activity.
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
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.business.CartBusiness;
import com.zalvonor.business.OperateSpecProduceBusiness;
import com.zalvonor.common.constants.dim.OperateEnum;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;
import com.zalvonor.common.util.YpNumberUtil;
import com.zalvonor.common.vo.SpecOperateResult;
import com.zalvonor.common.vo.SpecProduceOrderVo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.constants.AdapterConstants;
import com.zalvonor.view.flowlayout.FlowLayout;
import com.zalvonor.view.flowlayout.TagAdapter;
import com.zalvonor.view.flowlayout.TagFlowLayout;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多商品组合点餐
 */
public class MatchOptionAdapter extends BaseMultiItemQuickAdapter<OptionBean, BaseViewHolder> {

    private CartBusiness cartBusiness = CartBusiness.shareInstance();
    private OperateSpecProduceBusiness operateSpecProduceBusiness = OperateSpecProduceBusiness.shareInstance();
    private OnSelectListener onSelectListener;
    /**
     * Prefix for every price and surcharge this adapter writes; it is not reassigned anywhere in
     * this class.
     */
    private String currency = "$";
    /**
     * A single instance is created in the constructor and shared by all option rows, so convert
     * must set its data before attaching it to a flow layout.
     */
    private TagAdapter tagAdapter;
    /**
     * Set when a title row (type 0) is bound. Each title's amount view is also recorded per group,
     * so an option row finds its own group's amount view whichever row is bound first.
     */
    private TextView tvItemTotalAmount;
    /**
     * Keyed by group keyid; a recycled TextView can stay mapped under an old group, which is why
     * findTitleAmountView also checks the view's tag.
     */
    private Map<Object, TextView> titleAmountViews = new HashMap<>();

    /**
     * The order being edited; every saved-selection lookup reads it, and each tag click replaces
     * it with the order the business call returns.
     */
    private SpecProduceOrderVo orderVo;
    private SalesPromMatchInfo promMatchInfo;
    private YoShopProduceInfo matchProduceInfo;
    private List<SpecProduceOrderVo> cartOrderVos;

    /**
     * Both layouts are registered before the tag adapter is built, and each OptionBean's item type
     * picks which layout convert receives.
     */
    public MatchOptionAdapter(List<OptionBean> data, SalesPromMatchInfo promMatchInfo,
                              List<SpecProduceOrderVo> cartOrderVos, YoShopProduceInfo matchProduceInfo, SpecProduceOrderVo specProduceOrderVo) {
        super(data);
        this.orderVo = specProduceOrderVo;
        this.promMatchInfo = promMatchInfo;
        this.matchProduceInfo = matchProduceInfo;
        this.cartOrderVos = cartOrderVos;
        addItemType(0, R.layout.item_order_optiontitle);
        addItemType(1, R.layout.item_order_optioncontent);
        initSetMatchAdapterView();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Runs for each bound row; the view type decides whether a title or an option grid is filled,
     * and both read the same group info from the item.
     */
    @Override
    protected void convert(BaseViewHolder helper, OptionBean item) {

        OptionGroupInfo optionGroupInfo  = item.getOptionGroupInfo();
        switch (helper.getItemViewType()) {
            case 0:
                tvItemTotalAmount = helper.getView(R.id.tv_item_total_amount);
                // Records which group currently owns this view, so a later lookup can tell when
                // recycling has handed it to a different group.
                tvItemTotalAmount.setTag(R.id.tv_item_total_amount, optionGroupInfo.getKeyid());
                titleAmountViews.put(optionGroupInfo.getKeyid(), tvItemTotalAmount);
                // A recycled title row shows this group's saved surcharge, not the last group's.
                OptionGroupBean savedGroupBean = findSavedOptionGroup(optionGroupInfo);
                // The saved amount is a string parsed with Double.valueOf, so non-numeric text
                // would throw NumberFormatException. Example: amount 2.5 shows PLUS, then "$",
                // then numFormat_2 of 2.5.
                if (savedGroupBean != null && Double.valueOf(savedGroupBean.getOptionsAmount()) != 0) {
                    tvItemTotalAmount.setVisibility(View.VISIBLE);
                    tvItemTotalAmount.setText(AdapterConstants.PLUS);
                    tvItemTotalAmount.append(currency);
                    tvItemTotalAmount.append(YpNumberUtil.numFormat_2(savedGroupBean.getOptionsAmount()));
                } else {
                    // Only the text is cleared here; the view's visibility is left as it was.
                    tvItemTotalAmount.setText("");
                }
                List<ProduceOptionInfo> optList = optionGroupInfo.getOptionProductInfo();
                // An empty choose count falls back to the number of options in the group, e.g. 4
                // options and no count give "4".
                String strMostChoose = optionGroupInfo.getChooseCount();
                if(ValidateUtil.validateEmpty(strMostChoose)){
                    strMostChoose = optList.size() + "";
                }
                if (mData.size() > 0 && !ValidateUtil.validateEmpty(strMostChoose)) {
                    String title = BaseActivity.context.getString(R.string.mostchooseY);
                    String mostChoose = "";
                    // Integer.valueOf throws on non-numeric text. A count of 0 is shown as the
                    // option count, so "0" with 3 options shows 3, while "2" shows 2.
                    if (Integer.valueOf(strMostChoose) == 0) {
                        mostChoose += optList.size() + AdapterConstants.EMPTY;
                    } else {
                        mostChoose = strMostChoose;
                    }
                    // The AdapterConstants.Y placeholder in the resource text is swapped for the
                    // computed count.
                    title = title.replace(AdapterConstants.Y, mostChoose);
                    helper.setText(R.id.tv_match_title, optionGroupInfo.getGroupName() + "  " + title);
                } else {
                    helper.setText(R.id.tv_match_title, optionGroupInfo.getGroupName());
                }

                break;
            case 1:
                List<ProduceOptionInfo> proOptionInfoList = item.getProOptionInfoList();
                TagFlowLayout flowLayout = helper.getView(R.id.flow_option);
                // The group's title amount view (null while that title is not bound) and the group
                // ride on the flow layout's tags so getView can read them back for each tag.
                flowLayout.setTag(R.id.tv_item_total_amount, findTitleAmountView(optionGroupInfo));
                flowLayout.setTag(optionGroupInfo);
                // Because the tag adapter is shared, its data is replaced with this group's
                // options before being set, and the layout then builds one tag per option.
                tagAdapter.setData(proOptionInfoList);
                flowLayout.setAdapter(tagAdapter);
                break;
        }
    }

    /**
     * Builds the shared TagAdapter; its getView runs once per option tag and creates a fresh view
     * each time.
     */
    private void initSetMatchAdapterView() {
        tagAdapter = new TagAdapter() {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {

                // Both values come from the tags set in convert: the group must be present because
                // its keyid is read, but the amount view may be null.
                OptionGroupInfo optionGroup = (OptionGroupInfo) parent.getTag();
                TextView tvCurrentItemTotalAmount = (TextView) parent.getTag(R.id.tv_item_total_amount);
                // Starts empty, so a group with no saved entry shows every tag unselected.
                List<ProduceOptionBean> optionBeanList = new ArrayList<>();
                // Walks promotion, then product, then group; each break stops at the first match
                // at that level, so duplicate keyids after it are ignored.
                for (SalesPromMatchBean match : orderVo.getSalesPromMatchBeans()) {
                    if (match.getKeyid().equals(promMatchInfo.getKeyid())) {
                        for (MatchProduceBean matchBean : match.getSelectedProduces()) {
                            if (matchProduceInfo.getProdKeyId().equals(matchBean.getProdKeyId())) {
                                for (OptionGroupBean optionGroupBean : matchBean.getOptionGroupBeans()) {
                                    if (optionGroup.getKeyid().equals(optionGroupBean.getKeyid())) {
                                        optionBeanList = optionGroupBean.getSelectedOptions();
                                        Double optionsAmount = Double.valueOf(optionGroupBean.getOptionsAmount());
                                        // A zero amount or a missing view leaves the title's text
                                        // untouched.
                                        if (tvCurrentItemTotalAmount != null && optionsAmount != 0) {
                                            tvCurrentItemTotalAmount.setText(AdapterConstants.PLUS);
                                            tvCurrentItemTotalAmount.append(currency);
                                            tvCurrentItemTotalAmount.append(YpNumberUtil.numFormat_2(optionGroupBean.getOptionsAmount()));
                                        }
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }

                View inflate = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_optname_produce, parent, false);
                final OptionCombinaViewHolder optionHolder = new OptionCombinaViewHolder(inflate);
                // The option at this position in the list most recently given to setData.
                final ProduceOptionInfo produceOptionInfo = (ProduceOptionInfo) this.getItem(position);

                // Appended to the price view's existing text on a freshly inflated view; the price
                // value is written without formatting.
                optionHolder.tvOptPrice.append(currency + produceOptionInfo.getPriceValue());
                optionHolder.tvOptName.setText(produceOptionInfo.getOptName());
                // A tag is marked selected when its optKeyid appears in the saved selections;
                // otherwise it keeps the layout's default background.
                for (ProduceOptionBean option : optionBeanList) {
                    if (option.getOptKeyid().equals(produceOptionInfo.getOptKeyid())) {
                        optionHolder.rlMatchProd.setBackgroundResource(R.drawable.option_select_selector);
                        break;
                    }
                }
                optionHolder.rlMatchProd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The business call decides select, deselect or limit reached, and returns
                        // the updated order and the group's new surcharge.
                        SpecOperateResult result = operateSpecProduceBusiness.onClickMatchOptionGroup(orderVo, promMatchInfo, matchProduceInfo, optionGroup, produceOptionInfo);
                        // Looked up again at click time because the view present when the tag was
                        // built may since have been recycled for another group.
                        TextView tvCurrentItemTotalAmount = findTitleAmountView(optionGroup);

                        // Replaced before the listener and doFresh run, so both, and any later tag
                        // builds, see the new selection.
                        orderVo = result.getSpecProduceOrderVo();

                        // A nonzero surcharge is shown with a plus sign and currency; zero hides
                        // the title amount.
                        if (tvCurrentItemTotalAmount != null && Double.valueOf(result.getOptionsAmount()) != 0) {
                            tvCurrentItemTotalAmount.setVisibility(View.VISIBLE);
                            tvCurrentItemTotalAmount.setText(AdapterConstants.PLUS);
                            tvCurrentItemTotalAmount.append(currency);
                            tvCurrentItemTotalAmount.append(YpNumberUtil.numFormat_2(result.getOptionsAmount()));
                        } else if (tvCurrentItemTotalAmount != null) {
                            tvCurrentItemTotalAmount.setVisibility(View.GONE);
                        }

                        /*更新view视图*/
                        OperateEnum operateEnum = result.getOperateEnum();
                        // Compared by type code, so the background follows the business result
                        // rather than the tag's previous state.
                        if (operateEnum.getTypeCode().equals(OperateEnum.SELECT.getTypeCode())) {
                            optionHolder.rlMatchProd.setBackgroundResource(R.drawable.option_select_selector);
                        } else if (operateEnum.getTypeCode().equals(OperateEnum.DESELECT.getTypeCode())) {
                            optionHolder.rlMatchProd.setBackgroundResource(R.drawable.option_normor_selector);
                        } else if (operateEnum.getTypeCode().equals(OperateEnum.OUT_SELECT_NUM.getTypeCode())) {
                            // selection limit reached: the background stays unchanged
                        }

                        // The listener is optional and runs before the activity refresh.
                        if(onSelectListener != null){
                            onSelectListener.onSelect(orderVo, result);
                        }

                        BaseActivity.context.doFresh(0, orderVo);

                    }
                });
                return inflate;
            }
        };
    }

    /**
     * The amount view of the group's title row, or null once that view shows another group.
     */
    private TextView findTitleAmountView(OptionGroupInfo optionGroupInfo) {
        TextView titleAmountView = titleAmountViews.get(optionGroupInfo.getKeyid());
        // Example: a view mapped under group A but later rebound to group B carries tag B, so a
        // lookup for A returns null.
        if (titleAmountView != null && optionGroupInfo.getKeyid().equals(titleAmountView.getTag(R.id.tv_item_total_amount))) {
            return titleAmountView;
        }
        return null;
    }

    /**
     * Same path as the loop in getView, returning the saved group or null. It stops at the first
     * matching promotion and product even when the group is absent from them.
     */
    private OptionGroupBean findSavedOptionGroup(OptionGroupInfo optionGroup) {
        for (SalesPromMatchBean match : orderVo.getSalesPromMatchBeans()) {
            if (match.getKeyid().equals(promMatchInfo.getKeyid())) {
                for (MatchProduceBean matchBean : match.getSelectedProduces()) {
                    if (matchProduceInfo.getProdKeyId().equals(matchBean.getProdKeyId())) {
                        for (OptionGroupBean optionGroupBean : matchBean.getOptionGroupBeans()) {
                            if (optionGroup.getKeyid().equals(optionGroupBean.getKeyid())) {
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
     * Holds one tag's views; a new holder is made per tag view and is not reused.
     */
    private class OptionCombinaViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptPrice;
        TextView tvOptName;
        RelativeLayout rlMatchProd;

        public OptionCombinaViewHolder(View itemView) {
            super(itemView);
            this.tvOptName = (TextView) itemView.findViewById(R.id.tv_match_name);
            this.rlMatchProd = (RelativeLayout) itemView.findViewById(R.id.rl_match_prod);
            this.tvOptPrice = (TextView) itemView.findViewById(R.id.tv_item_prod_price);
        }
    }

    /**
     * Called after each tag click with the updated order and the business result.
     */
    public interface OnSelectListener{
        void onSelect(SpecProduceOrderVo orderVo, SpecOperateResult result);
    }


    /* getter and setter */
    public SpecProduceOrderVo getOrderVo() {
        // Includes every change made by tag clicks since construction or the last setOrderVo.
        return orderVo;
    }

    public void setOrderVo(SpecProduceOrderVo orderVo) {
        // Later binds and clicks use the new order, but no rows are rebound here.
        this.orderVo = orderVo;
    }
}
