/*
 * Shows one list row per merchant that has cart items, with the merchant's logo, its cart count
 * and its name. The logo URL comes from an asynchronous promotion lookup per merchant, and the
 * holder records which merchant it currently shows so that an answer arriving late for a recycled
 * row is ignored. Clicking a row for a registered account fetches the promotion again behind a
 * loading indicator and starts the merchant menu for a result through the CartFragment;
 * unregistered users are sent to account activation. setCartFragment must be called before a
 * registered user can click.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.vo.MertCartVo;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.ui.ActivateAccountActivity;
import com.zalvonor.ui.YoShopProdMenuActivity;
import com.zalvonor.ui.fragment.CartFragment;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {
    private PromotionBusiness promotionBusiness = PromotionBusiness.shareInstance();
    /**
     * The constructor replaces this with its argument, which may be null; getCount then reports 0.
     */
    private List<MertCartVo> mList = new ArrayList<MertCartVo>();
    private CartFragment cartFragment;

    public ShoppingCartAdapter(List<MertCartVo> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MertCartVo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final MertCartVo mertCartVo = getItem(position);
        final ViewHolder holder;
        // A recycled row reuses its tagged holder; only new rows are inflated and bound.
        if (view == null) {
            view = View.inflate(BaseActivity.context,
                    R.layout.item_shppingcart, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The logo is requested on every bind and drawn from the callback into the holder captured
        // here, only while the holder still shows this merchant. A null result leaves it empty.
        final String merchantCode = mertCartVo.getMerchantCode();
        holder.merchantCode = merchantCode;
        // Any logo load still pending for this image view from an earlier binding is cancelled and
        // the view is blanked, so the previous merchant's logo is not shown while the lookup runs.
        ImageLoader.getInstance().cancelDisplayTask(holder.ivMerchantLogo);
        holder.ivMerchantLogo.setImageDrawable(null);
        promotionBusiness.getPromotionByMerchant(merchantCode, new SuccessListener<PromotionInfo>() {
            @Override
            public void onSuccess(PromotionInfo result) {
                if (result != null && TextUtils.equals(merchantCode, holder.merchantCode)) {
                    ImageLoader.getInstance().displayImage(result.getLogImgUrl(), holder.ivMerchantLogo, ImageOptionsUtil.getNoLoadingImageOptions());
                }
            }
        });
        holder.tvCartNum.setText(mertCartVo.getCartNum());
        holder.tvMertName.setText(mertCartVo.getMerchantName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only registered accounts reach the merchant menu; all other users are sent to
                // activation.
                if (AccountBusiness.shareInstance().hadRegisted()) {
                    String merCode = mertCartVo.getMerchantCode();
                    // Loading stays shown until the promotion arrives. The menu then opens with
                    // the promotion and the cartpage flag, and request code 0 routes its result
                    // back to cartFragment.
                    Loading.show();
                    PromotionBusiness.shareInstance().getPromotionByMerchant(merCode, new SuccessListener<PromotionInfo>() {
                        @Override
                        public void onSuccess(PromotionInfo result) {
                            Loading.cancel();
                            Intent intent = new Intent(
                                    BaseActivity.context,
                                    YoShopProdMenuActivity.class);
                            intent.putExtra("promotionInfo", result);
                            intent.putExtra("cartpage", true);
                            cartFragment.startActivityForResult(intent, 0);
                        }
                    });
                } else {
                    Intent intent = new Intent(BaseActivity.context, ActivateAccountActivity.class);
                    BaseActivity.context.startActivity(intent);
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_merchantLogo)
        ImageView ivMerchantLogo;
        @BindView(R.id.tv_cartNum)
        TextView tvCartNum;
        @BindView(R.id.tv_mertName)
        TextView tvMertName;
        /**
         * Not bound by ButterKnife; getView sets it on every bind, and the logo callback compares
         * against it.
         */
        String merchantCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Must be set before any row click by a registered user, because the click's callback starts
     * the activity through this fragment.
     */
    public void setCartFragment(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }


}
