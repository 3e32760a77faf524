/*
 * Shows a grid of product options in which the first cell is an add button and every other cell
 * shows an option name. Tapping the add cell turns the whole list into MertOptionInfo entries and
 * opens SelectMertOptionsActivity with them. Long-pressing any other cell reveals a delete panel.
 * Deleting removes that option from the list passed to the constructor, redraws the grid and sends
 * the "action.update.prodCount" broadcast. All views use the context held in BaseActivity.context
 * rather than the parent's.
 */
package com.zalvonor.management.adapter.ClassifieAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.MertOptionInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.ui.SelectMertOptionsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品选项网格适配器
 */
public class ProduceClassifieGridviewAdapter extends BaseAdapter {

    /**
     * Shared with the caller, not copied, so deletes here change the caller's list; index 0 is
     * drawn as the add cell whatever option it holds.
     */
    private List<ProduceOptionInfo> prodlist;

    /**
     * Read once when the adapter is built, then used to inflate cells, start the activity and send
     * the broadcast.
     */
    private Context mContext = BaseActivity.context;

    public ProduceClassifieGridviewAdapter(List<ProduceOptionInfo> prodlist){
        this.prodlist = prodlist;
    }

    @Override
    public int getCount() {
        return prodlist.size() == 0 ? 0 :prodlist.size();
    }

    @Override
    public ProduceOptionInfo getItem(int position) {
        return prodlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Fresh cells get a holder stored in the tag, and recycled cells reuse it.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_combination_addoredit, null);
            viewHolder = new ViewHolder(convertView);
            viewHolder.tvProdName = (TextView) convertView.findViewById(R.id.tv_prodName);
            viewHolder.ivAdd = (ImageView) convertView.findViewById(R.id.iv_add);
            viewHolder.layoutItem = (RelativeLayout) convertView.findViewById(R.id.layout_item);
            viewHolder.layoutDelete = (LinearLayout) convertView.findViewById(R.id.layout_delete);
            viewHolder.tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
            viewHolder.tvShawHide = (TextView) convertView.findViewById(R.id.tv_shawHide);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ProduceOptionInfo produceOptionInfo = getItem(position);
        // Position 0 shows only the plus icon and any other position shows the name; visibility is
        // set both ways because a recycled cell may have shown either.
        if(position == 0){
            viewHolder.ivAdd.setVisibility(View.VISIBLE);
            viewHolder.tvProdName.setVisibility(View.GONE);
        }else{
            viewHolder.ivAdd.setVisibility(View.GONE);
            viewHolder.tvProdName.setVisibility(View.VISIBLE);
            viewHolder.tvProdName.setText(produceOptionInfo.getOptName());
        }
        viewHolder.layoutItem.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //position == 0是点击加号，不为0点击菜品
                if(position == 0){
                    List<MertOptionInfo> mertOptionInfos = new ArrayList<>();
                    for ( ProduceOptionInfo produceOptionInfo : prodlist ){
                        MertOptionInfo mertOptionInfo1 = new MertOptionInfo();
                        mertOptionInfo1.setKeyid(produceOptionInfo.getOptKeyid());
                        mertOptionInfo1.setOptName(produceOptionInfo.getOptName());
                        mertOptionInfos.add(mertOptionInfo1);
                    }
                    Intent intent = new Intent(mContext,SelectMertOptionsActivity.class);
                    Bundle bundle = new Bundle();
                    // Stored under the key "mertOptionInfo"; the cast works because ArrayList
                    // implements Serializable.
                    bundle.putSerializable("mertOptionInfo",(Serializable)mertOptionInfos);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        viewHolder.layoutItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The add cell never shows the delete panel, and returning true consumes the long
                // press so no click follows it.
                if(position != 0){
                    viewHolder.layoutDelete.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when this cell was last bound, and
                // notifyDataSetChanged rebinds cells so later taps see the shifted indexes.
                prodlist.remove(position);
                notifyDataSetChanged();
                // Hiding the panel here matters because getView never resets layoutDelete's
                // visibility when it rebinds a cell.
                viewHolder.layoutDelete.setVisibility(View.GONE);
                Intent intent = new Intent();
                // The broadcast carries no extras, so receivers learn only that the list changed.
                intent.setAction("action.update.prodCount");
                mContext.sendBroadcast(intent);
            }
        });

        viewHolder.tvShawHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the delete panel and leaves the list untouched.
                viewHolder.layoutDelete.setVisibility(View.GONE);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_prodName)
        TextView tvProdName;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.tv_shawHide)
        TextView tvShawHide;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.layout_delete)
        LinearLayout layoutDelete;
        @BindView(R.id.layout_item)
        RelativeLayout layoutItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
