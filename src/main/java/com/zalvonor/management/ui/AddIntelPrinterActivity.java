/*
 * Registers a cloud printer and provisions it by pushing the merchant's Wi-Fi credentials to the
 * printer over the printer's own access point. The user picks a paper width, the print jobs to
 * enable and a name. Pressing the setting button checks the scan results for both the merchant
 * network and the printer network, creates the server record when no psn exists yet, and then
 * joins the printer network. A supplicant-state receiver waits for that connection and starts
 * ProvisionAsync, whose worker thread polls and posts JSON to the device through a four-state loop
 * until the device acknowledges, the task is cancelled or the loop gives up. UI changes from that
 * loop are posted to the main thread, and afterwards the phone rejoins the network saved at
 * start-up.
 */
package com.zalvonor.management.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.OkHttpStack;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.CancelListener;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.common.wsbean.result.CloudPrinterSetResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CloudPrinterBusiness;
import com.zalvonor.management.constants.dim.CloudPrinterEnum;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.view.CustomizeAlertDialog;
import com.zalvonor.management.view.CustomizeDialog;
import com.zalvonor.management.view.PrinterTipsDialog;
import com.zalvonor.management.view.ShowAlertMessage;
import com.zalvonor.management.view.alert.AlertView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述：添加智能打印机
 */

public class AddIntelPrinterActivity extends BaseActivity {

    /**
     * WifiManager from the application context, obtained lazily by getSysWifiManager; several
     * methods check it for null and return early.
     */
    WifiManager wifiMgr;

    /**
     * Substring matched against scan results and against the current SSID to recognise the
     * printer's access point.
     */
    String deviceSearchSSID = "YoPrinter";
    /**
     * Static, so the SSID found by connectToPrinterWifi replaces this default and stays in place
     * for later instances of the activity in the same process.
     */
    private static String printer_ssid = "YoPrinter-FE01";
    private static String printer_pass = "PRINTER_WIFI_PASSWORD";
    /**
     * Readable result of the last device request, written by checkSys, resetProvision and
     * clientAck and shown in the status text or inside the reset dialog.
     */
    String provResult = "";
    String connectedNetwork = "";
    String TAG="AddIntelPrinterActivity";
    private static final int WIFI_SCAN_PERMISSION_CODE =1 ;
    @BindView(R.id.edit_printerName)
    EditText edit_printerName;
    @BindView(R.id.show_tips)
    TextView show_tips;

    /**
     * Text of the reset dialog now on screen; alertResetToProv skips rebuilding when asked to show
     * the same text again, and hideAllPopups and both dialog buttons clear it.
     */
    private String SaveAlertMessageString = "";
    private AlertDialog alertBox;
    /**
     * SUCCESS and FAILED are returned by startWifi and sendJson; sendJson reports errors as -1
     * rather than FAILED, and its callers test only for 0.
     */
    private static final int SUCCESS = 0;
    private static final int FAILED = 1;
    private int SERVER_TIMEOUT;
    /**
     * checkSys result codes, together with UNCONFIGURED 0 and CONFIGURED 1 below;
     * startProvStateMachine compares statuses against the literal numbers 0, 1, 4, 5 and 6, so
     * these values must stay in step with it.
     */
    private static final int SERVER_NOT_FOUND = 2;
    private static final int UNKNOWN_DEVICE = 3;
    private static final int UNKNOWN_ERROR = 4;
    private static final int CONFIGURED_NOT_CONNECTED = 5;
    private static final int CONNECTING_ERROR = 6;
    private static final int UNCONFIGURED = 0;
    private static final int CONFIGURED = 1;
    /**
     * Set by state 3 before each checkSys; a connect timeout while it is set is reported once as
     * CONFIGURED and clears it, and later timeouts count as UNKNOWN_ERROR.
     */
    private boolean connectFlag;
    /**
     * Scratch copy of the capabilities string of the last scan entry examined, read to derive a
     * security code.
     */
    private String sec = "";
    /**
     * Channel sent to the device by sendJson; -1 until state 2 computes it, and still -1 when the
     * merchant SSID is missing from the scan results.
     */
    private int channel_no = -1;
    /**
     * Scan-results receiver registered once in getOneWiFiList and unregistered only in onDestroy.
     */
    private BroadcastReceiver receiver;                        // receiver related
    /**
     * Supplicant-state receiver from startWifiStateMachine; at most one is registered at a time,
     * and the field is nulled whenever it is unregistered.
     */
    private BroadcastReceiver bcast_reg;
    /**
     * Latest scan results, null until the first SCAN_RESULTS_AVAILABLE broadcast arrives;
     * doPrinterSetting treats a null list and an empty list differently.
     */
    public List<ScanResult> scan_result = null;
    /**
     * reTrycnt counts state-3 polls. While it is below MAX_RETRY_CNT each poll only waits; from
     * the fourth poll on, the device status decides what is shown. State 1 and the Continue button
     * both set it back to 0.
     */
    final int MAX_RETRY_CNT = 3;
    protected int reTrycnt = MAX_RETRY_CNT;
    /**
     * True from the start in edit mode. The state machine clears it on entry, and the Reset button
     * sets it again, which makes the loop reset the device and stop. While it is true,
     * showPopupAlert, showPopupAlertWithCancel and showAlertWithResetToProv do nothing.
     */
    private boolean isReqToProv;

    /**
     * SSID read from the connection info when Wi-Fi was already on at start, still wrapped in the
     * quotes getSSID adds; null when Wi-Fi had to be switched on. addNetworkAndActivate rejoins
     * it.
     */
    private String saveSSID;
    private AlertDialog.Builder alertDialogBuilder;
    /**
     * Single progress dialog reused by showPopup and showPopupwithCancelable, created on first
     * use.
     */
    CustomizeDialog prodialog;
    CustomizeAlertDialog alertDialog;
    private CloudPrinterSetResult printerSetResult;

    /**
     * Read once when the activity object is constructed and sent with createPrinter.
     */
    private String mertCode = LocalParamers.shareInstance().getMertCode();
    public ProvisionAsync provisionAsync; // provisioning
    /**
     * Set only by state 4 and returned from doInBackground; onBackPressed reads it to decide
     * whether to delete the server record.
     */
    boolean provisioning_successful_flag = false;              // set once provisioning succeeds
    private WifiManager.WifiLock mWifiLock;                        // Wifi lock
    /**
     * Last station configured and status values parsed by checkSys.
     */
    int status, configured;
    /**
     * Security codes derived from scan capabilities: 4 when the string contains WPA2, 3 for other
     * WPA, 1 for WEP, 0 otherwise. For example "[WPA2-PSK-CCMP][ESS]" gives 4. devSecurity shapes
     * the printer network config in startProvisioningProcess, and merchantSecurity is posted to
     * the device.
     */
    int devSecurity, merchantSecurity;
    CloudPrinterBusiness cloudPrinterBusiness = CloudPrinterBusiness.shareInstance();
    private CloudPrinterInfo cloudPrinterInfo;
    /**
     * True when editing a printer that already has a key id. It keeps the server record on back
     * press, keeps psn and name after success, and makes the final confirm button update the
     * server record.
     */
    boolean provisioning_reset_flag = false; // reset flag

    @BindView(R.id.tv_pickFoodPrint)
    TextView tv_pickFoodPrint;

    @BindView(R.id.tv_cashPrint)
    TextView tv_cashPrint;
    @BindView(R.id.tv_outOrderPrint)
    TextView tv_outOrderPrint;

    @BindView(R.id.tv_outCheckPrint)
    TextView tv_outCheckPrint;
    @BindView(R.id.tv_orderVoucher)
    TextView tv_orderVoucher;

    @BindView(R.id.tv_customPrint)
    TextView tv_customPrint;
    @BindView(R.id.tvPrinterSetting)
    TextView tvPrinterSetting;

    //打印纸类型
    @BindView(R.id.tv_printType58)
    TextView tv_printType58;//打印纸宽度58mm
    @BindView(R.id.tv_printType80)
    TextView tv_printType80;//80mm

