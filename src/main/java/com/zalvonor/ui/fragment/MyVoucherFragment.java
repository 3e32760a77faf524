package com.zalvonor.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.MyVoucherAdapter;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.VipPromProduceBusiness;
import com.zalvonor.common.wsbean.info.VipPromOrderMertInfo;
import com.zalvonor.common.wsbean.info.VipPromSearchInfo;
import com.zalvonor.common.wsbean.result.VipPromOrderResult;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * My vouchers of one use type (usable, used or expired), grouped by merchant. searchType is the
 * type code sent with the query and handed to the adapter.
 */
@SuppressLint("ValidFragment")
public class MyVoucherFragment extends Fragment {

    @BindView(R.id.rv_voucher_list)
    RecyclerView rvVoucherList;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    private String searchType;
    /**
     * The adapter wraps this list, so it is refilled in place.
     */
    private List<VipPromOrderMertInfo> mList = new ArrayList<>();
    private MyVoucherAdapter adapter;

    public MyVoucherFragment() {
    }

    public MyVoucherFragment(String searchType) {
        this.searchType = searchType;
        Bundle bundle = new Bundle();
        bundle.putString("searchType", searchType);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_voucher, container, false);
        ButterKnife.bind(this, view);
        // Recreated by the system through the no-argument constructor: searchType is taken back here.
        if (searchType == null) {
            searchType = getArguments().getString("searchType");
        }
        rvVoucherList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyVoucherAdapter(mList, searchType);
        rvVoucherList.setAdapter(adapter);
        refreshVoucherData();
        return view;
    }

    /**
     * Reloads this type's vouchers. Before the view exists there is nothing to fill, so the call is
     * skipped; onCreateView loads them.
     */
    public void refreshVoucherData() {
        if (adapter == null || !isAdded()) {
            return;
        }
        Loading.show();
        VipPromSearchInfo searchInfo = new VipPromSearchInfo();
        searchInfo.setSearchType(searchType);
        VipPromProduceBusiness.shareInstance().getvippromorderBySearchInfo(searchInfo, new SuccessListener<VipPromOrderResult>() {
            @Override
            public void onSuccess(VipPromOrderResult result) {
                Loading.cancel();
                // The view may be gone by the time the answer arrives.
                if (tvNodata == null) {
                    return;
                }
                mList.clear();
                if (result != null && result.getVipPromOrderMertInfos() != null) {
                    mList.addAll(result.getVipPromOrderMertInfos());
                }
                adapter.notifyDataSetChanged();
                if (mList.size() > 0) {
                    tvNodata.setVisibility(View.GONE);
                } else {
                    tvNodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
