/*
 * Shows a list of places in a RecyclerView, each row giving a place's title and detailed address
 * from a PoiBean, and reports which place a row stands for when it is tapped. The adapter itself
 * is the click listener for every row view: onBindViewHolder stores the row position as the view's
 * tag, and onClick reads that tag back to look up the PoiBean and hand it, with the tapped view,
 * to the listener set through setOnItemClickListener.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonor.common.localstore.localbean.PoiBean;
import com.zalvonor.yopoint.R;

import java.util.List;

public class AMapLocationAddressinfoAdapter extends RecyclerView.Adapter<AMapLocationAddressinfoAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Held by reference, so changes the caller makes to this list show once this adapter is
     * notified.
     */
    private final List<PoiBean> poiBeans;
    private OnItemClickListener onItemClickListener;

    public AMapLocationAddressinfoAdapter(List<PoiBean> poiBeans) {
        this.poiBeans = poiBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_amap_location_address, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One listener serves every row and tells rows apart by the position tag set in binding,
        // not by the holder.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PoiBean poiBean = poiBeans.get(position);
        holder.tvTitle.setText(poiBean.getTitleName());
        holder.tvAddress.setText(poiBean.getAddressDetails());

        // Set again on each bind, so a recycled view carries the position it now shows rather than
        // the one it was created for.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return poiBeans.size() == 0 ? 0 : poiBeans.size();
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        PoiBean poiBean = poiBeans.get(position);
        onItemClickListener.onItemClick(v, poiBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAddress;

        public ViewHolder(View v) {
            super(v);
            tvTitle = (TextView) v.findViewById(R.id.tv_title);
            tvAddress = (TextView) v.findViewById(R.id.tv_address);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, PoiBean poiBean);
    }
}
