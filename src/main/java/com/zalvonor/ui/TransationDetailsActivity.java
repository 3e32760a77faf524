/*
 * Shows one person's transactions for a date range and a transaction type, with the account's yp
 * count in a header. onCreate binds views, creates the empty list and the ReportInfo query, reads
 * the PersonAccInfo extra and then loads data. That order matters because later steps use the
 * bound views and reportInfo. Every load goes through showDetailsListView, which fills in a
 * default range and type, writes the type into reportInfo and asks TransationDetailsBusiness for
 * the rows. The begin, end and type buttons change the shared date and type fields, and
 * setReportInfoTime keeps the dates in reportInfo and the button labels in step.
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

import com.zalvonor.adapter.TransationDetailsAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.TransationDetailsBusiness;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.view.wheelCalendar.AlertCalendarView;
import com.zalvonor.common.view.wheelCalendar.CalendarChooseListener;
import com.zalvonor.common.wsbean.info.PersonAccInfo;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.info.TxInfo;
import com.zalvonor.constants.dim.TxTypeEnum;
import com.zalvonor.utils.DateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class TransationDetailsActivity extends BaseActivity {

	@BindView(R.id.btn_begin)
	Button btnBegin;
	@BindView(R.id.btn_end)
	Button btnEnd;
	@BindView(R.id.btn_type)
	Button btnType;
	@BindView(R.id.listview_details)
	ListView listviewDetails;

	@BindView(R.id.tv_data)
	TextView tvData;
	@BindView(R.id.tv_ypCount)
	TextView ypCount;

	@BindView(R.id.reback)
	LinearLayout reback;

	private List<TxInfo> txInfoList;

	private TransationDetailsAdapter adapter;

	/**
	 * Uses the business object's shared instance, so it is not created per activity.
	 */
	private TransationDetailsBusiness business = TransationDetailsBusiness.shareInstance();

	/**
	 * Both dates stay null until the first load fills the default range, and from then on they are
	 * never null again.
	 */
	private String tx_from_date = null;
	private String tx_to_date = null;
	private String tx_type_value = null;//交易类型

	/**
	 * Each of these is non-null only once the user has picked that end by hand, and
	 * setReportInfoTime uses them to decide which end to derive.
	 */
	private String tx_from = null;//是否手动选择from
	private String tx_to = null;//是否手动选择to

    ReportInfo reportInfo;

	private PersonAccInfo personAccInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transation_details);
		ButterKnife.bind(this);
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
	protected void initViewValue() {

	}

	@Override
	protected void getIntentParamers() {
		personAccInfo = (PersonAccInfo) getIntent().getSerializableExtra("personAccInfo");
		// Without the extra, the header shows 0.
		long yp = 0;
		if (personAccInfo!=null) {
			yp = personAccInfo.getYp();
		}
		ypCount.setText(String.valueOf(yp));
	}

	@Override
	protected void getDatas() {
		showDetailsListView();
	}

	//显示交易详情详情列表
	private void showDetailsListView() {

		// The loading indicator stays up until the success callback cancels it.
		Loading.show();
		//默认显示前30天的账单
		if (tx_from_date == null && tx_to_date == null) {
			tx_to_date = DateUtil.getCurrentDate();
			tx_from_date = DateUtil.getBeforeToday(30);//获取当前日期的上30天
			reportInfo.setDateFrom(tx_from_date);
			reportInfo.setDateTo(tx_to_date);
		}
		if (tx_type_value == null) {
			tx_type_value = "0";//显示所有
		}
        // The type is rewritten on every load, but the dates are written here only on the first
        // load. After that, setReportInfoTime writes them.
        reportInfo.setTxType(tx_type_value);
		business.getDetails(reportInfo, new SuccessListener<List<TxInfo>>() {
			@Override
			public void onSuccess(List<TxInfo> objects) {
				// Each response replaces the list and builds a new adapter rather than updating
				// the old one. An empty result hides the list and shows the tvData placeholder
				// instead.
				txInfoList = objects;
				adapter = new TransationDetailsAdapter(txInfoList);
				listviewDetails.setAdapter(adapter);
				if (txInfoList.size() > 0) {
					listviewDetails.setVisibility(View.VISIBLE);
					tvData.setVisibility(View.GONE);
				}else {
					listviewDetails.setVisibility(View.GONE);
					tvData.setVisibility(View.VISIBLE);

				}
				Loading.cancel();
			}
		});
	}

	private List<ItemDialogBean> getDialogBeans(){
		// The order added here is the order of the options in the type sheet, with ALL first.
		List<ItemDialogBean> dialogBeans = new ArrayList<ItemDialogBean>();
		dialogBeans.add(TxTypeEnum.ALL.toItemBean());
		dialogBeans.add(TxTypeEnum.EXPSTXTP.toItemBean());
		dialogBeans.add(TxTypeEnum.TXRECEIPT.toItemBean());
		dialogBeans.add(TxTypeEnum.SDTOFRD.toItemBean());
		dialogBeans.add(TxTypeEnum.FRDSD.toItemBean());
		dialogBeans.add(TxTypeEnum.YPSD.toItemBean());
		dialogBeans.add(TxTypeEnum.MTSD.toItemBean());
		dialogBeans.add(TxTypeEnum.RECDGET.toItemBean());
		dialogBeans.add(TxTypeEnum.LDYP.toItemBean());
		dialogBeans.add(TxTypeEnum.YPMEMCARDREFILL.toItemBean());
		dialogBeans.add(TxTypeEnum.YPREDEEMANYWHERE.toItemBean());
		dialogBeans.add(TxTypeEnum.YOFUNGIFTSEND.toItemBean());
		return dialogBeans;
	}

	@OnClick({R.id.btn_begin, R.id.btn_end, R.id.btn_type})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_begin:
				// The current begin date is passed as the calendar's starting value.
				AlertCalendarView.showCalendarView(getString(R.string.myoder_begin),tx_from_date, new CalendarChooseListener() {
					@Override
					public void doDateChoose(String date) {
						tx_from_date = date;
						tx_from = tx_from_date;
						setReportInfoTime();
						// A result of -1 shows a tip and skips the reload. The picked date still
						// stays in the fields, in reportInfo and on the buttons.
						if (-1 == DateUtil.compareTwoDate(tx_from_date, tx_to_date)) {
							ToastView.showNormalTips(getString(R.string.myoder_compareDate));
						} else {
							showDetailsListView();
						}
					}
				});
				break;
			case R.id.btn_end:
				AlertCalendarView.showCalendarView(getString(R.string.myoder_end), tx_to_date, new CalendarChooseListener() {
					@Override
					public void doDateChoose(String date) {
						tx_to_date = date;
						tx_to = tx_to_date;
						setReportInfoTime();
						if (-1 == DateUtil.compareTwoDate(tx_from_date, tx_to_date)) {
							ToastView.showNormalTips(getString(R.string.myoder_compareDate));
						} else {
							showDetailsListView();
						}
					}
				});
				break;
			case R.id.btn_type:
				String title = getString(R.string.transation_details_type);
				// The bean has an empty label and carries only the current type code as the
				// selected item.
				ItemDialogBean cItemCode = new ItemDialogBean("", tx_type_value);
				ItemView.showItems(title, getDialogBeans(), cItemCode, new OnItemDialogSelectListener() {
					@Override
					public void didItemSelected(IActionSheetItem iActionSheetItem) {
						// A type change reloads with the dates left as they are.
						tx_type_value = iActionSheetItem.getItemCode();
						showDetailsListView();
					}
				});
				break;
		}
	}

	/**
	 * When both ends were picked by hand, both are used as they are. When only begin was picked,
	 * end becomes begin plus 30 via getAfterToday, so picking B gives B to B plus 30, and each
	 * later begin pick moves end again until end is picked too. When only end was picked, begin is
	 * derived from it with getSpecifyTimeToday and 30. When neither was picked, reportInfo is left
	 * alone, but the button labels are always refreshed.
	 */
	private void setReportInfoTime() {

		if (tx_from != null && tx_to != null) {
			reportInfo.setDateTo(tx_to_date);
			reportInfo.setDateFrom(tx_from_date);
		} else if (tx_from != null || tx_to != null) {
			if (tx_from != null) {
				reportInfo.setDateFrom(tx_from_date);
				tx_to_date = DateUtil.getAfterToday(tx_from_date, 30);
				reportInfo.setDateTo(tx_to_date);
			} else {
				reportInfo.setDateTo(tx_to_date);
				tx_from_date = DateUtil.getSpecifyTimeToday(tx_to_date, 30);
				reportInfo.setDateFrom(tx_from_date);
			}
		}
		btnBegin.setText(tx_from_date);
		btnEnd.setText(tx_to_date);
	}
}