    /**
     * Counts UNKNOWN_ERROR results in state 1; it is never cleared between passes, so the eleventh
     * such result ends the loop and resets the count to 0.
     */
    private int faiedTimes = 0;
    /**
     * Each list index equals its 2.4 GHz channel number, with index 0 as filler: 2412 is channel
     * 1, 2437 channel 6 and 2484 channel 14.
     */
    private ArrayList<Integer> channelsFrequency = new ArrayList<Integer>(Arrays
            .asList(0, 2412, 2417, 2422, 2427, 2432, 2437, 2442, 2447,
                    2452, 2457, 2462, 2467, 2472, 2484));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_intelligent_printer);

        ButterKnife.bind(this);
        // Wi-Fi is switched on, or its current SSID saved, and the first scan is requested before
        // the intent is read.
        initProperty();
        // Must follow ButterKnife.bind, because edit mode writes stored values into the bound
        // views.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        startWifi();
        getOneWiFiList();
    }

    @Override
    protected void getDatas() {
    }

    @Override
    protected void initViewValue() {
    }

    @Override
    protected void getIntentParamers() {
        // printerSetResult supplies the merchant network name and password, and holds the psn and
        // service URL once the server record exists.
        printerSetResult = (CloudPrinterSetResult) getIntent().getSerializableExtra("printerSet");
        cloudPrinterInfo = (CloudPrinterInfo) getIntent().getSerializableExtra("printerInfo");

        // Edit mode: a non-empty key id marks a stored printer. Its statuses are passed negated,
        // so an enabled job shows the green check.
        if (cloudPrinterInfo != null && cloudPrinterInfo.getKeyId() != null && !"".equals(cloudPrinterInfo.getKeyId())) {
            //编辑
            provisioning_reset_flag = true;
            isReqToProv = true;
            showChooseTypeView(cloudPrinterInfo.getPrinterModel());
            edit_printerName.setText(cloudPrinterInfo.getPrintName());
            changePrintStatueView(tv_cashPrint, !cloudPrinterInfo.isBookingStatus());
            changePrintStatueView(tv_customPrint, !cloudPrinterInfo.isCustomerStatus());
            changePrintStatueView(tv_outCheckPrint, !cloudPrinterInfo.isCheckProductStatus());
            changePrintStatueView(tv_outOrderPrint, !cloudPrinterInfo.isProduceStatus());
            changePrintStatueView(tv_pickFoodPrint, !cloudPrinterInfo.isVoucherStatus());
            changePrintStatueView(tv_orderVoucher, !cloudPrinterInfo.isOrderVoucherStatus());
        } else {
            // New printer: the 58 mm model with every job type enabled.
            cloudPrinterInfo = new CloudPrinterInfo();
            cloudPrinterInfo.setPrinterModel(CloudPrinterEnum.SmartPrinter58.getValue());
            //默认状态
            cloudPrinterInfo.setBookingStatus(true);
            cloudPrinterInfo.setCustomerStatus(true);
            cloudPrinterInfo.setProduceStatus(true);
            cloudPrinterInfo.setCheckProductStatus(true);
            cloudPrinterInfo.setVoucherStatus(true);
            cloudPrinterInfo.setOrderVoucherStatus(true);
        }
    }

    private void getOneWiFiList() {
        // Without a WifiManager no receiver is registered and scan_result stays null.
        if (wifiMgr == null) {
            return;
        }
        IntentFilter i = new IntentFilter();
        i.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

        // Each broadcast replaces scan_result with the manager's current list, so later lookups
        // only see the most recent results.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                List<ScanResult> tempscan;
                tempscan = wifiMgr.getScanResults();
                Log.d("Scan Result", "Size of Scan result : "
                        + tempscan.size());
                scan_result = tempscan;
            }
        };
        registerReceiver(receiver, i);
        wifiMgr.startScan();
    }

    @OnClick(R.id.tv_printType58)
    public void choosePrinter58() {
        showChooseTypeView(CloudPrinterEnum.SmartPrinter58.getValue());
    }

    @OnClick(R.id.tv_printType80)
    public void choosePrinter80() {
        showChooseTypeView(CloudPrinterEnum.SmartPrinter80.getValue());
    }

    /**
     * The 58 mm value is checked first, then 80 mm; any other value leaves both views and the
     * stored model unchanged.
     */
    private void showChooseTypeView(String printType) {
        if (CloudPrinterEnum.SmartPrinter58.getValue().equals(printType)) {
            tv_printType58.setBackgroundResource(R.drawable.icon_check_green);
            tv_printType80.setBackgroundResource(R.color.separate_view);
            cloudPrinterInfo.setPrinterModel(CloudPrinterEnum.SmartPrinter58.getValue());
        } else if (CloudPrinterEnum.SmartPrinter80.getValue().equals(printType)) {
            tv_printType80.setBackgroundResource(R.drawable.icon_check_green);
            tv_printType58.setBackgroundResource(R.color.separate_view);
            cloudPrinterInfo.setPrinterModel(CloudPrinterEnum.SmartPrinter80.getValue());
        }
    }

    /**
     * lastStatue is the state before a toggle: true paints the plain background because the job is
     * now off, and false paints the green check. For example, clickCashPrint with booking on
     * passes true, greys the view, then flips booking to false.
     */
    private void changePrintStatueView(TextView tvStatue, boolean lastStatue) {
        if (lastStatue) {
            tvStatue.setBackgroundResource(R.color.separate_view);
        } else {
            tvStatue.setBackgroundResource(R.drawable.icon_check_green);
        }
    }

    @OnClick(R.id.tv_cashPrint)
    public void clickCashPrint() {
        changePrintStatueView(tv_cashPrint, cloudPrinterInfo.isBookingStatus());
        cloudPrinterInfo.setBookingStatus(!cloudPrinterInfo.isBookingStatus());
    }

    @OnClick(R.id.tv_outCheckPrint)
    public void clickCheckPrint() {
        changePrintStatueView(tv_outCheckPrint, cloudPrinterInfo.isCheckProductStatus());
        cloudPrinterInfo.setCheckProductStatus(!cloudPrinterInfo.isCheckProductStatus());
    }

    @OnClick(R.id.tv_customPrint)
    public void clickCustomPrint() {
        changePrintStatueView(tv_customPrint, cloudPrinterInfo.isCustomerStatus());
        cloudPrinterInfo.setCustomerStatus(!cloudPrinterInfo.isCustomerStatus());
    }

    @OnClick(R.id.tv_outOrderPrint)
    public void clickOutOrderPrint() {
        changePrintStatueView(tv_outOrderPrint, cloudPrinterInfo.isProduceStatus());
        cloudPrinterInfo.setProduceStatus(!cloudPrinterInfo.isProduceStatus());
    }

    @OnClick(R.id.tv_pickFoodPrint)
    public void clickPickFoodPrint() {
        changePrintStatueView(tv_pickFoodPrint, cloudPrinterInfo.isVoucherStatus());
        cloudPrinterInfo.setVoucherStatus(!cloudPrinterInfo.isVoucherStatus());
    }

    @OnClick(R.id.tv_orderVoucher)
    public void clickOrderVoucher() {
        changePrintStatueView(tv_orderVoucher, cloudPrinterInfo.isOrderVoucherStatus());
        cloudPrinterInfo.setOrderVoucherStatus(!cloudPrinterInfo.isOrderVoucherStatus());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        stopProvisionAsync();
        startTaskaddNetworkAndActivate(saveSSID);
        if (!provisioning_reset_flag) {
            if (!provisioning_successful_flag) {
                if(printerSetResult!=null) {
                    String devPsn=printerSetResult.getPsn();
                    if(devPsn!=null && !"".equals(devPsn)) {
                        String taskCode=printerSetResult.getPsn();
                        Log.d("deletePrinter","=======start");
                        cloudPrinterBusiness.deletePrinter(taskCode, new SuccessListener<YPRestResult>() {
                            @Override
                            public void onSuccess(YPRestResult result) {
                                Log.d("deletePrinter","=======Success");
                            }
                        });
                    }
                }
            }
        }

        finish();
    }

    @OnClick(R.id.tvPrinterSetting)
    public void doPrinterSetting() {
        // Proceeds only when ButtonUtil.isFastClick returns true.
        if (ButtonUtil.isFastClick()) {
            String printerName=edit_printerName.getText().toString();
            String strTips=show_tips.getText().toString();
            // The name is rejected when the status text already contains it; after a success that
            // text holds the quoted name followed by the success message.
            if(!"".equals(printerName) && strTips.contains(printerName)){
                ToastView.show(getText(R.string.printer_repeat_tips).toString());
            }else{
                if (printerName == null || "".equals(printerName)) {
                    ToastView.show(getText(R.string.printer_name_nulltips).toString());
                }else {
                    // getCapabilities must find the merchant network in the scan, and sets
                    // merchantSecurity as a side effect, before the printer network is looked for.
                    if (getCapabilities()) {
                        cloudPrinterInfo.setPrintName(printerName.trim());
                        connectToPrinterWifi();
                    } else {
                        // A non-null but empty scan list starts the permission-settings chain.
                        // Otherwise the merchant network is simply not visible, and its name is
                        // shown in bold inside the tips.
                        if(scan_result!=null &&scan_result.size()<=0){
                            AlertView.showConfirmDialog(getString(R.string.l_permission_required_toast), new ComfirmListener() {
                                @Override
                                public void doComfirm() {
                                    gotoMiuiPermission();
                                }
                            }, new CancelListener() {
                                @Override
                                public void doCancel() {
                                }
                            });
                        }else {
                            AlertView.showTipsDialog(getString(R.string.no_device_provided_network)
                                                .replace("@s", "<b>" + printerSetResult.getWifiName() + "</b>"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses between provisioning at once and creating the server record first. With a psn in
     * edit mode, it locks the inputs and joins or watches the printer network. With a psn outside
     * edit mode it only logs. Without a psn it calls createPrinter, whose success path starts
     * provisioning.
     */
    private void getMerchantWifiInfo() {
        String devPsn=printerSetResult.getPsn();

        if(printerSetResult!=null && (devPsn!=null && !"".equals(devPsn))) {
            Log.d("getMerchantWifiInfo","mert_ssid==="+printerSetResult.getWifiName() + ",printer_ssid===" + printer_ssid);
            if (isReqToProv) { //Required for provisioning
                edit_printerName.setEnabled(false);
                tvPrinterSetting.setClickable(false);
                Log.d("getMerchantWifiInfo", "current Network=====" + saveSSID);
                showPopupAlert(getText(R.string.configure_printer_tips).toString());
                // Makes sure the manager exists before the current SSID is read.
                getSysWifiManager();
                String currentSSID=wifiMgr!=null?wifiMgr.getConnectionInfo().getSSID():"";
                // Already on a printer network, so only the receiver and popup are set up;
                // otherwise a network config is built and joined.
                if (currentSSID.contains(deviceSearchSSID)) {
                    //连接上YoPrinter的WIFI
                    // If the device is connected with YoPrinter, move the state machine to next state
                    startWifiStateMachine(printer_ssid, show_tips);
                } else {
                    // Connect to the printer's wifi and start provisioning
                    startProvisioningProcess(printer_ssid, printer_pass, show_tips);
                }
            } else {
                Log.d("isReqToProv==", isReqToProv + "");
            }
        }else{
            createPrinter(cloudPrinterInfo);
        }
    }

    /**
     * Asks the server for a printer record. On success it stores the trimmed psn and service URL
     * in printerSetResult, where sendJson later reads them, locks the button and starts
     * provisioning. A null result or empty psn only shows an error dialog. The try covers
     * exceptions thrown while issuing the call, not those raised inside the callback.
     */
    private void createPrinter(CloudPrinterInfo printerInfo) {
        try {
            cloudPrinterBusiness.createPrinter(mertCode, printerInfo, new SuccessListener<CloudPrinterSetResult>() {
                        @Override
                public void onSuccess(CloudPrinterSetResult setResult) {
                    if (setResult != null) {
                        String devPsn = setResult.getPsn();
                        if (devPsn != null && !"".equals(devPsn)) {
                            Log.d("devPsn/serviceUrl", devPsn + "/" + setResult.getServiceUrl());
                            printerSetResult.setPsn(setResult.getPsn().trim());
                            printerSetResult.setServiceUrl(setResult.getServiceUrl().trim());
                            //Start configure output device.
                            tvPrinterSetting.setClickable(false);
                            showPopupAlert(getText(R.string.configure_printer_tips).toString());
                            startProvisioningProcess(printer_ssid, printer_pass, show_tips);
                        } else {
                            AlertView.showTipsDialog(getString(R.string.printer_id_error_tips));
                        }
                    } else {
                        AlertView.showTipsDialog(getString(R.string.printer_id_error_tips));
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    // start wifi scan
    protected void startWifiListScan() {
        // Results arrive through the receiver registered in getOneWiFiList, not here.
        Log.d("MainApplication", "Start Scanning...");
        if (wifiMgr != null) {
            wifiMgr.startScan();
        }
    }


    /**
     * Returns FAILED without a manager. When Wi-Fi is off it is only switched on and saveSSID
     * stays null, so nothing is restored later.
     */
    protected int startWifi() {
        getSysWifiManager();

        // Enable wifi, or save the current SSID if it is already enabled
        if (wifiMgr == null) {
            return FAILED;
        }
        if (!wifiMgr.isWifiEnabled()) {
            wifiMgr.setWifiEnabled(true);
        } else {
            saveSSID = wifiMgr.getConnectionInfo().getSSID();
            Log.d("Saved SSID", ">>>>>" + saveSSID);
        }
        return SUCCESS;
    }

    /**
     * True when the current SSID equals "0x" or contains the printer prefix; a missing manager or
     * any exception gives false.
     */
    protected boolean isPrinterWifi() {
        try {
            if (wifiMgr != null) {
                String ssid = "";

                ssid = wifiMgr.getConnectionInfo().getSSID();
                if ("0x".equals(ssid) || ssid.contains(deviceSearchSSID)) {
                     return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The application context is used for the lookup, and the manager is fetched only once.
     */
    protected void getSysWifiManager() {
        if (wifiMgr == null) {
            wifiMgr = (WifiManager) getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
        }
    }

    /**
     * First step of a permission-settings chain. Each step starts a device-specific settings
     * activity and, when startActivity throws (for example because that activity does not exist on
     * this device), moves on to the next step; the last step asks the user to open the app details
     * page.
     */
    private void gotoMiuiPermission() {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        intent.putExtra("extra_pkgname", getPackageName());
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            gotoMeizuPermission();
        }
    }

    private void gotoMeizuPermission() {

        // Second step of the chain; a failed start moves to the location-based step.
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName",  "android.support.v4");
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            gotoHuaweiPermission();
        }
    }

    private void gotoHuaweiPermission() {
        // Third step; any exception from checkLocationOpen moves on to the next step.
        try {
            checkLocationOpen();
        }catch (Exception e){
            e.printStackTrace();
            gotoViVoPermission();
        }

    }

    /**
     * 检测gps 状态
     */
    private void checkLocationOpen(){
        // With GPS on it opens a device-specific permission manager; with GPS off it opens the
        // system location settings. Exceptions propagate to the caller, which continues the chain.
        LocationManager locationManager = (LocationManager ) this.getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            startActivity(intent);
        } else {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void gotoViVoPermission(){

        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.safeguard.PurviewTabActivity"));
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            openAppDetails();
        }

    }

    private Intent getAppDetailSettingIntent() {
        // On API 9 and later this uses the app details settings action with a package URI; older
        // builds open the installed-app details activity with the package name as an extra.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }

    private void openAppDetails() {
        // Last step of the chain. On confirm it opens this app's details page, and the NO_HISTORY
        // and EXCLUDE_FROM_RECENTS flags keep that page out of the back stack and recents.
        String message = getText(R.string.l_permission_required_toast).toString();
        AlertView.showConfirmDialog(message, new ComfirmListener() {
            @Override
            public void doComfirm() {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        }, new CancelListener() {
            @Override
            public void doCancel() {
            }
        });
    }

    protected void connectToPrinterWifi() {
        // The first scan entry whose SSID contains the prefix wins: its SSID replaces printer_ssid
        // and its capabilities set devSecurity before getMerchantWifiInfo runs. When no entry
        // matches, a new scan is requested and a tips dialog is shown, and the user must press
        // again once results arrive.
        boolean devWifiStartScanFlag = true;

        if (scan_result != null) {
            if (scan_result.size() > 0) {
                for (int i = 0; i < scan_result.size(); i++) {
                    if (scan_result.get(i).SSID.contains(deviceSearchSSID)) {
                        devWifiStartScanFlag = false;

                        printer_ssid = scan_result.get(i).SSID;
                        sec = scan_result.get(i).capabilities;
                        if (sec.contains("WPA2")) {
                            devSecurity = 4;
                        } else if (sec.contains("WPA")) {
                            devSecurity = 3;
                        } else if (sec.contains("WEP")) {
                            devSecurity = 1;
                        } else {
                            devSecurity = 0;
                        }
                        getMerchantWifiInfo();
                        Log.i("wmdemo devices", scan_result.get(i).SSID.toString());
                        break;
                    }
                }
            }
        }
        if (devWifiStartScanFlag) {
            //wait for WiFI scan callback
            startWifiListScan();
            new PrinterTipsDialog(context,R.style.MyAlertDialog).show();
        }
    }

    private boolean getCapabilities() {
        // Returns true at the first scan entry whose SSID contains the merchant network name,
        // setting merchantSecurity with the same 4/3/1/0 mapping. With no results it requests a
        // scan and returns false.
        boolean capability = false;
        if (scan_result != null && scan_result.size() > 0) {
            for (ScanResult result : scan_result) {
                if(result.SSID.contains(printerSetResult.getWifiName())) {
                    sec = result.capabilities;
                    if (sec.contains("WPA2")) {
                        merchantSecurity = 4;
                    } else if (sec.contains("WPA")) {
                        merchantSecurity = 3;
                    } else if (sec.contains("WEP")) {
                        merchantSecurity = 1;
                    } else {
                        merchantSecurity = 0;
                    }
                    capability = true;
                    break;
                }
            }
        } else {
            startWifiListScan();
        }

        return capability;
    }

    private void startTaskaddNetworkAndActivate(final String networkSSID) {
        // Runs on a new thread because addNetworkAndActivate sleeps.
        new Thread(new Runnable() {
            @Override
            public void run() {
                addNetworkAndActivate(networkSSID);
            }

        }).start();
    }

    private boolean addNetworkAndActivate(String networkSSID) {
        // Acts only while the phone is on a printer network, releasing the Wi-Fi lock first. It
        // returns the result of enableNetwork, or false when the SSID is empty or no saved config
        // matches it.
        if (isPrinterWifi()) {
            releaseWifiLock();
            Boolean disableOthers = true, flag = false;
            int networkId = -1;
            if (networkSSID != null && !"".equals(networkSSID)) {
                WifiConfiguration config = hadWifiConfiguration(networkSSID);
                if (config == null) {
                    return false;
                }
                // Disconnect, enable with the others disabled, then reconnect, which forces the
                // switch back to the saved network.
                wifiMgr.disconnect();
                networkId = config.networkId;
                flag = wifiMgr.enableNetwork(networkId, disableOthers);
                Log.d("Error", "Error Check" + flag);
                wifiMgr.reconnect();
                try {
                    // Short pause after reconnect before reporting the result.
                    Thread.sleep(300);
                    Log.d(">>", "Wait");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.d("d", "Saved");
            } else {
                Log.d("d", "Error");
                return false;
            }
            return flag;
        }

        return false;
    }

    private WifiConfiguration hadWifiConfiguration(String networkSSID) {
        // Returns the first configured network that matches, or null. Any exception, including one
        // from a null network list, is caught and gives null.
        WifiConfiguration wifiConfig = null;
        try {
            List<WifiConfiguration> networks = wifiMgr.getConfiguredNetworks();
            for (WifiConfiguration existingConfig : networks) {
                try {
                    String ssid = "\"" + networkSSID + "\"";
                    // A substring match also counts. saveSSID keeps its quotes, so for a saved
                    // "\"Shop\"" the equals test compares against "\"\"Shop\"\"" and fails, but
                    // the config SSID "\"Shop\"" contains "\"Shop\"" and matches.
                    if ((existingConfig.SSID.equals(ssid)) || (existingConfig.SSID.contains(networkSSID))) {
                        wifiConfig = existingConfig;
                        break;
                    }
                } catch (Exception E) {
                    E.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wifiConfig;
    }

    // acquire/release wifi lock
    public void acquireWifiLock() {
        // Does nothing until creatWifiLock has created a lock.
        if (mWifiLock != null) {
            mWifiLock.acquire();
        }
    }

    public void releaseWifiLock() {
        if ((mWifiLock != null) && (mWifiLock.isHeld())) {
            mWifiLock.release();
        }
    }

    public void creatWifiLock() {
        // Releases any held lock before replacing it, so the earlier lock is not left held;
        // wifiMgr must already be set.
        releaseWifiLock();
        mWifiLock = wifiMgr.createWifiLock("Wifi");
    }

    protected void startProvisioningProcess(String ssid, String pass,
                                            TextView textView) {
        // Stores the current time through setNetWorkErroMsgLastShowTime before the phone leaves
        // the merchant network.
        long currentTime = System.currentTimeMillis();
        CommonApplication.getInstance().setNetWorkErroMsgLastShowTime(currentTime);
        // The receiver is registered before joining, so the COMPLETED broadcast for the printer
        // network is caught.
        startWifiStateMachine(ssid, textView);
        creatWifiLock();
        acquireWifiLock();
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedGroupCiphers.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedProtocols.clear();
        wifiConfig.SSID = "\"" + ssid + "\"";
        WifiConfiguration tempConfig = hadWifiConfiguration(ssid);
        // Removes an existing saved config for this SSID so the one built here is the one joined.
        if (tempConfig != null) {
            wifiMgr.removeNetwork(tempConfig.networkId);
        }
        // Code 0: an open network with no key management.
        if (devSecurity == 0) {
            wifiConfig.wepKeys[0] = "\"\"";
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.wepTxKeyIndex = 0;
        } else if (devSecurity == 1) {
            // Code 1: WEP with shared-key authentication and the password as key 0.
            wifiConfig.hiddenSSID = false;
            wifiConfig.wepKeys[0] = "\"" + pass + "\"";
            wifiConfig.allowedAuthAlgorithms
                    .set(WifiConfiguration.AuthAlgorithm.SHARED);
            wifiConfig.allowedGroupCiphers
                    .set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedGroupCiphers
                    .set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedGroupCiphers
                    .set(WifiConfiguration.GroupCipher.WEP40);
            wifiConfig.allowedGroupCiphers
                    .set(WifiConfiguration.GroupCipher.WEP104);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.wepTxKeyIndex = 0;
        } else if ((devSecurity == 3) || (devSecurity == 4)) {
            // Codes 3 and 4 both use a pre-shared key with TKIP or CCMP over WPA or RSN.
            wifiConfig.preSharedKey = "\"" + pass + "\"";
            wifiConfig.priority = 9;
            wifiConfig.status = WifiConfiguration.Status.ENABLED;
            wifiConfig.allowedGroupCiphers
                    .set(WifiConfiguration.GroupCipher.WEP40);
            wifiConfig.allowedGroupCiphers
                    .set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedGroupCiphers
                    .set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedKeyManagement
                    .set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfig.allowedPairwiseCiphers
                    .set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfig.allowedPairwiseCiphers
                    .set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            wifiConfig.status = WifiConfiguration.Status.ENABLED;
        }
        int netId = -1;
        netId = wifiMgr.addNetwork(wifiConfig);
        // addNetwork returns -1 on failure; nothing is joined then, and the receiver and popup
        // from startWifiStateMachine stay in place.
        if (netId < 0) {
            return;
        }

        Log.d("Start Wmdemo", "Disconnect previous network");
        // Same disconnect, enable with others disabled, then reconnect sequence as
        // addNetworkAndActivate.
        wifiMgr.disconnect();
        wifiMgr.enableNetwork(netId, true);
        Log.d("Start Wmdemo", "Connect to " + ssid);
        wifiMgr.reconnect();
    }

    protected void startWifiStateMachine(final String ssidCheck,
                                         final TextView text_main) {
        // Cancelling the popup resets the status text and hides popups; the receiver stays
        // registered.
        text_main.setText(getText(R.string.connecting_to) + ssidCheck);
        showPopupwithCancelable(getText(R.string.connecting_to) + ssidCheck,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        text_main.setText(R.string.tap_to_provision);
                        hideAllPopups();
                    }

                });
        try {
            // Any earlier receiver is removed first, so only one can start a ProvisionAsync for
            // this attempt.
            if (bcast_reg != null) {
                unregisterReceiver(bcast_reg);
                bcast_reg = null;
            }
            bcast_reg = new BroadcastReceiver() {
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    String action = arg1.getAction();
                    // check state of supplicant against the given ssid
                    try {
                        if (action
                                .equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
                            SupplicantState new_state = (SupplicantState) arg1
                                    .getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                            // Only COMPLETED is acted on; DISCONNECTED is only logged.
                            if (new_state == SupplicantState.COMPLETED) {
                                try {
                                    // Waits 500 ms before reading the connection info.
                                    Thread.sleep(500);
                                    Log.d("Wifi Callback", "Connected");
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    Log.d("Network info", "wifi ssid : "
                                            + wifiMgr.getConnectionInfo()
                                            .getSSID()
                                            .replace("\"", "")
                                            + " check ssid"
                                            + ssidCheck);
                                    // getSSID wraps the name in quotes, so they are stripped
                                    // before comparing exactly with ssidCheck; a different network
                                    // completing is ignored and the receiver keeps waiting.
                                    if (wifiMgr
                                            .getConnectionInfo()
                                            .getSSID()
                                            .replace("\"", "")
                                            .equals(ssidCheck)) {
                                        // start provisioning
                                        Log.d("Start provisioning",
                                                "Start provisioning");
                                        provisionAsync = new ProvisionAsync(
                                                wifiMgr.getConnectionInfo()
                                                        .getSSID()
                                                        .replace("\"", ""),
                                                text_main);
                                        provisionAsync.execute();
                                        hideAllPopups();
                                        text_main.setText(getText(R.string.connected_to)
                                                + ssidCheck);
                                        showPopup(getText(R.string.connected_to)
                                                + ssidCheck);
                                        Log.d("Connected to ", ssidCheck);
                                        // Unregisters itself after starting the task, so later
                                        // COMPLETED events do not start another one.
                                        unregisterReceiver(bcast_reg);
                                        bcast_reg = null;
                                        Log.d("unregisterReceiver", "Sucess");
                                    }else{
                                        Log.d("else","=====wifi ssid not===");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    text_main.setText(getText(R.string.tap_to_provision));
                                    Log.d("else","=====Check wifi Exception===");
                                }
                            } else if (new_state == SupplicantState.DISCONNECTED) {
                                Log.d("Wifi Callback", "Disconnected");
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log.d("Exception","=====Excotion=====");
                    }
                }
            };
            registerReceiver(
                    bcast_reg,
                    new IntentFilter(
                            WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Exception","=====WIFIExcotion======");

        }

    }

    public void alertResetToProv(final String alertMessage) {
        // Runs on the UI thread through createAlertR2PRunnable. The cancel listener is cleared
        // first, so cancelling the progress dialog does not fire the listener set by
        // startWifiStateMachine.
        prodialog.setOnCancelListener(null);
        prodialog.hide();
        prodialog.cancel();
        // The same message already showing is left alone; state 3 can request it on every poll
        // while the status stays 6.
        if (alertBox != null && alertBox.isShowing()
                && alertMessage.equalsIgnoreCase(SaveAlertMessageString)) {
            Log.d("Don't Refresh", "Don't REfresh");
            return;
        } else {
            SaveAlertMessageString = alertMessage;
        }
        if (alertBox != null && alertBox.isShowing()) {
            alertBox.hide();
        }
        if (prodialog != null && prodialog.isShowing()) {
            prodialog.hide();
        }
        ShowAlertMessage.hideAlert();

        // The builder is created once and reused; each call sets the view and both buttons again.
        if ( alertDialogBuilder == null) {
            alertDialogBuilder = new AlertDialog.Builder(
                    new ContextThemeWrapper(
                            this,
                            android.R.style.Theme_Holo_Light_Dialog_NoActionBar));

        }

        View inflatedView = getLayoutInflater()
                .inflate(R.layout.customprogress, null);
        View image = inflatedView.findViewById(R.id.loading_icon);
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this,
                R.anim.rotate360);
        image.startAnimation(hyperspaceJumpAnimation);

        TextView progress_text = (TextView) inflatedView
                .findViewById(R.id.loading_text);
        progress_text.setText(Html.fromHtml("<center>" + alertMessage
                + "</center>"));
        alertDialogBuilder
                .setCancelable(false)
                .setView(inflatedView)
                .setPositiveButton(R.string.reset,
                        new DialogInterface.OnClickListener() {
                            // Reset sets isReqToProv, so on its next pass the polling loop resets
                            // the device and ends.
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                SaveAlertMessageString = "";
                                Log.d("Req to prov>>>", " Req to prov>>>");
                                isReqToProv = true;//Required for provisioning
                            }
                        })
                .setNegativeButton(R.string.continue_,
                        new DialogInterface.OnClickListener() {
                            // Continue sets reTrycnt to 0, which puts state 3 back under
                            // MAX_RETRY_CNT for three plain polls before the status is judged
                            // again.
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                SaveAlertMessageString = "";
                                Log.d("Req to prov", "Cancel max");
                                reTrycnt = 0;
                            }
                        });
        alertBox = alertDialogBuilder.create();
        alertBox.show();
    }

    public void showPopup(final String string) {

        // Must run on the UI thread. Other dialogs are hidden first so only one popup shows; this
        // one cannot be cancelled.
        if (alertBox != null && alertBox.isShowing()) {
            alertBox.hide();
        }
        if (prodialog != null && prodialog.isShowing()) {
            prodialog.hide();
        }
        ShowAlertMessage.hideAlert();
        if (prodialog == null) {
            prodialog = new CustomizeDialog(this);
        }
        prodialog.setMessage(Html.fromHtml("<center>" + string + "</center>"));
        prodialog.setCancelable(false);
        prodialog.show();
        prodialog.findViewById(R.id.loading_icon).startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.rotate360));
    }

    public void showPopupwithCancelable(final String string,
                                        final DialogInterface.OnCancelListener cancelListener) {
        Log.d("show", "with cancelable");
        if (alertBox != null && alertBox.isShowing()) {
            alertBox.hide();
        }
        if (prodialog != null && prodialog.isShowing()) {
            prodialog.hide();
        }
        ShowAlertMessage.hideAlert();
        if (prodialog == null) {
            prodialog = new CustomizeDialog(this);
        }
        prodialog.setMessage(Html.fromHtml("<center>" + string + "</center>"));
        prodialog.setCancelable(true);
        prodialog.setOnCancelListener(cancelListener);
        prodialog.show();
        prodialog.findViewById(R.id.loading_icon).startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.rotate360));
    }

    private void cancelProdialog() {
        // Hides, then cancels, the shared progress dialog if it was ever created.
        if (prodialog != null) {
            prodialog.hide();
            prodialog.cancel();
        }
    }

    private void stopProvisionAsync() {
        // cancel(true) interrupts the worker; the loop checks isCancelled at the top of each pass,
        // and onCancelled runs instead of onPostExecute.
        if (provisionAsync != null) {
            provisionAsync.cancel(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Exceptions from unregistering are swallowed, so super.onDestroy runs in every case.
        try {
            hideAllPopups();
            cancelProdialog();
            stopProvisionAsync();
            releaseWifiLock();
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
            if (bcast_reg != null) {
                unregisterReceiver(bcast_reg);
                bcast_reg = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private Runnable setTextViewRunnable(final TextView tv, final String msg) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                tv.setText(msg);
            }
        };
        return run;
    }

    protected void setTextView(final TextView tv, final String msg) {
        // Lets the worker thread update a view by posting the change to the UI thread.
        runOnUiThread(setTextViewRunnable(tv, msg));
    }

    // query the frequency of given ssid using scan result
    public int getfrequency(String ssid) {
        // Exact match against scan SSIDs, which carry no quotes; returns -1 when the SSID is
        // absent.
        if (scan_result != null) {
            for (ScanResult result : scan_result) {
                if (result.SSID.equals(ssid)) {
                    return result.frequency;
                }
            }
        }
        return (-1);
    }

    /**
     * Runs startProvStateMachine on the worker thread and reports the success flag back on the UI
     * thread.
     */
    public class ProvisionAsync extends AsyncTask<Boolean, Integer, Boolean> {
        String marvellSSID = null;
        TextView statusView = null;

        ProvisionAsync(String ssid, TextView tv) {
            // The SSID is used only in a log line.
            marvellSSID = ssid;
            statusView = tv;
        }

        @Override
        protected void onCancelled() {
            Log.d("Cancelled", "Task cancelled...");
            setTextView(statusView,
                    getText(R.string.tap_to_provision).toString());
            tvPrinterSetting.setClickable(true);
        }

        @Override
        protected Boolean doInBackground(Boolean... arg0) {
            // Blocks in the state machine until it returns; the result is the shared success flag.
            Log.d(ProvisionAsync.class.getSimpleName(), "Connect to :"
                    + marvellSSID);
            // state machine for provisioning and assisting
            startProvStateMachine(statusView, ProvisionAsync.this);
            return provisioning_successful_flag;

        }

        @Override
        protected void onPostExecute(Boolean result) {
            // On success, a new printer clears its psn and name so the next press creates another
            // server record, and the button is re-enabled. A rescan and the network restore run on
            // every completion.
            if (result==true) {
                if(!provisioning_reset_flag) {
                    printerSetResult.setPsn("");
                    edit_printerName.setText("");
                }
                tvPrinterSetting.setClickable(true);
            }
            startWifiListScan();
            startTaskaddNetworkAndActivate(saveSSID);
            super.onPostExecute(result);
        }

    }

    protected void startProvStateMachine(TextView statusView,
                                         ProvisionAsync provisionAsync) {
        /** Marvell provisioning workflow **/
        // state 1: checkSys and configure it accordingly
        // state 2: start a provisioning process
        // state 3: connect to provisoned router
        // state 4: send client ack
        int cur_state = 1;
        // Cleared so the true value set in edit mode does not trigger an immediate reset.
        isReqToProv = false; //Required for provisioning
        while (!provisionAsync.isCancelled()) {
            if (isReqToProv) {
                // if user asks to reset, reset the device and stop
                showPopupAlert(getText(R.string.pleaseWait).toString());
                Log.d("Req to prov", " Req to prov");
                while (!provisionAsync.isCancelled()) {
                    // loop here until the device has been reset
                    if (resetProvision() == 0) {
                        break;
                    } else {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                ShowAlertMessage.showPopupAlert(
                        getString(R.string.device_provisioning),
                        getString(R.string.confirm), null, this);
                setTextView(statusView,
                        getText(R.string.tap_to_provision).toString());
                return;
            }
            switch (cur_state) {
                default:
                    break;
                // check if the device is in the right status
                case 1:
                    // 1 (connected) goes to state 4, 0 (unconfigured) to state 2, and 5 or 6
                    // (configured but not joined) to state 3. 2 and 3 stay in state 1.
                    int status = checkSys();
                    if (status == 1) {
                        cur_state = 4;
                        showPopupAlert(getText(R.string.device_connected).toString());

                    } else if (status == 0) {
                        cur_state = 2;
                        setTextView(statusView,
                                getText(R.string.provisioning_started).toString());
                        showPopupAlert(getText(R.string.started_provisioning).toString());
                    } else if (status == 5 || status == 6) {
                        // configured but not connected, or connecting error
                        cur_state = 3;
                    } else if (status == 4) {
                        // unknown error
                        faiedTimes++;
                        // The eleventh UNKNOWN_ERROR shows provResult and ends the task
                        // unsuccessfully.
                        if (faiedTimes > 10) {
                            faiedTimes = 0;
                            setTextView(statusView, provResult);
                            hideAllPopups();
                            Log.d("===status====", "=====UNKNOWN_ERROR=========");
                            return;
                        }
                    }
                    // Reset on every pass through state 1, so state 3 starts with three plain
                    // polls.
                    reTrycnt = 0;
                    Log.d("Provisioning[UNKNOWN]", "cur_state" + " "
                            + cur_state + " , status" + status);

                    break;
                // start a provisioning
                case 2:
                    // The channel comes from the scan frequency of the merchant network. For
                    // example, 2437 MHz gives channel_no 6, and a network absent from the scan
                    // gives -1.
                    int channelFrequency = getfrequency(printerSetResult.getWifiName().trim());
                    channel_no = getChannelFromFrequency(channelFrequency);
                    // On failure the state stays 2 and the post is repeated on the next pass.
                    if (postSysNetwork() == 0) {
                        cur_state = 3;
                        setTextView(statusView,
                                getText(R.string.device_configured).toString());
                        showPopupAlert(getText(R.string.device_provided_network).toString());
                    }
                    break;
                // check the status after provisioning( analogs to step 1)
                case 3:
                    // Armed so that a connect timeout during this check counts as connected once.
                    connectFlag = true;
                    status = checkSys();
                    // With reTrycnt at 0, 1 and 2 the poll only waits unless the status is already
                    // 1; from 3 on, 5 keeps waiting, 6 shows the reset dialog with provResult, 1
                    // moves to state 4, and anything else keeps waiting.
                    if (reTrycnt < MAX_RETRY_CNT) {
                        if (status == 1) {
                            cur_state = 4;// conntecting success,
                        }
                        reTrycnt++;
                        showPopupAlertWithCancel(
                                getText(R.string.device_connect_to).toString() + "<b>"
                                        +  printerSetResult.getWifiName() + "</b>", null);
                    } else {
                        // exceeds retry count
                        if (status == 5) {
                            // KEEP WAITING
                            reTrycnt++;
                            showPopupAlertWithCancel(
                                    getText(R.string.device_connect_to).toString() + "<b>"
                                            + printerSetResult.getWifiName() + "</b>", null);
                        } else if (status == 6) {
                            reTrycnt++;
                            setTextView(statusView,
                                    getText(R.string.device_connecting).toString());
                            // show provResult
                            showAlertWithResetToProv(getText(R.string.provisioning_rest_tips1).toString()
                                    + "<b>" + provResult + "</b>  <br>"
                                    + getText(R.string.provisioning_rest_tips2).toString() + "<b> " + getText(R.string.reset).toString()
                                    + "<b> " + getText(R.string.provisioning_rest_tips3).toString());
                        } else if (status == 1) {
                            Log.d("Provisioning[CONNECTED]","Device is connected to "+ printerSetResult.getWifiName());
                            cur_state = 4;
                        } else {
                            reTrycnt++;
                            showPopupAlertWithCancel(
                                    getText(R.string.device_connect_to).toString() + "<b>"
                                            +  printerSetResult.getWifiName() + "</b>", null);
                            Log.d("Provisioning[UNKNOWN]","cur_state " + cur_state + "status :"+ status);
                        }
                    }
                    // More than 50 polls without a connecting error send the credentials again.
                    // For example, reTrycnt reaching 51 resets it to 0 and returns to state 2.
                    if (reTrycnt > 50 && status != 6) {
                        reTrycnt = 0;
                        cur_state = 2;
                    }
                    break;
                // if everything is good, ack the device and end the provisioning
                case 4:
                    // The acknowledgement's outcome is not checked; the success path continues
                    // regardless.
                    clientAck();//send client ack to the device
                    hideAllPopups();
                    setTextView(statusView,getText(R.string.device_connected_to).toString()+ printerSetResult.getWifiName());
                    // In edit mode the confirm button carries the listener from MyOnClickListener,
                    // which updates the server record.
                    ShowAlertMessage.showPopupAlert(getText(R.string.device_connected_to).toString()
                                    + "<b>" + printerSetResult.getWifiName() + "</b>",
                            getText(R.string.confirm).toString(), MyOnClickListener(),
                            getText(R.string.provisioning_successful).toString(), this);
                    String prompt_text = "\"" + edit_printerName.getText().toString() + "\" "
                            + getText(R.string.provisioning_successful).toString() + "!";
                    setTextView(statusView, prompt_text);
                    Log.d("Provisioning[CONNECTED]","cur_state " + cur_state);
                    // Lookups before the next scan broadcast see no entries.
                    scan_result.clear();
                    provisioning_successful_flag = true;
                    return;
            }
            // wait before polling the device again
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private DialogInterface.OnClickListener MyOnClickListener() {
        // Edit mode: confirming sends the edited printer info to the server, and the result is
        // ignored. For a new printer no listener is attached.
        if (provisioning_reset_flag) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cloudPrinterBusiness.updatePrinter(cloudPrinterInfo, new SuccessListener<YPRestResult>() {
                                @Override
                        public void onSuccess(YPRestResult restResult) {

                        }
                    });
                }

            };
        } else {
            return null;
        }
    }

    // post network
    protected int postSysNetwork() {
        // Posts the trimmed merchant name and password, merchantSecurity and an ip value of 1;
        // returns 0 on success, -1 otherwise.
        return sendJson(printerSetResult.getWifiName().trim(),printerSetResult.getWifiPwd().trim(), merchantSecurity, 1);
    }

    protected int sendJson(String ssid, String key, int security, int ip) {
        // Builds a new HTTP client with 10-second connect and read timeouts for each call. It
        // posts ssid, security, channel_no, key, ip and the printer's psn and service URL as one
        // JSON object, and returns 0 when the reply contains "success", -1 for any other reply or
        // exception.
        int retval = SUCCESS;
        int timeoutConnection = 10000;
        int timeoutSocket = 10000;
        BasicHttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters,
                timeoutConnection);
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

        HttpClient httpClient = new DefaultHttpClient(httpParameters);
        JSONObject obj = new JSONObject();
        HttpPost postRequest;
        JSONArray jsonarray = new JSONArray();
        try {
            // The device URL is passed through OkHttpStack.getServerUrl before use.
            String url = OkHttpStack.getServerUrl("http://192.168.10.1/sys/network");
            postRequest = new HttpPost(url);

            obj.put("ssid", ssid);
            obj.put("security", security);
            obj.put("channel", channel_no);
            obj.put("key", key);
            obj.put("ip", ip);
            obj.put("psn", printerSetResult.getPsn().trim());
            obj.put("surl", printerSetResult.getServiceUrl().trim());
            jsonarray.put(obj);
            Log.d("sendJson","====devPsn===>"+printerSetResult.getPsn());
            StringEntity se = new StringEntity(obj.toString(), "UTF-8");
            Log.d("Post Data", "ssid:" + ssid + ", security:" + security + ", channel:" + channel_no);
            se.setContentEncoding(new BasicHeader("Content-Type",
                    "application/json"));
            postRequest.setEntity(se);

            HttpResponse response = httpClient.execute(postRequest);
            if (response != null) {
                StringBuilder sb = new StringBuilder();
                InputStream ips = response.getEntity().getContent();
                // Reads the reply one byte at a time, each byte appended as one char.
                while (true) {
                    int contentAvailable = ips.read();
                    if (contentAvailable == -1)
                        break;

                    char ch = (char) contentAvailable;
                    sb.append(ch);
                }
                Log.d("Marvell", sb.toString());
                if (sb.toString().contains("success")) {
                    retval = SUCCESS;
                } else {
                    retval = -1;
                }
            } else {
                retval = -1;
            }
        } catch (Exception e) {
            retval = -1;
        } finally {
            // The per-call client is shut down on every path.
            httpClient.getConnectionManager().shutdown();
        }
        return retval;
    }

    public Integer getFrequencyFromChannel(int channelNo) {
        // Example: channel 6 gives 2437; a number outside 0 to 14 throws
        // IndexOutOfBoundsException.
        return channelsFrequency.get(channelNo);
    }

    public int getChannelFromFrequency(int frequency) {
        // indexOf, so a frequency not in the list gives -1.
        return channelsFrequency.indexOf(frequency);
    }

    protected void showPopupAlert(final String inMesg) {
        // Callable from the worker thread; skipped while a reset is requested so status popups do
        // not cover that flow.
        if (isReqToProv) {
            return;
        }
        runOnUiThread(createPopUp(inMesg));
    }

    private Runnable createPopUp(final String inMesg) {
        return new Runnable() {
            @Override
            public void run() {
                showPopup(inMesg);
            }
        };
    }

    protected void showPopupAlertWithCancel(final String inMesg, final DialogInterface.OnCancelListener cancelListener) {
        if (isReqToProv) {
            return;
        }
        runOnUiThread(createPopUpWithCancel(inMesg, cancelListener));
    }

    private Runnable createPopUpWithCancel(final String inMesg,
                                           final DialogInterface.OnCancelListener cancelListener) {
        return new Runnable() {
            @Override
            public void run() {
                showPopupwithCancelable(inMesg, cancelListener);
            }
        };
    }

    protected void showAlertWithResetToProv(final String inAlertmsg) {
        if (isReqToProv) {
            return;
        }
        runOnUiThread(createAlertR2PRunnable(inAlertmsg));
    }

    protected void hideAllPopups() {
        // Dialogs are hidden on the UI thread, while the remembered message is cleared at once.
        runOnUiThread(destroyPopups());
        SaveAlertMessageString = "";
    }

    private Runnable createAlertR2PRunnable(final String inAlertmsg) {
        return new Runnable() {
            @Override
            public void run() {
                alertResetToProv(inAlertmsg);
            }
        };
    }

    private Runnable destroyPopups() {
        return new Runnable() {
            @Override
            public void run() {
                if (alertBox != null && alertBox.isShowing()) {
                    alertBox.hide();
                }
                if (prodialog != null && prodialog.isShowing()) {
                    prodialog.hide();
                }
                ShowAlertMessage.hideAlert();
            }
        };
    }

    // reset provisioning
    public int resetProvision() {
        // Posts {"connection":{"station":{"configured":0}}} with 6-second timeouts. It returns 0
        // only when the reply contains "success" and -1 otherwise, putting a readable reason in
        // provResult.
        int timeoutConnection = 6000;
        int timeoutSocket = 6000;

        BasicHttpParams httpParameters = new BasicHttpParams();
        HttpClient httpClient = new DefaultHttpClient(httpParameters);
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(),
                timeoutConnection);
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), timeoutSocket);

        HttpPost postRequest;
        try {
            String url = OkHttpStack.getServerUrl("http://192.168.10.1/sys/");

            postRequest = new HttpPost(url);
            JSONObject stationJson = new JSONObject();
            stationJson.put("configured", 0);
            JSONObject connectionJson = new JSONObject();
            connectionJson.put("station", stationJson);
            JSONObject requestJson = new JSONObject();
            requestJson.put("connection", connectionJson);
            Log.d("Reset to Prov JSON", requestJson.toString());

            StringEntity se = new StringEntity(requestJson.toString());
            se.setContentEncoding(new BasicHeader("Content-Type",
                    "application/json"));
            postRequest.setEntity(se);

            HttpResponse response = httpClient.execute(postRequest);
            if (response != null) {

                StringBuilder sb = new StringBuilder();
                InputStream ips = response.getEntity().getContent();
                while (true) {
                    int contentAvailable = ips.read();
                    if (contentAvailable == -1)
                        break;
                    char ch = (char) contentAvailable;
                    sb.append(ch);
                }
                Log.d("Marvell", sb.toString());
                // Reply substrings are checked in order: "success", then "Timeout", then "404",
                // then "-34"; anything else becomes the generic fail text.
                if (sb.toString().contains("success")) {
                    provResult = getText(R.string.reset_provision_success).toString();
                    return 0;
                } else if (sb.toString().contains("Timeout")) {
                    provResult = getText(R.string.timeout).toString();
                    return -1;
                } else if (sb.toString().contains("404")) {
                    provResult = "404";
                } else if (sb.toString().contains("-34")) {
                    provResult = "-34";
                } else {
                    provResult = getText(R.string.fail).toString();
                }
                return -1;
            }

        } catch (Exception e) {
            e.printStackTrace();
            provResult = getText(R.string.reset).toString();
            return -1;
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        return -1;
    }

    // check system config status
    protected int checkSys() {

        // GETs the device status with 8-second timeouts and maps connection.station.configured and
        // status to the codes declared at the top. For example, configured 1 with status 2 gives
        // CONFIGURED, and configured 0 gives UNCONFIGURED.
        int timeoutConnection = 8000;
        int timeoutSocket = 8000;
        BasicHttpParams httpParameters = new BasicHttpParams();
        HttpClient httpClient = new DefaultHttpClient(httpParameters);
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(),
                timeoutConnection);
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), timeoutSocket);

        HttpGet getRequest;

        try {
            String url = OkHttpStack.getServerUrl("http://192.168.10.1/sys/");
            getRequest = new HttpGet(url);
            // BasicResponseHandler returns the body as a string and throws for HTTP statuses of
            // 300 or above, which the generic catch turns into UNKNOWN_ERROR.
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // sending HTTP GET request
            String SetServerString = httpClient.execute(getRequest,
                    responseHandler);
            Log.d("SetServerString", "===="
                    + SetServerString.toString());
            if (SetServerString != null) {
                Log.d(TAG, "in if checking");
                JSONObject jObject = new JSONObject(SetServerString.toString());
                JSONObject connectionJson = jObject.getJSONObject("connection");
                JSONObject stationJson = connectionJson.getJSONObject("station");
                // getString followed by parseInt accepts the values whether the JSON holds them as
                // numbers or as strings.
                configured = Integer.parseInt(stationJson.getString("configured"));
                status = Integer.parseInt(stationJson.getString("status"));
                // Configured but not joined: a recognised reason in the body ("auth_failed",
                // "network_not_found", "dhcp_failed" or "other") gives CONNECTING_ERROR (6), which
                // makes state 3 offer a reset; no reason gives CONFIGURED_NOT_CONNECTED (5), and
                // state 3 keeps waiting.
                if (configured == 0) {
                    provResult = getText(R.string.unconfigured).toString();
                    return UNCONFIGURED;
                } else if (configured == 1 && status == 2) {
                    provResult = getText(R.string.configured).toString();
                    return CONFIGURED;
                } else if (configured == 1 && status != 2) {
                    // Configured not connected, wrong password
                    if (SetServerString.toString().contains("auth_failed")) {
                        System.out.println("inside provresult authentication failed");
                        provResult = getText(R.string.authentication_failed).toString();
                    } else if (SetServerString.toString().contains("network_not_found")) {
                        System.out.println("inside provresult network not found");
                        provResult = getText(R.string.network_not_found).toString();
                    } else if (SetServerString.toString().contains("dhcp_failed")) {
                        System.out.println("inside provresult DHCP Failure");
                        provResult = getText(R.string.dhcp_failure).toString();
                    } else if (SetServerString.toString().contains("other")) {
                        System.out.println("inside provresult other");
                        provResult = getText(R.string.network_not_found).toString();
                    } else {
                        // not able to detect, show generic msg
                        System.out.println("inside provresult tap");
                        provResult = getText(R.string.connecting).toString();
                        return CONFIGURED_NOT_CONNECTED;
                    }
                    return CONNECTING_ERROR;

                } else if (SetServerString.toString().contains("404")) {
                    // page not found
                    provResult = "404";
                    return SERVER_NOT_FOUND;
                } else if (SetServerString.toString().contains("Timeout ")) {
                    provResult = getText(R.string.timeout).toString();
                    return SERVER_TIMEOUT;
                } else if (SetServerString.toString().contains("no \"marvell\"")) {
                    provResult = getText(R.string.not_valid_device).toString();
                    return UNKNOWN_DEVICE;
                }
            }
            return UNKNOWN_ERROR;
        } catch (ConnectTimeoutException e) {
            // Only the first timeout after state 3 armed connectFlag becomes CONFIGURED; any other
            // timeout is UNKNOWN_ERROR and leaves provResult unchanged.
            if (connectFlag) {
                connectFlag = false;
                Log.d("ConnectTimeoutException", "CONFIGURED");
                return CONFIGURED;
            }
            Log.d("ConnectTimeoutException", "UNKNOWN_ERROR");
            return UNKNOWN_ERROR;
        } catch (Exception e) {
            e.printStackTrace();
            // Waits one second and reports the network as disconnected, so in state 1 each such
            // failure counts toward faiedTimes.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            Log.d("Exception","=====checkSys() Exception==");
            provResult = getText(R.string.disconnected_network).toString();
            return UNKNOWN_ERROR;
        }
    }

    // send client ack
    public void clientAck() {
        // Posts {"prov":{"client_ack":1}} with 20-second timeouts. It returns nothing; only
        // provResult records a reply containing "success", and failures are logged with the reset
        // text put in provResult.
        int timeoutConnection = 20000;
        int timeoutSocket = 20000;
        BasicHttpParams httpParameters = new BasicHttpParams();
        HttpClient httpClient = new DefaultHttpClient(httpParameters);
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(),
                timeoutConnection);
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), timeoutSocket);
        JSONArray jsonarray = new JSONArray();
        HttpPost postRequest;
        try {
            String url = OkHttpStack.getServerUrl("http://192.168.10.1/sys/");
            postRequest = new HttpPost(url);
            JSONObject provJson = new JSONObject();
            provJson.put("client_ack", 1);
            JSONObject requestJson = new JSONObject();
            requestJson.put("prov", provJson);
            jsonarray.put(requestJson);

            StringEntity se = new StringEntity(requestJson.toString());

            se.setContentEncoding(new BasicHeader("Content-Type",
                    "application/json"));
            postRequest.setEntity(se);
            HttpResponse response = httpClient.execute(postRequest);
            if (response != null) {
                StringBuilder sb = new StringBuilder();
                InputStream ips = response.getEntity().getContent();
                try {
                    while (true) {
                        int contentAvailable = ips.read();
                        if (contentAvailable == -1)
                            break;
                        char ch = (char) contentAvailable;
                        sb.append(ch);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.d("Marvell2", sb.toString());
                // Only a reply containing "success" changes provResult; any other reply leaves it
                // as it was.
                if (sb.toString().contains("success")) {
                    provResult = getText(R.string.provisioning_successful).toString();
                    Log.d("Marvell2", "Provisioning successfull!");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            provResult = getText(R.string.reset).toString();
            Log.d("clientAck", "Client:" + e);
        }
    }

}
