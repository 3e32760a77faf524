/*
 * Shows the choices of one option group of a set order as selectable rows and limits how many can
 * be picked. The constructor takes the allowed count from timeMin and counts rows whose cart
 * number is "1" as already picked. Each tap adds or removes the option through YoShopBusiness,
 * keeps selectCount in step, may record the option's prodscn in the application's ReviseDetailVo,
 * and sends five refresh broadcasts. After layout, each row picks a text size for its name
 * depending on whether the name fits on one line.
 */
package com.zalvonor.management.adapter;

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

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.vo.ReviseDetailVo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.List;

public class SetOrderOptionItemAdapter extends BaseAdapter {

    /**
     * The caller's list, held without copying.
     */
    private List<ProduceOptionBean> grpOptionsList;

    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    /**可选个数*/
    private int chooseCount = 0;
    /**已选个数*/
    private int selectCount = 0;

    public SetOrderOptionItemAdapter(List<ProduceOptionBean> grpOptionsList,String timeMin,
                                     String salesDate) {
        this.grpOptionsList = grpOptionsList;
        // timeMin must parse as an int. Integer.parseInt throws NumberFormatException otherwise,
        // and also for null.
        chooseCount = Integer.parseInt(timeMin);
        for(ProduceOptionBean optionsBean:grpOptionsList){
            // Only a count of exactly "1" is counted. For example, counts "1", "0", "1" start
            // selectCount at 2.
            if("1".equals(optionsBean.getCartNum())){
                selectCount++;
            }
        }
    }

    @Override
    public int getCount() {
        return grpOptionsList.size() == 0 ? 0 : grpOptionsList.size();
    }

    @Override
    public ProduceOptionBean getItem(int position) {
        return grpOptionsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ProduceOptionBean bean = getItem(position);
        ViewHolder viewHolder = null;
        // Recycled rows reuse the holder from the tag. For that reason, background, price
        // visibility and listener are reset on every call.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_detail_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ViewHolder holder = viewHolder;

        holder.tvMatchName.setText(bean.getOptName());

        // A new listener is added on every bind and removes itself after its first layout pass, so
        // each one sets the size once. It waits for layout because getLineCount reflects the
        // wrapped text only after the view has been measured.
        holder.tvMatchName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A single line gets the width_5_160 dimension, and more lines get width_4_160.
                // Both are applied as raw pixels.
                if (holder.tvMatchName.getLineCount() == 1) {
                    int num = BaseActivity.context.getResources()
                            .getDimensionPixelSize(R.dimen.width_5_160);
                    holder.tvMatchName.setTextSize(TypedValue.COMPLEX_UNIT_PX, num);
                } else {
                    int num =  BaseActivity.context.getResources()
                            .getDimensionPixelSize(R.dimen.width_4_160);
                    holder.tvMatchName.setTextSize(TypedValue.COMPLEX_UNIT_PX, num);
                }
                holder.tvMatchName.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // The price is hidden when it is empty or exactly "0.00". For example, "12.50" is shown as
        // "$ 12.50".
        if(!ValidateUtil.validateEmpty(bean.getPriceValue()) && !"0.00".equals(bean.getPriceValue())){
            viewHolder.matchProdPrice.setText("$ " + bean.getPriceValue());
            viewHolder.matchProdPrice.setVisibility(View.VISIBLE);
        }else{
            viewHolder.matchProdPrice.setVisibility(View.GONE);
        }
        // Only a count of "1" draws the row as selected.
        if("1".equals(bean.getCartNum())){
            viewHolder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_select);
        }else{
            viewHolder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_normal);
        }
        viewHolder.rlMatchProd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below the limit a tap toggles the row: a row with count "0" is added and
                // counted, and any other row is removed and uncounted. For example, with
                // chooseCount 2 and selectCount 1, picking another row brings selectCount to 2,
                // and after that only removals take effect.
                if(selectCount<chooseCount){
                    // The prodscn is appended to the list from getProdScns at most once, whichever
                    // way the toggle goes, and the vo is then set back on CommonApplication.
                    ReviseDetailVo reviseDetailVo = CommonApplication.getInstance().getReviseDetailVo();
                    List<String> prodScns = reviseDetailVo.getProdScns();
                    if(!prodScns.contains(bean.getProdscn())){
                        prodScns.add(bean.getProdscn());
                        CommonApplication.getInstance().setReviseDetailVo(reviseDetailVo);
                    }
                if("0".equals(bean.getCartNum())){
                    yoShopBusiness.addOptionCartNum(bean);
                    holder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_select);
                    selectCount++;
                }else if(!"0".equals(bean.getCartNum())){
                    yoShopBusiness.subOptionCartNum(bean);
                    selectCount--;
                    holder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_normal);
                }
                }
                else{
                    // At the limit, a tap on an unpicked row changes nothing. A picked row is
                    // removed, and its prodscn is recorded as well.
                    if(!"0".equals(bean.getCartNum())){
                        yoShopBusiness.subOptionCartNum(bean);
                        selectCount--;
                        holder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_normal);
                        ReviseDetailVo reviseDetailVo = CommonApplication.getInstance().getReviseDetailVo();
                        List<String> prodScns = reviseDetailVo.getProdScns();
                        if(!prodScns.contains(bean.getProdscn())){
                            prodScns.add(bean.getProdscn());
                            CommonApplication.getInstance().setReviseDetailVo(reviseDetailVo);
                        }
                    }
                }
                // All five broadcasts go out after every tap, including one that changed nothing.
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
     * These four senders go through BaseActivity.sendBroadcastByBaseActivity, while
     * sendRefreshShopCardBroadcast uses BaseActivity.context directly.
     */
    private void sendBroadcastToRefreshShopcart(){
        Intent intent = new Intent();
        intent.setAction("action.refresh.setordercartMessage");
        BaseActivity.sendBroadcastByBaseActivity(intent);
    }
    private void sendUpdateShopcartCountBroadcast(){
        Intent intent = new Intent();
        intent.setAction("action.refresh.Shopcart");
        BaseActivity.sendBroadcastByBaseActivity(intent);
    }

    private void sendAddtionBroadcast(){
        Intent intent = new Intent();
        intent.setAction("action.refresh.additionPrice");
        BaseActivity.sendBroadcastByBaseActivity(intent);
    }
    private void sendUpdateMatchAdditonPrice(){
        Intent intent = new Intent();
        intent.setAction("action.refresh.matchAdditionPrice");
        BaseActivity.sendBroadcastByBaseActivity(intent);
    }

    private void sendRefreshShopCardBroadcast(){
        Intent intent = new Intent();
        intent.setAction("action.refresh.info_setOrderList");
        BaseActivity.context.sendBroadcast(intent);
    }

    /**
     * ButterKnife.bind fills these fields in the constructor from the annotated ids.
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
