/*
 * Shows product groups as rows with a highlight for the selected row and an indicator image for
 * groups that have children. The row fields are filled through ButterKnife. A click on a group
 * without children broadcasts "action.selectedGroup.produce" with the group, its code and a
 * display path, then finishes the activity in BaseActivity.context. A click on a group with
 * children broadcasts the group and its path on "action.prodSalesThird.produce" so that a receiver
 * can open the next level. Each click then moves the highlight to the clicked row.
 */
package com.zalvonor.management.adapter.ProductSalesGroupAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.expandadapter.ProduceTypeChooseSecondAdapter;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

public class ProdSalesSecondAdapter extends BaseAdapter {
    private Context mContext;

    private ProduceTypeChooseSecondAdapter childAdapter;
    private String parentName;
    /**
     * Has no initializer, so it starts at 0 and the first row is drawn highlighted before any
     * click.
     */
    private int selectPosition;
    private List<YoShopProdGroupInfo> firstlist;
    public ProdSalesSecondAdapter(List<YoShopProdGroupInfo> list) {
        this.firstlist=list;
        // BaseActivity.context is read once here and must be set before construction, since colors
        // and broadcasts go through it.
        mContext= BaseActivity.context;
    }

    @Override
    public int getCount() {
        return firstlist.size();
    }

    @Override
    public YoShopProdGroupInfo getItem(int position) {
        return firstlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            // Inflation and the ButterKnife binding in the holder's constructor run only for new
            // views; recycled views get their holder from the tag.
            convertView = View.inflate(BaseActivity.context, R.layout.item_child_prodgroup, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final YoShopProdGroupInfo yoShopProdGroupInfo=getItem(position);
        holder.tvProdName.setText(yoShopProdGroupInfo.getGrpName());

        // Both branches set every color and image, because a recycled view still carries the look
        // of its previous row.
        if (position==selectPosition){
            holder.tvProdName.setTextColor(mContext.getResources().getColor(R.color.green));
            holder.tvProdName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.ivChildGroup.setBackgroundResource(R.drawable.jiao_green);
        }else {
            holder.tvProdName.setTextColor(mContext.getResources().getColor(R.color.light_drak));
            holder.tvProdName.setBackgroundColor(mContext.getResources().getColor(R.color.separate_view));
            holder.ivChildGroup.setBackgroundResource(R.drawable.jiao_grey);
        }

        // The image is visible only when getChildQty is above zero, the same test the click
        // handler uses to choose its branch.
        if (yoShopProdGroupInfo.getChildQty()>0){
            holder.ivChildGroup.setVisibility(View.VISIBLE);

        }else {
            holder.ivChildGroup.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind so that it captures this row's group and position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero or negative getChildQty counts as a leaf, so the selection is final.
                if(yoShopProdGroupInfo.getChildQty()<=0){
                    Intent intent=new Intent();
                    intent.putExtra("secondGroupProduce",yoShopProdGroupInfo);
                    intent.putExtra("selectedGrpCode",yoShopProdGroupInfo.getGrpCode());
                    intent.setAction("action.selectedGroup.produce");
                    // Position 0 sends the parent name alone; for example, parent "Drinks" and
                    // group "Tea" at position 1 send "Drinks>Tea".
                    if (position==0){
                        intent.putExtra("selectedGroupName",parentName);
                    }else {
                        intent.putExtra("selectedGroupName",parentName+">"+yoShopProdGroupInfo.getGrpName());
                    }

                    mContext.sendBroadcast(intent);
                    // Ends the activity in BaseActivity.context once the leaf selection has been
                    // broadcast.
                    BaseActivity.context.finish();
                }else {
                    Intent intent=new Intent();
                    intent.putExtra("secondGroupProduce",yoShopProdGroupInfo);
                    intent.putExtra("secondGroupName",parentName+">"+yoShopProdGroupInfo.getGrpName());
                    // This action differs from the one ProdSecondGroupAdapter uses for groups with
                    // children, so each set of screens listens for its own next level.
                    intent.setAction("action.prodSalesThird.produce");
                    mContext.sendBroadcast(intent);

                }
                // notifyDataSetChanged rebinds the visible rows so that only the clicked row stays
                // green.
                selectPosition=position;
                notifyDataSetChanged();

            }
        });


        return convertView;
    }

    /**
     * Call this before any click; until then parentName is null and shows up as "null" at the
     * start of every path.
     */
    public void setParentGroupName(String name){
        parentName=name;
    }
    class ViewHolder {
        @BindView(R.id.tv_prodName)
        TextView tvProdName;
        @BindView(R.id.iv_childGroup)
        ImageView ivChildGroup;

        ViewHolder(View view) {
            // Fills the @BindView fields from the given row view through the matching ViewBinding
            // class, which fails if an id is missing.
            ButterKnife.bind(this, view);
        }
    }
}
