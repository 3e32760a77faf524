/*
 * Renders third-level groups as plain text rows with no highlight and no child arrow. Every click
 * is final: it broadcasts the group code and a breadcrumb name built on secondGrpName, then a
 * dialog-dismiss action. setSecondGrpData must supply the tab position and that prefix before any
 * click; otherwise they stay 0 and null.
 */
package com.zalvonor.adapter.prodclassifyadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

public class ProdThirdGroupClassifyAdapter extends BaseAdapter {

    private List<YoShopProdGroupInfo> thirdGrouplist;
    private Context mContext;

    private int tabItemPosition;
    /**
     * This prefix is used verbatim; the group name is added after a ">" separator.
     */
    private String secondGrpName;

    public ProdThirdGroupClassifyAdapter(List<YoShopProdGroupInfo> thirdGrouplist) {
        this.mContext = BaseActivity.context;
        this.thirdGrouplist = thirdGrouplist;
    }

    public void setSecondGrpData(int tabItemPosition,String secondGrpName){

        this.tabItemPosition = tabItemPosition;
        this.secondGrpName = secondGrpName;
    }

    @Override
    public int getCount() {
        return thirdGrouplist.size();
    }

    @Override
    public YoShopProdGroupInfo getItem(int position) {
        return thirdGrouplist.get(position);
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
            // The holder keeps only the text view. The arrow icon in the shared
            // item_child_prodgroup layout is never touched here, so its look comes from the layout
            // alone.
            holder.tv_prodName = (TextView) itemView.findViewById(R.id.tv_prodName);

            // The colour is set only when the row is created. getView never changes it, so
            // recycled rows keep this colour.
            holder.tv_prodName.setTextColor(mContext.getResources().getColor(R.color.light_drak));
            // 给converHolder附加一个对象
            itemView.setTag(holder);
        } else {
            // 得到holder
            holder = (ViewHolder)convertView.getTag();
            itemView = convertView;
        }
        final YoShopProdGroupInfo thirdGroupInfo = getItem(position);

        holder.tv_prodName.setText(thirdGroupInfo.getGrpName());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setAction("action.selectedGroup.produce");
                intent.putExtra("tabItemPosition",tabItemPosition);
                intent.putExtra("selectedGrpCode",thirdGroupInfo.getGrpCode());
                // Row 0 sends the prefix alone. With prefix "A>B", row 0 sends "A>B", and a row
                // named "C" sends "A>B>C".
                if(position==0){
                    intent.putExtra("selectedGroupName", secondGrpName);
                }else{
                    intent.putExtra("selectedGroupName", secondGrpName +">"+thirdGroupInfo.getGrpName());
                }
                mContext.sendBroadcast(intent);

                // The dismiss broadcast follows the selection broadcast, in the same order as in
                // the other two adapters.
                Intent intent1 = new Intent();
                intent1.setAction("action.dissmiss.dialog");
                mContext.sendBroadcast(intent1);
            }
        });
        return itemView;
    }

    private class ViewHolder {
        TextView tv_prodName;
    }

}
