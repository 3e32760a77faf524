/*
 * Binds a list of VipPromProduceInfo discount products into RecyclerView rows showing an image, a
 * currency-prefixed price and a title, and forwards row taps to a single OnItemClickListener. Each
 * row's position is stored as its view tag when it is bound. The adapter itself is the click
 * listener set on every inflated row, so onClick reads that tag back to report the position.
 * maxShowNums, set from outside, picks the row at index maxShowNums - 1, whose title is replaced
 * with the "more" string.
 */
package com.zalvonor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.VipPromProduceInfo;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SelectedDiscountAdapter extends RecyclerView.Adapter<SelectedDiscountAdapter.ViewHolder> implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener = null;
    /**
     * With the default 0, onBindViewHolder compares each position with -1, so no row ever shows
     * the "more" label; set to 4, the fourth row (index 3) does.
     */
    private int maxShowNums = 0; //限制显示优惠
    private List<VipPromProduceInfo> mList;

    public  SelectedDiscountAdapter(List<VipPromProduceInfo> mList){
        super();;
        this.mList = mList;

    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvMatchTitle;
        TextView tvMatchPrice;
        ImageView ivProdImage;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMatchTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvMatchPrice = (TextView) itemView.findViewById(R.id.tv_price);
            ivProdImage = (ImageView)itemView.findViewById(R.id.iv_prodImage);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_discount, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One listener instance serves every row, and rows are told apart only through the
        // position tag written in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Written on every bind because a holder can be rebound to another position; onClick casts
        // this tag back to int.
        viewHolder.itemView.setTag(position);
        VipPromProduceInfo info = mList.get(position);

        // Currency code and price are joined with one space, in that order.
        String priceValue = info.getCurCode()+" "+ info.getProdPrice();
        viewHolder.tvMatchPrice.setText(priceValue);

        // Image loading is skipped when the item has no URL.
        if (info.getImgUrl() != null){
            ImageLoader.getInstance().displayImage(info.getImgUrl(), viewHolder.ivProdImage, ImageOptionsUtil.getCardImageOptions());
        }

        // Only the title changes for the "more" row; its price and image still come from the item
        // at that position.
        if((maxShowNums -1) == position){//最后显示更多,点击查看更多优惠
            viewHolder.tvMatchTitle.setText(BaseActivity.context.getString(R.string.more));
        }else{
            viewHolder.tvMatchTitle.setText(info.getProdName());
        }

    }

    @Override
    public void onClick(View v) {

        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        if(mList.size() == 0){
            return 0;
        }

        return mList.size();
    }

    public void setMaxShowNums(int maxShowNums){
        this.maxShowNums = maxShowNums;
    }

    public int getMaxShowNums(){
        return maxShowNums;
    }

    /**
     * Giving every position its own view type means a recycled holder is only reused for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



}
