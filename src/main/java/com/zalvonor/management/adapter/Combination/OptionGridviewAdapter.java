/*
 * Drives an editable grid of option names in which index 0 is an add cell and every later index
 * shows one name. Tapping the add cell opens a dialog whose text is appended; tapping another cell
 * opens a dialog that rewrites that name in place. A long press shows a delete panel, which
 * removes the name or hides again. After an add or a delete, an action.update.prodCount broadcast
 * is sent; a rewrite sends none because the count is unchanged. The list is edited in place, so
 * the caller sees every change.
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

import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.BellsBusiness;
import com.zalvonor.management.view.alert.AlertView;

import java.util.List;

/**
 * 可选菜单
 */
public class OptionGridviewAdapter extends BaseAdapter {

    private List<String> mlist;
    private Context mContext;
    private LayoutInflater inflater;
    private BellsBusiness business = BellsBusiness.shareInstance();

    public OptionGridviewAdapter(List<String> mlist) {
        this.mlist = mlist;
        mContext = BaseActivity.context;
        // Inflater is built once from BaseActivity's static context and reused for every cell.
        inflater = LayoutInflater.from(BaseActivity.context);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public String getItem(int position) {
        return mlist.get(position);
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
            convertView = inflater.inflate(R.layout.item_combination_addoredit, null);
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

        final String item = mlist.get(position);
        // The delete panel is hidden on every bind because a recycled cell may still have it open.
        holder.layout_delete.setVisibility(View.GONE);
        // Index 0 is always the add cell, so its string is never shown; with list [a, b, c], the
        // cells show the add icon, b and c.
        if (position == 0) {
            holder.iv_add.setVisibility(View.VISIBLE);
            holder.tv_prodName.setVisibility(View.GONE);
        } else {
            holder.iv_add.setVisibility(View.GONE);
            holder.tv_prodName.setVisibility(View.VISIBLE);
            holder.tv_prodName.setText(item);
        }

        // Final copy so the listeners below can reach this cell's views.
        final ViewHolder viewHolder = holder;
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (position == 0) {
                    AlertView.showAddEditTextDialog(mContext.getString(R.string.add_optionTitle),
                            mContext.getString(R.string.add_newOption_hint), new EditComfirmListener() {
                                @Override
                                public void doComfirm(String optionStr) {
                                    // The new name goes at the end, after all existing names.
                                    mlist.add(optionStr);
                                    notifyDataSetChanged();
                                    sendBroadcastUpdateProdCount();
                                }
                            });
                } else {
                    // The dialog starts with the text the cell shows, which the bind above set
                    // from mlist at this position.
                    AlertView.showRewriteEditTextDialog(mContext.getString(R.string.rewrite_optionTitle), viewHolder.tv_prodName.getText().toString(),
                            new EditComfirmListener() {
                                @Override
                                public void doComfirm(String optionStr) {
                                    // Replaces the name at the position captured when the cell was
                                    // bound.
                                    mlist.set(position, optionStr);
                                    notifyDataSetChanged();
                                }
                            });

                }
            }

        });


        holder.layout_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The add cell ignores a long press but still returns true, so the event counts as
                // handled and no click follows.
                if (position != 0) {
                    viewHolder.layout_delete.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the captured position; later names shift down one place, and
                // notifyDataSetChanged rebinds cells so their captured positions match again.
                mlist.remove(position);
                notifyDataSetChanged();
                viewHolder.layout_delete.setVisibility(View.GONE);
                sendBroadcastUpdateProdCount();
            }
        });

        holder.tv_shawHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.layout_delete.setVisibility(View.GONE);
            }
        });

        return convertView;
    }

    /**
     * The intent carries no extras, only the action, and is sent through BaseActivity's static
     * context.
     */
    private void sendBroadcastUpdateProdCount() {
        Intent intent = new Intent();
        intent.setAction("action.update.prodCount");
        mContext.sendBroadcast(intent);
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
