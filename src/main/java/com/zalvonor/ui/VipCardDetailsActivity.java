/*
 * Lists card transactions for a date range and a transaction type, fetched from a report call on
 * VipCardDetailsBiness and shown through VipCardDetailsAdapter. The fields tx_from_date,
 * tx_to_date and tx_type_value hold the current filter. The calendar pickers and the type action
 * sheet change those fields and then trigger a new fetch. One ReportInfo bean is created at start
 * and updated in place before each request, and the "no data" text is shown when a response has no
 * rows.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.VipCardDetailsAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.VipCardDetailsBiness;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.view.wheelCalendar.AlertCalendarView;
import com.zalvonor.common.view.wheelCalendar.CalendarChooseListener;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.common.wsbean.result.YocashTxRptResult;
import com.zalvonor.constants.dim.TxTypeEnum;
import com.zalvonor.utils.DateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VipCardDetailsActivity extends BaseActivity {

    /**
     *账户汇总明细的ListView
     */
    @BindView(R.id.vip_card_list)
    ListView vipCardList;

    /**
     *账户汇总明细的Adapter
     */
    private  VipCardDetailsAdapter vipCardDetailsAdapter;

    /**
     *报表查询条件的Bean
     */
    private ReportInfo reportInfo;

    /**
     *账户汇总明细的List
     */
    List<YocashTxInfo> yocashList = new ArrayList<>();

    /**
     * 标题中的开始时间按钮
     */
    @BindView(R.id.btn_begin)
    Button btnBegin;

    /**
     * 标题中的结束时间按钮
     */
    @BindView(R.id.btn_end)
    Button btnEnd;

    /**
     * 标题中的按钮
     */
    @BindView(R.id.btn_type)
    Button btnType;

    //开始时间
    private String tx_from_date = null;
    //结束时间
    private String tx_to_date = null;
    //会员卡值
    private String tx_type_value = null;

    //暂无数据
    @BindView(R.id.tv_data)
    TextView tvData;

    /**
     * Views must be bound first, because the first fetch writes date text onto the buttons.
     * reportInfo must exist before getDatas fills it. The adapter used by the success callback is
     * created last, after the first request has been issued.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipcard_details);

        ButterKnife.bind(this);

        initProperty();

        getIntentParamers();

        getDatas();
        initViewValue();
    }

    /**
     * 属性初始化
     */
    @Override
    protected void initProperty()
    {

        // Single bean reused by every request: setReportInfoTime writes its dates and
        // showVipCardlsListView writes its type.
        reportInfo = new ReportInfo();
    }

    /**
     * 从上个页面获得参数
     */
    @Override
    protected void getIntentParamers()
    {
    }

    /**
     * 获得服务器端默认的数据
     */
    @Override
    protected void getDatas()
    {
        showVipCardlsListView();
    }

    /**
     * 初始化界面显示值
     */
    @Override
    protected void initViewValue()
    {

        vipCardDetailsAdapter = new VipCardDetailsAdapter();
        vipCardList.setAdapter(vipCardDetailsAdapter);
    }


    @OnClick({R.id.btn_begin, R.id.btn_end, R.id.btn_type})
    public void onClick(View view) {
        switch (view.getId()) {
            //标题中的开始时间按钮
            case R.id.btn_begin:

                // The picker opens on the current start date. The chosen date is stored and copied
                // into reportInfo and onto the button before the order check. When compareTwoDate
                // returns -1 for the pair, only a toast is shown and no request is made, but the
                // rejected date stays in the field and the bean.
                AlertCalendarView.showCalendarView(this.getString(R.string.myoder_begin), tx_from_date, new CalendarChooseListener() {
                    @Override
                    public void doDateChoose(String date) {
                        tx_from_date = date;
                        setReportInfoTime();
                        if (-1 == DateUtil.compareTwoDate(tx_from_date, tx_to_date)) {
                            ToastView.showNormalTips(getString(R.string.myoder_compareDate));
                        } else {
                            showVipCardlsListView();
                        }
                    }

                });
                break;
            //标题中的结束时间按钮
            case R.id.btn_end:

                // Same flow as the start picker, for the end date: field and bean are updated
                // first, and the fetch runs only when compareTwoDate does not return -1.
                AlertCalendarView.showCalendarView(this.getString(R.string.myoder_end), tx_to_date, new CalendarChooseListener() {
                    @Override
                    public void doDateChoose(String date) {
                        tx_to_date = date;
                        setReportInfoTime();
                        if (-1 == DateUtil.compareTwoDate(tx_from_date, tx_to_date)) {
                            ToastView.showNormalTips(getString(R.string.myoder_compareDate));
                        } else {
                            showVipCardlsListView();
                        }
                    }

                });
                break;
            //标题中的按钮
            case R.id.btn_type:
                String title = getString(R.string.expense_card_type);
                // Only the current type code marks the preselected entry; its label is empty.
                ItemDialogBean selctBean = new ItemDialogBean("", tx_type_value);
                ItemView.showItems(title, getDialogBeans(), selctBean, new OnItemDialogSelectListener() {
                    @Override
                    public void didItemSelected(IActionSheetItem item) {
                        // A new type keeps the stored dates and refetches at once, with no date
                        // check.
                        tx_type_value = item.getItemCode();
                        showVipCardlsListView();
                    }
                });

                break;
            default:
                break;
        }


    }

    /**
     * 标题中按钮出现框的内容
     */
    private List<ItemDialogBean> getDialogBeans() {
        // Options in display order: ALL, EXPSTXTP, TXRECEIPT.
        List<ItemDialogBean> beans = new ArrayList<>();
        beans.add(TxTypeEnum.ALL.toItemBean());
        beans.add(TxTypeEnum.EXPSTXTP.toItemBean());
        beans.add(TxTypeEnum.TXRECEIPT.toItemBean());

        return beans;
    }

    /**
     * 设置Bean里面的时间
     */
    private void setReportInfoTime() {
        // Copies the date fields into reportInfo and onto the title buttons. When exactly one
        // bound is null, it is derived from the other by DateUtil with an offset of 30 and written
        // back to its field.
        String dateTo;
        String dateFrom;
        if (tx_to_date == null || tx_from_date == null) {
            if (tx_to_date == null) {
                reportInfo.setDateFrom(tx_from_date);
                dateTo = DateUtil.getAfterToday(tx_from_date, 30);
                tx_to_date = dateTo;
                reportInfo.setDateTo(tx_to_date);
            }
            if (tx_from_date == null) {
                reportInfo.setDateTo(tx_to_date);
                dateFrom = DateUtil.getSpecifyTimeToday(tx_to_date, 30);
                tx_from_date = dateFrom;
                reportInfo.setDateFrom(tx_from_date);
            }
        } else {
            reportInfo.setDateTo(tx_to_date);
            reportInfo.setDateFrom(tx_from_date);

        }
        btnBegin.setText(tx_from_date);
        btnEnd.setText(tx_to_date);
    }

    /**
     * 获得服务器端账户汇总明细的List
     */
    private void showVipCardlsListView() {
        // On the first load with no dates chosen, the range ends at getCurrentDate and starts at
        // getBeforeToday(30), and setReportInfoTime copies both into the bean and onto the
        // buttons. On later calls the bean already holds the dates last written by
        // setReportInfoTime.
        if (tx_from_date == null && tx_to_date == null) {
            tx_to_date = DateUtil.getCurrentDate();
            tx_from_date = DateUtil.getBeforeToday(30);
            setReportInfoTime();
        }
        // Until a type is picked, code "0" is sent as the type.
        if (tx_type_value == null) {
            tx_type_value = "0";
        }
        reportInfo.setTxType(tx_type_value);
        Loading.show();
        VipCardDetailsBiness.shareInstance().getMemberCardTxReport(reportInfo, new SuccessListener<YocashTxRptResult>() {
            @Override
            public void onSuccess(YocashTxRptResult response) {
                // Wraps the returned array as a fixed-size list backed by it, replacing the
                // previous list before the adapter is refreshed.
                yocashList = Arrays.asList(response.getTxInfos());
                vipCardDetailsAdapter.refreshVipCardData(yocashList);
                // The empty-data text is visible only when the result has no rows.
                if(yocashList.size()>0){
                    tvData.setVisibility(View.GONE);
                }else {
                    tvData.setVisibility(View.VISIBLE);
                }
                Loading.cancel();
            }
        }
        );
    }


}
