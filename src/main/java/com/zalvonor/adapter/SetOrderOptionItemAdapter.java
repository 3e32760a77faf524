/*
 * Shows one option group as selectable rows, where an option counts as chosen when its cart count
 * is "1", with up to optMaxQty choices. Each tap adds or removes the option through the shared
 * YoShopBusiness cart. It records the option's prodscn in the application-wide ReviseDetailVo and
 * sends five refresh broadcasts so cart, price and order-list screens update. After layout, the
 * name's text size is chosen by whether it fits on one line.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.vo.ReviseDetailVo;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.util.List;

public class SetOrderOptionItemAdapter extends BaseAdapter {

    private List<ProduceOptionBean> grpOptionsList;
    /**
     * Upper limit on chosen options, parsed from optMaxQty; a non-numeric value throws
     * NumberFormatException here.
     */
    private int chooseCount;
    /**
     * Only options whose count is exactly "1" are counted. The click handler, however, treats any
     * count other than "0" as chosen.
     */
    private int selectCount=0;
    private String currencyCode;
    private YoShopBusiness yoShopBusiness=YoShopBusiness.shareInstance();

    public SetOrderOptionItemAdapter(List<ProduceOptionBean> bean,String optMaxQty,String currencyCode) {
        this.grpOptionsList = bean;
        this.chooseCount =Integer.parseInt(optMaxQty);
        this.currencyCode = currencyCode;
        //看已经选了多少个
        for (ProduceOptionBean optionBean : bean) {
            if ("1".equals(optionBean.getCartNum())){
                this.selectCount++;
            }
        }
    }

    @Override
    public int getCount() {
        return grpOptionsList.size() == 0 ? 0 : grpOptionsList.size();
    }

    @Override
    public ProduceOptionBean getItem(int i) {
        return grpOptionsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ProduceOptionBean bean = getItem(i);
        final ViewHolder holder;
        // Reuses the holder stored in the tag so recycled rows skip inflation and view lookup.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_detail_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvMatchName.setText(bean.getOptName());
        // A one-shot layout listener: the line count is known only after layout. One line uses the
        // width_5_160 dimension and two or more use width_4_160.
        holder.tvMatchName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (holder.tvMatchName.getLineCount()==1){
                    int siz = BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.width_5_160);
                    holder.tvMatchName.setTextSize(TypedValue.COMPLEX_UNIT_PX, siz);
                }else{

                    int siz = BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.width_4_160);
                    holder.tvMatchName.setTextSize(TypedValue.COMPLEX_UNIT_PX, siz);
                }
                // Removing itself makes the size be set once per bind, so the relayout caused by
                // setTextSize does not fire it again.
                holder.tvMatchName.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // The price is hidden when it is empty or exactly "0.00"; a text such as "0" still shows.
        // Example: "3.50" with currency code "USD" shows "USD 3.50".
        if (!ValidateUtil.validateEmpty(bean.getPriceValue())&&!"0.00".equals(bean.getPriceValue())){
            holder.matchProdPrice.setVisibility(View.VISIBLE);
            holder.matchProdPrice.setText(currencyCode + " " + bean.getPriceValue());
        }else {
            holder.matchProdPrice.setVisibility(View.GONE);
        }
        // Only a count of "1" gets the selected background; every other value, including "2",
        // looks unselected.
        if ("1".equals(bean.getCartNum())){
            holder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_select);

        }else {
            holder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_normal);
        }
        holder.rlMatchProd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below the limit, a tap toggles the option. Example: chooseCount 2 and
                // selectCount 1. Tapping an option at "0" adds it and selectCount becomes 2.
                // Another "0" option then falls to the else-if branch and nothing happens, while
                // tapping a chosen option still removes it.
                if (selectCount < chooseCount){
                    //选了之后
                    ReviseDetailVo reviseDetailVo = CommonApplication.getInstance().getReviseDetailVo();
                    // The prodscn list is changed in place and stored back; each prodscn is added
                    // once and never removed here, even on deselect.
                    List<String> item = reviseDetailVo.getProdScns();
                    if (!item.contains(bean.getProdscn())){
                        item.add(bean.getProdscn());
                        CommonApplication.getInstance().setReviseDetailVo(reviseDetailVo);
                    }
                    // The bean's count is read after ReviseDetailVo is updated; only "0" means
                    // add, and anything else means remove.
                    if ("0".equals(bean.getCartNum())){
                        yoShopBusiness.addOptionCartNum(bean);
                        holder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_select);
                        selectCount++;
                    }else if (!"0".equals(bean.getCartNum())){
                        yoShopBusiness.subOptionCartNum(bean);
                        selectCount--;
                        holder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_normal);
                    }
                }else if (!"0".equals(bean.getCartNum())){
                    yoShopBusiness.subOptionCartNum(bean);
                    selectCount--;
                    holder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_normal);
                    ReviseDetailVo reviseDetailVo = CommonApplication.getInstance().getReviseDetailVo();
                    List<String> item = reviseDetailVo.getProdScns();
                    if (!item.contains(bean.getProdscn())){
                        item.add(bean.getProdscn());
                        CommonApplication.getInstance().setReviseDetailVo(reviseDetailVo);
                    }
                }
                // All five broadcasts go out on every tap, including taps that changed nothing.
                sendBroadcastToRefreshShopcart();
                sendUpdateShopcartCountBroadcast();
                sendAddtionBroadcast();
                sendUpdateMatchAdditonPrice();
                sendRefreshShopCardBroadcast();
            }
        });

        return convertView;
    }

    /**
     * The first four broadcasts go through BaseActivity.sendBroadcastByBaseActivity; the last uses
     * BaseActivity.context directly.
     */
    private void sendBroadcastToRefreshShopcart() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.setordercartMessage");
        BaseActivity.sendBroadcastByBaseActivity(intent);
    }
    private void sendUpdateShopcartCountBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.Shopcart");
        BaseActivity.sendBroadcastByBaseActivity(intent);
    }
    private void sendAddtionBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.additionPrice");
        BaseActivity.sendBroadcastByBaseActivity(intent);
    }
    private void sendUpdateMatchAdditonPrice(){
        Intent intent = new Intent();
        intent.setAction("action.refresh.matchAdditionPrice");
        BaseActivity.sendBroadcastByBaseActivity(intent);
    }
    private void sendRefreshShopCardBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.info_setOrderList");
        BaseActivity.context.sendBroadcast(intent);
    }

    /**
     * Filled by the generated binding through ButterKnife.bind, using the ids in the annotations.
     */
    static class ViewHolder {

        @BindView(R.id.tv_match_name)
        TextView tvMatchName;
        @BindView(R.id.match_prod_price)
        TextView matchProdPrice;
        @BindView(R.id.btn_combtnOption)
        Button btnCombtnOption;
        @BindView(R.id.rl_match_prod)
        RelativeLayout rlMatchProd;
        @BindView(R.id.tv_soldOut)
        TextView tv_soldOut;
        @BindView(R.id.tv_sold)
        TextView tv_sold;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
