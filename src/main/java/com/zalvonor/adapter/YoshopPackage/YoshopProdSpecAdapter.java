/*
 * Lists the product specs of a ProduceSpecOrderVo. Each row shows the name, the price and a cart
 * count written as "x" plus the number, grey at "0" and red otherwise. The minus and plus areas
 * change the count through the vo's subProduceSpec and addProduceSpec, update the label directly
 * and broadcast "action_change_specCount". One row is outlined green as selected: position 0 at
 * first, then whichever row view the host passes to resetItemChooseStaue, which reads that row's
 * position from its holder tag.
 */
package com.zalvonor.adapter.YoshopPackage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.vo.AddProduceSpecVo;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class YoshopProdSpecAdapter extends BaseAdapter{

	/**
	 * Replaced in the constructor by the list the vo returns.
	 */
	private List<YoShopProduceSpecBean> specList = new ArrayList<>();
    private Context mContext;
    private ProduceSpecOrderVo vo;

    /**
     * These values are sent as the "ChangeType" extra.
     */
    private final int INCREASE_COUNT = 1;
    private final int DECREASE_COUNT = 2;

    /**
     * Stays true until row 0 is bound for the first time.
     */
    private boolean isInitStatue;
    private View selctedView;
    /**
     * Starts at 0, matching the initial green outline on the first row.
     */
    private int selectedPosition = 0;

    public YoshopProdSpecAdapter(ProduceSpecOrderVo vo) {
        mContext = BaseActivity.context;
        specList = vo.getProduceSpecBeans();
        this.vo = vo;
        isInitStatue = true;
    }

    @Override
    public int getCount() {
        return specList.size() == 0 ? 0 : specList.size();
    }

    @Override
    public YoShopProduceSpecBean getItem(int position) {
        return specList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_produce_spec,null);
            holder.tv_specName = (TextView) convertView.findViewById(R.id.tv_specName);
            holder.tv_specPrice = (TextView) convertView.findViewById(R.id.tv_specPrice);
            holder.tv_specCount = (TextView) convertView.findViewById(R.id.tv_specCount);
            holder.layout_decrease = (LinearLayout) convertView.findViewById(R.id.layout_decrease);
            holder.layout_increase = (LinearLayout) convertView.findViewById(R.id.layout_increase);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // On the first bind of row 0, its view becomes selctedView so that resetItemChooseStaue
        // can whiten it later; because selectedPosition is already 0, the check below applies the
        // same outline.
        if(isInitStatue){
            if(position == 0){
                selctedView = convertView;
                selctedView.setBackgroundResource(R.drawable.bg_stroke_green);
                isInitStatue = false;
            }
        }
        // Stored in the holder so resetItemChooseStaue can map a tapped view back to its position.
        holder.position = position;
        // The background is set on every bind, so a reused view that was outlined turns white when
        // it shows another row.
        if(position == selectedPosition){
            selctedView = convertView;
            convertView.setBackgroundResource(R.drawable.bg_stroke_green);
        }else{
            convertView.setBackgroundResource(R.color.white);
        }

        final YoShopProduceSpecBean specBean = getItem(position);
        holder.tv_specName.setText(specBean.getProdName());
        holder.tv_specPrice.setText(specBean.getProdPrice());
        String cartNum = specBean.getCartNum();
        // cartNum is text, and only the exact string "0" counts as empty; for example, "3" shows a
        // red "x3".
        if("0".equals(cartNum)){
            holder.tv_specCount.setBackgroundResource(R.color.light_gray);
        }else{
            holder.tv_specCount.setBackgroundResource(R.color.font_color_red);
        }
        holder.tv_specCount.setText("x"+cartNum);
        final ViewHolder viewHolder = holder;
        holder.layout_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the label rather than the bean, so minus on a row showing "x0" neither
                // calls the vo nor broadcasts.
                if("x0".equals(viewHolder.tv_specCount.getText().toString()))
                    return;
                // The vo returns the new count as text, and the label and its colour follow that
                // value.
                String specNum = vo.subProduceSpec(specBean);

                if("0".equals(specNum)){
                    viewHolder.tv_specCount.setBackgroundResource(R.color.light_gray);
                }else{
                    viewHolder.tv_specCount.setBackgroundResource(R.color.font_color_red);
                }
               viewHolder.tv_specCount.setText("x"+specNum);
               sendCountChangeBroadcast(DECREASE_COUNT);

            }
        });
        holder.layout_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus paints the label red without checking the returned count.
                AddProduceSpecVo addSpecVo = vo.addProduceSpec(specBean);
                viewHolder.tv_specCount.setBackgroundResource(R.color.font_color_red);
                viewHolder.tv_specCount.setText("x"+addSpecVo.getSpecNum());
                sendCountChangeBroadcast(INCREASE_COUNT);
            }
        });

        return convertView;
    }

    /**
     * Receivers read the int extra "ChangeType": 1 for an increase, 2 for a decrease.
     */
    private void sendCountChangeBroadcast(int countType ){
        Intent intent = new Intent();
        intent.putExtra("ChangeType",countType);
        intent.setAction("action_change_specCount");
        mContext.sendBroadcast(intent);
    }

    /**
     *  设置被选中的规格背景色还原白色,
     *  刚选中的置为绿色
     * @param convertView
     */
    public void resetItemChooseStaue(View convertView) {
        // Clears the previous outline first, so only one row looks selected.
        if(selctedView != null){
            selctedView.setBackgroundResource(R.color.white);
        }
        selctedView = convertView;
        Object tag = convertView.getTag();
        // A view without a holder tag still gets the outline but leaves selectedPosition
        // unchanged.
        if(tag instanceof ViewHolder){
            selectedPosition = ((ViewHolder) tag).position;
        }
        selctedView.setBackgroundResource(R.drawable.bg_stroke_green);
    }


    private class ViewHolder{
        TextView tv_specName;
        TextView tv_specPrice;
        TextView tv_specCount;

        LinearLayout layout_decrease;
        LinearLayout layout_increase;
        int position;
    }
}
