/*
 * Renders a product's add-on options as rows with an image, name, price and a quantity stepper.
 * Quantity changes go through the shared YoShopBusiness singleton, which returns the option's new
 * cart count as a string. The row updates itself from that value without notifyDataSetChanged. Two
 * broadcasts then tell listeners to refresh the option counts and the cart totals. A count of "0"
 * hides both the count label and the decrease button.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SetOrderAdditionAdapter extends BaseAdapter {
    /**
     * Taken from the static BaseActivity context when the adapter is created; used for inflating
     * rows and sending both broadcasts.
     */
    private Context mContext=BaseActivity.context;
    private List<ProduceOptionBean> prodOptlist;

    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    public SetOrderAdditionAdapter(List<ProduceOptionBean> prodOptlist){
        this.prodOptlist=prodOptlist;
    }

    @Override
    public int getCount() {
        return prodOptlist.size();
    }

    @Override
    public ProduceOptionBean getItem(int i) {
        return prodOptlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_setorder_addition, null);
            viewHolder.iv_food = (ImageView) convertView.findViewById(R.id.iv_food);
            viewHolder.tv_foodName = (TextView) convertView.findViewById(R.id.tv_foodName);
            viewHolder.tv_foodPrice = (TextView) convertView.findViewById(R.id.tv_foodPrice);
            viewHolder.tv_buyCount = (TextView) convertView.findViewById(R.id.tv_buyCount);
            viewHolder.btn_decrease = (ImageButton)convertView.findViewById(R.id.btn_decrease);
            viewHolder.btn_increase = (ImageButton)convertView.findViewById(R.id.btn_increase);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (ViewHolder) convertView.getTag();

        final ProduceOptionBean info = getItem(i);
        String imgUrl = info.getOptUrl();
        // Loading is skipped when the option has no image URL.
        if(imgUrl!=null) {
            ImageLoader.getInstance().displayImage(imgUrl, viewHolder.iv_food, ImageOptionsUtil.getCardImageOptions());
        }

        viewHolder.tv_foodName.setText(info.getOptName());

        String priceValue = info.getPriceValue();
        viewHolder.tv_foodPrice.setText(priceValue);

        // Applied on every bind so a recycled row does not keep another option's count or decrease
        // button.
        showOptionCount(info.getCartNum(), viewHolder);

        viewHolder.btn_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The business layer returns the updated count; showOptionCount then hides the
                // controls if it is "0".
                String cartNum = yoShopBusiness.subOptionCartNum(info);

                showOptionCount(cartNum, viewHolder);

                sendRefreshProdOptionBroadcast();

                sendRefreshShopCardBroadcast();

            }
        });
        viewHolder.btn_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the decrease path, the result is shown unconditionally, and the label and
                // decrease button are made visible without checking for "0".
                String cartNum = yoShopBusiness.addOptionCartNum(info);
                viewHolder.tv_buyCount.setText(cartNum);
                viewHolder.tv_buyCount.setVisibility(View.VISIBLE);
                viewHolder.btn_decrease.setVisibility(View.VISIBLE);

                //刷新下方显示的餐品数量
                sendRefreshProdOptionBroadcast();
                //添加餐品选项之后,刷新购物车数量以及总价格
                sendRefreshShopCardBroadcast();
            }
        });

        return convertView;
    }


    //刷新其他 Menu 的
    private void sendRefreshProdOptionBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.CartNumber");
        mContext.sendBroadcast(intent);
    }

    /**
     * Sent without extras, so receivers learn only that the order list and totals should be
     * recomputed.
     */
    private void sendRefreshShopCardBroadcast(){
        Intent sendIntent = new Intent();
        sendIntent.setAction("action.refresh.info_setOrderList");
        mContext.sendBroadcast(sendIntent);
    }

    /**
     * Only the exact string "0" counts as empty, and any other value is shown as the count. For
     * "0" the label is reset and hidden along with the decrease button, leaving just the increase
     * button.
     */
    private void showOptionCount(String cartNum, ViewHolder viewHolder) {
        if(!"0".equals(cartNum)){
            viewHolder.tv_buyCount.setText(cartNum);
            viewHolder.tv_buyCount.setVisibility(View.VISIBLE);
            viewHolder.btn_decrease.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_buyCount.setText("0");
            viewHolder.tv_buyCount.setVisibility(View.GONE);
            viewHolder.btn_decrease.setVisibility(View.GONE);
        }
    }

    private class ViewHolder{
        public ImageButton btn_decrease;
        public ImageButton btn_increase;
        public ImageView iv_food;
        public TextView tv_foodName;
        public TextView tv_foodPrice;
        public TextView tv_buyCount;
    }
}
