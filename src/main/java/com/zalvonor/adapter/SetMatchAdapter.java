/*
 * Binds set-meal match groups as title rows (type 0), which show the group name, a choice limit
 * and an extra price, and content rows (type 1), whose TagFlowLayout shows the group's products as
 * tags. Taps on a product or an option go through OperateSpecProduceBusiness, which returns a new
 * SpecProduceOrderVo. The adapter keeps that order in orderVo, merges it with the cart orders
 * through CartBusiness and passes it to BaseActivity.context.doFresh. Products flagged PACKFLAG
 * expand into a nested RecyclerView of MatchOptionAdapter groups, with a footer of product-level
 * options. The shared TagAdapters read per-row context from tags on their parent layout, so those
 * tags must be set before setAdapter.
 */
package com.zalvonor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvonor.adapterentity.OptionBean;
import com.zalvonor.adapterentity.ProdSetMatchBean;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.CartBusiness;
import com.zalvonor.business.OperateSpecProduceBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.constants.dim.OperateEnum;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;
import com.zalvonor.common.vo.OptionsOperateResult;
import com.zalvonor.common.vo.SpecOperateResult;
import com.zalvonor.common.vo.SpecProduceOrderVo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.constants.AdapterConstants;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.flowlayout.FlowLayout;
import com.zalvonor.view.flowlayout.TagAdapter;
import com.zalvonor.view.flowlayout.TagFlowLayout;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared state flows one way: a type 0 bind stores its total TextView in tvItemTotalAmount, and
 * the next type 1 bind tags its flow layout with it. A title row must therefore be bound before
 * its content row.
 */
public class SetMatchAdapter extends BaseMultiItemQuickAdapter<ProdSetMatchBean, BaseViewHolder> {
    /**
     * Total label of the most recently bound title row. It is overwritten on every type 0 bind.
     */
    private TextView tvItemTotalAmount;
    /**
     * When true, click listeners and the nested option list of each product tag are attached 1500
     * ms after the tag is built, not at once. It is cleared when a PACKFLAG product is deselected.
     */
    private boolean delayLoad;
    /**
     * A single instance is shared by every content row. Each bind replaces its data with that
     * row's products.
     */
    private TagAdapter prodMatchAdapter;
    /**
     * Shared adapter for the footer flow of product-level options. It is recreated when a PACKFLAG
     * product is deselected.
     */
    private TagAdapter matchProdOptionAdapter;
    private TagAdapter MatchProdOptionAdapter;
    /**
     * Choice limit of the content row bound last. An empty chooseCount gives 0.
     */
    private int matchCount = 0;
    private OperateSpecProduceBusiness operateSpecProduceBusiness = OperateSpecProduceBusiness.shareInstance();
    private CartBusiness cartBusiness = CartBusiness.shareInstance();
    /**
     * Cart orders that each changed order is merged against in matchCartOderVo.
     */
    private List<SpecProduceOrderVo> cartOrderVos;
    /**
     * Working order. Every product or option operation replaces it with the order returned by the
     * business layer, then with the cart-merged result.
     */
    private SpecProduceOrderVo orderVo;
    /**
     * Prefix written before every amount this adapter displays.
     */
    private String currency = "";
    /**
     * The nested option adapter created last. The list and map below track all of them.
     */
    private MatchOptionAdapter matchOptionAdapter;

    private OnSelectListener onSelectListener;
    private List<MatchOptionAdapter> matchOptionAdapters = new ArrayList<>();
    /**
     * Keyed by promotion keyid, then "_", then product keyid, so a promotion "P1" and a product
     * "A7" give "P1_A7". One live adapter is kept per product within a promotion.
     */
    private Map<String, MatchOptionAdapter> matchOptionAdapterByKey = new HashMap<>();

    /**
     * The two view types must be registered before binding. Both TagAdapters are created here
     * because convert and setOtionAdapter use them without checking for null.
     */
    public SetMatchAdapter(String currency, List<ProdSetMatchBean> data, List<SpecProduceOrderVo> cartOrderVos, SpecProduceOrderVo orderVo, boolean delayLoad) {
        super(data);
        addItemType(0, R.layout.item_order_optiontitle);
        addItemType(1, R.layout.item_order_optioncontent);
        this.cartOrderVos = cartOrderVos;
        this.orderVo = orderVo;
        this.delayLoad = delayLoad;
        this.currency = currency;
        initSetMatchAdapterView();
        initMatchProdAdapter();
    }

