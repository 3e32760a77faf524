/*
 * Edits one existing table, covering its name, its group and its cloud printer, then saves the
 * changed TableInfo through TableManageBusiness. getIntentParamers must run before initViewValue,
 * because the view setup reads the TableInfo taken from the launching intent. The group and
 * printer pickers fetch their options over the network on each tap. Each picker writes the choice
 * into shared fields (itemDialogBean, tablegroupKeyID, cloudPrinterInfo) that updateTableClick
 * later copies onto the table. A successful save broadcasts a refresh action and closes the
 * screen.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.TableManageBusiness;
import com.zalvonor.business.YoShopProdBusiness;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.common.wsbean.info.TableGroupInfo;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.yopoint.R;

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

    private YoShopProdBusiness yoShopProdBusiness=YoShopProdBusiness.shareInstance();
    private TableManageBusiness tableManageBusiness=TableManageBusiness.shareInstance();

    /**
     * Current group selection shown in the picker; its name becomes the saved group description,
     * so it must change together with tablegroupKeyID.
     */
    private ItemDialogBean itemDialogBean;
    private String tablegroupKeyID;//桌子所在分组

    /**
     * Replaced in getIntentParamers by the table's own printer, which may be null when none is
     * set; the printer picker then overwrites it with the chosen printer.
     */
    private CloudPrinterInfo cloudPrinterInfo=new CloudPrinterInfo();
    private TableInfo tableInfo;
    /**
     * Passed unchanged to both the group list request and the printer list request.
     */
    private String memberCode;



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
        // The intent must carry a TableInfo under "TableInfo"; without it, the following call on
        // tableInfo throws NullPointerException.
        tableInfo=(TableInfo)getIntent().getSerializableExtra("TableInfo");
        memberCode=getIntent().getStringExtra("memberCode");
        cloudPrinterInfo=tableInfo.getCloudPrinterInfo();

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        editRoomName.setText(tableInfo.getTableName());
        // Assumes the table has a group; a null TableGroupInfo would throw here.
        txtSeatType.setText(tableInfo.getTableGroupInfo().getGroupDesc());
        // Seeds the group selection from the table, so a save without opening the picker keeps the
        // current group.
        itemDialogBean=new ItemDialogBean(tableInfo.getTableGroupInfo().getGroupDesc(),tableInfo.getTableGroupInfo().getKeyid());
        tablegroupKeyID=tableInfo.getTableGroupInfo().getKeyid();
        // The printer label is set only when the table already has a printer; otherwise the
        // layout's default text stays.
        if(null!=tableInfo.getCloudPrinterInfo()){
            tvPrinterName.setText(tableInfo.getCloudPrinterInfo().getPrintName());
        }
    }

    @OnClick(R.id.spinner_seatType)
    public void doChooseType(){
        if(com.zalvonor.utils.ButtonUtil.isFastClick()){
            tableManageBusiness.getTableGroups(memberCode, new SuccessListener<List<TableGroupInfo>>() {
                @Override
                public void onSuccess(List<TableGroupInfo> returnObj) {
                    List<IActionSheetItem> actionsheetItemList=new ArrayList<IActionSheetItem>();
                    // Each returned group becomes a picker item pairing its description with its
                    // key id; showItems is called even when the list is empty.
                    for (int i = 0; i < returnObj.size(); i++) {
                        ItemDialogBean actionSheetItem=new ItemDialogBean(returnObj.get(i).getGroupDesc(),returnObj.get(i).getKeyid());
                        actionsheetItemList.add(actionSheetItem);
                    }
                    ItemView.showItems(getString(R.string.addtable_classify), actionsheetItemList, itemDialogBean, new OnItemDialogSelectListener() {
                        @Override
                        public void didItemSelected(IActionSheetItem actionSheetItem) {
                            // All three selection fields are updated together so the label, the
                            // key id and the saved description agree.
                            itemDialogBean=(ItemDialogBean)actionSheetItem;
                            txtSeatType.setText(actionSheetItem.getItemName());
                            tablegroupKeyID=actionSheetItem.getItemCode();
                        }
                    });
                }
            });


        }
    }

    @OnClick(R.id.rl_printerSet)
    public void doSelectPrint(){
        if (ButtonUtil.isFastClick()) {
            yoShopProdBusiness.getYoShopProdsPrints(memberCode, new SuccessListener<List<CloudPrinterInfo>>() {
                @Override
                public void onSuccess(List<CloudPrinterInfo> returnObj) {
                    String printerTypeTitle = getString(R.string.addprodrelea_choose_pritertype);
                    // When no printers are returned, a tip dialog is shown instead of the picker.
                    if (returnObj.size() > 0) {
                        ItemView.showItems(printerTypeTitle, returnObj, cloudPrinterInfo, new OnItemDialogSelectListener() {
                            @Override
                            public void didItemSelected(IActionSheetItem item) {
                                cloudPrinterInfo = (CloudPrinterInfo) item;
                                // The label depends on the port. When validateEmpty(port) is true,
                                // the label is just the name; otherwise name and port are joined
                                // with a hyphen, so name Kitchen and port 9100 give Kitchen-9100.
                                // A null name shows the please-choose text in both cases.
                                if(ValidateUtil.validateEmpty(cloudPrinterInfo.getPrintPort())){
                                    tvPrinterName.setTextColor(Color.BLACK);
                                    tvPrinterName.setText(cloudPrinterInfo.getPrintName()== null ? getString(R.string.please_choose) : cloudPrinterInfo.getPrintName());
                                }else {
                                    tvPrinterName.setTextColor(Color.BLACK);
                                    tvPrinterName.setText(cloudPrinterInfo.getPrintName()== null ? getString(R.string.please_choose) : cloudPrinterInfo.getPrintName()+"-"+cloudPrinterInfo.getPrintPort());
                                }
                            }
                        });
                    } else {
                        AlertView.showTipsDialog(getString(R.string.addprodrelea_setprinttip));
                    }
                }
            });
        }
    }

    @OnClick(R.id.updateTable)
    public void updateTableClick(){
        if(com.zalvonor.utils.ButtonUtil.isFastClick()){
            if(invalidateEditAvail()){
                // A fresh TableGroupInfo is built from the selected key id and name rather than
                // reusing the table's original group object.
                TableGroupInfo tableGroupInfo=new TableGroupInfo();
                // The edited values are written into the same TableInfo received from the intent,
                // so tableInfo already carries them before the request is answered.
                tableInfo.setTableName(editRoomName.getText().toString().trim());
                tableGroupInfo.setKeyid(tablegroupKeyID);
                tableGroupInfo.setGroupDesc(itemDialogBean.getItemName());
                tableInfo.setTableGroupInfo(tableGroupInfo);
                tableInfo.setCloudPrinterInfo(cloudPrinterInfo);
                tableManageBusiness.updateTableInfo(tableInfo, new SuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void returnObj) {
                        Intent intentRefresh =new Intent();
                        // Receivers registered for this action string can reload the table list;
                        // the activity then closes.
                        intentRefresh.setAction("action.refresh.tableManage");
                        sendBroadcast(intentRefresh );
                        finish();
                    }
                });
            }
        }



    }

    /**校验必填项
     * */
    private boolean invalidateEditAvail(){

        // Returns true only when both checks pass. When validateEmpty(editRoomName) is true, it
        // shows a tip and moves focus to the name field; an empty group label only shows a tip.
        if(ValidateUtil.validateEmpty(editRoomName)){
            ToastView.show(getString(R.string.modifytable_inputRoomTips));
            editRoomName.requestFocus();
            return false;
        }else if(txtSeatType.getText().toString().equals("")){
            ToastView.show(getString(R.string.addtable_inputClassifiedTips));
            return false;
        }
        return  true;
    }
}
