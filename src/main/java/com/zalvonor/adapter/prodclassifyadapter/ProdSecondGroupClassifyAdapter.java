/*
 * Renders second-level groups under a first-level group. setFirstGrpData supplies that group's tab
 * position and name, and clicks put both into their broadcasts. A click on a group with children
 * broadcasts it with a breadcrumb name, such as "A>B". A click on a leaf broadcasts the chosen
 * code and name, then a dialog-dismiss action. The highlight lasts for one draw only, because
 * selectPosition goes back to -1 once the row has been drawn.
 */
package com.zalvonor.adapter.prodclassifyadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

public class ProdSecondGroupClassifyAdapter extends BaseAdapter {

    private List<YoShopProdGroupInfo> groupInfos;
    private Context mContext;

    /**
     * -1 means no row is highlighted, because no list index is negative.
     */
    private int selectPosition = -1;
    private int tabItemPosition;
    private String firstName;


    public ProdSecondGroupClassifyAdapter(List<YoShopProdGroupInfo> groupInfos) {
        this.mContext = BaseActivity.context;
        this.groupInfos = groupInfos;
    }

    /**
     * Call this before any click. Until then, tabItemPosition is 0 and firstName is null, and
     * string concatenation would produce names such as "null>B".
     */
    public void setFirstGrpData(int tabItemPosition,String firstName){

        this.tabItemPosition = tabItemPosition;
        this.firstName = firstName;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View itemView;

        if (convertView == null) {

            // 创建一个ViewHolder
            holder = new ViewHolder();
            // 得到各个控件的对象
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_child_prodgroup, null);
            holder.tv_prodName = (TextView) itemView.findViewById(R.id.tv_prodName);
            holder.iv_grpchild = (ImageView) itemView.findViewById(R.id.iv_childGroup);

            holder.tv_prodName.setTextColor(mContext.getResources().getColor(R.color.light_drak));
            // 给converHolder附加一个对象
            itemView.setTag(holder);
        } else {
            // 得到holder
            holder = (ViewHolder)convertView.getTag();
            itemView = convertView;
        }
        final YoShopProdGroupInfo info = getItem(position);

        holder.tv_prodName.setText(info.getGrpName());

        // The highlight is drawn once and then selectPosition is reset. Only the draw pass right
        // after a click shows it; any later redraw turns the row grey again.
        if(position == selectPosition){
            holder.tv_prodName.setTextColor(mContext.getResources().getColor(R.color.green));
            holder.tv_prodName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.iv_grpchild.setBackgroundResource(R.drawable.jiao_green);

            selectPosition = -1;
        }else{
            holder.tv_prodName.setTextColor(mContext.getResources().getColor(R.color.light_drak));
            holder.tv_prodName.setBackgroundColor(mContext.getResources().getColor(R.color.separate_view));
            holder.iv_grpchild.setBackgroundResource(R.drawable.jiao_grey);
        }
        if(info.getYoShopProdGroupInfoNext()==null||info.getYoShopProdGroupInfoNext().length<=0){
            holder.iv_grpchild.setVisibility(View.GONE);
        }else{
            holder.iv_grpchild.setVisibility(View.VISIBLE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Since an array length is never negative, length!=0 is the same test as the leaf
                // check above.
                if(info.getYoShopProdGroupInfoNext()!=null&&info.getYoShopProdGroupInfoNext().length!=0){
                    Intent intent = new Intent();
                    intent.setAction("action.secondGroup.produce");
                    intent.putExtra("tabItemPosition",tabItemPosition);
                    intent.putExtra("secondGroupProduce",info);
                    // For example, firstName "A" and a child named "B" give the breadcrumb "A>B".
                    intent.putExtra("secondGroupName",firstName+">"+info.getGrpName());
                    mContext.sendBroadcast(intent);
                }else {
                    Intent intent = new Intent();
                    intent.setAction("action.selectedGroup.produce");
                    intent.putExtra("tabItemPosition",tabItemPosition);
                    intent.putExtra("selectedGrpCode",info.getGrpCode());
                    // Row 0 is sent with the first-level name alone: for firstName "A" it sends
                    // "A", and any other row "A>name".
                    if(position==0){
                        intent.putExtra("selectedGroupName", firstName);
                    }else{
                        intent.putExtra("selectedGroupName", firstName+">"+info.getGrpName());
                    }
                    mContext.sendBroadcast(intent);

                    Intent intent1 = new Intent();
                    intent1.setAction("action.dissmiss.dialog");
                    mContext.sendBroadcast(intent1);
                }

                // This marks the clicked row for the redraw that notifyDataSetChanged triggers,
                // and that redraw resets it to -1.
                selectPosition = position;
                notifyDataSetChanged();
            }
        });
        return itemView;
    }

    private class ViewHolder {
        TextView tv_prodName;
        ImageView iv_grpchild;
    }

}
