/*
 * Lists product specifications, each row showing the spec name and its price after a "$ " prefix,
 * and lets the caller remove entries by position. It shows the caller's list directly, so every
 * add or removal is shared with the code that owns that list.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

/**创建规格添加的展示Adapter 以及可以删除列表中的item
 */
public class ProdAddSpecificationAdapter extends BaseAdapter {

    private List<YoShopProduceSpecInfo> tList;

    /**
     * @param tList 对应的规格集合list
     */
    public ProdAddSpecificationAdapter(List<YoShopProduceSpecInfo> tList){
        // The list is kept by reference, not copied; deleteItem changes the caller's list.
        this.tList = tList;
    }

    /**
     * 删除规格添加的指定的item
     * @param position item的位置
     */
    public void deleteItem(int position){
        // Removes by index from the shared list; a position outside 0..size-1 throws
        // IndexOutOfBoundsException, and the ListView is redrawn only when the removal succeeds.
        tList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tList.size();
    }

    @Override
    public YoShopProduceSpecInfo getItem(int position) {
        return tList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fetched before the recycle check, because the holder is filled the same way for new and
        // reused views.
        YoShopProduceSpecInfo produceSpecInfo = getItem(position);
        ViewHolder holder = null;
        if(convertView == null){
            // Inflated with BaseActivity.context, so the rows follow that activity's theme, not
            // the ListView's context.
            convertView = View.inflate(BaseActivity.context, R.layout.item_prodreleas_addspecifition,null);
            holder = new ViewHolder();
            holder.tv_speciName  = (TextView) convertView.findViewById(R.id.tv_speciName);
            holder.tv_speciPrice = (TextView) convertView.findViewById(R.id.tv_speciPrice);
            holder.ll_group = (LinearLayout) convertView.findViewById(R.id.ll_group);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        //设置规格名称
        holder.tv_speciName.setText(produceSpecInfo.getProdName());

        //设置规格价格
        holder.tv_speciPrice.setText("$ "+produceSpecInfo.getProdPrice());
        return convertView;
    }

    private class ViewHolder{
        //规格名称
        private TextView tv_speciName;
        //规格价格
        private TextView tv_speciPrice;
        //条目背景
        private LinearLayout ll_group;
    }
}
