/*
 * Lists addition options, each with its name, the currency code and the price. The user raises an
 * option's cart count by tapping the row and lowers it by tapping the count box. Counts change
 * through the shared YoShopBusiness instance, which returns the new count as text for display.
 * After each tap the adapter broadcasts refresh actions app-wide through BaseActivity.context, so
 * other screens recompute addition prices and the set-order list. The match-price refresh goes out
 * only for options that carry both a match key and a match product key.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class SetOrderMatchAddtionItemAdapter extends BaseAdapter {

    /**
     * Holds the caller's list reference itself, so beans changed elsewhere show up the next time a
     * row is drawn.
     */
    private List<ProduceOptionBean> mList=new ArrayList<>();
    private String mCurCode;
    /**
     * Singleton shared with the other adapters, so cart counts changed here are the ones they
     * read.
     */
    private YoShopBusiness yoShopBusiness =YoShopBusiness.shareInstance();

    public SetOrderMatchAddtionItemAdapter(List<ProduceOptionBean> list,String curCode) {
        this.mList=list;
        this.mCurCode=curCode;
    }

    @Override
    public int getCount() {
        return mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public ProduceOptionBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final ProduceOptionBean bean = getItem(position);
        ViewHolder holder;
        // The holder rides in the view's tag, so recycled rows skip inflating and binding the
        // layout again.
        if (convertView == null){
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_addition_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvAdditionName.setText(bean.getOptName());
        holder.tvCurAddtion.setText(mCurCode);
        holder.tvAddtionPrice.setText(bean.getPriceValue());

        // The cart count is compared as a string: exactly "0" gets the gray background, and any
        // other value gets the red one.
        if (!"0".equals(bean.getCartNum())){
            holder.llAddtionNum.setBackgroundResource(R.drawable.bg_redsolid_noborder);
        }else {
            holder.llAddtionNum.setBackgroundResource(R.drawable.bg_select_gray);
        }
        holder.tvAddtionNum.setText(bean.getCartNum());
        // Listeners are reattached on every bind, replacing those of the bean this recycled row
        // showed before.
        holder.rlAddition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned count is shown as is; the background turns red because any added
                // count is above zero.
                String num = yoShopBusiness.addOptionCartNum(bean);
                holder.tvAddtionNum.setText(num);
                holder.llAddtionNum.setBackgroundResource(R.drawable.bg_redsolid_noborder);
                sendAddtionBroadcast();
                sendRefreshShopCardBroadcast();
                if(!ValidateUtil.validateEmpty(bean.getMatchKeyId())&&!ValidateUtil.validateEmpty(bean.getMatchProdKeyId())){
                    sendUpdateMatchAdditonPrice();
                }
            }
        });
        // The count box is a second target: tapping it removes one, while tapping the row adds
        // one.
        holder.llAddtionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only decrements when the shown text is not "0". The broadcasts below go out
                // either way.
                if(!"0".equals(holder.tvAddtionNum.getText())){
                    String num = yoShopBusiness.subOptionCartNum(bean);
                    holder.tvAddtionNum.setText(num);
                    // The background returns to gray only when the new count is exactly "0"; above
                    // zero it stays red.
                    if ("0".equals(num)){
                        holder.llAddtionNum.setBackgroundResource(R.drawable.bg_select_gray);
                    }
                }
                sendAddtionBroadcast();
                sendRefreshShopCardBroadcast();
               if(!ValidateUtil.validateEmpty(bean.getMatchKeyId())&&!ValidateUtil.validateEmpty(bean.getMatchProdKeyId())){
                   sendUpdateMatchAdditonPrice();
               }
            }
        });


        return convertView;
    }

    /**
     * Fields are filled by the generated ViewHolder binding, matched by the ids in the
     * annotations.
     */
    static class ViewHolder{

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

    /**
     * These intents carry only an action and no extras, so receivers must reload their own data.
     */
    private void sendAddtionBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.additionPrice");
        BaseActivity.context.sendBroadcast(intent);
    }
    private void sendUpdateMatchAdditonPrice(){
        Intent intent = new Intent();
        intent.setAction("action.refresh.matchAdditionPrice");
        BaseActivity.context.sendBroadcast(intent);
    }
    private void sendRefreshShopCardBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.info_setOrderList");
        BaseActivity.context.sendBroadcast(intent);
    }
}
