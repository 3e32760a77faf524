/*
 * Shows addition options as tappable rows. Tapping a row increments that option's cart count
 * through YoShopBusiness. Tapping the count area decrements it when the displayed text is not "0".
 * The count area is red while the count is not "0" and gray at "0". Every tap sends two
 * broadcasts, one to refresh the addition price and one to refresh the order list.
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

import java.util.ArrayList;
import java.util.List;

public class SetOrderAddtionItemAdapter extends BaseAdapter {

    /**
     * This empty list is replaced by the constructor's argument.
     */
    private List<ProduceOptionBean> mList = new ArrayList<>();
    private YoShopBusiness yoShopBusiness;
    private String mCurCode;

    public SetOrderAddtionItemAdapter(List<ProduceOptionBean> mList, String curCode) {
        this.mList = mList;
        yoShopBusiness = YoShopBusiness.shareInstance();
        mCurCode = curCode;
    }

    /**
     * Only the list reference is replaced here; the caller must call notifyDataSetChanged for the
     * view to show the new data.
     */
    public void setData(List<ProduceOptionBean> mList) {
        this.mList = mList;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        final ProduceOptionBean bean = getItem(position);
        if (convertView == null) {
            // Rows are inflated with BaseActivity's static context, and the ViewHolder constructor
            // fills its fields through Butter Knife.
            convertView = View.inflate(BaseActivity.context,R.layout.item_setorder_addition_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvAdditionName.setText(bean.getOptName());
        viewHolder.tvAddtionPrice.setText(bean.getPriceValue());

        // The background follows the bean's cart count string, and any value other than "0" gets
        // the red style.
        if (!"0".equals(bean.getCartNum())){
            viewHolder.llAddtionNum.setBackgroundResource(R.drawable.bg_redsolid_noborder);
        }else{
            viewHolder.llAddtionNum.setBackgroundResource(R.drawable.bg_select_gray);
        }

        viewHolder.tvAddtionNum.setText(bean.getCartNum());



        // Both listeners are reassigned on every bind so that they capture this row's current bean
        // and holder.
        viewHolder.rlAddition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String cartNum = yoShopBusiness.addOptionCartNum(bean);
                viewHolder.tvAddtionNum.setText(cartNum);
                viewHolder.llAddtionNum.setBackgroundResource(R.drawable.bg_redsolid_noborder);
                sendAddtionBroadcast();
                sendRefreshShopCardBroadcast();

            }
        });

        viewHolder.llAddtionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard compares the text now displayed, not the bean's count, with "0". The
                // broadcasts below are sent whether or not a decrement happened.
                if(!"0".equals(viewHolder.tvAddtionNum.getText())){
                    String cartNum = yoShopBusiness.subOptionCartNum(bean);
                    viewHolder.tvAddtionNum.setText(cartNum);
                    // The background turns gray again only when the returned count is exactly "0".
                    if("0".equals(cartNum))viewHolder.llAddtionNum.setBackgroundResource(R.drawable.bg_select_gray);
                }
                sendAddtionBroadcast();
                sendRefreshShopCardBroadcast();
            }
        });

        return convertView;
    }

    private void sendAddtionBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.additionPrice");
        BaseActivity.context.sendBroadcast(intent);
    }

    private void sendRefreshShopCardBroadcast(){
        //发送数量更新广播
        Intent intent = new Intent();
        intent.setAction("action.refresh.info_setOrderList");
        BaseActivity.context.sendBroadcast(intent);
    }

    /**
     * The fields are filled by the generated ViewBinding class when ButterKnife.bind runs in the
     * constructor.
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
