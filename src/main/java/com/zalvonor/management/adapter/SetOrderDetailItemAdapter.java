/*
 * Lists the sub-products of one spec order as selectable tiles and caps how many may be picked at
 * once. A tap on a tile toggles the bean's selected flag ("2" selected, "1" not) and mirrors the
 * change into the shared ProduceSpecOrderVo. It also moves the running selectCount and then
 * broadcasts refresh actions for the cart count and the extra price. When the order came from the
 * confirm-order page, it also refreshes the option and order lists. A selected tile that has
 * options shows a button that opens SetOrderMatchAddtionActivity with the bean and the VO. Every
 * inflate, activity start and broadcast goes through the static BaseActivity.context.
 */
package com.zalvonor.management.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.constants.dim.PageSourceEnum;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.ui.SetOrderMatchAddtionActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.List;

public class SetOrderDetailItemAdapter extends BaseAdapter {

    /**
     * Taps change these beans in place, so the caller's list and this adapter share the selection
     * state.
     */
    private List<MatchProduceBean> mList;
    // 已选数量
    private int selectCount = 0;
    /**
     * Upper bound for selectCount, parsed once in the constructor.
     */
    private int chooseCount;
    private ProduceSpecOrderVo specOrderVo;

    /**
     * 子商品出单规格的子商品适配器
     *
     * @param list
     * @param selectedNumOfMatchProd 最大可选数量
     * @param specOrderVo            详单总大VO
     */
    public SetOrderDetailItemAdapter(ProduceSpecOrderVo specOrderVo, List<MatchProduceBean> list, String selectedNumOfMatchProd) {
        // The list is kept by reference, not copied.
        this.mList = list;
        // parseInt throws NumberFormatException if the limit string is null or not a whole number.
        this.chooseCount = Integer.parseInt(selectedNumOfMatchProd);
        this.specOrderVo = specOrderVo;
        // selectCount starts at the number of beans already flagged "2". For example, a list that
        // arrives with 2 of 3 allowed picks leaves room for exactly one more selection.
        for (MatchProduceBean item : mList) {
            if ("2".equals(item.getSelected())) {
                selectCount++;
            }
        }
    }
    @Override
    public int getCount() {
        return mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public MatchProduceBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MatchProduceBean bean = getItem(position);
        ViewHolder holder = null;
        // Rows are recycled. A view is inflated and tagged with its holder only the first time;
        // later calls reuse the tag, so every widget state below must be set in both branches.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The price is hidden when ValidateUtil treats it as empty. Otherwise it is shown as "$ "
        // plus the raw string, so "12.5" becomes "$ 12.5".
        if (!ValidateUtil.validateEmpty(bean.getProdPrice())) {
            holder.matchProdPrice.setText("$ " + bean.getProdPrice());
            holder.matchProdPrice.setVisibility(View.VISIBLE);
        } else {
            holder.matchProdPrice.setVisibility(View.GONE);
        }
        holder.tvMatchName.setText(bean.getProdName());
        final ViewHolder finalHolder = holder;
        // Look and button visibility are rebuilt from the bean's flag each time, because a
        // recycled row may still show another item's state.
        if ("2".equals(bean.getSelected())) { //选中
            holder.btn_combtnOption.setVisibility(bean.isHasOptions() ? View.VISIBLE : View.GONE);
            holder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_select);
        } else { // 未选中
            holder.btn_combtnOption.setVisibility(View.GONE);
            holder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_normal);
        }
        // parseInt throws on a non-numeric quantity. A quantity of zero or below shows both
        // sold-out labels at reduced alpha and disables the tile.
        if (Integer.parseInt(bean.getProdQty()) > 0) {//商品是否售完
            holder.tv_soldOut.setVisibility(View.GONE);
            holder.tv_sold.setVisibility(View.GONE);
            holder.rlMatchProd.setEnabled(true);
        } else {
            holder.tv_soldOut.setAlpha(0.2f);
            holder.tv_soldOut.setVisibility(View.VISIBLE);
            holder.tv_sold.setVisibility(View.VISIBLE);
            holder.rlMatchProd.setClickable(false);
            holder.rlMatchProd.setEnabled(false);
        }
        holder.rlMatchProd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deselecting always succeeds and frees one slot. Selecting happens only while
                // selectCount is below chooseCount. With a limit of 2 and two items picked, a
                // third tap changes nothing but still sends the broadcasts below.
                if ("2".equals(bean.getSelected())) { //如果已经选中,则反选中状态并清空option
                    specOrderVo.matchProduceDeselect(bean);
                    bean.setSelected("1");
                    selectCount--;
                    // Also removes the options chosen for this item from the VO. That sends one
                    // extra-price broadcast here, in addition to the one at the end of onClick.
                    clearMatchProdOption(bean);
                    // Only this row's widgets are updated, through finalHolder, rather than
                    // redrawing the whole list.
                    finalHolder.btn_combtnOption.setVisibility(View.GONE);
                    finalHolder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_normal);
                } else { //未选中,必须小于最大可选择数
                    if (selectCount < chooseCount) {
                        specOrderVo.matchProduceSelected(bean);
                        bean.setSelected("2");
                        selectCount++;
                        if (bean.isHasOptions()) {
                            finalHolder.btn_combtnOption.setVisibility(View.VISIBLE);
                        }
                        finalHolder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_select);
                    }
                }
                // 发送购物车的广播
                sendUpdateShopcartCountBroadcast();
                // The option list and order list are refreshed only when the VO's source is the
                // confirm-order page.
                if (specOrderVo.getSource()== PageSourceEnum.ComfirmOrder){
                    //刷新产品选项
                    sendRefreshProdOptionBroadcast();
                    //刷新产品订单
                    sendRefreshShopCardBroadcast();
                }
                // 附加价格的更新
                sendUpdateMatchAdditonPrice();
            }
        });
        holder.btn_combtnOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean and VO go in as Intent extras, so their types must be Serializable or
                // Parcelable for these putExtra calls to compile.
                Intent intent = new Intent(BaseActivity.context, SetOrderMatchAddtionActivity.class);
                intent.putExtra("matchProduceBean", bean);
                intent.putExtra("specOrderVo", specOrderVo);
                BaseActivity.context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Clears the item's options in the VO, then broadcasts so the extra price is recomputed.
     */
    private void clearMatchProdOption(MatchProduceBean bean) {
        specOrderVo.clearMatchProduceOption(bean);
        // 附加价格的更新
        sendUpdateMatchAdditonPrice();
    }

    /**
     * 判断商品是否有选项
     *
     * @param bean
     * @return
     */
    private boolean isMatchProdHasOption(MatchProduceBean bean) {
        // Returns true only when the VO's info for this bean has at least one option; a null or
        // empty array gives false.
        ProduceOptionInfo[] matchProdOptions = specOrderVo.getMatchProduceInfo(bean).getProdOptAry();
        if (matchProdOptions == null || matchProdOptions.length <= 0) {
            return false;
        }
        return true;
    }

    /**
     * 更新购物车数量
     */
    private void sendUpdateShopcartCountBroadcast() {
        // Each send method broadcasts a bare Intent with no extras, so receivers act on the action
        // string alone.
        Intent intent = new Intent();
        intent.setAction("action.refresh.SetOrdershopcartCount");
        BaseActivity.context.sendBroadcast(intent);
    }

    /**
     * 发送更新附加价格的广播
     */
    private void sendUpdateMatchAdditonPrice() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.matchAdditionPrice");
        BaseActivity.context.sendBroadcast(intent);
    }

    /**
     * 发广播通知商品选项刷新
     */
    private void sendRefreshProdOptionBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.CartNumber");
        BaseActivity.context.sendBroadcast(intent);
    }

    /**
     * 发广播刷新ShopCard
     */
    private void sendRefreshShopCardBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.info_setOrderList");
        BaseActivity.context.sendBroadcast(intent);
    }

    /**
     * Widget references for one row, filled in by ButterKnife.bind when the holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.match_prod_price)
        TextView matchProdPrice;
        @BindView(R.id.tv_match_name)
        TextView tvMatchName;
        @BindView(R.id.rl_match_prod)
        RelativeLayout rlMatchProd;
        @BindView(R.id.btn_combtnOption)
        Button btn_combtnOption;
        @BindView(R.id.tv_soldOut)
        TextView tv_soldOut;
        @BindView(R.id.tv_sold)
        TextView tv_sold;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
