/*
 * Shows a list of transaction records, filtered by a date range and a transaction type and fetched
 * through the shared ExpenseCardBusiness instance. onCreate binds the views and then runs the
 * template steps in order, and getDatas makes the first query with a default window ending today
 * plus type "0". Each date or type pick updates the one shared ReportInfo and runs the query
 * again. Each result installs a new adapter and switches between the list and the no-data text.
 * The tx_*_date strings hold the dates shown and sent, while tx_from and tx_to record which end
 * the user picked, which drives setReportInfoTime.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.ExpenseCardAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.ExpenseCardBusiness;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.view.wheelCalendar.AlertCalendarView;
import com.zalvonor.common.view.wheelCalendar.CalendarChooseListener;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.constants.dim.TxTypeEnum;
import com.zalvonor.utils.DateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

//用户端消费卡消费记录界面
public class ExpenseCardActivity extends BaseActivity {

    /**
     * Set in the constructor from the shared instance, so it is ready before onCreate runs the
     * first query.
     */
    private ExpenseCardBusiness business;
    /**
     * Replaced as a whole by every successful query, never appended to.
     */
    private List<YocashTxInfo> txInfoList;
    private ExpenseCardAdapter adapter;
    @BindView(R.id.reback)
    LinearLayout reback;
    @BindView(R.id.btn_begin)
    Button btnBegin;
    @BindView(R.id.btn_end)
    Button btnEnd;
    @BindView(R.id.listview_details)
    ListView listviewDetails;
    @BindView(R.id.btn_type)
    Button btnType;
    @BindView(R.id.tv_data)
    TextView tvData;

    /**
     * Both stay null until the first query fills in the default window, and the default branch
     * depends on both being null.
     */
    private String tx_from_date = null;
    private String tx_to_date = null;
    /**
     * Item code of the chosen type; the first query sets it to "0" if nothing was picked.
     */
    private String tx_type_value = null;

    //储存上送给后台的时间
    private String tx_from = null;
    /**
     * Set only by the end-date picker; together with tx_from it tells setReportInfoTime which end
     * to keep and which to derive.
     */
    private String tx_to = null;

    /**
     * One instance is reused for every query, so any field not rewritten keeps its earlier value.
     */
    ReportInfo reportInfo;

    public ExpenseCardActivity() {
        business = ExpenseCardBusiness.shareInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_card);
        // Binding must come before getDatas, because the first query writes the default dates into
        // btnBegin and btnEnd.
        ButterKnife.bind(this);
        // Must run before getDatas, since the query writes into reportInfo and reads txInfoList.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        txInfoList = new ArrayList<>();
        reportInfo = new ReportInfo();
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {
        showExpenseCardlsListView();
    }

    @Override
    protected void initViewValue() {

    }

    /**
     * Shows the loading indicator, fills the default window on the first call, writes the type and
     * sends the request; the indicator is cancelled inside the success callback.
     */
    private void showExpenseCardlsListView() {
        Loading.show();
        //显示一个月数据
        if (tx_from_date == null && tx_to_date == null) {
            // End is the current date and start is DateUtil.getBeforeToday(30); both go into
            // reportInfo and onto the buttons.
            tx_to_date = DateUtil.getCurrentDate();
            tx_from_date = DateUtil.getBeforeToday(30);
            reportInfo.setDateFrom(tx_from_date);
            reportInfo.setDateTo(tx_to_date);
            btnBegin.setText(tx_from_date);
            btnEnd.setText(tx_to_date);
        }
        if (tx_type_value == null) {
            tx_type_value = "0";
        }
        // The type is written on every call, so a new choice from the type sheet takes effect on
        // the next request.
        reportInfo.setTxType(tx_type_value);
        business.getExpenseCard(reportInfo, new SuccessListener<List<YocashTxInfo>>() {
            @Override
            public void onSuccess(List<YocashTxInfo> list) {
                txInfoList = list;
                // Each result gets a fresh adapter instead of an update to the old one.
                adapter = new ExpenseCardAdapter(txInfoList);
                listviewDetails.setAdapter(adapter);

                // A non-empty list shows the ListView and hides tvData; an empty list hides the
                // list and shows tvData.
                if (txInfoList.size() > 0) {
                    listviewDetails.setVisibility(View.VISIBLE);
                    tvData.setVisibility(View.GONE);
                } else {
                    listviewDetails.setVisibility(View.GONE);
                    tvData.setVisibility(View.VISIBLE);
                }
                Loading.cancel();
            }
        });
    }

    /**
     * The options come in a fixed order with ALL first; the item code of the chosen bean becomes
     * tx_type_value.
     */
    private List<ItemDialogBean> getDialogBeans() {
        List<ItemDialogBean> beans = new ArrayList<>();
        beans.add(TxTypeEnum.ALL.toItemBean());
        beans.add(TxTypeEnum.EXPSTXTP.toItemBean());
        beans.add(TxTypeEnum.TXRECEIPT.toItemBean());
        beans.add(TxTypeEnum.SDTOFRD.toItemBean());
        beans.add(TxTypeEnum.FRDSD.toItemBean());
        beans.add(TxTypeEnum.YPSD.toItemBean());
        beans.add(TxTypeEnum.MTSD.toItemBean());
        beans.add(TxTypeEnum.RECDGET.toItemBean());
        beans.add(TxTypeEnum.LDYP.toItemBean());
        beans.add(TxTypeEnum.YPMEMCARDREFILL.toItemBean());
        beans.add(TxTypeEnum.YPREDEEMANYWHERE.toItemBean());
        beans.add(TxTypeEnum.YOFUNGIFTSEND.toItemBean());
        return beans;
    }

    @OnClick({R.id.btn_begin, R.id.btn_end, R.id.btn_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_begin:
                // The calendar opens at the current start date.
                AlertCalendarView.showCalendarView(getString(R.string.myoder_begin), tx_from_date, new CalendarChooseListener() {
                    @Override
                    public void doDateChoose(String date) {
                        tx_from_date = date;
                        // Marks the start as user-chosen, which steers the branch in
                        // setReportInfoTime.
                        tx_from = date;
                        setReportInfoTime();

                        // When compareTwoDate returns -1 for (start, end), only a tip is shown and
                        // no query runs, though reportInfo and the buttons are already updated.
                        if (-1 == DateUtil.compareTwoDate(tx_from_date, tx_to_date)) {
                            ToastView.showNormalTips(getString(R.string.myoder_compareDate));
                        } else {
                            showExpenseCardlsListView();
                        }

                    }
                });
                break;
            case R.id.btn_end:
                AlertCalendarView.showCalendarView(getString(R.string.myoder_end), tx_to_date, new CalendarChooseListener() {
                    @Override
                    public void doDateChoose(String date) {
                        tx_to_date = date;
                        tx_to = date;
                        setReportInfoTime();

                        if (-1 == DateUtil.compareTwoDate(tx_from_date, tx_to_date)) {
                            ToastView.showNormalTips(getString(R.string.myoder_compareDate));
                        } else {
                            showExpenseCardlsListView();
                        }
                    }
                });
                break;
            case R.id.btn_type:
                String title = getString(R.string.expense_card_type);
                // The current type code is passed as the default selection with an empty label.
                ItemDialogBean defaultDialogBean = new ItemDialogBean("", tx_type_value);
                ItemView.showItems(title, getDialogBeans(), defaultDialogBean, new OnItemDialogSelectListener() {
                    @Override
                    public void didItemSelected(IActionSheetItem item) {
                        tx_type_value = item.getItemCode();
                        showExpenseCardlsListView();
                    }
                });
                break;
        }
    }

    /**
     * 根据开始时间、结束时间的不同选择确定查询的时间段
     */
    private void setReportInfoTime() {
        // Example: after the default load both markers are null; picking a start sets tx_from
        // only, so the third branch derives the end from it; a later end pick sets tx_to, and from
        // then on the first branch uses both picks as they are.
        if (tx_from != null && tx_to != null) {
            reportInfo.setDateTo(tx_to_date);
            reportInfo.setDateFrom(tx_from_date);
        } else if (tx_from == null && tx_to == null) {

        } else if (tx_from != null) {
            reportInfo.setDateFrom(tx_from_date);
            // The end is derived from the chosen start through DateUtil.getAfterToday with 30,
            // which overwrites any earlier end.
            tx_to_date = DateUtil.getAfterToday(tx_from_date, 30);
            reportInfo.setDateTo(tx_to_date);
        } else {
            reportInfo.setDateTo(tx_to_date);
            // The start is derived from the chosen end through DateUtil.getSpecifyTimeToday with
            // 30.
            tx_from_date = DateUtil.getSpecifyTimeToday(tx_to_date, 30);
            reportInfo.setDateFrom(tx_from_date);
        }

        // The buttons are refreshed in every branch, so a derived date is shown as well as a
        // picked one.
        btnBegin.setText(tx_from_date);
        btnEnd.setText(tx_to_date);
    }
}
