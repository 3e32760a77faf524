/*
 * Shows the products of one order in a RecyclerView, one row for each YoShopProduceInfo. Products
 * whose detail key id appears in cacheProdKeyIds get a light blue background and a finished label.
 * onBindViewHolder stores the row position in the item view's tag. The long-click handler set in
 * onCreateViewHolder reads that tag, records it as selectPosition, and passes the product and the
 * view to the long-click listener.
 */
package com.zalvonor.management.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class SelfHelpOrderDetailsAdapter extends RecyclerView.Adapter<SelfHelpOrderDetailsAdapter.ViewHolder> {
    private OnItemLongClickListener mItemLongClickListener;
    private List<YoShopProduceInfo> produceInfos;
    /**
     * Stays -1 until a long-click, made while a listener is set, records a row position.
     */
    private int selectPosition = -1;
    private List<String> cacheProdKeyIds;

    public SelfHelpOrderDetailsAdapter(GetPoResult getPoResult, List<YoShopProduceInfo> produceInfos, List<String> cacheProdKeyIds) {
        this.produceInfos = new ArrayList<>();
        this.produceInfos = produceInfos;
        // Both lists are kept by reference, and checkForCaching reads cacheProdKeyIds on each
        // bind, so changes show once rows are bound again.
        this.cacheProdKeyIds = cacheProdKeyIds;
    }

    public void setmItemLongClickListener(OnItemLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(BaseActivity.context)
                .inflate(R.layout.item_self_help_order_details, null);
        // The listener is attached once per created holder, and it reads the position from the tag
        // at press time rather than capturing it.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemLongClickListener != null) {
                    selectPosition = (int) v.getTag();
                    mItemLongClickListener.onItemClick(produceInfos.get(selectPosition), v);
                }
                // Returning false leaves the long-click unconsumed.
                return false;
            }
        });
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The tag must be set here because it is the only source of the position for the
        // long-click handler.
        viewHolder.itemView.setTag(position);

        final YoShopProduceInfo info = produceInfos.get(position);
        viewHolder.tvProduceName.setText(info.getProdName());
        // For example, a quantity of 2 shows as "x2".
        viewHolder.tvProduceNum.setText("x" + info.getProdQty());

        // Both branches set visibility, so a reused holder does not keep the option line from an
        // earlier bind.
        if (ValidateUtil.validateEmpty(info.getProdOptNames())) {
            viewHolder.tvOptName.setVisibility(View.GONE);
        } else {
            viewHolder.tvOptName.setText(info.getProdOptNames());
            viewHolder.tvOptName.setVisibility(View.VISIBLE);
        }

        if (checkForCaching(info.getProdDetailKeyid())) {
            viewHolder.lrProd.setBackgroundResource(R.color.bg_lightblue);
            viewHolder.tvFinished.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lrProd.setBackgroundResource(R.color.white);
            viewHolder.tvFinished.setVisibility(View.GONE);
        }
    }

    /**
     * Does a linear scan that returns true at the first key equal to prodKeyid; for example, the
     * keys ["k1","k2"] with "k2" give true. A null or empty list gives false.
     */
    private boolean checkForCaching(String prodKeyid) {
        if (cacheProdKeyIds != null && cacheProdKeyIds.size() > 0) {
            for (String prodId : cacheProdKeyIds) {
                if (prodId.equals(prodKeyid)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Both branches yield produceInfos.size().
        return produceInfos.size() == 0 ? 0 : produceInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProduceName;
        TextView tvProduceNum;
        RelativeLayout rlContainer;
        TextView tvOptName;
        RelativeLayout lrProd;
        TextView tvFinished;

        public ViewHolder(View itemView) {
            super(itemView);
            tvProduceName = (TextView) itemView.findViewById(R.id.tv_produce_name);
            tvProduceNum = (TextView) itemView.findViewById(R.id.tv_produce_num);
            rlContainer = (RelativeLayout) itemView.findViewById(R.id.rl_container);
            tvOptName = (TextView) itemView.findViewById(R.id.tv_opt_name);
            lrProd = (RelativeLayout) itemView.findViewById(R.id.lr_prod);
            tvFinished = (TextView) itemView.findViewById(R.id.tv_finished);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(YoShopProduceInfo produceInfo);
    }

    /**
     * Called on long-click, not on click, with the product at the tagged position and the pressed
     * view.
     */
    public interface OnItemLongClickListener {
        void onItemClick(YoShopProduceInfo produceInfo, View v);
    }

}
