package com.zalvonor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.MerchantAdapter;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.constants.dim.MerchantPageTypeEnum;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The "nearby" tab: promotions found around the last known position, in the grid of the near
 * promotion screen. The GPS service keeps the position up to date; getLocation searches again
 * around it.
 */
public class NearbyFragment extends Fragment {

    @BindView(R.id.gv_merchant)
    GridView gvMerchant;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    private PromotionBusiness promotionBusiness = PromotionBusiness.shareInstance();
    /**
     * The adapter wraps this list, so it is refilled in place.
     */
    private List<PromotionInfo> datas = new ArrayList<>();
    private MerchantAdapter merchantAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_near_prom, container, false);
        ButterKnife.bind(this, view);
        merchantAdapter = new MerchantAdapter(datas, MerchantPageTypeEnum.InShopPage);
        gvMerchant.setAdapter(merchantAdapter);
        getLocation();
        return view;
    }

    /**
     * 按当前位置查询周边优惠. Before the view exists there is nothing to fill, so the call is
     * skipped; onCreateView searches once.
     */
    public void getLocation() {
        if (merchantAdapter == null || !isAdded()) {
            return;
        }
        Loading.show();
        promotionBusiness.getRaidusPromotion(new SuccessListener<List<PromotionInfo>>() {
            @Override
            public void onSuccess(List<PromotionInfo> arrange) {
                Loading.cancel();
                if (tvNodata == null) {
                    return;
                }
                datas.clear();
                if (arrange != null) {
                    datas.addAll(arrange);
                }
                merchantAdapter.notifyDataSetChanged();
                if (datas.size() > 0) {
                    tvNodata.setVisibility(View.GONE);
                } else {
                    tvNodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
