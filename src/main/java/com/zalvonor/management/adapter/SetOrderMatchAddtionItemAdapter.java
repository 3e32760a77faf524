/*
 * Lists the additions of a set order item, one row each with the option name, a currency code, a
 * price and a cart count. Tapping the row raises the count through the shared YoShopBusiness.
 * Tapping the count area lowers it unless it already reads "0". Both taps update the row in place
 * and then send refresh broadcasts so receivers can recompute prices and the order list. Rows are
 * recycled through a ViewHolder kept in the view's tag.
 */
package com.zalvonor.management.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class SetOrderMatchAddtionItemAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's list, which is not copied and is read on
     * every getCount and getView.
     */
    private List<ProduceOptionBean> mList = new ArrayList<>();

    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();

    /**
     * Shown unchanged in every row's currency field.
     */
    private String mCurCode = "";
    public SetOrderMatchAddtionItemAdapter(List<ProduceOptionBean> mList, String mCurCode) {
        this.mList = mList;
        this.mCurCode = mCurCode;
    }

    @Override
    public int getCount() {
        return mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public ProduceOptionBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ProduceOptionBean bean = getItem(position);
        ViewHolder viewHolder = null;
        // A new row is inflated and its holder is stored in the tag, while a recycled row reuses
        // the stored holder. Because of that reuse, every field below is set on each call so the
        // row shows no values from a previous item.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_addition_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Final copy so the click listeners below can capture the holder.
        final ViewHolder holder = viewHolder;

        holder.tvAdditionName.setText(bean.getOptName());
        holder.tvCurAddtion.setText(mCurCode);

        holder.tvAddtionPrice.setText(bean.getPriceValue());
        // Any count text other than "0" gets the red background, and exactly "0" gets gray.
        if (!"0".equals(bean.getCartNum())) {
            holder.llAddtionNum.setBackgroundResource(R.drawable.bg_redsolid_noborder);
        } else
        {
            holder.llAddtionNum.setBackgroundResource(R.drawable.bg_select_gray);
        }
        holder.tvAddtionNum.setText(bean.getCartNum());

        // setOnClickListener replaces the listener from an earlier bind, so a recycled row acts
        // only on its current bean.
        holder.rlAddition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned string becomes the shown count. The background is set red whatever
                // that value is.
                String cartNum = yoShopBusiness.addOptionCartNum(bean);
                holder.tvAddtionNum.setText(cartNum);
                holder.llAddtionNum.setBackgroundResource(R.drawable.bg_redsolid_noborder);
                sendAddtionBroadcast();
                sendRefreshShopCardBroadcast();
                // The match-price refresh goes out only when ValidateUtil treats neither the match
                // key id nor the match product key id as empty.
                if(!ValidateUtil.validateEmpty(bean.getMatchKeyId()) && !ValidateUtil.validateEmpty(bean.getMatchProdKeyId())){
                    sendUpdateMatchAdditonPrice();
                }
            }
        });

        holder.llAddtionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the shown text rather than the bean, so a row showing "0" skips the
                // decrement. The broadcasts below are still sent.
                if (!"0".equals(holder.tvAddtionNum.getText())) {
                    String cartNum = yoShopBusiness.subOptionCartNum(bean);
                    holder.tvAddtionNum.setText(cartNum);
                    // The row turns gray again only when the decrement reaches "0".
                    if ("0".equals(cartNum)) {
                        holder.llAddtionNum.setBackgroundResource(R.drawable.bg_select_gray);
                    }
                }
                sendAddtionBroadcast();
                sendRefreshShopCardBroadcast();
                if(!ValidateUtil.validateEmpty(bean.getMatchKeyId()) && !ValidateUtil.validateEmpty(bean.getMatchProdKeyId())){
                    sendUpdateMatchAdditonPrice();
                }
            }
        });
        return convertView;
    }

    /**
     * Each sender broadcasts an Intent with only an action string and no extras, through the
     * static BaseActivity.context.
     */
    private void sendAddtionBroadcast(){
        Intent intent = new Intent();
        intent.setAction("action.refresh.additionPrice");
        BaseActivity.context.sendBroadcast(intent);
    }

    private void sendUpdateMatchAdditonPrice(){
        Intent intent = new Intent();
        intent.setAction("action.refresh.matchAdditionPrice");
        BaseActivity.context.sendBroadcast(intent);
    }

    private void sendRefreshShopCardBroadcast(){
        Intent intent = new Intent();
        intent.setAction("action.refresh.info_setOrderList");
        BaseActivity.context.sendBroadcast(intent);
    }

    /**
     * The constructor fills these fields through ButterKnife.bind, using the ids in the
     * annotations.
     */
    static class ViewHolder {
        @BindView(R.id.tv_addition_name)
        TextView tvAdditionName;
        @BindView(R.id.tv_cur_addtion)
        TextView tvCurAddtion;
        @BindView(R.id.tv_addtion_price)
        TextView tvAddtionPrice;
        @BindView(R.id.rl_addition)
        RelativeLayout rlAddition;
        @BindView(R.id.tv_addtion_num)
        TextView tvAddtionNum;
        @BindView(R.id.ll_addtion_num)
        LinearLayout llAddtionNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
