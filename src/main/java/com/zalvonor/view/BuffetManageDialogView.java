/*
 * Dialog for opening a table with optional buffet pricing. The caller first feeds it data through
 * getDatas, sethadOpenTableInitCost and setOperateTableMessage; onCreate then reads those fields
 * to fill the views. A switch shows or hides the buffet section, and adult/child price fields with
 * count steppers recompute a total. Confirm validates the input only when buffet is on, sends a
 * TableInfo to TableManageBusiness.openTable, and on success broadcasts a refresh action, toasts
 * and dismisses.
 */
package com.zalvonor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.TableManageBusiness;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.text.DecimalFormat;

/**
 * 自助餐设置对话框
 *
 */
public class BuffetManageDialogView extends Dialog implements View.OnClickListener {
	/**
	 * Used for string lookups, toasts and the success broadcast.
	 */
	private Context mContext;

	private String keyID;
	private String memberCode;
	/**
	 * The switch's current state, which decides whether prices and counts are validated and sent.
	 */
	private boolean switchChecked;

	/**
	 * Formats the total with exactly two decimals, e.g. 12.5 becomes "12.50" and 0 becomes "0.00".
	 */
	private DecimalFormat df = new DecimalFormat(
			"######0.00");
	private boolean isBuffetType;	
	private String adultAcost;
	private String childAcost;
	private String currency;

	private TableManageBusiness business = TableManageBusiness.shareInstance();

	public BuffetManageDialogView(Context context) {
		super(context);
		mContext = context;
	}

	public BuffetManageDialogView(Context context, int theme) {
		super(context, theme);
		mContext = context;
	}

	/**
	 * Call this before the dialog is first shown, because onCreate reads these fields. Also call
	 * it before sethadOpenTableInitCost, which checks isBuffetType.
	 */
	public void getDatas(String memberCode, String keyID,
			boolean isBuffetType, String adultAcost, String childAcost,
			String currency) {
		this.memberCode = memberCode;
		this.keyID = keyID;
		this.isBuffetType = isBuffetType;
		this.adultAcost = adultAcost;
		this.childAcost = childAcost;
		this.currency = currency;
	}
	
	private String initAdultcost;
	private String initChildAcost;
	private String initAdultNumb;
	private String initChildNumb;
	/**
	 * Stores nothing unless isBuffetType is already true. In that case these values override the
	 * default prices and counters in initViewValue.
	 */
	public void sethadOpenTableInitCost(String adult_cost, String child_cost,String adult_No,String child_No){
		if (isBuffetType){
			initAdultcost = adult_cost;
			initChildAcost = child_cost;
			initAdultNumb = adult_No;
			initChildNumb = child_No;
		}
	}
	
