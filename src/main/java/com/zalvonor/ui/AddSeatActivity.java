/*
 * Collects a room prefix, a numbered seat range, a seat group and an optional cloud printer, then
 * submits them as one TableBasicInfo through TableManageBusiness. onCreate binds the views and
 * then runs initProperty, getIntentParamers, getDatas and initViewValue in that order, so
 * memberCode is read from the launching intent before any click can send it. The group picker, the
 * add-group dialog and the printer row each fetch data asynchronously and keep the user's choice
 * in tablegroupKeyID or cloudPrinterInfo. doAddNewSeat reads those choices after
 * invalidateEditAvail passes. On success it broadcasts "action.refresh.tableManage" and closes the
 * screen.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.TableManageBusiness;
import com.zalvonor.business.YoShopProdBusiness;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.common.wsbean.info.TableBasicInfo;
import com.zalvonor.common.wsbean.info.TableGroupInfo;
import com.zalvonor.common.wsbean.result.YPAddRestResult;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.EditComfirmListener;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加座位
 */
public class AddSeatActivity extends BaseActivity {

    /**
     * Bound views are null until ButterKnife.bind runs in onCreate, and they are null again after
     * the binding's unbind, so they must only be touched in between.
     */
    @BindView(R.id.edit_roomName)/*房间名*/
    EditText edit_roomName;
    @BindView(R.id.edit_tableHead)/*座位起始号*/
    EditText edit_tableHead;
    @BindView(R.id.edit_tableEnd)/*座位末尾号*/
    EditText edit_tableEnd;
    /*商家代码*/
    private String memberCode;

    @BindView(R.id.txt_seatType)/*座位类型*/
    TextView txt_seatType;
    @BindView(R.id.tv_printerName)
    TextView tv_printerName;
    /*选择种类id*/
    private String tablegroupKeyID;

    /**
     * Both business objects are shared instances: yoShopProdBusiness supplies the printer list,
     * and business handles seat groups and seat creation.
     */
    private YoShopProdBusiness yoShopProdBusiness = YoShopProdBusiness.shareInstance();
    private TableManageBusiness business = TableManageBusiness.shareInstance();
    /**
     * Starts as an empty CloudPrinterInfo, so the seat request carries a printer object even when
     * none was picked. doSelectPrint replaces it with the chosen item, and it is also handed to
     * the picker as the current selection.
     */
    private CloudPrinterInfo cloudPrinterInfo = new CloudPrinterInfo();

