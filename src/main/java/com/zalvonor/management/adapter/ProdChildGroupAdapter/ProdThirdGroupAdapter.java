/*
 * Lists product groups by name only, with no highlight and no indicator. A click on any row
 * broadcasts "action.selectedGroup.produce" with that group's code and a display path built from
 * the parent name, then finishes the activity held in BaseActivity.context. Call
 * setParentGroupName before any click. Until then parentName is null: position 0 sends a null
 * name, and the other rows send a path that starts with "null>".
 */
package com.zalvonor.management.adapter.ProdChildGroupAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

public class ProdThirdGroupAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Assigned only through setParentGroupName, never in the constructor.
     */
    private String parentName;
    private List<YoShopProdGroupInfo> thirdGrouplist;

    public ProdThirdGroupAdapter(List<YoShopProdGroupInfo> list) {
        // Reads the static context once, so BaseActivity.context must be set before this adapter
        // is created.
        mContext= BaseActivity.context;
        thirdGrouplist=list;
    }

    public void setParentGroupName(String parentName){
        this.parentName=parentName;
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
        ViewHolder holder = null;
        // A view is inflated only when none is recycled; a reused view gets its holder back from
        // its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_child_prodgroup, null);

            holder.tv_prodName = (TextView) convertView
                    .findViewById(R.id.tv_prodName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final YoShopProdGroupInfo thirdGroupInfo=getItem(position);

        holder.tv_prodName.setText(thirdGroupInfo.getGrpName());

        // A fresh listener on each bind captures this row's group and position, so a recycled view
        // never reports its previous row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("action.selectedGroup.produce");
                intent.putExtra("selectedGrpCode",thirdGroupInfo.getGrpCode());
                // Position 0 sends the parent name alone; for example, parent "Food" and group
                // "Apples" at position 3 send "Food>Apples".
                if (position == 0) {
                    intent.putExtra("selectedGroupName", parentName);
                    mContext.sendBroadcast(intent);
                } else {
                    intent.putExtra("selectedGroupName", parentName + ">" + thirdGroupInfo.getGrpName());
                    mContext.sendBroadcast(intent);
                }
                // Every click ends the activity in BaseActivity.context after its single
                // broadcast, because this level has no further level to open.
                BaseActivity.context.finish();

            }
        });

        return convertView;
    }


    private class ViewHolder {
        TextView tv_prodName;

    }
}
