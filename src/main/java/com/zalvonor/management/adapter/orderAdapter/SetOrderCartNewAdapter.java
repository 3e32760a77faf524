/*
 * Fills the cart rows from a list that the activity owns and changes. Each bind reads the entry at
 * its position, and the highlight index is kept in a separate field, so changing the list does not
 * move the highlight. A tap hands the bound entry object to the listener, not its position.
 */
package com.zalvonor.management.adapter.orderAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.vo.ProduceSpecVo;
import com.zalvonor.management.R;
import com.zalvonor.management.ui.SetOrderNewActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;

/**
 * Cart rows of the new set-order screen. Each row shows one ProduceSpecVo: name, chosen options,
 * count and amount. The row at selectPosition is highlighted; tapping a row reports its entry.
 */
public class SetOrderCartNewAdapter extends RecyclerView.Adapter<SetOrderCartNewAdapter.ViewHolder> {

    /**
     * Used only to read the highlight and plain background colours.
     */
    private SetOrderNewActivity mContext;
    /**
     * Kept by reference: the activity adds, moves and removes entries and then notifies.
     */
    private ArrayList<ProduceSpecVo> mList;
    /**
     * -1 means no row is highlighted, because row positions start at 0.
     */
    private int selectPosition = -1;
    /**
     * Null until setmItemClickListener is called; taps do nothing meanwhile.
     */
    private OnItemClickListener mItemClickListener;

    public SetOrderCartNewAdapter(SetOrderNewActivity context, ArrayList<ProduceSpecVo> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Row click handlers read this field when tapped, so a new listener applies to rows already
     * bound.
     */
    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Highlights the row at this position and redraws the list.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // The whole list is redrawn so the old row loses its highlight as the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setorder_cart_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The final entry is captured so a tap reports the entry bound here, even if positions
        // shift later.
        final ProduceSpecVo specVo = mList.get(position);
        holder.tvProdName.setText(specVo.getYoShopProduceInfo().getProdName());
        // GONE is set explicitly because a recycled row may still show the previous entry's
        // options.
        if (ValidateUtil.validateEmpty(specVo.getOptions())) {
            holder.tvAddtionDetail.setVisibility(View.GONE);
        } else {
            holder.tvAddtionDetail.setVisibility(View.VISIBLE);
            holder.tvAddtionDetail.setText(specVo.getOptions());
        }
        // A count of 3 shows as "x3".
        holder.tvProdCountStr.setText("x" + specVo.getProdCount());
        holder.tvProdAmt.setText(specVo.getOrderTotalAmount());

        // Both states are set on every bind, since a recycled row keeps its last background.
        if (position == selectPosition) {
            holder.layoutParent.setBackgroundColor(mContext.getResources().getColor(R.color.separate_view));
        } else {
            holder.layoutParent.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(specVo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size is read live, so the activity must notify after each change to the list.
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ProduceSpecVo specVo);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_prodName)
        TextView tvProdName;
        @BindView(R.id.tv_addtion_detail)
        TextView tvAddtionDetail;
        @BindView(R.id.tv_prodCountStr)
        TextView tvProdCountStr;
        @BindView(R.id.tv_prodAmt)
        TextView tvProdAmt;
        @BindView(R.id.layout_parent)
        FrameLayout layoutParent;

        ViewHolder(View view) {
            super(view);
            // Binds the annotated views once per holder; later binds reuse them.
            ButterKnife.bind(this, view);
        }
    }
}
