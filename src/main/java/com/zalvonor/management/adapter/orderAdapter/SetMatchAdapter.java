/*
 * Drives a selection screen for a promotion made of match groups: rows of type 0 show a group's
 * title and price, and rows of type 1 show the group's candidate products as tags in a
 * TagFlowLayout. A selected product whose optFlag equals PACKFLAG can expand a nested
 * MatchOptionAdapter for its option groups, plus a footer flow of the product's own option chips.
 * All selection state lives in the shared ProduceSpecVo orderVo. Each selection click passes
 * orderVo to OperateSpecProduceBusiness, stores the returned state back into the field, and
 * reports it through OnSelectListener. The shared tag adapters learn which group, product and
 * amount label they serve from tags placed on their parent flow. Amount labels are refreshed
 * through validatePriceIsZero, which shows or hides them based on the returned totals.
 */
package com.zalvonor.management.adapter.orderAdapter;

import android.content.Context;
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
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.constants.AdapterConstants;
import com.zalvonor.common.constants.dim.OperateEnum;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;
import com.zalvonor.common.vo.OptionsOperateResult;
import com.zalvonor.common.vo.ProduceSpecVo;
import com.zalvonor.common.vo.SpecOperateResult;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.MatchOptionAdapter;
import com.zalvonor.management.adapterentity.OptionBean;
import com.zalvonor.management.adapterentity.ProdSetMatchBean;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CartBusiness;
import com.zalvonor.management.business.OperateSpecProduceBusiness;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.utils.YpNumberUtil;
import com.zalvonor.view.flowlayout.FlowLayout;
import com.zalvonor.view.flowlayout.TagAdapter;
import com.zalvonor.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 套餐属性-选项的recyclerView的adapter
 */
public class SetMatchAdapter extends BaseMultiItemQuickAdapter<ProdSetMatchBean, BaseViewHolder> {
    /**
     * Set while binding a title row (type 0). Options rows find their own group's title view by
     * its keyid tag whenever they update it. The field only ever holds the title view
     * bound most recently.
     */
    private TextView tvItemTotalAmount;

    /**
     * Optional callback. Every handler that changes orderVo passes the new state here when a
     * listener is set.
     */
    private OnSelectListener onSelectListener;
    private OperateSpecProduceBusiness operateSpecProduceBusiness = OperateSpecProduceBusiness.shareInstance();
    private CartBusiness cartBusiness = CartBusiness.shareInstance();
    /**
     * Shared selection state read by every getView and handed to each nested MatchOptionAdapter.
     * Handlers replace it with the business result's getCurrentOrderVo(), so it always reflects
     * the latest click.
     */
    private ProduceSpecVo orderVo; //记录已经下单的数据
    /**
     * One instance serves every content row. convert re-sets its data just before attaching it,
     * and its getView reads the group context from the parent flow's tags rather than from fields.
     */
    private TagAdapter prodMatchAdapter; //商品搭配的 标签 adapter
    private TagAdapter MatchProdOptionAdapter;
    /**
     * Parsed from the group's chooseCount in convert and applied as the flow's max selection
     * count. An empty count yields 0.
     */
    private int matchCount = 0; //规定 商品 要有搭配 制品的 数量
    /**
     * When true, the option list and click listeners of each product tag are attached 1500 ms
     * after getView. A DESELECT of a PACKFLAG product sets it to false for every later build.
     */
    private boolean delayLoad;
    private Context context;


    private MatchOptionAdapter matchOptionAdapter;
    /**
     * Cleared before each add, so it holds at most the MatchOptionAdapter built most recently.
     */
    private List<MatchOptionAdapter> matchOptionAdapters = new ArrayList<>();
    /**
     * Stays empty, so every amount renders as PLUS followed directly by the number.
     */
    private String currency = "";
    /**
     * Shared by every product's footer option flow. initMatchProdAdapter replaces it at
     * construction and again after a DESELECT of a PACKFLAG product.
     */
    private TagAdapter matchProdOptionAdapter; //商品系列 (组合)配菜选项adapter

