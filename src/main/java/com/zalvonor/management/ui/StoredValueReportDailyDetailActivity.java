/*
 * Shows the stored-value report rows for a date range, and optionally for one branch, that the
 * calling screen passes in its intent. onCreate runs a fixed sequence: read the merchant code from
 * local settings, read the range and branch from the intent, start the getRefillDailyRpt request,
 * then set the branch label and attach the RecyclerView adapter. The request's success callback
 * either adds the returned rows to the shared refilInfos list and the adapter, or shows the
 * no-data text. A loading indicator is shown before the request and cancelled inside the callback.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.wsbean.info.MemberCardRefillSearchInfo;
import com.zalvonor.common.wsbean.info.MemberCardTransAndRefilInfo;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.common.wsbean.result.MemberCardTransAndRefillDailyResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.StoredValueDailyDetailAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.StoredValueReportBusiness;

import java.util.ArrayList;
import java.util.List;

public class StoredValueReportDailyDetailActivity extends BaseActivity {

    /**
     * The date range from the intent. Its start and end day both label the screen and bound the
     * query.
     */
    private ReportSearchDateParameter parameter;

    /**
     * The chosen branch, or null when none was passed. Its code narrows the query and its name
     * labels the screen.
     */
    private IActionSheetItem item;

    private String mertCode;

    @BindView(R.id.text_showtime)
    TextView textShowtime;
    @BindView(R.id.tv_branchShop)
    TextView tvBranchShop;
    @BindView(R.id.rv_stoedvalue_detail)
    RecyclerView rvStoedvalueDetail;
    private StoredValueDailyDetailAdapter detailAdapter;
    /**
     * The list given to the adapter when the adapter is created. The success callback appends the
     * fetched rows to it.
     */
    private List<MemberCardTransAndRefilInfo> refilInfos = new ArrayList<>();
    @BindView(R.id.tv_no_data_found)
    TextView tvNoDataFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stored_value_report_daily_detail);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }


    @Override
    protected void initProperty() {
        // This must run before getDatas and initViewValue, because both read mertCode.
        mertCode = LocalParamers.shareInstance().getMertCode();
    }

    @Override
    protected void getIntentParamers() {

        // Both extras are read by key name and cast, so the calling screen must use the same keys
        // and types. A missing extra yields null.
        parameter = (ReportSearchDateParameter) getIntent().getSerializableExtra("ReportSearchDateParameter");

        item = (IActionSheetItem) getIntent().getSerializableExtra("IActionSheetItem");
        if (parameter != null) {
            // The label is the start day, a dash, then the end day. It is only set when a range
            // was passed.
            textShowtime.setText(parameter.getStartDay() + "-" + parameter.getEndDay());
        }
    }

    @Override
    protected void getDatas() {
        // The request carries the auth token, the merchant code, the branch code when a branch was
        // chosen, and the start and end days.
        MemberCardRefillSearchInfo searchInfo = new MemberCardRefillSearchInfo();
        searchInfo.setReportAuthToken(LocalParamers.shareInstance().getAuthToken());
        searchInfo.setMemberCode(mertCode);
        if (item != null) {
            searchInfo.setBranchMemberCode(item.getItemCode());
        }
        searchInfo.setFromDate(parameter.getStartDay());
        searchInfo.setEndDate(parameter.getEndDay());
        Loading.show();
        StoredValueReportBusiness.shareInstance().getRefillDailyRpt(searchInfo, new SuccessListener<MemberCardTransAndRefillDailyResult>() {
            @Override
            public void onSuccess(MemberCardTransAndRefillDailyResult result) {
                // A null result or an empty row list shows the no-data text. Otherwise the text is
                // hidden and the rows are added to the backing list and passed to the adapter.
                if (result != null && result.getMemberCardTransAndRefilInfos().size() > 0) {
                    tvNoDataFound.setVisibility(View.GONE);
                    refilInfos.addAll(result.getMemberCardTransAndRefilInfos());
                    detailAdapter.setMemberCardTransAndRefilInfos(result.getMemberCardTransAndRefilInfos());
                } else {
                    tvNoDataFound.setVisibility(View.VISIBLE);
                }
                // The loading indicator is cancelled after either branch, so it closes whether or
                // not rows came back.
                Loading.cancel();
            }
        });
    }

    @Override
    protected void initViewValue() {
        // The branch label is the chosen branch's name. With no branch and a head-office merchant
        // code it shows the "all" string. Otherwise it keeps the layout's own text.
        if (item != null) {
            tvBranchShop.setText(item.getItemName());
        } else if (StoredValueReportBusiness.shareInstance().isHeadoffice(mertCode)) {
            tvBranchShop.setText(getString(R.string.setorder_all));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvStoedvalueDetail.setLayoutManager(layoutManager);
        detailAdapter = new StoredValueDailyDetailAdapter(refilInfos);
        rvStoedvalueDetail.setAdapter(detailAdapter);
    }
}
