/*
 * Shows the product groups under one named parent as a list, one row per group. It highlights the
 * last clicked row and shows an indicator image for groups that have children. A click on a group
 * without children broadcasts that group's code and a display path, then finishes the activity
 * held in BaseActivity.context. A click on a group with children broadcasts the whole group and
 * its path on a second action, so a receiver can show the next level. In both cases the highlight
 * then moves to the clicked row.
 */
package com.zalvonor.management.adapter.ProdChildGroupAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

public class ProdSecondGroupAdapter extends BaseAdapter {
    /**
     * Starts at -1, which matches no position because positions start at 0, so no row is
     * highlighted before the first click.
     */
    private int selectPosition = -1;//中间menu列表的选中
    private List<YoShopProdGroupInfo> groupInfos;
    private Context mContext;
    /**
     * Set once in the constructor and used as the first part of every path this adapter
     * broadcasts.
     */
    private String parentName;//父类名称

    public ProdSecondGroupAdapter(String firstName,List<YoShopProdGroupInfo> groupInfos) {
        // The static BaseActivity.context is read once here, so it must already be set when the
        // adapter is built; resources, inflation and broadcasts all go through it.
        mContext= BaseActivity.context;
        this.groupInfos = groupInfos;
        this.parentName=firstName;

    }

    @Override
    public int getCount() {
        // The adapter keeps the list reference it was given, so the row count follows that list as
        // it is now.
        return groupInfos.size();
    }

    @Override
    public YoShopProdGroupInfo getItem(int position) {
        return groupInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position,View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A view is inflated only when there is none to recycle; a recycled view carries its
        // holder in its tag, so the view lookups run once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_child_prodgroup, null);

            holder.tv_prodName = (TextView) convertView
                    .findViewById(R.id.tv_prodName);
            holder.iv_childGroup=(ImageView) convertView.findViewById(R.id.iv_childGroup);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final YoShopProdGroupInfo info= getItem(position);

        holder.tv_prodName.setText(info.getGrpName());
        // Both branches set the text color, the background and the image background, because a
        // recycled view still shows the state of the row it displayed before.
        if (position == selectPosition) {
            holder.tv_prodName.setTextColor(mContext.getResources().getColor(
                    R.color.green));
            holder.tv_prodName.setBackgroundColor(mContext.getResources()
                    .getColor(R.color.white));
            holder.iv_childGroup.setBackgroundResource(R.drawable.jiao_green);
        } else {
            holder.tv_prodName.setTextColor(mContext.getResources().getColor(
                    R.color.light_drak));
            holder.tv_prodName.setBackgroundColor(mContext.getResources()
                    .getColor(R.color.separate_view));
            holder.iv_childGroup.setBackgroundResource(R.drawable.jiao_grey);
        }

        // The image is shown only when getChildQty is above zero, the same test the click handler
        // uses to choose between its two branches.
        if (info.getChildQty()>0){
            holder.iv_childGroup.setVisibility(View.VISIBLE);

        }else {
            holder.iv_childGroup.setVisibility(View.GONE);
        }

        // A listener is set on every bind so that it captures this row's info and position, not
        // those of the row the view showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (info.getChildQty()<=0){
                    Intent intent=new Intent();

                    intent.setAction("action.selectedGroup.produce");
                    intent.putExtra("selectedGrpCode",info.getGrpCode());
                    // Position 0 sends the parent name alone; for example, parent "Food" and group
                    // "Fruit" at position 2 send "Food>Fruit".
                    if (position==0){
                        intent.putExtra("selectedGroupName",parentName);
                    }else {
                        intent.putExtra("selectedGroupName",parentName+">"+info.getGrpName());
                    }
                    mContext.sendBroadcast(intent);
                    // Closes the activity held in BaseActivity.context right after the selection
                    // is broadcast.
                    BaseActivity.context.finish();

                } else {
                        //发action标识是第二级点击的页面
                    Intent intent = new Intent();
                    intent.setAction("action.secondGroup.produce");
                    // The whole group object travels as an extra, so its type has to be one an
                    // Intent can carry.
                    intent.putExtra("secondGroupProduce", info);


                    intent.putExtra("secondGroupName",parentName+">"+info.getGrpName());
                    mContext.sendBroadcast(intent);
                }
                // Saving the position and calling notifyDataSetChanged rebinds the visible rows,
                // which turns the old row grey and the clicked row green.
                selectPosition = position;
                notifyDataSetChanged();
            }
        });

        return convertView;
    }




    private class ViewHolder {//中间menu列表的holder
        /**
         * 二级列表名称
         */
        TextView tv_prodName;
        ImageView iv_childGroup;

    }
}
