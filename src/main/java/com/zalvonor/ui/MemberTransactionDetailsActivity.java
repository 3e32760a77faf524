/*
 * Shows one member card's transaction history in a list, filtered by a date range and a
 * transaction type. onCreate binds views, reads the person and member code from the Intent,
 * registers a broadcast receiver and runs the first search. The type dialog and the receiver each
 * update the shared filter fields and rerun that search. Each search sends a SearchTxInfo to
 * ManagementBusiness; on success it swaps the list contents and toggles the empty-data label.
 * onDestroy unregisters the receiver registered at start.
 */
package com.zalvonor.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.MemberTransactionDetailsAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.ManagementBusiness;
import com.zalvonor.common.wsbean.info.PersonInfo;
import com.zalvonor.common.wsbean.info.SearchTxInfo;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.view.DatePickView;
import com.zalvonor.yopoint.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 会员交易明细
 */
public class MemberTransactionDetailsActivity extends BaseActivity{
    private ManagementBusiness managementBusiness = ManagementBusiness.shareInstance();
    @BindView(R.id.member_detail_listview)
    ListView member_detail_listview;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.btn_date_start)
    Button btn_date_start;
    @BindView(R.id.btn_date_end)
    Button btn_date_end;
    @BindView(R.id.btn_type)
    Button btn_type;

    private PersonInfo bean;
    private String memberCode;
    /**
     * Backing list handed to the adapter; every successful search clears and refills it rather
     * than replacing it.
     */
    private List<YocashTxInfo> datas = new ArrayList<>();
    private MemberTransactionDetailsAdapter adapter;
    /**
     * An empty string means no date was chosen, and the search then falls back to a default range.
     */
    private String dateFrom = "";
    private String dateTo = "";
    private String transType = "0";//交易类型(全部为0，充值为1，消费为2)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_transaction_details);
        ButterKnife.bind(this);
        initProperty();
        // Must run before getDatas, since the search reads bean and memberCode, which are set
        // here.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getIntentParamers; unregistering a receiver that was
        // never registered throws.
        unregisterReceiver(dateBackBrodcast);
    }

    @Override
    protected void getIntentParamers() {
        // Every search dereferences bean, so the launching Intent must carry a PersonInfo under
        // this key.
        bean = (PersonInfo) getIntent().getSerializableExtra("PersonInfo");
        memberCode = getIntent().getStringExtra("memberCode");
        // Listens for the "memberTransAtion" action; the receiver below turns each such broadcast
        // into a new search.
        registerReceiver(dateBackBrodcast, new IntentFilter("memberTransAtion"));
    }

    @Override
    protected void getDatas() {
        searchMemberCardTransHis();
    }

    @Override
    protected void initViewValue() {

    }

    @Override
    protected void initProperty() {
    }

    @OnClick(R.id.btn_date_start)
    public void doDateStart() {
        // The picker is seeded with dateFrom but only updates the button text; dateFrom itself
        // changes later, when the receiver reads the button.
        DatePickView.showDatePicker(dateFrom, new DatePickView.OnPositiveButtonClickListener() {
            @Override
            public void onDateSet(DatePickView.DatePickerBean b) {
                btn_date_start.setText(b.getFormatDate());
            }
        });
    }

    @OnClick(R.id.btn_date_end)
    public void doDateEnd() {
        DatePickView.showDatePicker(dateTo, new DatePickView.OnPositiveButtonClickListener() {
            @Override
            public void onDateSet(DatePickView.DatePickerBean b) {
                btn_date_end.setText(b.getFormatDate());
            }
        });
    }

    @OnClick(R.id.btn_type)
    public void doTypeSelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String all = getText(R.string.all).toString();
        String payment = getText(R.string.payment).toString();
        String topup = getText(R.string.topup).toString();
        // Options appear in this order, and the tapped text is matched against the same resource
        // strings to pick the code. For example, tapping the second entry equals payment, so
        // transType becomes "2".
        final String[] transTypes = {all, payment, topup};
        builder.setItems(transTypes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (transTypes[which].equals(payment)){
                    transType = "2"; //交易类型(全部为0，充值为1，消费为2)
                }else if (transTypes[which].equals(topup)) {
                    transType = "1";
                }else {
                    transType = "0";
                }
                searchMemberCardTransHis();

            }
        });
        builder.show();
    }

    private BroadcastReceiver dateBackBrodcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // isStart defaults to true, so a broadcast without the extra updates the start date.
            boolean isStart = intent.getBooleanExtra("isStart",true);
            if (isStart) {
                // The date is read from the button text, not from the Intent, so the button must
                // already show the picked date when the broadcast arrives.
                dateFrom = btn_date_start.getText().toString().trim();
            }else {
                dateTo = btn_date_end.getText().toString().trim();
            }

            searchMemberCardTransHis();
        }
    };

    protected void getData() {
        SearchTxInfo info = new SearchTxInfo();
        info.setPersonCode(bean.getPersonKeyId());
        info.setMemberCode(memberCode);
        if (dateFrom.equals("")) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String lastMonth=sdf.format(c.getTime());
            info.setDateFrom(lastMonth);
        }else {
            info.setDateFrom(dateFrom);
        }
        if (dateTo.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String today=sdf.format(new Date());
            info.setDateTo(today);
        }else {
            info.setDateTo(dateTo);
        }
        info.setTransType(transType);
    }

    private void searchMemberCardTransHis() {
        SearchTxInfo info = new SearchTxInfo();
        info.setPersonCode(bean.getPersonKeyId());
        info.setMemberCode(memberCode);
        // With no start date chosen, the range starts one calendar month before now. Calendar
        // clamps the day, so a search on the 31st, when the previous month has 30 days, starts on
        // the 30th.
        if (dateFrom.equals("")) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String lastMonth=sdf.format(c.getTime());
            info.setDateFrom(lastMonth);
        }else {
            info.setDateFrom(dateFrom);
        }
        // With no end date chosen, the range ends today, so the default window is the last month.
        if (dateTo.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String today=sdf.format(new Date());
            info.setDateTo(today);
        }else {
            info.setDateTo(dateTo);
        }
        info.setTransType(transType);
        managementBusiness.getMemberCardTransHis(info, new SuccessListener<List<YocashTxInfo>>() {
            @Override
            public void onSuccess(List<YocashTxInfo> list) {
                datas.clear();
                // An empty result still reaches setAdapter, so the list is emptied while the
                // no-data label shows.
                if (list.size() > 0) {
                    tv_nodata.setVisibility(View.GONE);
                    datas.addAll(list);
                }else {
                    tv_nodata.setVisibility(View.VISIBLE);
                }
                setAdapter();
            }
        });
    }

    private void setAdapter() {
        // Each search builds a fresh adapter over the same datas list and sets it on the ListView.
        adapter = new MemberTransactionDetailsAdapter(datas);
        member_detail_listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
