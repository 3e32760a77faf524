/*
 * Shows product groups as a vertical menu where one row at a time is drawn as selected and taps
 * are reported back through a listener. A tap reaches onClick on the adapter, which reads the
 * position stored in the row's tag during binding and passes it on. Binding the selected row while
 * a selection is pending sends one broadcast carrying that group, and setItemSelection moves the
 * selection and arms that broadcast again.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

/**
 * 点餐二级菜单左侧
 */
public class YoShopProdGroupRecyclerAdapter extends RecyclerView.Adapter<YoShopProdGroupRecyclerAdapter.ViewHolder> implements View.OnClickListener {

    private List<YoShopProdGroupInfo> typelist;
    /**
     * Index of the row drawn as selected; it starts at the first row.
     */
    private int selectItem = 0;
    /**
     * Starts true so the first bind of row 0 sends the broadcast, and is cleared once the
     * broadcast is sent.
     */
    private boolean selectionPending = true;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener=null;

    public YoShopProdGroupRecyclerAdapter(List<YoShopProdGroupInfo> typelist, Context context) {
        this.typelist = typelist;
        this.mContext=context;
    }


    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_takeway_menutype,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One listener, the adapter itself, serves every row; the position comes from the tag set
        // in onBindViewHolder, so it follows the holder as it is rebound.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final YoShopProdGroupInfo yoShopProdGroupInfo = typelist.get(position);
        holder.tvTypeName.setText(yoShopProdGroupInfo.getGrpName());
      // The side marker shows only when the group has a non-empty array of next groups; a null or
      // empty array hides it with GONE, so it takes no space.
      if(yoShopProdGroupInfo.getYoShopProdGroupInfoNext()!=null&&yoShopProdGroupInfo.getYoShopProdGroupInfoNext().length>0){
          holder.ivOthertype.setVisibility(View.VISIBLE);
      }else{
          holder.ivOthertype.setVisibility(View.GONE);
      }
        //根据position和选中的位置显示不同的底色
        if (position ==selectItem) {
            holder.layoutMenutype.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tvTypeName.setTextColor(mContext.getResources().getColor(R.color.green));
            holder.ivOthertype.setBackgroundResource(R.drawable.jiao_green);
            // The broadcast is sent once per selection, not again when the row is rebound on
            // scrolling or notify.
            if (selectionPending) {
                selectionPending = false;
                Intent intent0 =new Intent();
                intent0.putExtra("gropInfo",yoShopProdGroupInfo);
                intent0.setAction("action.refrsh_foodDetail");
                mContext.sendBroadcast(intent0);
            }
        } else {
            holder.layoutMenutype.setBackgroundColor(mContext.getResources().getColor(R.color.separate_view));
            holder.tvTypeName.setTextColor(mContext.getResources().getColor(R.color.gray));
            holder.ivOthertype.setBackgroundResource(R.drawable.jiao_grey);
        }

    }
    /**
     * Only records the new index and arms the broadcast; both the new highlight and the broadcast
     * appear only when the row at that index is next bound.
     */
    public void setItemSelection(int position){
        selectItem=position;
        selectionPending = true;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }

    @Override
    public int getItemCount() {

        // An empty list yields zero rows.
        return typelist.size()==0? 0:typelist.size();
    }
    @Override
    public void onClick(View v) {
        // Without a listener, taps are ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取位置,这里的v指被点击的View，因为点击每一个条目都有可能不一样，所以需要动态获得
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    class ViewHolder extends RecyclerView.ViewHolder{
       RelativeLayout layoutMenutype;
        TextView tvTypeName;
        ImageView ivOthertype;
        public ViewHolder(View view) {
            super(view);
            layoutMenutype = (RelativeLayout) view.findViewById(R.id.layout_menutype);
            tvTypeName = (TextView) view.findViewById(R.id.tv_typeName);
            ivOthertype = (ImageView) view.findViewById(R.id.iv_othertype);

        }
    }
}
