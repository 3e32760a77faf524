/*
 * Creates or edits one network printer record held in a CloudPrinterInfo. The intent's flags pick
 * the mode. A value of 1 starts a fresh record set to the 58 model with all six print switches on.
 * Any other value loads the serialized record passed in under "CloudPrinterInfo" and copies it
 * into the form. Model buttons and print-content switches write straight into that shared record
 * as the user taps. On confirm, the name and IP are validated and the record is sent to
 * CloudPrinterBusiness. On success it is also stored locally through NetWorkPrinterBusiness and
 * returned to the caller before the screen closes.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.localstore.localbean.NetWorkPrinterBean;
import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CloudPrinterBusiness;
import com.zalvonor.management.business.NetWorkPrinterBusiness;
import com.zalvonor.management.constants.dim.CloudPrinterEnum;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

/**
 * 添加修改打印机
 */
public class AddNetPrinterActivity extends BaseActivity {


    /**
     * The record being edited. It is created or read in getIntentParamers, and every click handler
     * reads or changes it, so no handler may run before that method has run.
     */
    private CloudPrinterInfo cloudPrinterInfo;
    /**
     * Remote add and update calls; their results arrive through SuccessListener callbacks.
     */
    private CloudPrinterBusiness cloudPrinterBusiness = CloudPrinterBusiness.shareInstance();
    /**
     * Converts the record to a NetWorkPrinterBean and saves it locally, called only from the
     * success callbacks.
     */
    private NetWorkPrinterBusiness mNetPrinterBusiness = new NetWorkPrinterBusiness();
    @BindView(R.id.edit_printerName)
    EditText edit_printerName;
    @BindView(R.id.edit_ip)
    EditText edit_ip;
    @BindView(R.id.tv_printType58)
    TextView tv_printType58;
    @BindView(R.id.tv_printType80)
    TextView tv_printType80;
    @BindView(R.id.tv_printType50x30)
    TextView tv_printType50x30;
    @BindView(R.id.tv_printType40x25)
    TextView tv_printType40x25;
    @BindView(R.id.tv_cashPrint)
    TextView tv_cashPrint;
    @BindView(R.id.tv_outCheckPrint)
    TextView tv_outCheckPrint;
    @BindView(R.id.tv_customPrint)
    TextView tv_customPrint;
    @BindView(R.id.tv_outOrderPrint)
    TextView tv_outOrderPrint;
    @BindView(R.id.tv_pickFoodPrint)
    TextView tv_pickFoodPrint;
    @BindView(R.id.tv_orderVoucher)
    TextView tv_orderVoucher;
    @BindView(R.id.tv_printLabel)
    TextView tv_printLabel;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Intent flags used as the mode: exactly 1 means add and any other value means edit.
     * savePrinterClick branches on the same test.
     */
    private int flags;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.ll_content_line1)
    LinearLayout ll_printContent_line1;
    @BindView(R.id.ll_content_line2)
    LinearLayout ll_printContent_line2;
    @BindView(R.id.ll_content_line3)
    LinearLayout ll_printContent_line3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_net_printer);
        // Binding must come before getIntentParamers, which writes into the edit fields and sets
        // view backgrounds.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        // Runs after the mode is set and only fills in the four model button labels from
        // CloudPrinterEnum.
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        // Any value other than exactly 1 selects edit mode, including 1 combined with other flag
        // bits.
        flags = getIntent().getFlags();
        if (1 == flags) {
            tv_title.setText(R.string.add_net_printer);
            cloudPrinterInfo = new CloudPrinterInfo();
            // Defaults for a new printer: the 58 model, and each of the six status switches set to
            // true.
            cloudPrinterInfo.setPrinterModel(CloudPrinterEnum.Printer58.getValue());
            cloudPrinterInfo.setBookingStatus(true);
            cloudPrinterInfo.setCustomerStatus(true);
            cloudPrinterInfo.setProduceStatus(true);
            cloudPrinterInfo.setCheckProductStatus(true);
            cloudPrinterInfo.setVoucherStatus(true);
            cloudPrinterInfo.setOrderVoucherStatus(true);
        } else {
            tv_title.setText(R.string.update_net_printer);
            // Precondition: the caller supplies the record under the key "CloudPrinterInfo". The
            // lines that follow dereference it with no null check.
            cloudPrinterInfo = (CloudPrinterInfo) getIntent().getSerializableExtra("CloudPrinterInfo");
            edit_printerName.setText(cloudPrinterInfo.getPrintName());
            edit_ip.setText(cloudPrinterInfo.getPrinterIp());
            // Highlights the stored model and sets which content rows are visible. A model value
            // outside the four CloudPrinterEnum values leaves the UI untouched.
            showChooseTypeView(cloudPrinterInfo.getPrinterModel());
            // Initial backgrounds mirror the stored flags. tv_printLabel shows produceStatus too.
            changePrintStatueView(tv_cashPrint, cloudPrinterInfo.isBookingStatus());
            changePrintStatueView(tv_outCheckPrint, cloudPrinterInfo.isCheckProductStatus());
            changePrintStatueView(tv_customPrint, cloudPrinterInfo.isCustomerStatus());
            changePrintStatueView(tv_outOrderPrint, cloudPrinterInfo.isProduceStatus());
            changePrintStatueView(tv_pickFoodPrint, cloudPrinterInfo.isVoucherStatus());
            changePrintStatueView(tv_orderVoucher, cloudPrinterInfo.isOrderVoucherStatus());
            changePrintStatueView(tv_printLabel, cloudPrinterInfo.isProduceStatus());
        }

    }

    @Override
    protected void getDatas() {

    }


    @Override
    protected void initViewValue() {
        tv_printType58.setText(CloudPrinterEnum.Printer58.getName());
        tv_printType80.setText(CloudPrinterEnum.Printer80.getName());
        tv_printType40x25.setText(CloudPrinterEnum.LabelPrinter40x25.getName());
        tv_printType50x30.setText(CloudPrinterEnum.LabelPrinter50x30.getName());
    }

    @OnClick(R.id.btn_confirm)
    public void savePrinterClick() {
        // Validation runs first. Because of &&, ButtonUtil.isFastClick is consulted only once the
        // input is valid, and the save proceeds only when it returns true.
        if (validate() && ButtonUtil.isFastClick()) {
            cloudPrinterInfo.setPrintName(edit_printerName.getText().toString().trim());
            cloudPrinterInfo.setPrinterIp(edit_ip.getText().toString().trim());
            // The port is written as 9100 on every save, replacing whatever the record held.
            cloudPrinterInfo.setPrintPort("9100");
            // Created outside the callbacks so that either anonymous listener can capture it.
            Intent intent = new Intent();
            if (1 == flags) {
                cloudPrinterBusiness.addNetWorkPrinter(cloudPrinterInfo, new SuccessListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // An empty response string counts as failure: no toast, no local save, no
                        // result, and the screen stays open.
                        if (!ValidateUtil.validateEmpty(s)) {
                            ToastView.showSuccess(getString(R.string.wifiset_save_success));
                            // The local copy is written only after the remote add has reported a
                            // non-empty result.
                            NetWorkPrinterBean netWorkPrinterBean = mNetPrinterBusiness.toNetWorkPrinterBean(cloudPrinterInfo);
                            mNetPrinterBusiness.savePrinter(netWorkPrinterBean);
                            // The result key is "cloudPrinterInfo" with a lower-case c, which
                            // differs from the key read in edit mode.
                            intent.putExtra("cloudPrinterInfo", cloudPrinterInfo);
                            setResult(RESULT_OK, intent);
                            // Sets a static flag on PrinterManageActivity. The update path below
                            // does not set it.
                            PrinterManageActivity.setAdd(true);
                            finish();
                        }
                    }
                });
            } else {
                // The update path does not inspect the YPRestResult, so any onSuccess callback is
                // treated as a successful save.
                cloudPrinterBusiness.updateNetPrinter(cloudPrinterInfo, new SuccessListener<YPRestResult>() {
                    @Override
                    public void onSuccess(YPRestResult ypRestResult) {
                        ToastView.showSuccess(getString(R.string.wifiset_save_success));
                        NetWorkPrinterBean netWorkPrinterBean = mNetPrinterBusiness.toNetWorkPrinterBean(cloudPrinterInfo);
                        mNetPrinterBusiness.savePrinter(netWorkPrinterBean);
                        intent.putExtra("cloudPrinterInfo", cloudPrinterInfo);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        }
    }

    @OnClick(R.id.tv_printType58)
    public void choosePrinter58() {
        showChooseTypeView(CloudPrinterEnum.Printer58.getValue());
    }

    @OnClick(R.id.tv_printType80)
    public void choosePrinter80() {
        showChooseTypeView(CloudPrinterEnum.Printer80.getValue());
    }

    @OnClick(R.id.tv_printType50x30)
    public void choosePrinter50x30() {
        showChooseTypeView(CloudPrinterEnum.LabelPrinter50x30.getValue());
    }

    @OnClick(R.id.tv_printType40x25)
    public void choosePrinter40x25() {
        showChooseTypeView(CloudPrinterEnum.LabelPrinter40x25.getValue());
    }

    /**
     * Maps a model value onto the screen. 58 and 80 show content rows 1 and 2 and hide row 3, and
     * the two label sizes do the reverse. The matching button gets the green check drawable, the
     * other three get the separate_view colour, and the value is written back into the record.
     * Example: choosing 40x25 hides rows 1 and 2, shows row 3, checks tv_printType40x25 and stores
     * that model. Unknown values change nothing.
     */
    private void showChooseTypeView(String printType) {
        if (CloudPrinterEnum.Printer58.getValue().equals(printType)) {
            ll_printContent_line1.setVisibility(View.VISIBLE);
            ll_printContent_line2.setVisibility(View.VISIBLE);
            ll_printContent_line3.setVisibility(View.GONE);
            tv_printType58.setBackgroundResource(R.drawable.icon_check_green);
            tv_printType80.setBackgroundResource(R.color.separate_view);
            tv_printType40x25.setBackgroundResource(R.color.separate_view);
            tv_printType50x30.setBackgroundResource(R.color.separate_view);
            cloudPrinterInfo.setPrinterModel(CloudPrinterEnum.Printer58.getValue());
        } else if (CloudPrinterEnum.Printer80.getValue().equals(printType)) {
            ll_printContent_line1.setVisibility(View.VISIBLE);
            ll_printContent_line2.setVisibility(View.VISIBLE);
            ll_printContent_line3.setVisibility(View.GONE);
            tv_printType80.setBackgroundResource(R.drawable.icon_check_green);
            tv_printType58.setBackgroundResource(R.color.separate_view);
            tv_printType40x25.setBackgroundResource(R.color.separate_view);
            tv_printType50x30.setBackgroundResource(R.color.separate_view);
            cloudPrinterInfo.setPrinterModel(CloudPrinterEnum.Printer80.getValue());
        } else if (CloudPrinterEnum.LabelPrinter40x25.getValue().equals(printType)) {
            ll_printContent_line1.setVisibility(View.GONE);
            ll_printContent_line2.setVisibility(View.GONE);
            ll_printContent_line3.setVisibility(View.VISIBLE);
            tv_printType80.setBackgroundResource(R.color.separate_view);
            tv_printType58.setBackgroundResource(R.color.separate_view);
            tv_printType40x25.setBackgroundResource(R.drawable.icon_check_green);
            tv_printType50x30.setBackgroundResource(R.color.separate_view);
            cloudPrinterInfo.setPrinterModel(CloudPrinterEnum.LabelPrinter40x25.getValue());
        } else if (CloudPrinterEnum.LabelPrinter50x30.getValue().equals(printType)) {
            ll_printContent_line1.setVisibility(View.GONE);
            ll_printContent_line2.setVisibility(View.GONE);
            ll_printContent_line3.setVisibility(View.VISIBLE);
            tv_printType80.setBackgroundResource(R.color.separate_view);
            tv_printType58.setBackgroundResource(R.color.separate_view);
            tv_printType40x25.setBackgroundResource(R.color.separate_view);
            tv_printType50x30.setBackgroundResource(R.drawable.icon_check_green);
            cloudPrinterInfo.setPrinterModel(CloudPrinterEnum.LabelPrinter50x30.getValue());
        }
    }

    /**
     * 保存打印机验证
     */
    private boolean validate() {
        // Checks stop at the first failure, each showing its own toast. The order is empty name,
        // then empty IP, then IP format via ValidateUtil.ipCheck on the trimmed text.
        if (ValidateUtil.validateEmpty(edit_printerName)) {//打印机名为空
            ToastView.show(getString(R.string.input_printname));
            return false;
        }
        if (ValidateUtil.validateEmpty(edit_ip)) {//打印机ip为空
            ToastView.show(getString(R.string.input_ip));
            return false;
        }
        if (!ValidateUtil.ipCheck(edit_ip.getText().toString().trim())) {//IP地址输入有误
            ToastView.show(getString(R.string.input_ip_formatter_error));
            return false;
        }
        return true;
    }

    /**
     * Draws a switch from its stored value: true gives the green check and false gives the
     * separate_view colour. It is used only when loading an existing record.
     */
    private void changePrintStatueView(TextView view, boolean isSelect) {
        if (isSelect) {
            view.setBackgroundResource(R.drawable.icon_check_green);
        } else {
            view.setBackgroundResource(R.color.separate_view);
        }
    }

    /**
     * Inverse of changePrintStatueView. It takes the flag before it is flipped and draws the state
     * the flag is about to take, so callers must call it before toggling. Example: with
     * bookingStatus true the background becomes separate_view, then the flag is set to false.
     */
    private void clickChangePrintStatueView(TextView view, boolean isSelect) {
        if (isSelect) {
            view.setBackgroundResource(R.color.separate_view);
        } else {
            view.setBackgroundResource(R.drawable.icon_check_green);
        }
    }

    @OnClick(R.id.tv_cashPrint)
    public void clickCashPrint() {
        // Redraw with the old value first, then flip the flag. Swapping these two lines would draw
        // the wrong state.
        clickChangePrintStatueView(tv_cashPrint, cloudPrinterInfo.isBookingStatus());
        cloudPrinterInfo.setBookingStatus(!cloudPrinterInfo.isBookingStatus());
    }

    @OnClick(R.id.tv_outCheckPrint)
    public void clickCheckPrint() {
        clickChangePrintStatueView(tv_outCheckPrint, cloudPrinterInfo.isCheckProductStatus());
        cloudPrinterInfo.setCheckProductStatus(!cloudPrinterInfo.isCheckProductStatus());
    }

    @OnClick(R.id.tv_customPrint)
    public void clickCustomPrint() {
        clickChangePrintStatueView(tv_customPrint, cloudPrinterInfo.isCustomerStatus());
        cloudPrinterInfo.setCustomerStatus(!cloudPrinterInfo.isCustomerStatus());
    }

    @OnClick(R.id.tv_outOrderPrint)
    public void clickOutOrderPrint() {
        clickChangePrintStatueView(tv_outOrderPrint, cloudPrinterInfo.isProduceStatus());
        // tv_printLabel shares produceStatus, so it is redrawn from the same pre-toggle value
        // before the single flip below.
        clickChangePrintStatueView(tv_printLabel, cloudPrinterInfo.isProduceStatus());
        cloudPrinterInfo.setProduceStatus(!cloudPrinterInfo.isProduceStatus());
    }

    @OnClick(R.id.tv_pickFoodPrint)
    public void clickPickFoodPrint() {
        clickChangePrintStatueView(tv_pickFoodPrint, cloudPrinterInfo.isVoucherStatus());
        cloudPrinterInfo.setVoucherStatus(!cloudPrinterInfo.isVoucherStatus());
    }

    @OnClick(R.id.tv_orderVoucher)
    public void clickOrderVoucher() {
        clickChangePrintStatueView(tv_orderVoucher, cloudPrinterInfo.isOrderVoucherStatus());
        // Same redraw-then-flip order as the other switches.
        cloudPrinterInfo.setOrderVoucherStatus(!cloudPrinterInfo.isOrderVoucherStatus());
    }

    //标签打印机点击状态，标签打印机走produceStatus状态
    @OnClick(R.id.tv_printLabel)
    public void clickPrintLabel() {
        // tv_outOrderPrint toggles the same produceStatus flag, so both views are redrawn.
        clickChangePrintStatueView(tv_printLabel, cloudPrinterInfo.isProduceStatus());
        // Both redraws must read the flag before it is flipped.
        clickChangePrintStatueView(tv_outOrderPrint, cloudPrinterInfo.isProduceStatus());
        cloudPrinterInfo.setProduceStatus(!cloudPrinterInfo.isProduceStatus());
    }

}
