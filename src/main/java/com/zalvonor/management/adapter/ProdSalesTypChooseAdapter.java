/*
 * Lists product groups as selectable rows, marking the selected row with green text on a white
 * background and showing an arrow icon only for groups that have child groups. Tapping a row with
 * no children broadcasts the chosen group code and display name and closes the current activity.
 * Tapping a row with children broadcasts the whole group so a listener can show its sub-groups.
 * Either way the tapped row becomes the highlighted one and the list redraws.
 */
package com.zalvonor.management.adapter;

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

public class ProdSalesTypChooseAdapter extends BaseAdapter {


    private List<YoShopProdGroupInfo> firstlist;
    /**
     * Index of the highlighted row; as an int field it starts at 0, so the first row is
     * highlighted until the user taps another.
     */
    private int selectPosition;
    private String parentName;
    private Context mContext;
    private ProduceTypeChooseSecondAdapter childAdapter;

    public ProdSalesTypChooseAdapter(String parentName, List<YoShopProdGroupInfo> firstlist) {
        this.firstlist = firstlist;
        this.parentName = parentName;
        // The context is captured from BaseActivity.context at construction, so colours and
        // broadcasts use whichever activity was current then.
        this.mContext = BaseActivity.context;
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
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder mViewHolder;
        // Reuses a recycled row's holder when one is passed in, inflating and binding a new row
        // only the first time.
        if (v == null) {
            v = View.inflate(BaseActivity.context,
                    R.layout.item_child_prodgroup, null);
            mViewHolder = new ViewHolder(v);
            v.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) v.getTag();
        }
        YoShopProdGroupInfo yoShopProdGroupInfo = getItem(position);
        mViewHolder.tvProdName.setText(yoShopProdGroupInfo.getGrpName());
        if(position == selectPosition){
            mViewHolder.tvProdName.setTextColor(mContext.getResources().getColor(R.color.green));
            mViewHolder.tvProdName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            mViewHolder.ivChildGroup.setBackgroundResource(R.drawable.jiao_green);
        }else{
            mViewHolder.tvProdName.setTextColor(mContext.getResources().getColor(R.color.light_drak));
            mViewHolder.tvProdName.setBackgroundColor(mContext.getResources().getColor(R.color.separate_view));
            mViewHolder.ivChildGroup.setBackgroundResource(R.drawable.jiao_grey);
        }
        if(yoShopProdGroupInfo.getChildQty()>0){
            mViewHolder.ivChildGroup.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.ivChildGroup.setVisibility(View.GONE);
        }
        // The listener is set again on every bind so a recycled row acts on the group and position
        // it now shows, not those it showed before.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(yoShopProdGroupInfo.getChildQty()<=0){
                    //到选择页面发广播给添加或修改商品页面
                    Intent intent = new Intent();
                    intent.setAction("action.selectedGroup.produce");
                    intent.putExtra("selectedGrpCode", yoShopProdGroupInfo.getGrpCode());
                    // Row 0 reports the parent name alone; any other row appends its own name, so
                    // parent "Drinks" and group "Tea" at row 2 give "Drinks>Tea".
                    if(position == 0){
                        intent.putExtra("selectedGroupName",  parentName);
                    }else{
                        intent.putExtra("selectedGroupName",  parentName+">"+yoShopProdGroupInfo.getGrpName());
                    }
                    mContext.sendBroadcast(intent);
                    // Finishes the activity held in BaseActivity.context after the broadcast has
                    // been sent; the selection update below still runs.
                    BaseActivity.context.finish();
                }else{
                    Intent intent = new Intent();
                    intent.setAction("action.productsales.produce");
                    intent.putExtra("secondGroupProduce", yoShopProdGroupInfo);
                    intent.putExtra("secondGroupName", parentName+">"+yoShopProdGroupInfo.getGrpName());
                    mContext.sendBroadcast(intent);
                }
                selectPosition = position;
                notifyDataSetChanged();
            }
        });
        return v;
    }

    class ViewHolder {
        @BindView(R.id.tv_prodName)
        TextView tvProdName;
        @BindView(R.id.iv_childGroup)
        ImageView ivChildGroup;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
