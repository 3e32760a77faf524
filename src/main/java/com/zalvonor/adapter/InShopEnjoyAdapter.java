/*
 * Supplies RecyclerView cells for shop products, each showing a product name and an image. Taps
 * are forwarded to a single registered listener along with the tapped position. The adapter
 * handles clicks itself for every cell it creates: onBindViewHolder stores the position as the
 * cell's tag and onClick reads it back. When maxShowNums is set, the cell at index maxShowNums - 1
 * shows the more string instead of a product name.
 */
package com.zalvonor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class InShopEnjoyAdapter extends RecyclerView.Adapter<InShopEnjoyAdapter.ViewHolder> implements View.OnClickListener {
	private List<YoShopProduceInfo> mList;
    private OnItemClickListener mOnItemClickListener;
	/**
	 * With the default of 0, maxShowNums - 1 is -1, which matches no position, so every cell shows
	 * its product name.
	 */
	private int maxShowNums=0;
    public InShopEnjoyAdapter(List<YoShopProduceInfo> list) {
        mList = list;
    }

    public void setMaxShowNums(int maxShowNums) {
        this.maxShowNums = maxShowNums;
    }
    public int getMaxShowNums(){
		return maxShowNums;
	}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inshop_enjoy,parent,false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
	    // Refreshed on each bind so that onClick reads the position this cell currently shows;
	    // onClick unboxes this Integer.
	    holder.itemView.setTag(position);
		YoShopProduceInfo info = mList.get(position);

		// For example, with maxShowNums 6 the cell at position 5 shows the more string but still
		// shows that product's image.
		if(maxShowNums - 1 ==position){
			holder.tvMatchTitle.setText(BaseActivity.context.getString(R.string.more));
		}else {
			holder.tvMatchTitle.setText(info.getProdName());
		}
		if (!ValidateUtil.validateEmpty(info.getSmallImgUrl())) {
            // A small image URL containing nopto.png is not loaded; the no_load drawable is set as
            // the background instead. An empty small URL falls back to the logo URL.
            if(info.getSmallImgUrl().contains("nopto.png")){
                holder.ivProdImage.setBackgroundResource(R.drawable.no_load);
            }else {
                ImageLoader.getInstance().displayImage(info.getSmallImgUrl(), holder.ivProdImage,
                        ImageOptionsUtil.getNoLoadImageOptions());
            }
        }else{
            ImageLoader.getInstance().displayImage(info.getLogoUrl(), holder.ivProdImage,
                    ImageOptionsUtil.getNoLoadImageOptions());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each position its own view type, so RecyclerView only
        // recycles a holder back into the same position.
        return position;
    }

    @Override
    public void onClick(View view) {
        if(mOnItemClickListener != null){
            //使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view,(int)view.getTag());
        }

    }
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMatchTitle;
        ImageView ivProdImage;

        public ViewHolder(View view) {
            super(view);
            tvMatchTitle = view.findViewById(R.id.tv_title);
            ivProdImage = view.findViewById(R.id.iv_prodImage);
        }
    }
}
