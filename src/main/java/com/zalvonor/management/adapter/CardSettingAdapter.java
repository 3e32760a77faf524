/*
 * Shows a list of member cards. Each row has the card image, name, expiry or validity, held and
 * published counts, and up and down arrows that reorder the list. getView binds one
 * YoPointCardInfo per row and attaches three click handlers: the row opens AddVipCardActivity for
 * that card, and the arrows send a sort request through YoPointCardBussiness. Only after the
 * server reports success do the arrows swap the card with its neighbour in the shared list and
 * refresh. The adapter keeps a reference to the caller's list, so the swaps change that list in
 * place.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.YoPointCardInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoPointCardBussiness;
import com.zalvonor.management.ui.AddVipCardActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.List;

/**
 * 会员卡列表适配器
 */

public class CardSettingAdapter extends BaseAdapter {

    /**
     * Taken from the static BaseActivity.context at construction, and used for inflation, string
     * lookups and starting AddVipCardActivity.
     */
    private Context mContext;//上下文对象
    private LayoutInflater inflater;
    private List<YoPointCardInfo> mlist;
    /**
     * Shared singleton that sends the sort requests for the arrow buttons.
     */
    private YoPointCardBussiness bussiness=YoPointCardBussiness.shareInstance();

    public CardSettingAdapter(List<YoPointCardInfo> mlist) {
        mContext = BaseActivity.context;
        inflater = LayoutInflater.from(mContext);
        this.mlist = mlist;
    }

    /**
     * Swaps the backing list without calling notifyDataSetChanged, so the caller must do that for
     * the rows to redraw.
     */
    public void updateList(List<YoPointCardInfo> mlist) {
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View converview, ViewGroup parent) {
        ViewHolder viewHolder;
        if (converview == null) {
            viewHolder = new ViewHolder();
            converview = inflater.inflate(R.layout.item_vipcard, null);
            viewHolder.iv_vipcard=(ImageView) converview.findViewById(R.id.iv_vipcard);
            viewHolder.tv_vipcardName = (TextView) converview.findViewById(R.id.tv_vipcardName);
            viewHolder.tv_titleDesc=(TextView) converview.findViewById(R.id.tv_titleDesc);
            viewHolder.tv_endDate = (TextView) converview.findViewById(R.id.tv_endDate);
            viewHolder.tv_cardHaveNumb = (TextView) converview.findViewById(R.id.tv_cardHaveNumb);
            viewHolder.tv_cardAllNumb = (TextView) converview.findViewById(R.id.tv_cardAllNumb);
            viewHolder.iv_uplevel = (ImageView) converview.findViewById(R.id.iv_uplevel);
            viewHolder.iv_downlevel = (ImageView) converview.findViewById(R.id.iv_downlevel);
            viewHolder.layout_uplevel = (LinearLayout) converview.findViewById(R.id.layout_uplevel);
            viewHolder.layout_downlevel = (LinearLayout) converview.findViewById(R.id.layout_downlevel);
            converview.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) converview.getTag();
        }
        final YoPointCardInfo yopointinfo = mlist.get(position);
        // An empty URL clears the image explicitly, since a recycled row would otherwise keep the
        // previous card's picture.
        if(!"".equals(yopointinfo.getCardImgUrl())){
            CommonApplication.getInstance().getImageLoader().displayImage(yopointinfo.getCardImgUrl(),viewHolder.iv_vipcard,ImageOptionsUtil.getCardImageOptions());
        }else{
            viewHolder.iv_vipcard.setImageDrawable(null);
        }
        viewHolder.tv_vipcardName.setText(yopointinfo.getCardName());
        // An explicit end date takes precedence over a validity in years. When both are empty,
        // both labels are cleared.
        if(!ValidateUtil.validateEmpty(yopointinfo.getEndDate())) {
            viewHolder.tv_titleDesc.setText(mContext.getString(R.string.tv_ExpiryDate));
            viewHolder.tv_endDate.setText(yopointinfo.getEndDate());
        }else if(!ValidateUtil.validateEmpty(yopointinfo.getEndYearValue())) {
            viewHolder.tv_titleDesc.setText(mContext.getString(R.string.avail_year));
            // Validity in years is shown as the stored value followed by the localized year
            // suffix.
            String endYear=yopointinfo.getEndYearValue()+mContext.getString(R.string.year);
            viewHolder.tv_endDate.setText(endYear);
        }else{
            viewHolder.tv_titleDesc.setText("");
            viewHolder.tv_endDate.setText("");
        }
        viewHolder.tv_cardHaveNumb.setText(yopointinfo.getHoldQty());
        viewHolder.tv_cardAllNumb.setText(yopointinfo.getPublishQty());
        // Arrow colours mark which moves are possible: grey for an edge that cannot move, green
        // otherwise. With five cards, position 0 gets a grey up and green down arrow, positions 1
        // to 3 get both green, and position 4 gets a green up and grey down arrow. A single card
        // gets both grey.
        if (mlist.size() == 1) {
            viewHolder.iv_uplevel.setBackgroundResource(R.drawable.aup_grey);
            viewHolder.iv_downlevel.setBackgroundResource(R.drawable.adown_grey);

        } else if (mlist.size() == 2) {
            if (position == 0) {
                viewHolder.iv_uplevel.setBackgroundResource(R.drawable.aup_grey);
                viewHolder.iv_downlevel.setBackgroundResource(R.drawable.adown_green);
            } else if (position == 1) {
                viewHolder.iv_uplevel.setBackgroundResource(R.drawable.aup_green);
                viewHolder.iv_downlevel.setBackgroundResource(R.drawable.adown_grey);
            }
        } else if (mlist.size() > 2) {
            if (position == 0) {
                viewHolder.iv_uplevel.setBackgroundResource(R.drawable.aup_grey);
                viewHolder.iv_downlevel.setBackgroundResource(R.drawable.adown_green);
            } else if (position > 0 && position < (mlist.size() - 1)) {
                viewHolder.iv_uplevel.setBackgroundResource(R.drawable.aup_green);
                viewHolder.iv_downlevel.setBackgroundResource(R.drawable.adown_green);
            } else if (position == mlist.size() - 1) {
                viewHolder.iv_uplevel.setBackgroundResource(R.drawable.aup_green);
                viewHolder.iv_downlevel.setBackgroundResource(R.drawable.adown_grey);
            }
        }

