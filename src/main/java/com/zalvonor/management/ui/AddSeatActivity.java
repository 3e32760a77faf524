/*
 * Screen for adding a range of numbered tables under a name prefix, a table group and an optional
 * cloud printer. The group and printer are picked from lists fetched on click and kept in
 * tablegroupKeyID and cloudPrinterInfo. doAddNewSeat validates the form, sends one TableBasicInfo
 * built from those fields and the merchant code, and on success broadcasts a refresh and closes.
 * The Add button's clickable flag blocks a second submit while a request is in flight. doAddType
 * can create a new group, but it does not select it.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.common.wsbean.info.TableBasicInfo;
import com.zalvonor.common.wsbean.info.TableGroupInfo;
import com.zalvonor.common.wsbean.result.YPAddRestResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.TableManageBusiness;
import com.zalvonor.management.business.YoShopProdBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:新增餐桌界面
 */

public class AddSeatActivity extends BaseActivity {

    @BindView(R.id.edit_roomName)
    EditText edit_roomName;//房间名称

    @BindView(R.id.edit_tableHead)
    EditText edit_tableHead;//餐桌号头

    @BindView(R.id.edit_tableEnd)
    EditText edit_tableEnd;//餐桌号尾

    /**
     * Its text is also the validation signal that a group was picked, since invalidateEditAvail
     * checks this label rather than tablegroupKeyID.
     */
    @BindView(R.id.txt_seatType)
    TextView txt_seatType;//座位分类

    @BindView(R.id.tv_printerName)
    TextView tv_printerName;//选择打印机名称

    /**
     * Its clickable state doubles as the in-flight guard for doAddNewSeat.
     */
    @BindView(R.id.addNewSeat)
    TextView addNewSeat;

    private YoShopProdBusiness yoShopProdBusiness = YoShopProdBusiness.shareInstance();
    private String memberCode;//商户号
    /**
     * Stays null until an item is picked in doChooseType, which sets it together with the
     * txt_seatType label.
     */
    private String tablegroupKeyID;//餐桌分组id
    private TableManageBusiness business = TableManageBusiness.shareInstance();//餐桌管理业务类
    /**
     * Null means no printer chosen. It can also hold the "default printer" placeholder from
     * doSelectPrint, which has no key id.
     */
    private CloudPrinterInfo cloudPrinterInfo;//桌台选择的打印机

    @Override
    protected void getIntentParamers() {
    }