    @BindView(R.id.addNewSeat)
    TextView addNewSeat;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_seat);
        // Binding must come before initViewValue, which dereferences the bound EditTexts.
        ButterKnife.bind(this);
        initProperty();
        // memberCode is null if the launching intent has no "memberCode" extra, and that null is
        // then sent in every request below.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        memberCode = getIntent().getStringExtra("memberCode");
    }

    @Override
    protected void getDatas() {


    }

    @Override
    protected void initViewValue() {

        // Digits only does not bound the length: a value such as "3000000000" is past int range
        // and is handled by the NumberFormatException branch in invalidateEditAvail.
        edit_tableHead.setInputType(InputType.TYPE_CLASS_NUMBER);/*强制键盘输入为数字*/
        edit_tableEnd.setInputType(InputType.TYPE_CLASS_NUMBER);

    }

    /**
     * 编辑框输入判断
     */
    private boolean invalidateEditAvail() {

        // Checks run in a fixed order and stop at the first failure, showing a toast and, for the
        // three text fields, moving focus there; true is returned only when every check passes.
        String strTableHead = edit_tableHead.getText().toString().trim();
        String strTableEnd = edit_tableEnd.getText().toString().trim();

        if (edit_roomName.getText().toString().trim().equals("")) {
            ToastView.show(getString(R.string.addtable_inputRoomTips));
            edit_roomName.requestFocus();
            return false;

        }
        if (strTableHead.equals("")) {
            ToastView.show(getString(R.string.addtable_inputRengeTips));
            edit_tableHead.requestFocus();
            return false;
        }
        // An end of "0" is rejected outright while a head of "0" is allowed, so the smallest
        // accepted range is 0 to 1.
        if (strTableEnd.equals("") || strTableEnd.equals("0")) {
            ToastView.show(getString(R.string.addtable_inputRengeTips));
            edit_tableEnd.requestFocus();
            return false;
        }
        try {
            // The comparison is numeric, so head "9" with end "10" passes even though "9" sorts
            // after "10" as text; equal values such as 5 to 5 also pass.
            if (Integer.valueOf(strTableHead) > Integer.valueOf(strTableEnd)) {
                ToastView.show(getString(R.string.addtable_inputRengeTips));
                return false;
            }
        } catch (NumberFormatException e) {
            ToastView.show(getString(R.string.addtable_inputRengeTips));
            return false;
        }

        // Only the label is checked; it is filled solely by doChooseType, together with
        // tablegroupKeyID.
        if (txt_seatType.getText().toString().equals("")) {
            ToastView.show(getString(R.string.addtable_inputClassifiedTips));
            return false;
        }
        return true;
    }

    /**
     * 选择座位类型
     */
    @OnClick(R.id.spinner_seatType)
    public void doChooseType() {
        // The group list is fetched only when ButtonUtil.isFastClick returns true.
        if (ButtonUtil.isFastClick()) {
            // Groups are fetched anew on each open, so a group created through doAddType shows up
            // the next time the picker is opened. No error listener is given, so a failed fetch
            // shows no picker.
            business.getTableGroups(memberCode, new SuccessListener<List<TableGroupInfo>>() {
                @Override
                public void onSuccess(List<TableGroupInfo> response) {
                    List<IActionSheetItem> list = new ArrayList<>();
                    for (int i = 0; i < response.size(); i++) {
                        // Each group's description and keyid go into an ItemDialogBean; the
                        // listener below reads the choice back through getItemName and
                        // getItemCode.
                        list.add(new ItemDialogBean(response.get(i).getGroupDesc(), response.get(i).getKeyid()));
                    }
                    ItemView.showItems(getString(R.string.addtable_classify), list, new OnItemDialogSelectListener() {
                        @Override
                        public void didItemSelected(IActionSheetItem item) {
                            // Label and id are set together, so the label check in
                            // invalidateEditAvail matches the id that is sent.
                            txt_seatType.setText(item.getItemName());
                            tablegroupKeyID = item.getItemCode();
                        }
                    });
                }
            });
        }

    }

    @OnClick(R.id.tv_addType)
    public void doAddType() {
        if (ButtonUtil.isFastClick()) {
            AlertView.showAddEditTextDialog(getString(R.string.addtable_addClassifiedTitle), getString(R.string.addtable_classifiedInputHint), new EditComfirmListener() {
                @Override
                public void doComfirm(String classifiedString) {
                    // Trimming is used only for the empty check; the text is sent untrimmed as the
                    // group description.
                    if (classifiedString.trim().equals("")) {
                        ToastView.show(getString(R.string.addtable_classifiedEmptyTips));
                    } else {
                        TableGroupInfo request = new TableGroupInfo();
                        request.setMemberCode(memberCode);
                        request.setGroupDesc(classifiedString);

                        // Success only shows a toast; the new group is not selected, and the user
                        // has to pick it through doChooseType.
                        business.addTableGroup(request, new SuccessListener<YPAddRestResult>() {
                            @Override
                            public void onSuccess(YPAddRestResult response) {
                                ToastView.showNormalTips(getString(R.string.added_successfully));
                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * 创建座位
     */
    @OnClick(R.id.addNewSeat)
    public void doAddNewSeat() {
        // Clickability acts as an in-flight flag: it is cleared before the request and restored in
        // both callbacks, so further taps while a request is pending do nothing.
        if (addNewSeat.isClickable()) {
            // The loading indicator is shown before validation, so the else branch must cancel it
            // when validation fails.
            Loading.show();
            if (invalidateEditAvail()) {
                addNewSeat.setClickable(false);

                TableBasicInfo request = new TableBasicInfo();
                request.setMemberCode(memberCode);
                request.setTableGroupKeyid(tablegroupKeyID);
                // The range is sent as the trimmed text, not as the parsed numbers; for example,
                // head "01" and end "5" are sent as "01" and "5".
                request.setTableNoFrom(edit_tableHead.getText().toString().trim());
                request.setTableNoTo(edit_tableEnd.getText().toString().trim());
                request.setTablePrefix(edit_roomName.getText().toString().trim());

                request.setCloudPrinterInfo(cloudPrinterInfo);
                business.addTableInfo(request, new SuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void response) {
                        Loading.cancel();
                        addNewSeat.setClickable(true);
                        Intent intent = new Intent();
                        // The broadcast lets a receiver elsewhere refresh its seat list before
                        // this screen closes.
                        intent.setAction("action.refresh.tableManage");
                        sendBroadcast(intent);
                        finish();
                    }

                }, new ErrorListener() {
                    @Override
                    public void onError(NetWorkError netError) {
                       // On failure the form stays filled in, and the button is enabled again so
                       // the user can retry.
                       Loading.cancel();
                       addNewSeat.setClickable(true);
                    }
                });
            } else {
                Loading.cancel();
            }
        }


    }
    @OnClick(R.id.rl_printerSet)
    public void doSelectPrint() {
        if (ButtonUtil.isFastClick()) {
            // Printers are fetched for the same memberCode on every open; no error listener is
            // given.
            yoShopProdBusiness.getYoShopProdsPrints(memberCode,new SuccessListener<List<CloudPrinterInfo>>() {
                @Override
                public void onSuccess(List<CloudPrinterInfo> response) {
                    String title = getString(R.string.addprodrelea_choose_pritertype);
                    if(response.size()>0){
                        // Passing cloudPrinterInfo marks the current choice in the list.
                        ItemView.showItems(title, response,cloudPrinterInfo, new OnItemDialogSelectListener() {
                            @Override
                            public void didItemSelected(IActionSheetItem item) {
                                // The cast holds because the items shown are the CloudPrinterInfo
                                // objects from the response.
                                cloudPrinterInfo = (CloudPrinterInfo) item;
                                // The branch decides whether the port is appended: with name
                                // "Kitchen" and port "9100" the else branch shows "Kitchen-9100".
                                // A null name shows the please_choose text in both branches.
                                if (ValidateUtil.validateEmpty(cloudPrinterInfo.getPrintPort())) {
                                    tv_printerName.setTextColor(Color.BLACK);
                                    tv_printerName.setText(cloudPrinterInfo.getPrintName() == null?getString(R.string.please_choose): cloudPrinterInfo.getPrintName());
                                } else {
                                    tv_printerName.setTextColor(Color.BLACK);
                                    tv_printerName.setText(cloudPrinterInfo.getPrintName() == null?getString(R.string.please_choose): cloudPrinterInfo.getPrintName()+"-"+cloudPrinterInfo.getPrintPort());
                                }
                            }
                        });
                    }else {
                        // An empty printer list shows a tip dialog instead of the picker.
                        AlertView.showTipsDialog(getString(R.string.addprodrelea_setprinttip));
                    }
                }
            });

        }

    }
}