        // Tapping the row opens the edit screen with the whole card object passed as the
        // "yopointinfo" extra.
        converview.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, AddVipCardActivity.class);
                intent.putExtra("yopointinfo", yopointinfo);
                mContext.startActivity(intent);
            }
        });

        viewHolder.layout_uplevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top card has no upper neighbour, so the tap does nothing there.
                if (position != 0) {
                    Loading.show();
                    ChangeSortInfo changeSortInfo=new ChangeSortInfo();
                    changeSortInfo.setKeyid(yopointinfo.getKeyid());
                    // asc true asks the server to move this card up one place.
                    changeSortInfo.setAsc(true);
                    bussiness.sortVipCard(changeSortInfo, new SuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            // After the server confirms, the move is mirrored locally by swapping
                            // with position - 1. For example, tapping up on position 2 puts this
                            // card at 1 and the former card at 1 at 2. The loading indicator shown
                            // before the request is then dismissed.
                            YoPointCardInfo yo = new YoPointCardInfo();
                            yo = mlist.get(position - 1);
                            mlist.set(position - 1, yopointinfo);
                            mlist.set(position, yo);
                            notifyDataSetChanged();
                            Loading.cancel();
                        }
                    });
                }
            }
        });

        viewHolder.layout_downlevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //降级0 1 2 3
                // The last card has no lower neighbour, so the tap is ignored there.
                if (position != mlist.size() - 1) {
                    Loading.show();
                    ChangeSortInfo changeSortInfo=new ChangeSortInfo();
                    changeSortInfo.setKeyid(yopointinfo.getKeyid());
                    // asc false requests a move one place down.
                    changeSortInfo.setAsc(false);
                    bussiness.sortVipCard(changeSortInfo, new SuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            // Mirrors the server's change by swapping with position + 1, for
                            // example position 1 with position 2, then redraws and closes the
                            // loading indicator.
                            YoPointCardInfo yo = new YoPointCardInfo();
                            yo = mlist.get(position + 1);
                            mlist.set(position + 1, yopointinfo);
                            mlist.set(position, yo);
                            notifyDataSetChanged();
                            Loading.cancel();
                        }
                    });
                }

            }
        });

        return converview;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        ImageView iv_vipcard;
        TextView tv_vipcardName;
        TextView tv_titleDesc;
        TextView tv_endDate;
        TextView tv_cardHaveNumb;
        TextView tv_cardAllNumb;
        ImageView iv_uplevel;
        ImageView iv_downlevel;
        LinearLayout layout_uplevel;
        LinearLayout layout_downlevel;

    }
}
