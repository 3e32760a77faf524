/*
 * Lets the user edit an existing table passed in by the previous screen: its name, its table group
 * and its cloud printer. onCreate binds the views, reads the TableInfo extra, then fills the form
 * from it. The group and printer pickers each fetch their options over the network and show a
 * selection sheet, storing the choice in itemDialogBean or cloudPrinterInfo. The update click
 * validates the form and writes those two choices and the trimmed name back into the same
 * TableInfo object. It then sends that object to the server and, on success, broadcasts a refresh
 * and closes.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.common.wsbean.info.TableGroupInfo;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.TableManageBusiness;
import com.zalvonor.management.business.YoShopProdBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

public class ModifyTableNoActivity extends BaseActivity {

	@BindView(R.id.edit_roomName)
	EditText editRoomName;
	@BindView(R.id.txt_seatType)
	TextView txtSeatType;
	@BindView(R.id.tv_printerName)
	TextView tvPrinterName;
	@BindView(R.id.rl_printerSet)
	RelativeLayout rlPrinterSet;
	/**
	 * Holds the current group choice. It starts as the table's own group, is replaced by the
	 * picker, and is read back when saving.
	 */
	private ItemDialogBean itemDialogBean;
	/**
	 * Holds the current printer choice. A null value means no specific printer is chosen, and that
	 * null is what gets saved.
	 */
	private CloudPrinterInfo cloudPrinterInfo;
	private TableInfo tableInfo;
	private String tablegroupKeyID;
	private YoShopProdBusiness yoShopProdBusiness = YoShopProdBusiness.shareInstance();
	private TableManageBusiness tableManageBusiness = TableManageBusiness.shareInstance();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_tableno);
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
		// The caller must put a TableInfo under this key. Without it, the next line and
		// initViewValue fail.
		tableInfo = (TableInfo) getIntent().getSerializableExtra("TableInfo");
		cloudPrinterInfo =tableInfo.getCloudPrinterInfo();
	}

	@Override
	protected void getDatas() {
	}

	@Override
	protected void initViewValue() {

		editRoomName.setText(tableInfo.getTableName());
		txtSeatType.setText(tableInfo.getTableGroupInfo().getGroupDesc());
		// Seeds the group choice, so saving without opening the picker keeps the table's existing
		// group.
		itemDialogBean = new ItemDialogBean(tableInfo.getTableGroupInfo().getGroupDesc(),tableInfo.getTableGroupInfo().getKeyid());
		if(tableInfo.getCloudPrinterInfo()!=null){
			tvPrinterName.setText(tableInfo.getCloudPrinterInfo().getPrintName());
		}
	}

	// 选择桌台分类
	@OnClick(R.id.spinner_seatType)
	public void doChooseType() {
		// The network request and the sheet are started only when ButtonUtil.isFastClick() returns
		// true.
		if (ButtonUtil.isFastClick()) {

			tableManageBusiness.getTableGroups(new SuccessListener<List<TableGroupInfo>>() {
				@Override
				public void onSuccess(List<TableGroupInfo> tableGroupInfos) {

					// Each group becomes a sheet item of description and key, matching how
					// itemDialogBean was seeded, so the current choice can be passed in as the
					// preselected item.
					List<IActionSheetItem> itemList=new ArrayList<>();
					for (int i=0;i<tableGroupInfos.size();i++){
						itemList.add(new ItemDialogBean(tableGroupInfos.get(i).getGroupDesc(),tableGroupInfos.get(i).getKeyid()));
					}

					ItemView.showItems(getString(R.string.addtable_classify), itemList, itemDialogBean, new OnItemDialogSelectListener() {
						@Override
						public void didItemSelected(IActionSheetItem itemObject) {
							ModifyTableNoActivity.this.itemDialogBean = (ItemDialogBean) itemObject;
							txtSeatType.setText(itemObject.getItemName());
							tablegroupKeyID = itemObject.getItemCode();

						}
					});

				}
			});

		}
	}


	// 打印设置
	@OnClick(R.id.rl_printerSet)
	public void doSelectPrint() {
		if(ButtonUtil.isFastClick()) {
			yoShopProdBusiness.getYoShopProdsPrints(new SuccessListener<List<CloudPrinterInfo>>() {
				@Override
				public void onSuccess(List<CloudPrinterInfo> list) {
					String title = getString(R.string.addprodrelea_choose_pritertype);
					// An empty printer list skips the sheet and shows a hint dialog instead.
					if(list.size()>0){
						CloudPrinterInfo item = new CloudPrinterInfo();
						item.setPrintName(context.getString(R.string.default_printer));
						// A printer object with only a name is inserted at the head of the fetched
						// list as the default option. It has no key set, so picking it saves a
						// printer object without one.
						list.add(0, item);
						// A choice without a key, including that default entry from an earlier
						// pick, is treated as no preselection in the sheet.
						if (cloudPrinterInfo == null || ValidateUtil.validateEmpty(cloudPrinterInfo.getKeyId())) {
							cloudPrinterInfo = null;
						}
						ItemView.showItems(title, list, cloudPrinterInfo, getString(R.string.close), new OnItemDialogSelectListener() {
							@Override
							public void didItemSelected(IActionSheetItem itemObject) {
								cloudPrinterInfo = (CloudPrinterInfo) itemObject;
								// The label is the name alone when the port is empty, otherwise
								// name and port joined by a dash; for example, name Bar and port 2
								// give Bar-2. A null name shows the please-choose text in either
								// branch.
								if (ValidateUtil.validateEmpty(cloudPrinterInfo.getPrintPort())) {
									tvPrinterName.setTextColor(Color.BLACK);
									tvPrinterName.setText(cloudPrinterInfo.getPrintName() == null ? getString(R.string.please_choose) : cloudPrinterInfo.getPrintName());
								} else {
									tvPrinterName.setTextColor(Color.BLACK);
									tvPrinterName.setText(cloudPrinterInfo.getPrintName() == null ? getString(R.string.please_choose) : cloudPrinterInfo.getPrintName() + "-" + cloudPrinterInfo.getPrintPort());
								}
							}
						});
						return;
					}
					AlertView.showTipsDialog(getString(R.string.addprodrelea_setprinttip));
				}
			});
		}

	}

	@OnClick(R.id.updateTable)
	public void updateTableClick(){
		// Validation runs before the click guard, so an invalid form shows its toast on every tap.
		if (!invalidateEditAvail()) {
			return;
		}
		if(ButtonUtil.isFastClick()) {
			TableGroupInfo tableGroupInfo=new TableGroupInfo();
			// The passed-in TableInfo is modified in place and sent whole, so any fields not
			// edited here go back with the values they arrived with.
			tableInfo.setTableName(editRoomName.getText().toString().trim());
			tableGroupInfo.setKeyid(itemDialogBean.getItemCode());
			tableGroupInfo.setGroupDesc(itemDialogBean.getItemName());
			tableInfo.setTableGroupInfo(tableGroupInfo);
			tableInfo.setCloudPrinterInfo(cloudPrinterInfo);
			tableManageBusiness.updateTableInfo(tableInfo, new SuccessListener<Void>() {
				@Override
				public void onSuccess(Void aVoid) {
					Intent intent=new Intent();
					// Receivers registered for this action can reload the table list. The screen
					// finishes only after the server reports success.
					intent.setAction("action.refresh.tableManage");
					sendBroadcast(intent);
					finish();
				}
			});

		}
	}

	/**
	 * Returns true when the form is valid, meaning the room name and the group label are both
	 * non-empty. An empty name also moves focus to the name field.
	 */
	private boolean invalidateEditAvail(){
		if(ValidateUtil.validateEmpty(editRoomName)){
			ToastView.show(getString(R.string.modifytable_inputRoomTips));
			editRoomName.requestFocus();
			return false;
		}
		if("".equals(txtSeatType.getText().toString().toString())){
			ToastView.show(getString(R.string.addtable_inputClassifiedTips));
			return false;
		}
		return true;
	}
}
