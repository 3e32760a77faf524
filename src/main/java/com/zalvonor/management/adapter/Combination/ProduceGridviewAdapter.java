/*
 * Drives a grid of chosen products in which index 0 is an add cell and each later index shows one
 * product name. Tapping the add cell starts ChooseReleaseProduceActivity with the whole product
 * list as a serialized extra; a tap on any other cell does nothing. A long press shows a delete
 * panel that removes the product and sends an action.update.prodCount broadcast, or hides again.
 * The list is changed in place, so the caller sees removals.
 */
package com.zalvonor.management.adapter.Combination;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.ui.ChooseReleaseProduceActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 可选商品
 */
public class ProduceGridviewAdapter extends BaseAdapter {

    private List<YoShopProduceInfo> prodlist;
    /**
     * Read from BaseActivity's static context when the adapter is built; used to inflate cells,
     * start the activity and send the broadcast.
     */
    private Context mContext = BaseActivity.context;


    public ProduceGridviewAdapter(List<YoShopProduceInfo> prodlist) {
        this.prodlist = prodlist;
    }

    @Override
    public int getCount() {
        return prodlist.size();
    }

    @Override
    public YoShopProduceInfo getItem(int position) {
        return prodlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_combination_addoredit, null);
            holder.tv_prodName = (TextView) convertView.findViewById(R.id.tv_prodName);
            holder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
            holder.layout_item = (RelativeLayout) convertView.findViewById(R.id.layout_item);
            holder.layout_delete = (LinearLayout) convertView.findViewById(R.id.layout_delete);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.tv_shawHide = (TextView) convertView.findViewById(R.id.tv_shawHide);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        YoShopProduceInfo prodInfo = getItem(position);
        // Reset on each bind because a recycled cell may still show the panel.
        holder.layout_delete.setVisibility(View.GONE);
        // Index 0 is the add cell: its product is fetched, but its name is not shown.
        if (position == 0) {
            holder.iv_add.setVisibility(View.VISIBLE);
            holder.tv_prodName.setVisibility(View.GONE);
        } else {
            holder.iv_add.setVisibility(View.GONE);
            holder.tv_prodName.setVisibility(View.VISIBLE);
            holder.tv_prodName.setText(prodInfo.getProdName());
        }

        /** 点击item */
        holder.layout_item.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only the add cell reacts to a tap; other cells act only on a long press.
                if (position == 0) {
                    Intent intent = new Intent(mContext, ChooseReleaseProduceActivity.class);
                    // The cast works only if the list's runtime class implements Serializable, as
                    // ArrayList does; the extra holds every entry, index 0 included.
                    intent.putExtra("YoShopProduceList", (Serializable) prodlist);
                    mContext.startActivity(intent);
                }
            }
        });

        final ViewHolder viewHolder = holder;
        /** 长按 item */
        holder.layout_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The add cell ignores a long press but still returns true, so no click follows
                // it.
                if (position != 0) {
                    viewHolder.layout_delete.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        holder.tv_delete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Removes by the position captured at bind; notifyDataSetChanged rebinds the cells
                // so the rest capture their new positions.
                prodlist.remove(position);
                notifyDataSetChanged();
                viewHolder.layout_delete.setVisibility(View.GONE);
                /** 刷新选择的商品数量 */
                Intent intent = new Intent();
                // Sent with no extras, so receivers learn only that the list changed, not what was
                // removed.
                intent.setAction("action.update.prodCount");
                mContext.sendBroadcast(intent);
            }
        });

        holder.tv_shawHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the panel without changing the list.
                viewHolder.layout_delete.setVisibility(View.GONE);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        TextView tv_prodName;
        ImageView iv_add;
        RelativeLayout layout_item;
        LinearLayout layout_delete;
        TextView tv_delete;
        TextView tv_shawHide;
    }

}
