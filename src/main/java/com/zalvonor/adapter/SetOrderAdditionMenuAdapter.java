/*
 * Builds one numbered label per cart slot of a YoShopProduceBean and shows them as a selectable
 * menu, highlighting the row at selectItem. Whenever the highlighted row is bound, the adapter
 * broadcasts that product and the 1-based slot number. setItemSelection only stores the index, so
 * the highlight and broadcast follow on the next rebind, such as after notifyDataSetChanged.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class SetOrderAdditionMenuAdapter extends BaseAdapter {
    private Context mContext=BaseActivity.context;

    /**
     * Defaults to the first slot, so the first bind of row 0 already sends the broadcast.
     */
    private int selectItem = 0;

    private YoShopProduceBean produceBean ;

    private List<String> cartLabels = new ArrayList<>();

    /**
     * Appends one label per slot from 1 to getAddCartNum, putting the number in place of "XX" in
     * the prod_option_num string. A count of 3 yields three labels numbered 1, 2 and 3; a count of
     * 0 or less yields an empty menu.
     */
    private void initCartLabel(YoShopProduceBean produceBean) {
        String cartLabel = BaseActivity.context.getString(R.string.prod_option_num);

        for(int i=1;i<=produceBean.getAddCartNum();i++){
            String cartName = cartLabel.replace("XX",i+"");
            cartLabels.add(cartName);
        }

    }

    public SetOrderAdditionMenuAdapter(YoShopProduceBean produceBean){
        this.produceBean=produceBean;
        initCartLabel(produceBean);
    }

    @Override
    public int getCount() {
        return cartLabels.size();
    }

    @Override
    public String getItem(int i) {
        return cartLabels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * 设置选中的position
     */
    public void setItemSelection(int position){
        this.selectItem = position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_setorder_addition_menu, null);
            viewHolder.layout_buyMenu = (RelativeLayout) convertView.findViewById(R.id.layout_buyMenu);
            viewHolder.iv_choose = (ImageView) convertView.findViewById(R.id.iv_choose);
            viewHolder.tv_menuName = (TextView) convertView.findViewById(R.id.tv_menuName);

            convertView.setTag(viewHolder);
        }else
            viewHolder = (ViewHolder) convertView.getTag();


        String info = cartLabels.get(i);

        viewHolder.tv_menuName.setText(info);
        //设置选中和非选中的背景色
        if(i == selectItem){
            viewHolder.layout_buyMenu.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            viewHolder.iv_choose.setVisibility(View.VISIBLE);
            viewHolder.tv_menuName.setTextColor(mContext.getResources().getColor(R.color.green));

            Intent intent = new Intent();
            intent.setAction("action.refresh.optionBuy");

            intent.putExtra("YoShopProduceBean",produceBean);
            // Slot number is sent 1-based as a string, so row index 0 sends "1".
            intent.putExtra("cartNo",(i+1)+"");
            mContext.sendBroadcast(intent);

        }else{
            viewHolder.layout_buyMenu.setBackgroundColor(mContext.getResources().getColor(R.color.separate_view));
            viewHolder.iv_choose.setVisibility(View.GONE);
            viewHolder.tv_menuName.setTextColor(mContext.getResources().getColor(R.color.gray));
        }

        return convertView;
    }

    private class ViewHolder{
        public RelativeLayout layout_buyMenu;
        public ImageView iv_choose;
        public TextView tv_menuName;
    }
}