	private String tableName;
	private int operateType;
	/**
	 * When operateType equals this value, a success toast naming the table is shown after
	 * confirming.
	 */
	private final int OPENTABLE = 1;
	public void setOperateTableMessage(String tableName,int operateType){
		this.tableName = tableName;
		this.operateType = operateType;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_buffet_manage);
		initView();
		// Runs after initView because the listener is attached to btn_isSupport, which initView
		// looks up.
		registSwitchButtonListener();
	}

	private ImageButton btn_isSupport;
	private Button btn_confirm, btn_cancel;
	private LinearLayout layout_supportBuffet;
	private EditText et_adult_cast, et_child_cast;
	private TextView tv_adult_decrease, tv_show_adultNumb, tv_adult_increase,
	tv_child_decrease, tv_show_childNumb, tv_child_increase, tv_currency,
	tv_totalCost;

	private void initView() {
		btn_isSupport = (ImageButton) findViewById(R.id.btn_isSupport);
		layout_supportBuffet = (LinearLayout) findViewById(R.id.layout_supportBuffet);
		
		et_adult_cast = (EditText) findViewById(R.id.et_adult_cast);
		tv_adult_decrease = (TextView) findViewById(R.id.tv_adult_decrease);
		tv_show_adultNumb = (TextView) findViewById(R.id.tv_show_adultNumb);
		tv_adult_increase = (TextView) findViewById(R.id.tv_adult_increase);

		et_child_cast = (EditText) findViewById(R.id.et_child_cast);
		tv_child_decrease = (TextView) findViewById(R.id.tv_child_decrease);
		tv_show_childNumb = (TextView) findViewById(R.id.tv_show_childNumb);
		tv_child_increase = (TextView) findViewById(R.id.tv_child_increase);

		tv_currency = (TextView) findViewById(R.id.tv_currency);
		tv_totalCost = (TextView) findViewById(R.id.tv_totalCost);

		btn_confirm = (Button) findViewById(R.id.btn_confirm);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);

		// Watchers are attached before initViewValue sets the prices, so those setText calls
		// already pass through the formatting rules.
		setEditTextEmptyHint(et_adult_cast);
		setEditTextEmptyHint(et_child_cast);
		
		tv_adult_increase.setOnClickListener(this);
		tv_adult_decrease.setOnClickListener(this);
		tv_child_increase.setOnClickListener(this);
		tv_child_decrease.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		initViewValue();
		
	}

	private void initViewValue() {
		et_adult_cast.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		et_child_cast.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

		// Syncs switchChecked with isBuffetType so validation and the request start from the
		// caller's state.
		setSwitchButtonStatue(isBuffetType);
		
		if (isBuffetType) {
			layout_supportBuffet.setVisibility(View.VISIBLE);
		}else{
			layout_supportBuffet.setVisibility(View.GONE);
		}

		// A null or blank saved cost falls back to the default price and leaves the counter at its
		// layout value. Otherwise both the saved price and the saved count are shown.
		if(initAdultcost!=null){
			if(initAdultcost.trim().equals("")){
				et_adult_cast.setText(adultAcost);
			}else{
				et_adult_cast.setText(initAdultcost);
				tv_show_adultNumb.setText(initAdultNumb);
			}
		}else{
			et_adult_cast.setText(adultAcost);
		}
		if (initChildAcost != null) {
			if (initChildAcost.trim().equals("")) {
				et_child_cast.setText(childAcost);
			} else {
				et_child_cast.setText(initChildAcost);
				tv_show_childNumb
						.setText(initChildNumb);
			}
		} else {
			et_child_cast.setText(childAcost);
		}
		tv_currency.setText(currency);
		
		// Final recompute once both prices and both counters hold their starting values.
		showTotalCost();
	}
	
	/**
	 * 监听switchButton状态事件
	 * */
	private void registSwitchButtonListener() {
		btn_isSupport.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggling only changes visibility and the flag; the entered prices and counts are
				// kept.
				if (switchChecked) {
					layout_supportBuffet.setVisibility(View.GONE);
					btn_isSupport.setBackgroundResource(R.drawable.switch_off);
					switchChecked = false;
				} else {
					layout_supportBuffet.setVisibility(View.VISIBLE);
					btn_isSupport.setBackgroundResource(R.drawable.switch_on);
					switchChecked = true;
				}
			}
		});
	}

	/**
	 * 设置switchButton状态
	 * */
	private void setSwitchButtonStatue(boolean statue) {
		// Keeps the flag and the switch drawable in step.
		if (statue) {
			switchChecked = true;
			btn_isSupport.setBackgroundResource(R.drawable.switch_on);
		} else {
			switchChecked = false;
			btn_isSupport.setBackgroundResource(R.drawable.switch_off);
		}
	}

	/**
	 * Blank prices count as 0. The total is adultPrice × adultCount + childPrice × childCount,
	 * e.g. 12.5 × 2 + 8 × 1 = 33, shown as "33.00". The counters are parsed with Integer.valueOf,
	 * so they must always hold integer text.
	 */
	private void showTotalCost() {
		String add_cast = et_adult_cast.getText().toString().trim();
		String child_cast = et_child_cast.getText().toString().trim();
		if (add_cast.trim().equals("")) {
			add_cast = "0";
		}
		if (child_cast.trim().equals("")) {
			child_cast = "0";
		}
		double totalCost = 0;
		totalCost = (Double.valueOf(add_cast)
						* Integer.valueOf(tv_show_adultNumb
								.getText().toString()))
				+ (Double.valueOf(child_cast) * Integer
						.valueOf(tv_show_childNumb.getText()
								.toString()));
		tv_totalCost.setText("" + df.format(totalCost));
	}

	/**
	 * Only checked while the switch is on. Adult is checked before child, and the first failing
	 * field gets focus plus a toast. Each price must pass ValidateUtil.validateOverZero and must
	 * not end in ".", so "12." is rejected.
	 */
	private boolean validateInputMessage() {
		if (switchChecked) {
			if (!ValidateUtil.validateOverZero(et_adult_cast.getText()
					.toString().trim())) {
				et_adult_cast.requestFocus();
				ToastView.show(mContext
						.getString(R.string.tableno_inputTips1));
				return false;
			} else if (!ValidateUtil.validateOverZero(et_child_cast
					.getText().toString().trim())) {
				et_child_cast.requestFocus();
				ToastView.show(mContext
						.getString(R.string.tableno_inputTips2));
				return false;
			} else if (et_adult_cast.getText().toString().trim()
					.endsWith(".")) {
				et_adult_cast.requestFocus();
				ToastView.show(mContext
						.getString(R.string.tableno_inputTips1));
				return false;
			} else if (et_child_cast.getText().toString().trim()
					.endsWith(".")) {
				et_child_cast.requestFocus();
				ToastView.show(mContext
						.getString(R.string.tableno_inputTips2));
				return false;
			}
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_adult_increase:
			int adultNumb = Integer.valueOf(tv_show_adultNumb.getText()
					.toString()) + 1;
			tv_show_adultNumb.setText(adultNumb + "");
			showTotalCost();
			break;
		case R.id.tv_adult_decrease:
			int add_Numb = Integer.valueOf(tv_show_adultNumb.getText()
					.toString())
					- 1;
			// Decrementing clamps at zero, e.g. 0 − 1 stays 0.
			if (add_Numb <= 0) {
				add_Numb = 0;
			}
			tv_show_adultNumb.setText(add_Numb + "");
			showTotalCost();
			break;
		case R.id.tv_child_increase:
			int childNumb = Integer.valueOf(tv_show_childNumb.getText()
					.toString()) + 1;
			tv_show_childNumb.setText(childNumb + "");
			showTotalCost();
			break;
		case R.id.tv_child_decrease:
			int chile_Numb = Integer.valueOf(tv_show_childNumb.getText()
					.toString())
					- 1;
			if (chile_Numb <= 0) {
				chile_Numb = 0;
			}
			tv_show_childNumb.setText(chile_Numb + "");
			showTotalCost();
			break;

		case R.id.btn_confirm:
			if (validateInputMessage()) {
				TableInfo table = new TableInfo();
				table.setMemberCode(memberCode);
				table.setKeyid(keyID);
				// Prices and counts are set only when buffet is on; otherwise only the flag,
				// member code and key go out.
				table.setEatByHimself(switchChecked);
				if (switchChecked) {
					table.setAdultAmt(et_adult_cast.getText()
							.toString().trim());
					table.setChildAmt(et_child_cast.getText()
							.toString().trim());
					table.setAdults(tv_show_adultNumb.getText()
							.toString());
					table.setChildren(tv_show_childNumb.getText()
							.toString());
				}
				
				// Only a success listener is passed here, so the dialog stays open unless the call
				// succeeds.
				business.openTable(table, new SuccessListener<Void>() {

					@Override
					public void onSuccess(Void arg0) {
						Intent intent = new Intent();
						// Broadcast so any receiver registered for this action can reload table
						// data.
						intent.setAction("action.refresh.tableManage");
						mContext.sendBroadcast(intent);
						if(operateType == OPENTABLE){
							// Replaces the "XXX" placeholder in the string resource with the table
							// name.
							ToastView.show(mContext.getString(R.string.open_success).replace("XXX", tableName), 1000);
						}
						dismiss();
					}
				});
			}
			break;

		case R.id.btn_cancel:
			dismiss();
			break;
		}
	}

	/**
	 * 金额输入框处理：为空时填 0，最多保留两位小数，去掉开头的小数点和多余的 0，并刷新总价。
	 *
	 * @param edittext
	 */

	private void setEditTextEmptyHint(final EditText edittext) {
		// Each setText below re-enters this watcher with the new text, so the rules apply
		// repeatedly until the text is stable.
		edittext.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// Keeps the cursor at the end after every change.
				edittext.setSelection(s.length());
				if (s.toString().trim().equals("")) {
					// An emptied field is refilled with "0" rather than left blank.
					edittext.setText("0");
					edittext.setSelection(1);
				}

				if (s.toString().contains(".")) {
					// More than two digits after the point are cut off, e.g. "3.456" becomes
					// "3.45".
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0,
								s.toString().indexOf(".") + 3);
						edittext.setText(s);
						edittext.setSelection(s.length());
					}
				}

				// A leading point is dropped, e.g. ".5" becomes "5".
				if (s.toString().startsWith(".")) {
					s = s.toString().substring(1, s.length());
					edittext.setText(s);
					edittext.setSelection(s.length());
				}
				// A leading zero is dropped unless a point follows, so "05" becomes "5" but "0.5"
				// stays.
				if (s.toString().startsWith("0")
						&& s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						edittext.setText(s.subSequence(1, s.length()));
						edittext.setSelection(s.length() - 1);
						// Returns without recomputing, because the setText above re-entered the
						// watcher and already refreshed the total.
						return;
					}
				}

				showTotalCost();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

}
