/*
 * Lists product groups by name only, without highlight or indicator. A click on any row broadcasts
 * "action.selectedGroup.produce" with that group's code and a display path, then finishes the
 * activity in BaseActivity.context. setParentGroupName supplies the first part of that path and
 * must be called before any click.
 */
package com.zalvonor.management.adapter.ProductSalesGroupAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.expandadapter.ProduceTypeChooseSecondAdapter;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

public class ProdSalesThirdAdapter extends BaseAdapter {
    private Context mContext;

    private ProduceTypeChooseSecondAdapter childAdapter;
    private String parentName;
    private List<YoShopProdGroupInfo> firstlist;
    public ProdSalesThirdAdapter(List<YoShopProdGroupInfo> list) {
        this.firstlist=list;
        // Reads BaseActivity.context once, so that field must be set before construction.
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
            // A new view is inflated and bound only when nothing is recycled; otherwise the holder
            // comes from the view's tag.
            convertView = View.inflate(BaseActivity.context, R.layout.item_child_prodgroup, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final YoShopProdGroupInfo yoShopProdGroupInfo=getItem(position);
        // Only the name is set per row, because this layout's indicator image is never bound or
        // changed here.
        holder.tvProdName.setText(yoShopProdGroupInfo.getGrpName());

        // A new listener on each bind captures this row's group and position instead of those of a
        // recycled view's earlier row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setAction("action.selectedGroup.produce");
                intent.putExtra("selectedGrpCode",yoShopProdGroupInfo.getGrpCode());
                // Position 0 sends only the parent name; for example, parent "Drinks" and group
                // "Green" at position 2 send "Drinks>Green".
                if (position==0){
                    intent.putExtra("selectedGroupName",parentName);
                    mContext.sendBroadcast(intent);
                }else {
                    intent.putExtra("selectedGroupName",parentName+">"+yoShopProdGroupInfo.getGrpName());
                    mContext.sendBroadcast(intent);

                }


                // Every click ends the activity in BaseActivity.context after its one broadcast,
                // because there is no further level to open.
                BaseActivity.context.finish();

            }
        });

        return convertView;
    }

    /**
     * Until this is called, parentName is null, so position 0 sends a null name and the other rows
     * send a path that starts with "null>".
     */
    public void setParentGroupName(String name){
        parentName=name;
    }
    class ViewHolder {
        @BindView(R.id.tv_prodName)
        TextView tvProdName;

        ViewHolder(View view) {
            // Assigns tvProdName from the row view through the matching ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
