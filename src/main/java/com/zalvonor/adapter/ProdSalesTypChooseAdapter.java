/*
 * Lists product subgroups of one parent group and highlights the chosen one. getView reuses rows
 * through the view's tag, colours the row at selectPosition as selected, and shows the arrow image
 * only for groups that have children. A click on a group with no children broadcasts the chosen
 * code and path name and finishes the current activity. A click on a group with children
 * broadcasts the group itself so that its children can be shown. In both cases the click then
 * moves the highlight to that row.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

/**
 * 菜单管理界面 子分组图标adapter
 *
 */

public class ProdSalesTypChooseAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The list is kept by reference, not copied, so the caller's later changes appear after
     * notifyDataSetChanged.
     */
    private List<YoShopProdGroupInfo> firstlist;
    private String parentName;
    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    private int selectPosition;

    public ProdSalesTypChooseAdapter(String parentName, List<YoShopProdGroupInfo> firstlist) {
        this.firstlist = firstlist;
        this.parentName = parentName;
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
    public View getView(final int position, View view,final ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder in the tag, so binding happens only when a row
        // is first inflated.
        if (view == null) {
            view = View.inflate(BaseActivity.context, R.layout.item_child_prodgroup, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final YoShopProdGroupInfo yoShopProdGroupInfo = getItem(position);

        viewHolder.tvProdName.setText(yoShopProdGroupInfo.getGrpName());
        // Both branches set all three visuals, so a recycled row never keeps the colours of its
        // earlier position.
        if(position ==  selectPosition) {
            viewHolder.tvProdName.setTextColor(mContext.getResources().getColor(R.color.green));
            viewHolder.tvProdName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            viewHolder.ivChildGroup.setBackgroundResource(R.drawable.jiao_green);
        }else {
            viewHolder.tvProdName.setTextColor(mContext.getResources().getColor(R.color.light_drak));
            viewHolder.tvProdName.setBackgroundColor(mContext.getResources().getColor(R.color.separate_view));
            viewHolder.ivChildGroup.setBackgroundResource(R.drawable.jiao_grey);
        }

        //todo 是否有子分组
        if(yoShopProdGroupInfo.getChildQty()  > 0){
            viewHolder.ivChildGroup.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ivChildGroup.setVisibility(View.GONE);
        }


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A group with zero or fewer children counts as a leaf, the same test that hides
                // the arrow above.
                if(yoShopProdGroupInfo.getChildQty() <= 0){
                    Intent intent = new Intent();
                    intent.setAction("action.selectedGroup.produce");
                    intent.putExtra("selectedGrpCode",yoShopProdGroupInfo.getGrpCode());

                    // Row 0 is sent with the parent name alone, and other rows get parent and
                    // child joined by ">"; for example parent "Drinks" with row 2 "Tea" becomes
                    // "Drinks>Tea".
                    if(position == 0)
                        intent.putExtra("selectedGroupName",parentName);
                    else
                        intent.putExtra("selectedGroupName",parentName+">"+yoShopProdGroupInfo.getGrpName());
                    mContext.sendBroadcast(intent);
                    // The activity held in BaseActivity.context is closed after the broadcast is
                    // sent.
                    BaseActivity.context.finish();

                }else {
                    Intent intent = new Intent();
                    intent.setAction("action.productsales.produce");
                    // The whole group object is put in the intent, so YoShopProdGroupInfo must be
                    // Serializable or Parcelable for this putExtra call to compile.
                    intent.putExtra("secondGroupProduce",yoShopProdGroupInfo);
                    intent.putExtra("secondGroupName",parentName+">"+yoShopProdGroupInfo.getGrpName());
                    mContext.sendBroadcast(intent);

                }

                // The highlight moves even after a leaf click, although the screen is already
                // finishing then.
                selectPosition = position;
                notifyDataSetChanged();
            }
        });

        return view;
    }


    class ViewHolder {
        @BindView(R.id.tv_prodName)
        TextView tvProdName;
        @BindView(R.id.iv_childGroup)
        ImageView ivChildGroup;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