    /**
     * Registers both row layouts and builds both tag adapters. They must exist before the first
     * convert, which calls setData on prodMatchAdapter.
     */
    public SetMatchAdapter(List<ProdSetMatchBean> data, ProduceSpecVo specVo, boolean delayLoad, Context context) {
        super(data);

        // Each ProdSetMatchBean's item type picks the layout: 0 is the group title row, 1 is the
        // row holding the group's product flow.
        addItemType(0, R.layout.item_order_optiontitle);
        addItemType(1, R.layout.item_order_optioncontent);
        this.orderVo = specVo;
        this.delayLoad = delayLoad;
        this.context = context;
        initSetMatchAdapterView();
        initMatchProdAdapter();
    }


    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProdSetMatchBean item) {
        SalesPromMatchInfo promMatchInfo = item.getSalesPromMatchInfo();
        switch (helper.getItemViewType()) {
            case 0: //商品属性/选项 搭配 选项
                // The field keeps the title view bound most recently. A type 1 row bound next
                // attaches that view to its flow as a tag.
                tvItemTotalAmount = helper.getView(R.id.tv_item_total_amount);
                // findTitleAmount later locates this label among the attached rows by comparing
                // this keyid tag.
                tvItemTotalAmount.setTag(promMatchInfo.getKeyid());
                final String chooseCount = promMatchInfo.getChooseCount();
                List<YoShopProduceInfo> matchProduceInfos = item.getMatchProduceInfos();
                String matchTitle = "";
                // Example: 5 candidate products and chooseCount "2" replace X with "5" and Y with
                // "2" in XselectY. The result follows the promotion name after TWOSPACE. With no
                // candidates or an empty count, only the name shows.
                if (matchProduceInfos.size() > 0 && !ValidateUtil.validateEmpty(chooseCount)) {
                    matchTitle = context.getString(R.string.XselectY).replace(AdapterConstants.X, matchProduceInfos.size() + AdapterConstants.EMPTY).replace(AdapterConstants.Y, chooseCount);
                    helper.setText(R.id.tv_match_title, promMatchInfo.getPromName() + AdapterConstants.TWOSPACE + matchTitle);
                } else {
                    helper.setText(R.id.tv_match_title, promMatchInfo.getPromName());
                }
                // This is only the initial value from promPriceD, formatted by decimalFormat_2.
                // Selection clicks later overwrite it with business totals via
                // validatePriceIsZero.
                if (promMatchInfo.getPromPriceD() != 0) {
                    tvItemTotalAmount.setVisibility(View.VISIBLE);
                    tvItemTotalAmount.setText(AdapterConstants.PLUS);
                    tvItemTotalAmount.append(currency);
                    String amount = YpNumberUtil.decimalFormat_2(promMatchInfo.getPromPriceD());
                    tvItemTotalAmount.append(amount);
                } else {
                    tvItemTotalAmount.setVisibility(View.GONE);
                }
                break;
            case 1:
                final String matchChooseNum = item.getSalesPromMatchInfo().getChooseCount();
                final List<YoShopProduceInfo> matchProduceInfos1 = item.getMatchProduceInfos();
                // An empty chooseCount means 0. A non-numeric value throws NumberFormatException
                // during binding.
                matchCount = ValidateUtil.validateEmpty(matchChooseNum) ? 0 : Integer.valueOf(Integer.valueOf(matchChooseNum));
                TagFlowLayout flowLayout_match = helper.getView(R.id.flow_option);
                // These tags carry the title amount label and the group info into
                // prodMatchAdapter.getView, which otherwise cannot tell which group it is
                // rendering.
                flowLayout_match.setTag(R.id.tv_item_total_amount, tvItemTotalAmount);
                flowLayout_match.setTag(promMatchInfo);
                flowLayout_match.setMaxSelectCount(matchCount);
                // Because the adapter is shared, this row's products are set on it immediately
                // before setAdapter.
                prodMatchAdapter.setData(matchProduceInfos1);
                flowLayout_match.setAdapter(prodMatchAdapter);
                break;
        }
    }

    /**
     * Each getView restores selected styling from orderVo, applies sold-out styling over it, then
     * wires the nested options and click handlers, either now or after a delay.
     */
    private void initSetMatchAdapterView() {
        prodMatchAdapter = new TagAdapter() {
            @Override
            public View getView(FlowLayout parent, int i, Object content) {
                //检验套餐 配菜 和 搭配商品 总价 是否为0 来显示总价
                final SalesPromMatchInfo promMatchInfo = (SalesPromMatchInfo) parent.getTag();
                final TextView tvCurrentItemTotalAmount = (TextView) parent.getTag(R.id.tv_item_total_amount);
                List<MatchProduceBean> produces = new ArrayList<>();
                // Finds this group's entry in orderVo by keyid. Its selected products drive the
                // highlighting below, and its total refreshes the title label. If no entry
                // matches, produces stays empty and no tag is highlighted.
                for (SalesPromMatchBean promMatch : orderVo.getSalesPromMatchBeans()) {
                    if (promMatchInfo.getKeyid().equals(promMatch.getKeyid())) {
                        produces = promMatch.getSelectedProduces();
                        validatePriceIsZero(promMatch.getTotalAmount(), findTitleAmount(promMatchInfo));
                        break;
                    }
                }
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spec_combination, parent, false);
                final ProductMatchViewHolder viewHolder = new ProductMatchViewHolder(view);
                final YoShopProduceInfo produceInfo = (YoShopProduceInfo) getItem(i);
                viewHolder.tvOptName.setText(produceInfo.getProdName());
                //设定套餐商品 - 商品 选项的选中/点选样式
                for (MatchProduceBean produce : produces) {
                    // Matching uses the product key id. The break means only the first matching
                    // selected entry styles the tag.
                    if (produce.getProdKeyId().equals(produceInfo.getProdKeyId())) {
                        viewHolder.llGroup.setBackgroundResource(R.drawable.option_select_selector); //将选中的 框体变色
                        viewHolder.tvOptName.setTextColor(context.getResources().getColor(R.color.green));

                        // Only PACKFLAG products get the price line, the visible option toggle and
                        // the expanded option list with the addition_on indicator. Other selected
                        // products get just the green frame and text.
                        if (AdapterConstants.PACKFLAG.equals(produceInfo.getOptFlag())) { //有配方
                            viewHolder.tvCombinaPrice.setVisibility(View.VISIBLE);
                            if (produceInfo.getProdPriceD() != 0) {
                                viewHolder.tvCombinaPrice.setVisibility(View.VISIBLE);
                                viewHolder.tvCombinaPrice.setText(currency);
                                viewHolder.tvCombinaPrice.append(YpNumberUtil.numFormat_2(produceInfo.getProdPrice()));
                                viewHolder.tvCombinaPrice.append(context.getString(R.string.copy));
                            }

                            // The count is written even though the label is hidden. Collapsing via
                            // llCombinaOption reads this text to decide whether to show the count
                            // with ivAdd or the plain indicator.
                            viewHolder.tvCombSelectCount.setText(produce.getSelectedOptionsCount());
                            viewHolder.llCombinaOption.setVisibility(View.VISIBLE);
                            viewHolder.tvCombSelectCount.setVisibility(View.GONE);
                            viewHolder.ivAdd.setVisibility(View.GONE);
                            viewHolder.ivIndicate.setVisibility(View.VISIBLE);
                            viewHolder.ivIndicate.setBackgroundResource(R.drawable.addition_on);
                            viewHolder.rvMatchOption.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }

                //如果商品状态为 sold out, 也就是 qty 不大于零 的话 ，1 不能有选中的样式 2 添加搭配品隐藏  3 售罄文字显示 颜色显示 为 gray
                if (produceInfo.getQty() <= 0) {
                    viewHolder.rvMatchOption.setVisibility(View.GONE);
                    viewHolder.tvSoldOut.setVisibility(View.VISIBLE);
                    viewHolder.llCombinaOption.setVisibility(View.GONE);
                    viewHolder.llGroup.setBackgroundResource(R.drawable.option_normor_selector);
                    viewHolder.tvOptName.setTextColor(context.getResources().getColor(R.color.gray));
                } else {
                    viewHolder.tvSoldOut.setVisibility(View.GONE);
                }
                // The captured holder and infos are final so the delayed Runnable can use them.
                // Until it runs, taps on the tag have no handler.
                if (delayLoad) {   //延迟调用
                    CommonApplication.golbleHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initProdOption(viewHolder, produceInfo, promMatchInfo, tvCurrentItemTotalAmount);
                        }
                    }, 1500);
                } else {
                    initProdOption(viewHolder, produceInfo, promMatchInfo, tvCurrentItemTotalAmount);
                }
                return view;
            }
        };

    }

    /**
     * Builds the product's nested option list first, then wires product selection on llGroup and
     * the expand or collapse toggle on llCombinaOption.
     */
    private void initProdOption(final ProductMatchViewHolder viewHolder,
                                final YoShopProduceInfo produceInfo, final SalesPromMatchInfo promMatchInfo,
                                final TextView tvCurrentItemTotalAmount) {

        setOtionAdapter(produceInfo, viewHolder, promMatchInfo, tvCurrentItemTotalAmount);
        //选择搭配商品
        viewHolder.llGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a positive prodQty reacts; any other value ignores the click. A null or
                // non-numeric prodQty string throws NumberFormatException.
                if (Integer.parseInt(produceInfo.getProdQty()) > 0) {  //有库存时才可选

                    //搭配商品 选中 总价由 产品原价 + 选项价格
                    SpecOperateResult matchProduce = operateSpecProduceBusiness.onClickMatchProduce(orderVo, promMatchInfo, produceInfo);
                    // The title label is refreshed for every outcome, including OUT_SELECT_NUM. If
                    // the title row is not attached, findTitleAmount returns null and nothing
                    // changes.
                    validatePriceIsZero(matchProduce.getTotalAmount(), findTitleAmount(promMatchInfo));

                    // The field is replaced before notifying, so the listener and later renders
                    // see the new state.
                    orderVo = matchProduce.getCurrentOrderVo();
                    OperateEnum operateEnum = matchProduce.getOperateEnum();
                    if (operateEnum.getTypeCode().equals(OperateEnum.SELECT.getTypeCode())) {
                        viewHolder.llGroup.setBackgroundResource(R.drawable.option_select_selector);
                        viewHolder.tvOptName.setTextColor(context.getResources().getColor(R.color.green));
                        // The surcharge only shows when prodPriceD is nonzero. It is written as
                        // PLUS, the formatted prodPrice, then the copy string.
                        if (produceInfo.getProdPriceD() != 0) { //加价的话
                            viewHolder.tvCombinaPrice.setVisibility(View.VISIBLE);
                            viewHolder.tvCombinaPrice.setText(AdapterConstants.PLUS);
                            viewHolder.tvCombinaPrice.append(YpNumberUtil.numFormat_2(produceInfo.getProdPrice()));
                            viewHolder.tvCombinaPrice.append(context.getString(R.string.copy));
                        }

                        if (AdapterConstants.PACKFLAG.equals(produceInfo.getOptFlag())) { //有配方

                            viewHolder.llCombinaOption.setVisibility(View.VISIBLE);
                            viewHolder.rvMatchOption.setVisibility(View.VISIBLE);
                        }
                    } else if (operateEnum.getTypeCode().equals(OperateEnum.DESELECT.getTypeCode())) {
                        // Deselecting resets the tag to its unselected look and writes "0" as the
                        // count. A later collapse then shows the addition_big indicator instead of
                        // a count.
                        viewHolder.tvCombSelectCount.setVisibility(View.GONE);
                        viewHolder.ivAdd.setVisibility(View.GONE);
                        viewHolder.ivIndicate.setVisibility(View.VISIBLE);
                        viewHolder.ivIndicate.setBackgroundResource(R.drawable.addition_big);
                        viewHolder.llGroup.setBackgroundResource(R.drawable.option_normor_selector);
                        viewHolder.tvOptName.setTextColor(context.getResources().getColor(R.color.gray));
                        viewHolder.tvCombinaPrice.setVisibility(View.GONE);

                        viewHolder.tvCombSelectCount.setText("0");

                        // For a PACKFLAG product, this rebuilds matchProdOptionAdapter with
                        // delayLoad off and hides the toggle and the option list.
                        if (AdapterConstants.PACKFLAG.equals(produceInfo.getOptFlag())) { //有配方
                            delayLoad = false;
                            initMatchProdAdapter();
                            viewHolder.llCombinaOption.setVisibility(View.GONE);
                            viewHolder.rvMatchOption.setVisibility(View.GONE);
                        }
                    } else if (operateEnum.getTypeCode().equals(OperateEnum.OUT_SELECT_NUM.getTypeCode())) {
                        ToastView.show(context.getString(R.string.over_count));
                    }
                    // The listener fires for every outcome of a click on an in-stock product,
                    // including the over-limit toast.
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(orderVo);
                    }
                }
            }
        });
        // Toggle only; it changes visibility and does not touch orderVo.
        viewHolder.llCombinaOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the list is visible, the click collapses it. An empty or "0" count shows
                // the addition_big indicator; any other count shows the count together with ivAdd.
                if (viewHolder.rvMatchOption.getVisibility() == View.VISIBLE) { //隐藏配菜选项
                    if (ValidateUtil.validateEmpty(viewHolder.tvCombSelectCount.getText().toString()) || viewHolder.tvCombSelectCount.getText().toString().equals("0")) {//如果对应菜品 配菜不选 不显示选中数
                        viewHolder.tvCombSelectCount.setVisibility(View.GONE);
                        viewHolder.ivAdd.setVisibility(View.GONE);
                        viewHolder.ivIndicate.setVisibility(View.VISIBLE);
                        viewHolder.ivIndicate.setBackgroundResource(R.drawable.addition_big);
                    } else {
                        viewHolder.tvCombSelectCount.setVisibility(View.VISIBLE);
                        viewHolder.ivAdd.setVisibility(View.VISIBLE);
                        viewHolder.ivIndicate.setVisibility(View.GONE);
                    }
                    viewHolder.rvMatchOption.setVisibility(View.GONE);
                } else {  //显示配菜选项
                    viewHolder.tvCombSelectCount.setVisibility(View.GONE);
                    viewHolder.ivAdd.setVisibility(View.GONE);
                    viewHolder.ivIndicate.setVisibility(View.VISIBLE);
                    viewHolder.ivIndicate.setBackgroundResource(R.drawable.addition_on);
                    viewHolder.rvMatchOption.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    //给 products 的配菜组 配菜选项进行 初始化 - 当然没有的话 就不进行配置了.
    private void setOtionAdapter(YoShopProduceInfo produceInfo, final ProductMatchViewHolder viewHolder, final SalesPromMatchInfo promMatchInfo, final TextView tvCurrentItemTotalAmount) {
        // mContext is the context the base adapter holds. The footer is inflated without a parent
        // because addFooterView attaches it.
        View optionfooterView = LayoutInflater.from(mContext).inflate(R.layout.footer_prod_option, null, false);
        TagFlowLayout flowLayout = optionfooterView.findViewById(R.id.flow_option);
        TextView tvAdditionTitle = optionfooterView.findViewById(R.id.tv_addition_title);
        TextView tvOptionTotalAmount = optionfooterView.findViewById(R.id.tv_item_total_amount);

        //把菜品的选项组做成配菜选项
        List<OptionGroupInfo> groups = produceInfo.getOptionGroupInfos();
        List<OptionBean> optionBeans = new ArrayList<>();
        // Each group adds a title bean (type 0) and a content bean (type 1). For example, groups A
        // and B give four beans: title A, content A, title B, content B. With no groups the list
        // is empty, but the footer is still added.
        if (groups.size() > 0) {   //选项组
            for (OptionGroupInfo group : groups) {
                List<ProduceOptionInfo> options = group.getOptionProductInfo();
                OptionBean bean0 = new OptionBean(0, group, options);
                OptionBean bean1 = new OptionBean(1, group, options);
                optionBeans.add(bean0);
                optionBeans.add(bean1);
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Auto-measure lets the nested list size itself to its content inside the product tag.
        manager.setAutoMeasureEnabled(true);
        viewHolder.rvMatchOption.setLayoutManager(manager);
        matchOptionAdapter = new MatchOptionAdapter(optionBeans, promMatchInfo, produceInfo, orderVo);
        viewHolder.rvMatchOption.setAdapter(matchOptionAdapter);
        // The list keeps only this new adapter, so an adapter built for an earlier product is
        // dropped from it.
        matchOptionAdapters.clear();
        matchOptionAdapters.add(matchOptionAdapter);  //存储对应配菜项的 adapter
        // Option-group changes inside the nested adapter adopt its specVo, notify the listener,
        // then refresh the group's title total, located by keyid.
        matchOptionAdapter.setOnSelectListener(new MatchOptionAdapter.OnSelectListener() {
            @Override
            public void onSelect(ProduceSpecVo specVo, SpecOperateResult specOperateResult) {
                orderVo = specVo;
                if (onSelectListener != null) {
                    onSelectListener.onSelect(orderVo);
                }
                validatePriceIsZero(specOperateResult.getTotalAmount(), findTitleAmount(promMatchInfo));
            }
        });

        //设置搭配商品的配菜选项
        List<ProduceOptionInfo> options = Arrays.asList(produceInfo.getProdOptAry());

        // matchProdOptionAdapter.getView reads the product and the group from these tags. The
        // option handlers refresh the footer's own amount label from the tv_item_total_amount tag.
        flowLayout.setTag(R.id.match_produce_info, produceInfo);
        flowLayout.setTag(R.id.sales_prom_match, promMatchInfo);
        flowLayout.setTag(R.id.tv_amount, tvItemTotalAmount);
        flowLayout.setTag(R.id.tv_item_total_amount, tvOptionTotalAmount);
        // With no options, no adapter is attached, and the footer's title and amount keep their
        // layout visibility.
        if (options.size() > 0) {
            tvAdditionTitle.setVisibility(View.VISIBLE);
            tvOptionTotalAmount.setVisibility(View.VISIBLE);
            matchProdOptionAdapter.setData(options);
            flowLayout.setAdapter(matchProdOptionAdapter);
        }
        matchOptionAdapter.addFooterView(optionfooterView);

    }


    /**
     * getView restores chip state by walking orderVo from group to selected product to selected
     * option. It then wires select, minus and plus to the business layer, and each handler stores
     * the returned orderVo.
     */
    private void initMatchProdAdapter() {
        matchProdOptionAdapter = new TagAdapter() {   //商品配菜 (组合)配菜选项
            @Override
            public View getView(FlowLayout parent, int i, Object content) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prod_option, parent, false);
                final ProduceOptionInfo produceOptionInfo = (ProduceOptionInfo) getItem(i);
                final MatchOptionViewHolder optionViewHolder = new MatchOptionViewHolder(view);
                final YoShopProduceInfo matchProduceInfo = (YoShopProduceInfo) parent.getTag(R.id.match_produce_info);
                final SalesPromMatchInfo salesPromMatch = (SalesPromMatchInfo) parent.getTag(R.id.sales_prom_match);
                final TextView tvCurrentItemTotalAmount = (TextView) parent.getTag(R.id.tv_item_total_amount);
                //检验套餐配菜 和 搭配商品的是否选中
                //配菜 拥有 选中 /未选中 的样式  (套餐配菜)
                for (SalesPromMatchBean promMatchBean : orderVo.getSalesPromMatchBeans()) {
                    if (promMatchBean.getKeyid().equals(salesPromMatch.getKeyid())) {
                        for (MatchProduceBean matchPro : promMatchBean.getSelectedProduces()) {
                            if (matchPro.getProdKeyId().equals(matchProduceInfo.getProdKeyId())) {
                                for (ProduceOptionBean matchProOptionBean : matchPro.getSelectedOptions()) {
                                    if (matchProOptionBean.getOptKeyid().equals(produceOptionInfo.getOptKeyid())) {
                                        optionViewHolder.rlMatchProd.setBackgroundResource(R.drawable.option_select_selector);
                                        optionViewHolder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.main_green));
                                        optionViewHolder.llAddCart.setVisibility(View.VISIBLE); //只有选中的配菜才会有对应的价格,+ 号,- 号, 下加件数.
                                        // priceValue is parsed as a double. A null or non-numeric
                                        // value throws, and zero hides the surcharge.
                                        if (Double.valueOf(produceOptionInfo.getPriceValue()) != 0) {
                                            optionViewHolder.tvItemProdPrice.setVisibility(View.VISIBLE);
                                            optionViewHolder.tvItemProdPrice.setText(AdapterConstants.PLUS);
                                            optionViewHolder.tvItemProdPrice.append(YpNumberUtil.numFormat_2(produceOptionInfo.getPriceValue()));
                                            optionViewHolder.tvItemProdPrice.append(BaseActivity.context.getString(R.string.copy));
                                        }
                                        optionViewHolder.tvCount.setText(matchProOptionBean.getCartNum());
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }

                optionViewHolder.tvOptName.setText(produceOptionInfo.getOptName());
                //根据选项和商品搭配商品 的方式 设置界面
                optionViewHolder.rlMatchProd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a SELECT result restyles the chip here. Other outcomes update
                        // orderVo and the footer total but leave the chip's look until it is bound
                        // again.
                        SpecOperateResult matcProOption = operateSpecProduceBusiness.
                                onClickMatchProduceOption(orderVo, salesPromMatch, matchProduceInfo, produceOptionInfo);

                        orderVo = matcProOption.getCurrentOrderVo();
                        // The option total goes to the footer's own amount label taken from the
                        // flow tag, not to the group title.
                        validatePriceIsZero(matcProOption.getOptionsAmount(), tvCurrentItemTotalAmount);
                        //商品搭配配菜的描选样式变化
                        if (matcProOption.getOperateEnum().getTypeCode().equals(OperateEnum.SELECT.getTypeCode())) {
                            optionViewHolder.rlMatchProd.setBackgroundResource(R.drawable.option_select_selector);
                            optionViewHolder.tvOptName.setTextColor(context.getResources().getColor(R.color.main_green));
                            optionViewHolder.llAddCart.setVisibility(View.VISIBLE);
                            if (Double.valueOf(produceOptionInfo.getPriceValue()) != 0) {
                                optionViewHolder.tvItemProdPrice.setVisibility(View.VISIBLE);
                                optionViewHolder.tvItemProdPrice.setText(AdapterConstants.PLUS);
                                optionViewHolder.tvItemProdPrice.append(YpNumberUtil.numFormat_2(produceOptionInfo.getPriceValue()));
                                optionViewHolder.tvItemProdPrice.append(context.getString(R.string.copy));

                            }
                            // A newly selected option starts its counter at ONE.
                            optionViewHolder.tvCount.setText(AdapterConstants.ONE);
                        }
                        if (onSelectListener != null) {
                            onSelectListener.onSelect(orderVo);
                        }

                    }
                });
                optionViewHolder.ivMinus.setOnClickListener(new View.OnClickListener() {  //配菜数量减一
                    @Override
                    public void onClick(View v) {
                        // Example: a count of 2 becomes 1 and is shown; a count of 1 becomes 0,
                        // which hides the counter and price and restores the unselected look.
                        OptionsOperateResult matchProOption = operateSpecProduceBusiness.subMatchProduceOptionOneByOne(orderVo, salesPromMatch, matchProduceInfo, produceOptionInfo);
                        orderVo = matchProOption.getCurrentOrderVo();
                        validatePriceIsZero(matchProOption.getOptionsAmount(), tvCurrentItemTotalAmount);
                        if (matchProOption.getOptionCartNum() == 0) {
                            optionViewHolder.llAddCart.setVisibility(View.GONE);
                            optionViewHolder.tvItemProdPrice.setVisibility(View.GONE);
                            optionViewHolder.rlMatchProd.setBackgroundResource(R.drawable.option_normor_selector);
                            optionViewHolder.tvOptName.setTextColor(context.getResources().getColor(R.color.txt_grey));
                        } else {
                            optionViewHolder.tvCount.setText(String.valueOf(matchProOption.getOptionCartNum()));
                        }
                        if (onSelectListener != null) {
                            onSelectListener.onSelect(orderVo);
                        }
                    }
                });
                optionViewHolder.ivPlus.setOnClickListener(new View.OnClickListener() {  //配菜数量加一
                    @Override
                    public void onClick(View v) {
                        // The counter shows whatever count the business result returns. Any upper
                        // limit is decided there.
                        OptionsOperateResult matchProOption = operateSpecProduceBusiness.addMatchProduceOptionOneByOne(orderVo, salesPromMatch, matchProduceInfo, produceOptionInfo);
                        orderVo = matchProOption.getCurrentOrderVo();
                        validatePriceIsZero(matchProOption.getOptionsAmount(), tvCurrentItemTotalAmount);
                        optionViewHolder.tvCount.setText(String.valueOf(matchProOption.getOptionCartNum()));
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
     * Scans only the RecyclerView's attached children for a tv_item_total_amount label whose tag
     * equals the group keyid. Returns null when no RecyclerView is bound or the title row is
     * scrolled off, and callers then skip the refresh.
     */
    private TextView findTitleAmount(SalesPromMatchInfo promMatchInfo) {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return null;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View label = recyclerView.getChildAt(i).findViewById(R.id.tv_item_total_amount);
            if (label instanceof TextView && promMatchInfo.getKeyid().equals(label.getTag())) {
                return (TextView) label;
            }
        }
        return null;
    }

    //判断总价是否为0 控制 自己的 加号
    private void validatePriceIsZero(String amount, TextView tvCurrentItemTotalAmount) {
        if (tvCurrentItemTotalAmount == null) {
            return;
        }
        if (!ValidateUtil.validateEmpty(amount) && Double.valueOf(amount) != 0) {
            tvCurrentItemTotalAmount.setVisibility(View.VISIBLE);
            tvCurrentItemTotalAmount.setText(AdapterConstants.PLUS);
            tvCurrentItemTotalAmount.append(currency);
            tvCurrentItemTotalAmount.append(amount);
        } else {
            tvCurrentItemTotalAmount.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the state after all clicks so far, since every handler replaces the field.
     */
    public ProduceSpecVo getOrderVo() {
        return orderVo;
    }

    /**
     * Only the field is replaced. Already drawn tags keep their look until getView runs again,
     * while later clicks start from this state.
     */
    public void setOrderVo(ProduceSpecVo orderVo) {
        this.orderVo = orderVo;
    }

    /**
     * Receives the whole updated order state after each selection change.
     */
    public interface OnSelectListener {
        void onSelect(ProduceSpecVo specVo);
    }

    /**
     * View lookup for one item_spec_combination tag. A new holder is created on every getView
     * rather than recycled.
     */
    static class ProductMatchViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptName;
        TextView tvCombinaPrice;
        TextView tvCombSelectCount;
        LinearLayout llGroup;
        LinearLayout llCombinaOption;
        ImageView ivIndicate;
        ImageView ivAdd;
        TextView tvSoldOut;
        RecyclerView rvMatchOption;
        TagFlowLayout flowMatchProdOption;

        public ProductMatchViewHolder(View view) {
            super(view);
            tvOptName = view.findViewById(R.id.tv_match_name);
            tvCombinaPrice = view.findViewById(R.id.tv_combinaPrice);
            tvCombSelectCount = view.findViewById(R.id.tv_combSelectCount);
            llGroup = view.findViewById(R.id.ll_group);
            llCombinaOption = view.findViewById(R.id.ll_combinaOption);
            ivIndicate = view.findViewById(R.id.iv_indicate);
            ivAdd = view.findViewById(R.id.iv_add);
            tvSoldOut = view.findViewById(R.id.tv_sold_out);
            rvMatchOption = view.findViewById(R.id.rv_match_option);//套餐配菜选中后的配菜产品(组合)配菜选项
        }

    }

    /**
     * View lookup for one item_prod_option chip, rebuilt on every getView. Only the selection and
     * count handlers change llAddCart's visibility.
     */
    private class MatchOptionViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptName;
        TextView tvMatchProdPrice;
        LinearLayout llAddCart;
        TextView tvCount;
        ImageView ivMinus;
        ImageView ivPlus;

        RelativeLayout rlMatchProd;
        TextView tvItemProdPrice;

        public MatchOptionViewHolder(View view) {
            super(view);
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
