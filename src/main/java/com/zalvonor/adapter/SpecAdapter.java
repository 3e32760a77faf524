/*
 * Shows the spec choices of a single product as tags inside each list item. All items share one
 * TagAdapter, built once over the product's spec list. The tag whose keyid matches the order's
 * current spec starts highlighted, and clicking another tag moves the highlight and writes the
 * tag's discounted price into the shared amount label. Each click then matches the order against
 * the cart's orders and passes it to the current activity through doFresh. Selection state, the
 * amount label and the text builder are shared fields used across all tags.
 */
package com.zalvonor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvonor.adapterentity.ProdSpecBean;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.CartBusiness;
import com.zalvonor.business.OperateSpecProduceBusiness;
import com.zalvonor.common.vo.SpecProduceOrderVo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;
import com.zalvonor.constants.AdapterConstants;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.view.flowlayout.FlowLayout;
import com.zalvonor.view.flowlayout.TagAdapter;
import com.zalvonor.view.flowlayout.TagFlowLayout;
import com.zalvonor.yopoint.R;

import java.util.List;

public class SpecAdapter extends BaseQuickAdapter<ProdSpecBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected yet, so the first click always counts as a switch. After that,
     * a click on the tag at this position does not switch.
     */
    private int selectedPosition = -1;
    /**
     * The highlighted tag's holder, kept so it can be unhighlighted when another tag is chosen.
     */
    private ViewHolder selectedHolder;
    private String currency = "";
    /**
     * Captured from the item view in convert. Every tag writes to it, so it is the amount label of
     * the most recently bound item.
     */
    private TextView tvItemTotalAmount;
    /**
     * One builder is reused for every amount text; each use starts with setLength(0).
     */
    private StringBuilder stringBuilder = new StringBuilder();
    /**
     * Replaced on each selection and cart match; getOrderVo returns the latest one.
     */
    private SpecProduceOrderVo orderVo;
    private List<SpecProduceOrderVo> cartOrderVos;
    private OperateSpecProduceBusiness operateSpecProduceBusiness = OperateSpecProduceBusiness.shareInstance();
    private CartBusiness cartBusiness = CartBusiness.shareInstance();

    private YoShopProduceInfo yoShopProduceInfo;
    private List<YoShopProduceSpecInfo> yoShopProduceSpecInfos;
    TagAdapter tagAdapter;

    /**
     * orderVo must carry a product with a non-null spec list. The currency and the spec list are
     * fixed here, and the tag adapter is built before any item is bound.
     */
    public SpecAdapter(List<ProdSpecBean> data, List<SpecProduceOrderVo> cartOrderVos, SpecProduceOrderVo orderVo) {
        super(R.layout.item_order_optioncontent, data);
        this.cartOrderVos = cartOrderVos;
        this.orderVo = orderVo;
        yoShopProduceInfo = orderVo.getYoShopProduceInfo();
        yoShopProduceSpecInfos = yoShopProduceInfo.getYoShopProduceSpecInfos();
        currency = yoShopProduceInfo.getCurCode();
        initAdapter();

    }

    @Override
    protected void convert(BaseViewHolder helper, ProdSpecBean item) {
        // Every item receives the same tag adapter. The title, the amount label and the tags
        // appear only when the product has at least one spec; with none, the flow layout gets no
        // adapter.
        TagFlowLayout flowLayout = helper.getView(R.id.flow_option);
        // 规格类别填充
        if (yoShopProduceSpecInfos.size() > 0) {
            TextView tvMatchTitle = helper.getView(R.id.tv_match_title);
            tvItemTotalAmount = helper.getView(R.id.tv_item_total_amount);
            tvMatchTitle.setVisibility(View.VISIBLE);
            tvItemTotalAmount.setVisibility(View.VISIBLE);
            flowLayout.setAdapter(tagAdapter);
        }
    }

    /**
     * 初始化规格类别适配器
     */
    public void initAdapter() {
        // Tag views are inflated fresh each time, not recycled. Each one's click listener captures
        // its own position, holder and spec.
        tagAdapter = new TagAdapter(yoShopProduceSpecInfos) {
            @Override
            public View getView(FlowLayout parent, final int position, final Object o) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prod_option, parent, false);
                final ViewHolder viewHolder = new ViewHolder(view);
                stringBuilder.setLength(0);
                final YoShopProduceSpecInfo produceSpec = yoShopProduceSpecInfos.get(position);
                viewHolder.tvOptName.setText(produceSpec.getProdName());

                // The per-tag price view is always hidden; a tag's price appears only in the
                // shared amount label.
                viewHolder.tvItemProdPrice.setVisibility(View.GONE);
                // 初始化选择规格类别的点击状态
                if (orderVo.getSpecBean().getKeyid().equals(produceSpec.getKeyid())) {
                    // This tag's keyid equals the order's current spec, so it becomes the
                    // selection. getSpecBean() must be non-null. The amount is written only once
                    // convert has captured tvItemTotalAmount.
                    selectedPosition = position;
                    selectedHolder = viewHolder;
                    viewHolder.rlOptionGroup.setBackgroundResource(R.drawable.option_select_selector);
                    viewHolder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.main_green));
                    if (tvItemTotalAmount != null) {
                        // The text is AdapterConstants.PLUS, then the currency, then
                        // AdapterConstants.ONESPACE, then the discounted price formatted by
                        // numFormat_2.
                        stringBuilder.append(AdapterConstants.PLUS).append(currency)
                                .append(AdapterConstants.ONESPACE).append(YpNumberUtil.numFormat_2(produceSpec.getDiscPrice()));
                        tvItemTotalAmount.setText(stringBuilder.toString());
                    }
                } else {
                    viewHolder.rlOptionGroup.setBackgroundResource(R.drawable.option_normor_selector);
                    viewHolder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.txt_grey));
                }
                viewHolder.rlOptionGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On a switch, the order of steps is: unhighlight the old tag, record the
                        // new position and holder, show its price, move the order to this spec,
                        // then highlight the new tag. itemSelected reads selectedHolder, so it
                        // must run after selectedHolder is reassigned.
                        stringBuilder.setLength(0);
                        // 点击的是已选中的选项时不切换规格
                        if (selectedPosition != position) {
                            //重置上一个被选中项
                            itemUnSelected(selectedHolder);
                            selectedPosition = position;
                            selectedHolder = viewHolder;
                            //更新选中item的金额
                            stringBuilder.append(AdapterConstants.PLUS).append(currency)
                                    .append(AdapterConstants.ONESPACE).append(YpNumberUtil.numFormat_2(produceSpec.getDiscPrice()));
                            // tvItemTotalAmount must be non-null here; convert sets it before
                            // attaching the tag adapter.
                            tvItemTotalAmount.setText(stringBuilder.toString());
                            //改变当前order中的规格
                            orderVo = operateSpecProduceBusiness.selectSpecifications(orderVo, produceSpec);

                            //选中当前item项，修改状态
                            itemSelected(selectedHolder);
                        }
                        // 匹配cartVo
                        orderVo = cartBusiness.matchCartOderVo(cartOrderVos,orderVo);
                        // This also runs when the already-selected tag is clicked: the order is
                        // still matched against the cart's orders and passed to the activity with
                        // code 0.
                        BaseActivity.context.doFresh(0, orderVo);
                    }
                });
                return view;
            }
        };
    }

    /**
     * item被选中时的操作方法
     *
     * @param holder
     */
    private void itemSelected(ViewHolder holder) {
        // Highlights the given tag's background and text colour; the caller passes the new
        // selectedHolder.
        holder.rlOptionGroup.setBackgroundResource(R.drawable.option_select_selector);
        holder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.green));

    }

    /**
     * 清除之前被选中item的选中状态，恢复初始状态
     *
     * @param holder
     */
    private void itemUnSelected(ViewHolder holder) {
        // holder is null on the first switch if no tag matched the initial spec, so that case is
        // skipped.
        if (holder != null) {
            holder.rlOptionGroup.setBackgroundResource(R.drawable.option_normor_selector);
            holder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.gray));
        }
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold three views, found by id in an option tag's
     * layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptName, tvItemProdPrice;
        RelativeLayout rlOptionGroup;

        public ViewHolder(View view) {
            super(view);
            tvOptName = view.findViewById(R.id.tv_op_name);
            tvItemProdPrice = view.findViewById(R.id.tv_item_prod_price);
            rlOptionGroup = view.findViewById(R.id.rl_match_prod);

        }
    }

    /**
     * Returns the order as of the latest selection and cart match.
     */
    public SpecProduceOrderVo getOrderVo() {
        return orderVo;
    }

    /**
     * Tag views built after this call match their keyid against the new order, and the next
     * selection starts from it; tags already shown keep their highlight.
     */
    public void setOrderVo(SpecProduceOrderVo orderVo) {
        this.orderVo = orderVo;
    }
}
