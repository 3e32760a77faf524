/*
 * Shows a product's specifications as a row of tags where only one can be chosen, and keeps the
 * chosen specification in a ProduceSpecVo. The constructor reads the spec list from the vo and
 * builds one TagAdapter, which convert attaches to each row's TagFlowLayout when the list is
 * non-empty. Each tag's getView selects the spec whose keyid matches the vo's current spec bean. A
 * click on another tag moves the highlight, rewrites the price line, gets an updated vo from
 * OperateSpecProduceBusiness and passes it to the OnSelectListener.
 */
package com.zalvonor.management.adapter.orderAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvonor.common.vo.ProduceSpecVo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapterentity.ProdSpecBean;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.OperateSpecProduceBusiness;
import com.zalvonor.management.constants.AdapterConstants;
import com.zalvonor.management.utils.YpNumberUtil;
import com.zalvonor.view.flowlayout.FlowLayout;
import com.zalvonor.view.flowlayout.TagAdapter;
import com.zalvonor.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SpecAdapter extends BaseQuickAdapter<ProdSpecBean, BaseViewHolder> {

    private List<ProdSpecBean> data;
    private List<YoShopProduceSpecInfo> yoShopProduceSpecInfos;
    /**
     * Built once in initAdapter and reused by every row bound in convert, so all rows show the
     * same spec tags.
     */
    TagAdapter tagAdapter;
    /**
     * Holder of the highlighted tag, kept so the next click can clear it; null until a tag matches
     * the vo's spec or is clicked.
     */
    private SpecAdapter.ViewHolder selectedHolder;
    /**
     * Index into yoShopProduceSpecInfos of the selected spec, -1 before any match.
     */
    private int selectedPosition = -1;
    private TextView tvItemTotalAmount;
    private String currency = "";
    private OperateSpecProduceBusiness operateSpecProduceBusiness;
    private ProduceSpecVo orderVo;
    /**
     * Scratch buffer shared by all tags and clicks; each use clears it with setLength(0) first.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    private OnSelectListener onSelectListener;
    private YoShopProduceInfo yoShopProduceInfo;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * orderVo and its produce info must be non-null, because the spec list is read from them at
     * once and initAdapter keeps that list.
     */
    public SpecAdapter(List<ProdSpecBean> data,ProduceSpecVo orderVo) {
        super(R.layout.item_order_optioncontent,data);
        this.operateSpecProduceBusiness = OperateSpecProduceBusiness.shareInstance();
        this.data = data;
        this.orderVo = orderVo;
        this.yoShopProduceInfo = this.orderVo.getYoShopProduceInfo();
        this.yoShopProduceSpecInfos = yoShopProduceInfo.getYoShopProduceSpecInfos();
        initAdapter();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProdSpecBean item) {

        TagFlowLayout flowLayout = helper.getView(R.id.flow_option);

        // With no specs, the title and total label keep their layout visibility and no adapter is
        // attached.
        if (yoShopProduceSpecInfos.size() > 0) {
            TextView tv_match = helper.getView(R.id.tv_match_title);
            // Assigned before the tag adapter is attached, so tag views created afterwards can
            // write the initial price into it.
            tvItemTotalAmount = helper.getView(R.id.tv_item_total_amount);
            tv_match.setVisibility(View.VISIBLE);
            tvItemTotalAmount.setVisibility(View.VISIBLE);
            flowLayout.setAdapter(tagAdapter);
        }
    }


    public void initAdapter()
    {
        tagAdapter = new TagAdapter(yoShopProduceSpecInfos)
        {
            @Override
            public View getView(FlowLayout parent,final int position,Object object)
            {
                final View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prod_option, parent,false);
                //FlowLayout的item来用勾选或着相同条件下单选功能是会出现复用问题，所以要重置状态
                final SpecAdapter.ViewHolder viewHolder = new SpecAdapter.ViewHolder(convertView);

                // Cleared for each tag so that text built for an earlier tag does not carry over
                // into this one.
                stringBuilder.setLength(0);
                final YoShopProduceSpecInfo yoShopProduceSpecInfo = yoShopProduceSpecInfos.get(position);

                viewHolder.tvOptName.setText(yoShopProduceSpecInfo.getProdName());
                viewHolder.tvItemProdPrice.setVisibility(View.GONE);

                // Matching is by keyid, so the vo's current spec bean must be non-null; the match
                // becomes the initial selection and its discount price is shown.
                if (orderVo.getSpecBean().getKeyid().equals(yoShopProduceSpecInfo.getKeyid()))
                {
                    selectedPosition = position;
                    selectedHolder = viewHolder;
                    viewHolder.rlOptionGroup.setBackgroundResource(R.drawable.option_select_selector);
                    viewHolder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.main_green));

                    // Skipped when no row has been bound yet, which leaves the label unchanged.
                    if(tvItemTotalAmount != null)
                    {
                        stringBuilder.append(AdapterConstants.PLUS).append(currency).
                                append(AdapterConstants.ONESPACE).append(YpNumberUtil.numFormat_2(yoShopProduceSpecInfo.getDiscPrice()));
                        tvItemTotalAmount.setText(stringBuilder.toString());
                    }
                }
                else
                {
                    viewHolder.rlOptionGroup.setBackgroundResource(R.drawable.option_normor_selector);
                    viewHolder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.txt_grey));
                }

                viewHolder.rlOptionGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        stringBuilder.setLength(0);
                        // Only a different tag changes state; the old holder is cleared first,
                        // then the position, price text and vo are updated before the new tag is
                        // highlighted.
                        if (selectedPosition != position)
                        {
                            //点击不同的选项组中item，取消上次点击的item选中状态
                            itemUnSelected(selectedHolder);
                            selectedPosition = position;
                            selectedHolder = viewHolder;

                            stringBuilder.append(AdapterConstants.PLUS).append(currency).
                                    append(AdapterConstants.ONESPACE).append(YpNumberUtil.numFormat_2(yoShopProduceSpecInfo.getDiscPrice()));
                            tvItemTotalAmount.setText(stringBuilder.toString());

                            // The returned vo replaces the adapter's copy, so getOrderVo and the
                            // listener both see the spec just chosen.
                            orderVo = operateSpecProduceBusiness.selectSpecifications(orderVo,yoShopProduceSpecInfo);

                            itemSelected(selectedHolder);
                        }

                        // Fires on every click, including a repeat click on the already selected
                        // tag.
                        if (onSelectListener != null) {
                            onSelectListener.onSelect(orderVo);
                        }
                    }
                });



                return convertView;
            }
        };
    }

        // 选中状态
    private void itemSelected(SpecAdapter.ViewHolder holder)
    {

        holder.rlOptionGroup.setBackgroundResource(R.drawable.option_select_selector);
        holder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.green));
    }
    //未选中状态
    private void itemUnSelected(SpecAdapter.ViewHolder holder)
    {
        // Null when no tag matched the vo's spec before the first click, leaving nothing to clear.
        if(holder != null){
            holder.rlOptionGroup.setBackgroundResource(R.drawable.option_normor_selector);
            holder.tvOptName.setTextColor(BaseActivity.context.getResources().getColor(R.color.gray));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptName;
        TextView tvItemProdPrice;
        RelativeLayout rlOptionGroup;

        public ViewHolder(View view) {
            super(view);
            tvOptName = (TextView) view.findViewById(R.id.tv_op_name);
            tvItemProdPrice = (TextView) view.findViewById(R.id.tv_item_prod_price);
            rlOptionGroup = (RelativeLayout) view.findViewById(R.id.rl_match_prod);
        }

    }

    public interface OnSelectListener{
        void onSelect(ProduceSpecVo orderVo);

    }

    public ProduceSpecVo getOrderVo() {
        return orderVo;
    }

    /**
     * Replaces only the stored vo; the tags and spec list taken at construction stay as they were.
     */
    public void setOrderVo(ProduceSpecVo orderVo) {
        this.orderVo = orderVo;
    }
}
