/*
 * Lists the match products of a set order and lets the user select up to a fixed number of them. A
 * product counts as selected when getSelected() is "2", and is reset to "1" when deselected. Each
 * tap updates both the bean and the ProduceSpecOrderVo and keeps a running count of selected
 * products. It then broadcasts refresh actions, adding cart and order-list refreshes when the vo's
 * source is the confirm-order page.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.constants.dim.PageSourceEnum;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

public class SetOrderOptionDetailItemAdapter extends BaseAdapter {
    private List<MatchProduceBean> mList;
    private ProduceSpecOrderVo specOrderVo;
    /**
     * Maximum selectable products, parsed from a string; a non-numeric value makes the constructor
     * throw NumberFormatException.
     */
    private int chooseCount;
    /**
     * Starts from the products already marked "2" and then follows each toggle made in this
     * adapter.
     */
    private int selectCount=0;

    public SetOrderOptionDetailItemAdapter(ProduceSpecOrderVo produceSpecOrderVo, List<MatchProduceBean> list, String selectCount) {
        this.mList = list;
        this.chooseCount = Integer.parseInt(selectCount);
        this.specOrderVo = produceSpecOrderVo;
        // Example: three products, two already at "2", and a selectCount argument of "2" give
        // selectCount 2 = chooseCount. Nothing more can be picked until one is deselected.
        for (MatchProduceBean matchProdBean : list) {
            if ("2".equals(matchProdBean.getSelected())){
                this.selectCount++;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final MatchProduceBean bean = getItem(position);
        ViewHolder holder;
        if (convertView == null){
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_option_detail,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvProdName.setText(bean.getProdName());
        // The marker layout is visible only for selected products; it is set on every bind because
        // rows are recycled.
        if("2".equals(bean.getSelected())){
            holder.rlShowProduct.setVisibility(View.VISIBLE);
        }else {
            holder.rlShowProduct.setVisibility(View.GONE);
        }
        // The whole row is the tap target, and the listener is replaced on each bind with one for
        // the current bean.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deselecting updates the vo first, then the bean and the count. It then clears
                // the product's options, which sends its own match-price broadcast, so on deselect
                // that broadcast goes out twice.
                if ("2".equals(bean.getSelected())){
                    specOrderVo.matchProduceDeselect(bean);
                    bean.setSelected("1");
                    selectCount--;
                    clearMatchProdOption(bean);
                }else {
                    // At the limit, tapping an unselected product changes nothing, but the
                    // broadcasts below are still sent.
                    if (selectCount < SetOrderOptionDetailItemAdapter.this.chooseCount){
                        specOrderVo.matchProduceSelected(bean);
                        bean.setSelected("2");
                        selectCount++;
                    }
                }
                sendUpdateShopcartCountBroadcast();
                // The extra cart-number and set-order-list refreshes are sent only when the vo
                // came from the confirm-order page.
                if (specOrderVo.getSource() == PageSourceEnum.ComfirmOrder){
                    sendRefreshProdOptionBroadcast();
                    sendRefreshShopCardBroadcast();
                }
                sendUpdateMatchAdditonPrice();
            }
        });

        return convertView;
    }

    private void clearMatchProdOption(MatchProduceBean bean) {
        specOrderVo.clearMatchProduceOption(bean);
        sendUpdateMatchAdditonPrice();
    }

    /**
     * True only when the vo's info for this product has a non-null, non-empty option array.
     */
    private boolean isMatchProdHasOption(MatchProduceBean bean) {
        ProduceOptionInfo[] prodOptAry = specOrderVo.getMatchProduceInfo(bean).getProdOptAry();
        return prodOptAry != null && prodOptAry.length > 0;
    }
    /**
     * All four broadcasts carry only an action, sent app-wide through the static
     * BaseActivity.context.
     */
    private void sendUpdateShopcartCountBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.SetOrdershopcartCount");
        BaseActivity.context.sendBroadcast(intent);
    }
    private void sendUpdateMatchAdditonPrice(){
        Intent intent = new Intent();
        intent.setAction("action.refresh.matchAdditionPrice");
        BaseActivity.context.sendBroadcast(intent);
    }
    private void sendRefreshProdOptionBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.CartNumber");
        BaseActivity.context.sendBroadcast(intent);
    }
    private void sendRefreshShopCardBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.info_setOrderList");
        BaseActivity.context.sendBroadcast(intent);
    }
    static class ViewHolder{

        @BindView(R.id.tv_prod_name)
        TextView tvProdName;
        @BindView(R.id.rl_show_product)
        RelativeLayout rlShowProduct;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
