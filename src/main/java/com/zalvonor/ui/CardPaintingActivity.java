/*
 * Specialises AdPackagetActivity for member card print approval requests. It supplies three hooks:
 * a CardPaintingAdapter over mList from createAdapter, "action.refresh.cardpainting" as the
 * refresh broadcast name, and loadList, which queries getRefillPrint with the given search info.
 * The adapter instance is kept so loadList can notify it after refilling the list.
 */
package com.zalvonor.ui;

import android.widget.BaseAdapter;

import com.zalvonor.adapter.CardPaintingAdapter;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.RefillPrintApprovalBusiness;
import com.zalvonor.common.wsbean.info.SysManageSearchInfo;
import com.zalvonor.common.wsbean.info.VipCardRefillPrintManageInfo;
import com.zalvonor.view.loading.Loading;

import java.util.ArrayList;
import java.util.List;

/**
 * 商务平台-会员卡印刷审批列表：按商户号查询，审批后刷新。
 * Same search-and-list screen (layout, search, refresh broadcast) as the ad package review, over
 * the member card print requests.
 */
public class CardPaintingActivity extends AdPackagetActivity {

    /**
     * Shared business instance that queries the print requests.
     */
    private RefillPrintApprovalBusiness business = RefillPrintApprovalBusiness.shareInstance();
    /**
     * The adapter wraps this list, so it is refilled in place.
     */
    private List<VipCardRefillPrintManageInfo> mList = new ArrayList<>();
    private CardPaintingAdapter adapter;

    @Override
    protected BaseAdapter createAdapter() {
        // Kept in a field because loadList must call notifyDataSetChanged on this same adapter.
        adapter = new CardPaintingAdapter(mList);
        return adapter;
    }

    @Override
    protected String refreshAction() {
        return "action.refresh.cardpainting";
    }

    @Override
    protected void loadList(SysManageSearchInfo sInfo) {
        business.getRefillPrint(sInfo, new SuccessListener<List<VipCardRefillPrintManageInfo>>() {
            @Override
            public void onSuccess(List<VipCardRefillPrintManageInfo> list) {
                // Loading is cancelled only in this success callback.
                Loading.cancel();
                // Clearing first means a null response empties the list instead of leaving the old
                // rows.
                mList.clear();
                if (list != null) {
                    mList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
