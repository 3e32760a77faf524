/*
 * Shows takeaway merchant cards in a RecyclerView, each with a logo, name, closed badge, distance
 * with minimum order amount, delivery fee range and service labels. onCreateViewHolder attaches
 * one click listener per created view. onBindViewHolder stores the adapter position in the view's
 * tag, so the listener reads the tag to find the record the view currently shows. A tap opens the
 * branch list, always as a main-page type, when the merchant has more than one store, and the
 * merchant detail otherwise.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.constants.dim.MerchantPageTypeEnum;
import com.zalvonor.ui.MechantDetailActivity;
import com.zalvonor.ui.MerchantBranchActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.view.NiceImageView;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TakeAwayNewAdapter extends RecyclerView.Adapter<TakeAwayNewAdapter.ViewHolder> {
    private List<PromotionInfo> promotionInfos;

    public TakeAwayNewAdapter(List<PromotionInfo> promotionInfos) {
        this.promotionInfos = promotionInfos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_takeaway_new
                , parent, false);
        // Set once per created view rather than per bind, so it depends on the position tag
        // written in onBindViewHolder.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the Integer position from the most recent bind of this view, unboxed
                // by the cast.
                int position = (int) v.getTag();
                PromotionInfo promotionInfo = promotionInfos.get(position);
                // mertCount must be an integer string. Any value above 1 is treated as a merchant
                // with several branches.
                if (Integer.parseInt(promotionInfo.getMertCount()) > 1) {
                    Intent intent = new Intent(BaseActivity.context, MerchantBranchActivity.class);
                    intent.putExtra("promotionInfo", promotionInfo);
                    // This adapter always opens the branch list as MainPage, regardless of where
                    // it is shown.
                    intent.putExtra("merchantPageTypeEnum", MerchantPageTypeEnum.MainPage);
                    BaseActivity.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(BaseActivity.context, MechantDetailActivity.class);
                    intent.putExtra("PromotionInfo", promotionInfo);
                    BaseActivity.context.startActivity(intent);
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Written before anything else so the click listener created with the view resolves this
        // position.
        holder.itemView.setTag(position);
        PromotionInfo promotionInfo = promotionInfos.get(position);
        if (promotionInfo.getLogImgUrl() != null) {
            ImageLoader.getInstance().displayImage(promotionInfo.getLogImgUrl(), holder.ivLogo
                    , ImageOptionsUtil.getCardImageOptions());
            // The dp_6 dimension is converted to pixels by getDimensionPixelSize before being used
            // as the corner radius.
            holder.ivLogo.setCornerRadius(BaseActivity.context.getResources()
                    .getDimensionPixelSize(R.dimen.dp_6));
        } else {
            // No URL: cancel any pending load and clear the recycled card's previous logo.
            ImageLoader.getInstance().displayImage(null, holder.ivLogo
                    , ImageOptionsUtil.getCardImageOptions());
        }
        if (promotionInfo.isCloseStore()) {
            holder.tvClosed.setVisibility(View.VISIBLE);
        } else {
            holder.tvClosed.setVisibility(View.GONE);
        }
        holder.tvMemberName.setText(promotionInfo.getMertName());

        // PromotionBusiness computes the distance from the merchant's longitude and latitude. The
        // line then reads "<distance label> <formatted km> | <min order label>$<amount>".
        double distance = PromotionBusiness.shareInstance().calDistance(promotionInfo.getLongt(), promotionInfo.getLatt());
        String distance_you = BaseActivity.context.getString(R.string.distance_you);
        String delivery_order_amt = BaseActivity.context.getString(R.string.delivery_order_amt);
        holder.tvShopDistance.setText(distance_you + " " + PromotionBusiness.shareInstance().gitDriverkilometer_km(distance)
                + " | " + delivery_order_amt + "$" + promotionInfo.getMinDeliveryOrderAmt());

        String delivery_fee = BaseActivity.context.getString(R.string.delivery_fee);
        // For example, a minimum of 2 and a maximum of 5 produce the fee label followed by
        // "$2~$5".
        holder.tvDeliveryAmt.setText(delivery_fee + "$" + promotionInfo.getMinDeliveryAmt() + "~$"
                + promotionInfo.getMaxDeliveryAmt());
        if (promotionInfo.isSupportTakeout()) {
            holder.tvTakeout.setVisibility(View.VISIBLE);
        } else {
            holder.tvTakeout.setVisibility(View.GONE);
        }

        if (promotionInfo.isSupportTakeout()) {
            holder.tvTakeself.setVisibility(View.VISIBLE);
        } else {
            holder.tvTakeself.setVisibility(View.GONE);
        }

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list.
        return promotionInfos.size() == 0 ? 0 : promotionInfos.size();
    }

    /**
     * Looks up the card's child views once per created view so binding only sets their contents.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView ivLogo;
        TextView tvMemberName;
        TextView tvShopDistance;
        TextView tvTakeout;
        TextView tvTakeself;
        TextView tvDeliveryAmt;
        TextView tvClosed;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLogo = (NiceImageView) itemView.findViewById(R.id.iv_logo);
            tvMemberName = (TextView) itemView.findViewById(R.id.tv_memberName);
            tvShopDistance = (TextView) itemView.findViewById(R.id.tv_shop_distance);
            tvTakeout = (TextView) itemView.findViewById(R.id.tv_takeout);
            tvTakeself = (TextView) itemView.findViewById(R.id.tv_takeself);
            tvDeliveryAmt = (TextView) itemView.findViewById(R.id.tv_deliveryAmt);
            tvClosed = (TextView) itemView.findViewById(R.id.tv_closed);
        }
    }
}