    /**
     * 设置监听回调
     *
     * @param onSelectListener
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        // May stay null. The nested option callback checks it before calling, and that callback is
        // the only place this class calls it.
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProdSetMatchBean item) {
        SalesPromMatchInfo promMatch = item.getSalesPromMatchInfo();

        switch (helper.getItemViewType()) {
            case 0:
                tvItemTotalAmount = helper.getView(R.id.tv_item_total_amount);

                String maxChoice = promMatch.getChooseCount();
                List<YoShopProduceInfo> produceInfos = item.getMatchProduceInfos();
                // The limit text is added only when there are products and chooseCount is not
                // empty. With 4 products and chooseCount "2", XselectY gets X replaced by "4" and
                // Y by "2", then two spaces join it to the name.
                if (produceInfos.size() > 0 && !ValidateUtil.validateEmpty(maxChoice)) {
                    String select = BaseActivity.context.getString(R.string.XselectY);
                    select = select.replace(AdapterConstants.X, produceInfos.size() + AdapterConstants.EMPTY);
                    select = select.replace(AdapterConstants.Y, maxChoice);
                    helper.setText(R.id.tv_match_title, promMatch.getPromName() + AdapterConstants.TWOSPACE + select);
                } else {
                    helper.setText(R.id.tv_match_title, promMatch.getPromName());
                }

                // A promotion price of exactly 0.0 hides the label. Any other price shows PLUS,
                // the currency and the price formatted by decimalFormat_2.
                if (promMatch.getPromPriceD() != 0.0) {
                    tvItemTotalAmount.setVisibility(View.VISIBLE);
                    tvItemTotalAmount.setText(AdapterConstants.PLUS);
                    tvItemTotalAmount.append(currency);
                    String setPriceRang = YpNumberUtil.decimalFormat_2(promMatch.getPromPriceD());
                    tvItemTotalAmount.append(setPriceRang);
                } else {
                    tvItemTotalAmount.setVisibility(View.GONE);
                }
                break;
            case 1:
                String maxChoices = item.getSalesPromMatchInfo().getChooseCount();
                List<YoShopProduceInfo> info = item.getMatchProduceInfos();
                // An empty chooseCount gives 0. A non-numeric value makes the Integer constructor
                // throw NumberFormatException.
                matchCount = ValidateUtil.validateEmpty(maxChoices) ? 0 : Integer.valueOf(new Integer(maxChoices));

                TagFlowLayout flowOption = (TagFlowLayout) helper.getView(R.id.flow_option);

                // The adapter is shared across rows, so getView reads the title total and the
                // promotion from these tags. They must be set before setAdapter triggers getView.
                flowOption.setTag(R.id.tv_item_total_amount, tvItemTotalAmount);
                flowOption.setTag(promMatch);
                flowOption.setMaxSelectCount(matchCount);
                // The data is replaced on the shared adapter just before it is attached, so each
                // flow layout renders the product list current at its own bind.
                prodMatchAdapter.setData(info);
                flowOption.setAdapter(prodMatchAdapter);
                break;
        }
    }

    private void initSetMatchAdapterView() {
        // Builds one product tag. It finds this promotion's entry in orderVo to style the tag as
        // selected and, if delayLoad is set, defers the click wiring.
        prodMatchAdapter = new TagAdapter() {
            @Override
            public View getView(FlowLayout parent, int position, final Object o) {

                TextView textView = (TextView) parent.getTag(R.id.tv_item_total_amount);
                final SalesPromMatchInfo promMatch = (SalesPromMatchInfo) parent.getTag();
                List<MatchProduceBean> prodList = new ArrayList<>();
                // The first SalesPromMatchBean with the same keyid supplies the selected products
                // and refreshes the title total. If none matches, prodList stays empty and every
                // tag renders unselected.
                for (SalesPromMatchBean selectedMat : orderVo.getSalesPromMatchBeans()) {
                    if (promMatch.getKeyid().equals(selectedMat.getKeyid())) {
                        prodList = selectedMat.getSelectedProduces();
                        validatePriceIsZero(selectedMat.getTotalAmount(), textView);
                        break;
                    }
                }

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spec_combination, parent, false);
                final ProductMatchViewHolder viewHolder = new ProductMatchViewHolder(view);

                final YoShopProduceInfo produceInfo = (YoShopProduceInfo) getItem(position);
                viewHolder.tvOptName.setText(produceInfo.getProdName());

                // A product counts as selected when its prodKeyId appears among the selected
                // produces. Only the first match is styled.
                for (MatchProduceBean produceBean : prodList) {
                    if (produceBean.getProdKeyId().equals(produceInfo.getProdKeyId())) {
                        viewHolder.llGroup.setBackgroundResource(R.drawable.option_select_selector);
                        viewHolder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.green));

                        // Only PACKFLAG products get the price, the collapsed-count text and the
                        // expanded option list. Other selected products only change background and
                        // colour.
                        if (AdapterConstants.PACKFLAG.equals(produceInfo.getOptFlag())) {
                            viewHolder.tvCombinaPrice.setVisibility(View.VISIBLE);
                            if (produceInfo.getProdPriceD() != 0.0) {
                                viewHolder.tvCombinaPrice.setVisibility(View.VISIBLE);
                                viewHolder.tvCombinaPrice.setText(currency);
                                viewHolder.tvCombinaPrice.append(YpNumberUtil.numFormat_2(produceInfo.getProdPrice()));
                                viewHolder.tvCombinaPrice.append(BaseActivity.context.getString(R.string.copy));
                            }

                            viewHolder.tvCombSelectCount.setText(produceBean.getSelectedOptionsCount());
                            viewHolder.llCombinaOption.setVisibility(View.VISIBLE);
                            // The count text is filled in but hidden, because the list starts
                            // expanded with the addition_on indicator. The llCombinaOption click
                            // handler shows the count again when the list collapses.
                            viewHolder.tvCombSelectCount.setVisibility(View.GONE);
                            viewHolder.ivAdd.setVisibility(View.GONE);
                            viewHolder.ivIndicate.setVisibility(View.VISIBLE);
                            viewHolder.ivIndicate.setBackgroundResource(R.drawable.addition_on);
                            viewHolder.rvMatchOption.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
                // This runs after the selection loop, so a sold-out product is shown greyed and
                // collapsed even if the order lists it as selected.
                if (produceInfo.getQty() <= 0) {
                    viewHolder.rvMatchOption.setVisibility(View.GONE);
                    viewHolder.tvSoldOut.setVisibility(View.VISIBLE);
                    viewHolder.llCombinaOption.setVisibility(View.GONE);
                    viewHolder.llGroup.setBackgroundResource(R.drawable.option_normor_selector);
                    viewHolder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.gray));
                } else {
                    viewHolder.tvSoldOut.setVisibility(View.GONE);
                }
                if (delayLoad) {
                    // Until the delay ends, the tag has no click listeners and its nested
                    // RecyclerView has no adapter.
                    CommonApplication.golbleHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initProdOption(viewHolder, produceInfo, promMatch, textView);
                        }
                    }, 1500);
                } else {
                    initProdOption(viewHolder, produceInfo, promMatch, textView);
                }
                return view;
            }
        };
    }

    /**
     * Builds the nested option list for one product tag, then attaches the product tap handler and
     * the expand/collapse handler. The textView parameter is the title row's total label.
     */
    private void initProdOption(final ProductMatchViewHolder viewHolder, final YoShopProduceInfo produceInfo,
                                final SalesPromMatchInfo promMatch, final TextView textView) {
        setOtionAdapter(produceInfo, viewHolder, promMatch, textView);
        viewHolder.llGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored when the product quantity is 0 or less. A non-numeric
                // quantity makes parseInt throw NumberFormatException.
                int capacity = Integer.parseInt(produceInfo.getProdQty());
                if (capacity > 0) {
                    // The business call decides whether the tap selects, deselects or exceeds the
                    // group's limit. The returned total updates the title label before the view is
                    // restyled.
                    SpecOperateResult specOperateResult = operateSpecProduceBusiness.onClickMatchProduce(orderVo, promMatch, produceInfo);
                    validatePriceIsZero(specOperateResult.getTotalAmount(), textView);
                    orderVo = specOperateResult.getSpecProduceOrderVo();
                    OperateEnum operateEnum = specOperateResult.getOperateEnum();

                    // Results are compared by type code, not by enum identity.
                    if (operateEnum.getTypeCode().equals(OperateEnum.SELECT.getTypeCode())) {
                        viewHolder.llGroup.setBackgroundResource(R.drawable.option_select_selector);
                        viewHolder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.green));
                        if (produceInfo.getProdPriceD() != 0.0) {
                            viewHolder.tvCombinaPrice.setVisibility(View.VISIBLE);
                            viewHolder.tvCombinaPrice.setText(AdapterConstants.PLUS);
                            viewHolder.tvCombinaPrice.append(YpNumberUtil.numFormat_2(produceInfo.getProdPrice()));
                            viewHolder.tvCombinaPrice.append(BaseActivity.context.getString(R.string.copy));
                        }
                        if (AdapterConstants.PACKFLAG.equals(produceInfo.getOptFlag())) {
                            viewHolder.llCombinaOption.setVisibility(View.VISIBLE);
                            viewHolder.rvMatchOption.setVisibility(View.VISIBLE);
                        }
                    } else if (operateEnum.getTypeCode().equals(OperateEnum.DESELECT.getTypeCode())) {
                        viewHolder.tvCombSelectCount.setVisibility(View.GONE);
                        viewHolder.ivAdd.setVisibility(View.GONE);
                        viewHolder.ivIndicate.setVisibility(View.VISIBLE);
                        viewHolder.ivIndicate.setBackgroundResource(R.drawable.addition_big);

                        viewHolder.llGroup.setBackgroundResource(R.drawable.option_normor_selector);
                        viewHolder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.gray));
                        viewHolder.tvCombinaPrice.setVisibility(View.GONE);
                        viewHolder.tvCombSelectCount.setText("0");
                        // Deselecting a PACKFLAG product collapses its option list. It also
                        // replaces the shared option TagAdapter and turns off delayed loading for
                        // tags built afterwards.
                        if (AdapterConstants.PACKFLAG.equals(produceInfo.getOptFlag())) {
                            delayLoad = false;
                            initMatchProdAdapter();
                            viewHolder.llCombinaOption.setVisibility(View.GONE);
                            viewHolder.rvMatchOption.setVisibility(View.GONE);
                        }
                    } else if (operateEnum.getTypeCode().equals(OperateEnum.OUT_SELECT_NUM.getTypeCode())) {
                        // The view is not restyled here. The merge and doFresh below still run for
                        // this result.
                        ToastView.show(BaseActivity.context.getString(R.string.over_count));
                    }

                    // Every handled result, including an over-limit one, is merged with the cart
                    // orders and handed to doFresh with 0.
                    orderVo = cartBusiness.matchCartOderVo(cartOrderVos, orderVo);
                    BaseActivity.context.doFresh(0, orderVo);
                }
            }
        });
        // Toggles the nested option list. Collapsing shows the selected-count badge and the add
        // icon only when the count text is non-empty and not "0"; otherwise the large indicator is
        // shown. Expanding always shows the addition_on indicator.
        viewHolder.llCombinaOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.rvMatchOption.getVisibility() == View.VISIBLE) {
                    if (!ValidateUtil.validateEmpty(viewHolder.tvCombSelectCount.getText().toString()) &&
                            !viewHolder.tvCombSelectCount.getText().toString().equals("0")) {
                        viewHolder.tvCombSelectCount.setVisibility(View.VISIBLE);
                        viewHolder.ivAdd.setVisibility(View.VISIBLE);
                        viewHolder.ivIndicate.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvCombSelectCount.setVisibility(View.GONE);
                        viewHolder.ivAdd.setVisibility(View.GONE);
                        viewHolder.ivIndicate.setVisibility(View.VISIBLE);
                        viewHolder.ivIndicate.setBackgroundResource(R.drawable.addition_big);
                    }
                    viewHolder.rvMatchOption.setVisibility(View.GONE);

                } else {
                    viewHolder.tvCombSelectCount.setVisibility(View.GONE);
                    viewHolder.ivAdd.setVisibility(View.GONE);
                    viewHolder.ivIndicate.setVisibility(View.VISIBLE);
                    viewHolder.ivIndicate.setBackgroundResource(R.drawable.addition_on);
                    viewHolder.rvMatchOption.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fills a product's nested RecyclerView with option groups and attaches a footer holding a
     * flow of the product's own options. It also registers the new MatchOptionAdapter so
     * setOrderVo can reach it.
     */
    private void setOtionAdapter(final YoShopProduceInfo produceInfo, ProductMatchViewHolder viewHolder, final SalesPromMatchInfo promMatch, final TextView textView) {
        // Inflated with no parent, because the view is attached through addFooterView below.
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_prod_option, null, false);
        TagFlowLayout flowOption = footerView.findViewById(R.id.flow_option);
        TextView tvOption = footerView.findViewById(R.id.tv_addition_title);
        final TextView tvItemTotalAmount = footerView.findViewById(R.id.tv_item_total_amount);
        List<OptionGroupInfo> groupOptions = produceInfo.getOptionGroupInfos();
        List<OptionBean> optionBeans = new ArrayList<>();

        // Each group becomes a type 0 title bean followed by a type 1 content bean sharing the
        // same option list, so 2 groups give 4 rows.
        if (groupOptions.size() > 0) {
            for (OptionGroupInfo group : groupOptions) {
                List<ProduceOptionInfo> chooseOptions = group.getOptionProductInfo();
                OptionBean titleBean = new OptionBean(0, group, chooseOptions);
                OptionBean optionBean = new OptionBean(1, group, chooseOptions);
                optionBeans.add(titleBean);
                optionBeans.add(optionBean);
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setAutoMeasureEnabled(true);
        viewHolder.rvMatchOption.setLayoutManager(manager);

        // The adapter receives the current orderVo at creation. Later replacements reach it only
        // through setOrderVo or through its own select callback.
        matchOptionAdapter = new MatchOptionAdapter(optionBeans, promMatch, cartOrderVos, produceInfo, orderVo);

        viewHolder.rvMatchOption.setAdapter(matchOptionAdapter);
        // The current nested adapter of each product is kept so that setOrderVo can hand a
        // replaced order to all of them.
        MatchOptionAdapter staleAdapter = matchOptionAdapterByKey.put(promMatch.getKeyid() + "_" + produceInfo.getProdKeyId(), matchOptionAdapter);
        if (staleAdapter != null) {
            matchOptionAdapters.remove(staleAdapter);
        }
        matchOptionAdapters.add(matchOptionAdapter);

        // A selection inside the nested list replaces orderVo, forwards it to the outer listener
        // and refreshes the title row's total from the result.
        matchOptionAdapter.setOnSelectListener(new MatchOptionAdapter.OnSelectListener() {
            @Override
            public void onSelect(SpecProduceOrderVo specProduceOrderVo,SpecOperateResult result) {
                orderVo = specProduceOrderVo;
                if (null != onSelectListener) {
                    onSelectListener.onSelect(orderVo);
                }
               validatePriceIsZero(result.getTotalAmount(),textView);
            }
        });

        List prodOptionList = Arrays.asList(produceInfo.getProdOptAry());

        // The footer flow reads product, promotion and its own footer total label from these tags
        // in matchProdOptionAdapter.getView, so they are set before setAdapter.
        flowOption.setTag(R.id.match_produce_info, produceInfo);
        flowOption.setTag(R.id.sales_prom_match, promMatch);
        flowOption.setTag(R.id.tv_amount, this.tvItemTotalAmount);
        flowOption.setTag(R.id.tv_item_total_amount, tvItemTotalAmount);

        // Without product-level options, the footer keeps no adapter and its title and total keep
        // their inflated visibility.
        if (prodOptionList.size() > 0) {
            tvOption.setVisibility(View.VISIBLE);
            tvItemTotalAmount.setVisibility(View.VISIBLE);
            matchProdOptionAdapter.setData(prodOptionList);
            flowOption.setAdapter(matchProdOptionAdapter);
        }
        matchOptionAdapter.addFooterView(footerView);
    }

    private void initMatchProdAdapter() {
        // Builds one product-level option tag. The tag is styled from the matching selected option
        // in orderVo, and it is given select, minus and plus handlers that update the footer
        // total.
        matchProdOptionAdapter = new TagAdapter() {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prod_option, parent, false);
                ProduceOptionInfo prodOption = (ProduceOptionInfo) getItem(position);
                final MatchOptionViewHolder viewHolder = new MatchOptionViewHolder(view);

                final YoShopProduceInfo matchProduceInfo = (YoShopProduceInfo) parent.getTag(R.id.match_produce_info);
                final SalesPromMatchInfo salesPromMatch = (SalesPromMatchInfo) parent.getTag(R.id.sales_prom_match);
                final TextView tvItemTotalAmount = (TextView) parent.getTag(R.id.tv_item_total_amount);

                // Walks promotion keyid, then product keyid, then option keyid, stopping at the
                // first match on each level. If there is no match at any level, the tag stays in
                // its inflated, unselected state.
                for (SalesPromMatchBean selectedMatch : orderVo.getSalesPromMatchBeans()) {
                    if (selectedMatch.getKeyid().equals(salesPromMatch.getKeyid())) {
                        for (MatchProduceBean selectedProd : selectedMatch.getSelectedProduces()) {
                            if (selectedProd.getProdKeyId().equals(matchProduceInfo.getProdKeyId())) {
                                for (final ProduceOptionBean selectedOption : selectedProd.getSelectedOptions()) {
                                    if (selectedOption.getOptKeyid().equals(prodOption.getOptKeyid())) {
                                        viewHolder.rlMatchProd.setBackgroundResource(R.drawable.option_select_selector);
                                        viewHolder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.main_green));
                                        viewHolder.llAddCart.setVisibility(View.VISIBLE);
                                        // A price that parses to exactly 0.0 shows no price text.
                                        if (Double.valueOf(prodOption.getPriceValue()) != 0.0) {
                                            viewHolder.tvItemProdPrice.setVisibility(View.VISIBLE);
                                            viewHolder.tvItemProdPrice.setText(AdapterConstants.PLUS);
                                            viewHolder.tvItemProdPrice.append(YpNumberUtil.numFormat_2(prodOption.getPriceValue()));
                                            viewHolder.tvItemProdPrice.append(BaseActivity.context.getString(R.string.copy));
                                        }
                                        // The stored cart number is shown as the option's current
                                        // count.
                                        viewHolder.tvCount.setText(selectedOption.getCartNum());
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
                viewHolder.tvOptName.setText(prodOption.getOptName());

                final ProduceOptionInfo finalProdOption = prodOption;
                viewHolder.rlMatchProd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a SELECT result restyles the tag and sets the count to ONE. For
                        // other results the order, footer total, merge and doFresh are still
                        // updated but the tag view is left as it was.
                        SpecOperateResult specOperateResult = operateSpecProduceBusiness.onClickMatchProduceOption(orderVo, salesPromMatch, matchProduceInfo, finalProdOption);
                        orderVo = specOperateResult.getSpecProduceOrderVo();
                        validatePriceIsZero(specOperateResult.getOptionsAmount(), tvItemTotalAmount);
                        OperateEnum operateEnum = specOperateResult.getOperateEnum();
                        if (operateEnum.getTypeCode().equals(OperateEnum.SELECT.getTypeCode())) {
                            viewHolder.rlMatchProd.setBackgroundResource(R.drawable.option_select_selector);
                            viewHolder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.main_green));
                            viewHolder.llAddCart.setVisibility(View.VISIBLE);
                            if (Double.valueOf(finalProdOption.getPriceValue()) != 0.0) {
                                viewHolder.tvItemProdPrice.setVisibility(View.VISIBLE);
                                viewHolder.tvItemProdPrice.setText(AdapterConstants.PLUS);
                                viewHolder.tvItemProdPrice.append(YpNumberUtil.numFormat_2(finalProdOption.getPriceValue()));
                                viewHolder.tvItemProdPrice.append(BaseActivity.context.getString(R.string.copy));
                            }
                            viewHolder.tvCount.setText(AdapterConstants.ONE);
                        }
                        orderVo = cartBusiness.matchCartOderVo(cartOrderVos, orderVo);
                        BaseActivity.context.doFresh(0, orderVo);
                    }
                });

                final ProduceOptionInfo finalProdOption1 = prodOption;
                viewHolder.ivMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The business layer lowers the option count by one. When it reaches 0,
                        // the stepper and price are hidden and the tag returns to the unselected
                        // style; otherwise the new count is shown.
                        OptionsOperateResult result = operateSpecProduceBusiness.subMatchProduceOptionOneByOne(orderVo, salesPromMatch, matchProduceInfo, finalProdOption1);
                        orderVo = result.getOrderVo();
                        validatePriceIsZero(result.getOptionsAmount(), tvItemTotalAmount);
                        if (result.getOptionCartNum() == 0) {
                            viewHolder.llAddCart.setVisibility(View.GONE);
                            viewHolder.tvItemProdPrice.setVisibility(View.GONE);
                            viewHolder.rlMatchProd.setBackgroundResource(R.drawable.option_normor_selector);
                            viewHolder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.txt_grey));
                        } else {
                            viewHolder.tvCount.setText(String.valueOf(result.getOptionCartNum()));
                        }

                        orderVo = cartBusiness.matchCartOderVo(cartOrderVos, orderVo);
                        BaseActivity.context.doFresh(0, orderVo);
                    }
                });

                final ProduceOptionInfo finalProdOption2 = prodOption;
                viewHolder.ivPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The business layer raises the option count by one, and the count it
                        // returns is shown as is.
                        OptionsOperateResult result = operateSpecProduceBusiness.addMatchProduceOptionOneByOne(orderVo, salesPromMatch, matchProduceInfo, finalProdOption2);
                        orderVo = result.getOrderVo();
                        validatePriceIsZero(result.getOptionsAmount(), tvItemTotalAmount);
                        int optionCartCount = result.getOptionCartNum();
                        viewHolder.tvCount.setText(String.valueOf(optionCartCount));

                        orderVo = cartBusiness.matchCartOderVo(cartOrderVos, orderVo);
                        BaseActivity.context.doFresh(0, orderVo);
                    }
                });
                return view;
            }
        };
    }

    /**
     * Holds the views of one product-level option tag, which is inflated from item_prod_option.
     */
    private class MatchOptionViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOptName;
        private RelativeLayout rlMatchProd;
        private LinearLayout llAddCart;
        private TextView tvCount;
        private ImageView ivMinus, ivPlus;
        private TextView tvMatchProdPrice, tvItemProdPrice;

        public MatchOptionViewHolder(View itemView) {
            super(itemView);
            tvOptName = itemView.findViewById(R.id.tv_op_name);
            tvMatchProdPrice = itemView.findViewById(R.id.match_prod_price);
            llAddCart = itemView.findViewById(R.id.ll_addCart);
            tvCount = itemView.findViewById(R.id.tv_count);
            ivMinus = itemView.findViewById(R.id.iv_minus);
            ivPlus = itemView.findViewById(R.id.iv_plus);
            rlMatchProd = itemView.findViewById(R.id.rl_match_prod);
            tvItemProdPrice = itemView.findViewById(R.id.tv_item_prod_price);
        }
    }

    /**
     * Hides the label when the amount is empty or parses to 0.0. Otherwise it writes PLUS, the
     * currency and the amount string as given, without reformatting. A non-numeric amount makes
     * Double.valueOf throw NumberFormatException.
     */
    private void validatePriceIsZero(String amount, TextView textView) {
        if (ValidateUtil.validateEmpty(amount) || Double.valueOf(amount) == 0.0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(AdapterConstants.PLUS);
            textView.append(currency);
            textView.append(amount);
        }
    }

    /**
     * Holds the views of one product tag inflated from item_spec_combination, including the nested
     * RecyclerView that lists its option groups.
     */
    static class ProductMatchViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOptName;
        private TextView tvCombinaPrice;
        private TextView tvCombSelectCount;
        private LinearLayout llGroup;
        private TextView tvSoldOut;
        private LinearLayout llCombinaOption;
        private RecyclerView rvMatchOption;
        private ImageView ivAdd;
        private ImageView ivIndicate;
        private TagFlowLayout flowMatchProdOption;

        public ProductMatchViewHolder(View itemView) {
            super(itemView);
            tvOptName = itemView.findViewById(R.id.tv_match_name);
            tvCombinaPrice = itemView.findViewById(R.id.tv_combinaPrice);
            tvCombSelectCount = itemView.findViewById(R.id.tv_combSelectCount);
            llGroup = itemView.findViewById(R.id.ll_group);
            llCombinaOption = itemView.findViewById(R.id.ll_combinaOption);
            ivIndicate = itemView.findViewById(R.id.iv_indicate);
            ivAdd = itemView.findViewById(R.id.iv_add);
            tvSoldOut = itemView.findViewById(R.id.tv_sold_out);
            rvMatchOption = itemView.findViewById(R.id.rv_match_option);
        }
    }
    /**
     * Notified with the updated order when an option is picked in any nested option list.
     */
    public interface OnSelectListener {
        void onSelect(SpecProduceOrderVo specProduceOrderVo);
    }

    /**
     * Returns the order as it stands after the latest product or option operation.
     */
    public SpecProduceOrderVo getOrderVo() {
        return orderVo;
    }

    /**
     * Replaces the working order and pushes it to each registered nested adapter. Product and
     * option tags that are already built pick it up only when they are built again.
     */
    public void setOrderVo(SpecProduceOrderVo orderVo) {
        this.orderVo = orderVo;
        for (MatchOptionAdapter adapter : matchOptionAdapters) {
            adapter.setOrderVo(this.orderVo);
        }
    }
}