    @Override
    protected void initProperty() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_seat);
        // Binding must come before initViewValue, which sets input types on the bound EditTexts.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getDatas() {
        // Read once here and reused for both the new-group and the new-table requests.
        memberCode = LocalParamers.shareInstance().getMertCode();//商户号
    }

    @Override
    protected void initViewValue() {
        // Numeric-only input means the Integer parse in validation can only fail on overflow.
        edit_tableHead.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit_tableEnd.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * 判断编辑框内容是否有效
     */
    private boolean invalidateEditAvail() {
        String headVal = edit_tableHead.getText().toString().trim();
        String endVal = edit_tableEnd.getText().toString().trim();
        //验证房台名称
        if ("".equals(edit_roomName.getText().toString().trim())) {
            ToastView.show(getString(R.string.addtable_inputRoomTips));
            edit_roomName.requestFocus();
            return false;
        }
        //验证餐桌区间
        if ("".equals(headVal)) {
            ToastView.show(getString(R.string.addtable_inputRengeTips));
            edit_tableHead.requestFocus();
            return false;
        }
        // An end of exactly "0" is rejected outright, so the range cannot end at zero even when
        // the start is also 0.
        if ("".equals(endVal) || "0".equals(endVal)) {
            ToastView.show(getString(R.string.addtable_inputRengeTips));
            edit_tableEnd.requestFocus();
            return false;
        }
        // Numeric comparison, not string, so start "3" and end "10" passes while start "12" and
        // end "5" fails.
        try {
            if (Integer.valueOf(headVal) > Integer.valueOf(endVal)) {
                ToastView.show(getString(R.string.addtable_inputRengeTips));
                return false;
            }
        } catch (NumberFormatException e) {
            ToastView.show(getString(R.string.addtable_inputRengeTips));
            return false;
        }
        //验证座位类型
        if ("".equals(txt_seatType.getText().toString())) {
            ToastView.show(getString(R.string.addtable_inputClassifiedTips));
            return false;
        }
        return true;
    }

    /**
     * 选择分区
     */
    @OnClick(R.id.spinner_seatType)
    public void doChooseType() {
        // Proceeds only when ButtonUtil.isFastClick() returns true. The group list is refetched on
        // every open, so newly added groups appear.
        if (ButtonUtil.isFastClick()) {
            business.getTableGroups(new SuccessListener<List<TableGroupInfo>>() {
                @Override
                public void onSuccess(List<TableGroupInfo> returnData) {
                    // Each group becomes a sheet item whose name is its description and whose code
                    // is its keyid, and the code is later read back as the group id.
                    List<IActionSheetItem> dialogBeans = new ArrayList<>();
                    for (int i = 0; i < returnData.size(); i++) {
                        dialogBeans.add(new ItemDialogBean(returnData.get(i).getGroupDesc(), returnData.get(i).getKeyid()));
                    }
                    ItemView.showItems(getString(R.string.addtable_classify), dialogBeans, new OnItemDialogSelectListener() {
                        @Override
                        public void didItemSelected(IActionSheetItem item) {
                            // Name and code are stored together, so the label and the id sent to
                            // the server stay in sync.
                            txt_seatType.setText(item.getItemName());
                            tablegroupKeyID = item.getItemCode();
                        }
                    });
                }
            });
        }
    }

    /**
     * 新增分区分类
     */
    @OnClick(R.id.tv_addType)
    public void doAddType() {
        if (ButtonUtil.isFastClick()) {
            AlertView.showAddEditTextDialog(getString(R.string.addtable_addClassifiedTitle),getString(R.string.addtable_classifiedInputHint), new EditComfirmListener() {
                @Override
                public void doComfirm(String word) {
                    // Only blank input, after trimming, is rejected, but the untrimmed word is
                    // what is sent as the group description.
                    if (!"".equals(word.trim())) {
                        TableGroupInfo tableGroupInfo = new TableGroupInfo();
                        tableGroupInfo.setMemberCode(memberCode);
                        tableGroupInfo.setGroupDesc(word);
                        business.addTableGroup(tableGroupInfo, new SuccessListener<YPAddRestResult>() {
                
                            @Override
                            public void onSuccess(YPAddRestResult returnData) {
                                // Only a toast on success; the new group is not selected, and the
                                // user must reopen the chooser to pick it.
                                ToastView.showNormalTips(getString(R.string.added_successfully));
                            }
                        });
                    } else {
                        ToastView.show(getString(R.string.addtable_classifiedEmptyTips));
                    }
                }
            });
        }
    }

    /**
     * 确定添加新座位
     */
    @OnClick(R.id.addNewSeat)
    public void doAddNewSeat() {
        // A disabled button means a submit is already pending, so the click is ignored.
        if (addNewSeat.isClickable()) {
            if (invalidateEditAvail()) {
                Loading.show();
                // Disabled before the request; both the success and the error callbacks re-enable
                // it and dismiss the loader.
                addNewSeat.setClickable(false);
                TableBasicInfo tableBasicInfo = new TableBasicInfo();
                tableBasicInfo.setMemberCode(memberCode);
                // May be null if validation passed on label text alone; validation checks only
                // txt_seatType's text.
                tableBasicInfo.setTableGroupKeyid(tablegroupKeyID);
                tableBasicInfo.setTableNoFrom(edit_tableHead.getText().toString().trim());
                tableBasicInfo.setTableNoTo(edit_tableEnd.getText().toString().trim());
                tableBasicInfo.setTablePrefix(edit_roomName.getText().toString().trim());
                tableBasicInfo.setCloudPrinterInfo(cloudPrinterInfo);
                business.addTableInfo(tableBasicInfo, new SuccessListener<Void>() {
    
                    @Override
                    public void onSuccess(Void returnData) {
                        Loading.cancel();
                        addNewSeat.setClickable(true);
                        //更新列表
                        Intent intent = new Intent();
                        // The list screen listens for this action string to reload its tables
                        // before this screen closes.
                        intent.setAction("action.refresh.tableManage");
                        sendBroadcast(intent);
                        finish();
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(NetWorkError netWorkError) {
                        Loading.cancel();
                        addNewSeat.setClickable(true);
                    }
                });
            }else{
                // Dismisses the loader on validation failure even though none was shown in this
                // branch.
                Loading.cancel();
            }
        }
    }

    /**
     * 选择打印机
     */
    @OnClick(R.id.rl_printerSet)
    public void doSelectPrint() {
        if(ButtonUtil.isFastClick()){
            yoShopProdBusiness.getYoShopProdsPrints(new SuccessListener<List<CloudPrinterInfo>>() {
                @Override
                public void onSuccess(List<CloudPrinterInfo > returnData) {
                    String title = getString(R.string.addprodrelea_choose_pritertype);
                    // An empty printer list shows a tips dialog instead of the picker, and no
                    // placeholder is added.
                    if (returnData.size() > 0) {
                        //创建选择默认打印机
                        CloudPrinterInfo printerDafult = new CloudPrinterInfo();
                        printerDafult.setPrintName(context.getString(R.string.default_printer));
                        returnData.add(0, printerDafult);
                        // Only a printer with a key id is passed as the preselected item. After
                        // choosing the placeholder, the next open shows nothing preselected.
                        if ( cloudPrinterInfo == null
                                || ValidateUtil.validateEmpty( cloudPrinterInfo.getKeyId())) {
                            cloudPrinterInfo = null;
                        }
                        ItemView.showItems(title, returnData, cloudPrinterInfo,
                                getString(R.string.close), new OnItemDialogSelectListener() {
                                    @Override
                                    public void didItemSelected(IActionSheetItem item) {
                                         // The cast holds because every sheet item comes from
                                         // returnData, which is a list of CloudPrinterInfo.
                                         cloudPrinterInfo = (CloudPrinterInfo) item;
                                        // Label is the name alone when there is no port, otherwise
                                        // "name-port", such as "Kitchen-9100". A null name shows
                                        // the "please choose" text in both cases.
                                        if (ValidateUtil.validateEmpty( cloudPrinterInfo.getPrintPort())) {
                                            tv_printerName.setTextColor(Color.BLACK);
                                            tv_printerName.setText( cloudPrinterInfo.getPrintName() == null ? getString(R.string.please_choose) :  cloudPrinterInfo.getPrintName());
                                        } else {
                                            tv_printerName.setTextColor(Color.BLACK);
                                            tv_printerName.setText( cloudPrinterInfo.getPrintName() == null ? getString(R.string.please_choose) :  cloudPrinterInfo.getPrintName() + "-" +  cloudPrinterInfo.getPrintPort());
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
}
