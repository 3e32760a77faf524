/*
 * Shows a fixed menu of ten statistics reports as a three-column vertical grid. onCreate binds the
 * views and then runs the BaseActivity steps: getIntentParamers reads the managementMerchantInfo
 * extra, and getDatas builds the entries and attaches the adapter, while initProperty and
 * initViewValue do nothing here. Each entry pairs a title string, a StatisticsReportEnum code and
 * an icon, and CountReportAdapter receives the list in the order it is built.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.CountReportAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.constants.dim.StatisticsReportEnum;

import java.util.ArrayList;
import java.util.List;

//统计报表
public class CountReportActivity extends BaseActivity {

    @BindView(R.id.rl_statistics_report)
    RecyclerView rlStatisticsReport;

    private ManagementMerchantInfo managementMerchantInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_report);

        ButterKnife.bind(this);

        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        // A missing extra leaves the field null; a value of another type makes the cast throw
        // ClassCastException.
        managementMerchantInfo = (ManagementMerchantInfo) intent.getSerializableExtra("managementMerchantInfo");
    }

    @Override
    protected void getDatas() {
        // The order of the adds fixes the order the adapter receives. Each entry's code comes from
        // StatisticsReportEnum.getCode(), and its icon comes from a drawable resource.
        List<ItemDialogBean> itemDialogBeanList = new ArrayList<>();

        itemDialogBeanList.add(new ItemDialogBean(getString(R.string.cashierreport_title), StatisticsReportEnum.Cashierreport.getCode(), R.drawable.icon_cash_report));
        itemDialogBeanList.add(new ItemDialogBean(getString(R.string.business_schedule), StatisticsReportEnum.BusinessSchedule.getCode(), R.drawable.business_schedule));
        itemDialogBeanList.add(new ItemDialogBean(getString(R.string.business_report), StatisticsReportEnum.BusinessReport.getCode(), R.drawable.business_report));
        itemDialogBeanList.add(new ItemDialogBean(getString(R.string.cash_counter), StatisticsReportEnum.CashCounter.getCode(), R.drawable.icon_cash_counter));
        itemDialogBeanList.add(new ItemDialogBean(getString(R.string.stored_value_report), StatisticsReportEnum.StoredValueReport.getCode(), R.drawable.stored_value_report));
        itemDialogBeanList.add(new ItemDialogBean(getString(R.string.cipherPay_details), StatisticsReportEnum.CipherPayDetails.getCode(), R.drawable.manage_cipherpay));
        itemDialogBeanList.add(new ItemDialogBean(getString(R.string.produce_sales), StatisticsReportEnum.ProduceSales.getCode(), R.drawable.icon_produce_sales));
        itemDialogBeanList.add(new ItemDialogBean(getString(R.string.classify_sales), StatisticsReportEnum.Classify.getCode(), R.drawable.icon_classify_sales));
        itemDialogBeanList.add(new ItemDialogBean(getString(R.string.option_report), StatisticsReportEnum.OptionReport.getCode(), R.drawable.icon_report04));
        itemDialogBeanList.add(new ItemDialogBean(getString(R.string.storeManager_ordersReport), StatisticsReportEnum.StoreManagerOrdersReport.getCode(), R.drawable.report_5));

        // Three spans in vertical orientation lay the items out in three columns that scroll up
        // and down; with ten entries, at least one column holds four.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        rlStatisticsReport.setLayoutManager(gridLayoutManager);

        // The adapter is a local variable, so the activity keeps no reference to it or to its list
        // after getDatas returns.
        CountReportAdapter adapter = new CountReportAdapter(itemDialogBeanList);
        rlStatisticsReport.setAdapter(adapter);
    }

    @Override
    protected void initViewValue() {

    }
}
