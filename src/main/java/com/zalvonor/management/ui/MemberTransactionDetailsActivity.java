/*
 * Lists a member's card transactions between two dates and of one chosen type, and reloads the
 * list whenever the filter changes. onCreate binds the views, reads the PersonInfo extra,
 * registers a receiver and queries once. searchMemberCardTransHis builds a SearchTxInfo from the
 * person, the stored merchant code, the dates and the type; on success it refills the shared datas
 * list and rebuilds the adapter. The date pickers only change button text; dateFrom and dateTo
 * change when a "memberTransAtion" broadcast arrives, which copies the button text and queries
 * again.
 */
package com.zalvonor.management.ui;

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

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.PersonInfo;
import com.zalvonor.common.wsbean.info.SearchTxInfo;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.MemberTransactionDetailsAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ManagementBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.view.DatePickView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MemberTransactionDetailsActivity extends BaseActivity {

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

	private ManagementBusiness managementBusiness=ManagementBusiness.shareInstance();
	private MemberTransactionDetailsAdapter adapter;
	/**
	 * The same list instance lives for the whole activity; each result replaces its contents, not
	 * the reference.
	 */
	private List<YocashTxInfo> datas=new ArrayList<>();
	private PersonInfo bean;
	
	/**
	 * Empty means no bound has been chosen yet, and the query then substitutes a default.
	 */
	private String dateFrom="";
	private String dateTo="";

	private String transType="0";//0. All 1. Topup 2. Payment

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_transaction_details);
		ButterKnife.bind(this);
		
		initProperty();
		// Must run before getDatas, since the query reads bean; it also registers the receiver
		// that onDestroy later unregisters.
		getIntentParamers();
		getDatas();
		initViewValue();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(dateBackBrodcast);
	}

	@Override
	protected void initProperty() {

	}

	@Override
	protected void getIntentParamers() {
		// Precondition: the launching Intent carries a PersonInfo under "PersonInfo", because the
		// query dereferences bean.
		bean=(PersonInfo)getIntent().getSerializableExtra("PersonInfo");
		registerReceiver(dateBackBrodcast, new IntentFilter("memberTransAtion"));
	}

	@Override
	protected void getDatas() {
		searchMemberCardTransHis();
	}

	@OnClick(R.id.btn_date_start)//开始日期
	public void doDateStart(){
		// Seeds the picker with the current dateFrom, which is empty before any broadcast, and
		// only updates the button label; the filter itself is not changed here.
		DatePickView.showDatePicker(dateFrom, new DatePickView.OnPositiveButtonClickListener() {
			@Override
			public void onDateSet(DatePickView.DatePickerBean datePickerBean) {
				btn_date_start.setText(datePickerBean.getFormatDate());
			}
		});
	}

	@OnClick(R.id.btn_date_end)//结束日期
	public void doDateEnd(){
		DatePickView.showDatePicker(dateTo, new DatePickView.OnPositiveButtonClickListener() {
			@Override
			public void onDateSet(DatePickView.DatePickerBean datePickerBean) {
				btn_date_end.setText(datePickerBean.getFormatDate());
			}
		});
	}

	@OnClick(R.id.btn_type)//交易类型选择
	public void doTypeSelete(){
		// The dialog opens only when ButtonUtil.isFastClick returns true.
		if (!ButtonUtil.isFastClick()){
			return;
		}
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		String all = getText(R.string.all).toString();
		String payment = getText(R.string.payment).toString();
		String topup = getText(R.string.topup).toString();
		final String[] cities=new String[]{all,payment,topup};
		builder.setItems(cities, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The choice is matched by label text: payment gives "2", topup gives "1", and
				// anything else, including all, gives "0".
				if (cities[which].equals(payment)){
					transType="2";
				}else if (cities[which].equals(topup)){
					transType="1";
				}else {
					transType="0";
				}
				searchMemberCardTransHis();
			}
		});
		builder.show();
	}

	private void searchMemberCardTransHis(){
		SearchTxInfo info=new SearchTxInfo();
		info.setPersonCode(bean.getPersonKeyId());
		info.setMemberCode(LocalParamers.shareInstance().getMertCode());
		if (dateFrom.equals("")){
			Calendar calendar = Calendar.getInstance();
			// The default start is one month before now; Calendar clamps the day, so the 31st maps
			// to the last day of a shorter previous month.
			calendar.add(Calendar.MONTH, -1);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			info.setDateFrom(sdf.format(calendar.getTime()));
		}else {
			info.setDateFrom(dateFrom);
		}
		if (dateTo.equals("")) {
			// The default end is today, in the same year-month-day pattern as the start.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date boday = new Date();
			info.setDateTo(sdf.format(boday));
		}else {
			info.setDateTo(dateTo);
		}
		info.setTransType(transType);//0. All 1. Topup 2. Payment
		managementBusiness.getMemberCardTransHis(info, new SuccessListener<List<YocashTxInfo>>() {
			@Override
			public void onSuccess(List<YocashTxInfo> result) {
				// Clearing first means an empty result leaves the list empty and shows the
				// tv_nodata label instead.
				datas.clear();
				if (result.size()>0){
					tv_nodata.setVisibility(View.GONE);
					datas.addAll(result);
				}else {
					tv_nodata.setVisibility(View.VISIBLE);
				}
				setAdapter();
			}
		});
	}

	private void setAdapter(){
		// A fresh adapter is built for each result, around the same datas list.
		adapter=new MemberTransactionDetailsAdapter(datas);
		member_detail_listview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private BroadcastReceiver dateBackBrodcast=new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing isStart extra counts as true, so the start date is updated.
			boolean isStart = intent.getBooleanExtra("isStart", true);
			if (isStart) {
				dateFrom=btn_date_start.getText().toString().trim();
			} else {
				dateTo=btn_date_end.getText().toString().trim();
			}
			searchMemberCardTransHis();
		}
	};

	@Override
	protected void initViewValue() {

	}
}
