/*
 * Shows a list of merchants on the home page, one PromotionInfo per row, with logo, name, star
 * level and a favourite (love) button. getView reuses rows through a ViewHolder kept in the view's
 * tag. A tap on the row at maxShowNums - 1 opens the full merchant list. A tap on any other row
 * fetches that merchant's promotion and then opens either the branch list or the detail page. The
 * love button adds or removes the merchant as a favourite on the server; on success it updates the
 * local favourite set in LocalParamers and broadcasts the new fan count.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.constants.dim.MerchantPageTypeEnum;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.ui.ActivateAccountActivity;
import com.zalvonor.ui.MechantDetailActivity;
import com.zalvonor.ui.MerchantActivity;
import com.zalvonor.ui.MerchantBranchActivity;
import com.zalvonor.ui.fragment.HomeFragment;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Set;

public class JoinMerchantAdapter extends BaseAdapter {

    private List<PromotionInfo> mList;
    private HomeFragment homeFragment;
    /**
     * The row at index maxShowNums - 1 becomes the "more" row. At the default of 0 that index is
     * -1, so no row matches until setMaxShowNums is called.
     */
    private int maxShowNums = 0;
    /**
     * Shared store holding the set of favourite merchant codes. getView reads it, and the fan
     * callbacks write it.
     */
    private LocalParamers localParamers = LocalParamers.shareInstance();

    public JoinMerchantAdapter(List<PromotionInfo> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final ViewHolder holder;
        // The item is captured as final because the click listeners below still use it after
        // getView returns.
        final PromotionInfo vipInfo = (PromotionInfo) getItem(position);

        // A recycled row already carries its holder in its tag, so views are looked up only when a
        // row is first inflated.
        if (view == null) {
            view = View.inflate(BaseActivity.context, R.layout.item_join_merchant, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final String fansDesc = vipInfo.getFansDesc();
        holder.tvMerchantName.setText(vipInfo.getMertName());

        // A non-empty star level is written to the row, an empty one clears it; appending ""
        // turns the value into text.
        if(!"".equals(vipInfo.getStarLevel()))
            holder.tvStarCount.setText(vipInfo.getStarLevel() + "");
        else
            holder.tvStarCount.setText("");

        // The icon is set on every bind, on or off, because a recycled row may still show the
        // previous merchant's state.
        Set<String> set = localParamers.getLoveMerchant();
        if(set != null && set.contains(vipInfo.getMechantCode())){
            holder.tvLove.setBackgroundResource(R.drawable.icon_love_on);
        } else {
            holder.tvLove.setBackgroundResource(R.drawable.icon_love_off);
        }

        // The logo URL is stored in the view's tag. A recycled row that already shows the same URL
        // skips a reload, and a new URL replaces both the image and the tag.
        if(!vipInfo.getLogImgUrl().equals(holder.ivMerchantLogo.getTag())){
            ImageLoader.getInstance().displayImage(vipInfo.getLogImgUrl()
                    , holder.ivMerchantLogo
                    , ImageOptionsUtil.getNoLoadImageOptions());
            holder.ivMerchantLogo.setTag(vipInfo.getLogImgUrl());
        }

        // For example, with maxShowNums = 5, row 4 hides its footer and shows the "more" label,
        // and rows 0 to 3 do the opposite. Both branches set both views because rows are recycled.
        if(position == maxShowNums - 1 ){
            holder.llFoot.setVisibility(View.GONE);
            holder.tvMore.setVisibility(View.VISIBLE);
        } else {
            holder.llFoot.setVisibility(View.VISIBLE);
            holder.tvMore.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so it always uses this binding's position and
        // item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看较多个商家
                if(position == maxShowNums - 1 ){
                    Intent intent = new Intent(BaseActivity.context, MerchantActivity.class);
                    BaseActivity.context.startActivity(intent);
                } else {
                    PromotionBusiness.shareInstance().getPromotionByMerchant(vipInfo.getMechantCode(), new SuccessListener<PromotionInfo>() {
                        @Override
                        public void onSuccess(PromotionInfo object) {
                            // mertCount must be numeric text, or parseInt throws. For example, "3"
                            // opens the branch list and "1" opens the detail page.
                            if (Integer.parseInt(object.getMertCount()) > 1) {
                                Intent intent = new Intent(BaseActivity.context, MerchantBranchActivity.class);
                                intent.putExtra("promotionInfo", object);
                                intent.putExtra("merchantPageTypeEnum", MerchantPageTypeEnum.MainPage);
                                BaseActivity.context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(BaseActivity.context, MechantDetailActivity.class);
                                intent.putExtra("PromotionInfo", object);
                                // The detail page starts through homeFragment with request code 2,
                                // so setHomeFragment must be called before such a row is tapped.
                                homeFragment.startActivityForResult(intent, 2);
                            }
                        }
                    });
                }
            }
        });

        holder.tvLove.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Users who have not registered are sent to account activation, and the favourite
                // set is not touched.
                if (!AccountBusiness.shareInstance().hadRegisted()) {
                    Intent intent = new Intent(BaseActivity.context, ActivateAccountActivity.class);
                    BaseActivity.context.startActivity(intent);
                    return;
                }
                Set<String> set = localParamers.getLoveMerchant();
                // The set is read again on each tap, because it may have changed since the row was
                // bound.
                if(set != null && set.contains(vipInfo.getMechantCode())){
                    AlertView.showConfirmDialog(BaseActivity.context.getString(R.string.delfavmt), new ComfirmListener() {
                        @Override
                        public void doComfirm() {
                            // The icon turns off as soon as the user confirms. The server call and
                            // the local removal follow in removeLoveMerchant.
                            holder.tvLove.setBackgroundResource(R.drawable.icon_love_off);
                            removeLoveMerchant(fansDesc, vipInfo);
                        }
                    });
                } else {
                    // New favourites are refused once the set holds more than 66 codes. At 66 the
                    // add still goes through and makes 67; at 67 the tips dialog shows instead.
                    if(set != null && set.size() > 66) {
                        AlertView.showTipsDialog(BaseActivity.context.getString(R.string.favmtlmt));
                        return;
                    }
                    // The success toast and the icon change come before the server replies. The
                    // code is saved locally only when addFans succeeds.
                    ToastView.showSuccess(BaseActivity.context.getString(R.string.love_success));
                    holder.tvLove.setBackgroundResource(R.drawable.icon_love_on);
                    addFans(fansDesc, vipInfo.getMechantCode());
                }
            }
        });
        return view;
    }

    /**
     * fansCount is the text count shown before the add. Only if it is a zero-or-positive integer
     * is a broadcast sent with the count plus one; for example "12" is sent as "13". The merchant
     * code is saved locally either way once the server call succeeds.
     */
    public void addFans(final String fansCount, final String merchantCode){
        try{
            AccountBusiness.shareInstance().addFans(merchantCode, new SuccessListener<YPRestResult>() {
                @Override
                public void onSuccess(YPRestResult object) {
                    localParamers.saveLoveMerchant(merchantCode);
                    if(ValidateUtil.validateZeroAndPositiveInteger(fansCount)){
                        int fansNums = Integer.valueOf(fansCount) + 1;
                        Intent intent = new Intent();
                        intent.setAction("addMerchantLoveCount");
                        intent.putExtra("merchantCode", merchantCode);
                        intent.putExtra("fansTotal", "" + fansNums);
                        BaseActivity.context.sendBroadcast(intent);
                    }
                }
            });
        } catch (Exception e){}
    }


    /**
     * Mirrors addFans. After the server confirms the removal, the code is deleted from the local
     * set, and a numeric fansCount such as "12" is broadcast as "11" under the action
     * "subMerchantLoveCount".
     */
    private void removeLoveMerchant(final String fansCount, final PromotionInfo promotionInfo){
        AccountBusiness.shareInstance().decreaseFans(promotionInfo.getMechantCode(), new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult object) {
                localParamers.deleteLoveMerchat(promotionInfo.getMechantCode());
                if(ValidateUtil.validateZeroAndPositiveInteger(fansCount)){
                    int fancsNum = Integer.valueOf(fansCount) - 1;
                    Intent intent = new Intent();
                    intent.setAction("subMerchantLoveCount");
                    intent.putExtra("merchantCode", promotionInfo.getMechantCode());
                    intent.putExtra("fansTotal", "" + fancsNum);
                    BaseActivity.context.sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Replaces the list reference with the caller's list, not a copy, and redraws the rows.
     */
    public void upData(List<PromotionInfo> list){
        mList = list;
        notifyDataSetChanged();
    }

    public void setHomeFragment(HomeFragment homeFragment){
        this.homeFragment = homeFragment;
    }

    public void setMaxShowNums(int maxShowNums){
        this.maxShowNums = maxShowNums;
    }

    /**
     * Holds the row's views so they are looked up only once per inflated row.
     */
    static class ViewHolder{
        @BindView(R.id.iv_merchantLogo)
        ImageView ivMerchantLogo;
        @BindView(R.id.tv_merchantName)
        TextView tvMerchantName;
        @BindView(R.id.tv_love)
        TextView tvLove;
        @BindView(R.id.tv_starCount)
        TextView tvStarCount;
        @BindView(R.id.ll_foot)
        LinearLayout llFoot;
        @BindView(R.id.tv_more)
        TextView tvMore;

        ViewHolder(View view){
            // Fills the annotated fields through the JoinMerchantAdapter$ViewHolder_ViewBinding
            // constructor.
            ButterKnife.bind(this, view);
        }
    }
}
