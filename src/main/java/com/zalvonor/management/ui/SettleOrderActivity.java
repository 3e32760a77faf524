/*
 * Shows an unpaid order's summary and lets the cashier settle it with cash, stored-value card,
 * scan code, password or a server-supplied gateway list. Creation reads the order from the intent,
 * asks the server which pay methods are enabled and refreshes the order, then fills the header
 * views. Pay screens and the camera scanner report back through onActivityResult, which either
 * submits a scanned customer code or starts polling. Polling runs on a Timer every 3000 ms and
 * opens the success screen once the server reports the order paid. The timer is cancelled on
 * pause, and EventBus registration lasts from onCreate until the screen finishes or is destroyed.
 */
package com.zalvonor.management.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherGwQrcodeInfo;
import com.zalvonor.common.wsbean.info.CustomPayWayInfo;
import com.zalvonor.common.wsbean.info.GateWayPayInfo;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.UsbPrinterInfo;
import com.zalvonor.common.wsbean.result.CasherPayMethodResult;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.PrintDataResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.GateWayAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.BillPrinterBusiness;
import com.zalvonor.management.business.CheckOrderBusiness;
import com.zalvonor.management.business.PaymentBusiness;
import com.zalvonor.management.business.PrinterSettingBusiness;
import com.zalvonor.management.constants.YoPointConstants;
import com.zalvonor.management.constants.dim.PayStatusEnum;
import com.zalvonor.common.localstore.localbean.PrinterSettingBean;
import com.zalvonor.management.print.printerface.UiExecute;
import com.zalvonor.management.ui.scan.summiscan.ScanCodeBySumMiActivity;
import com.zalvonor.management.ui.scan.zxingscan.ScanCodeByZXingActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.PrintUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives gateway taps from GateWayAdapter through onSelect; the last selected gateway is kept
 * for the scan-and-pay request.
 */
public class SettleOrderActivity extends BaseActivity implements GateWayAdapter.OnSelecPayWayListener {
    @BindView(R.id.tv_currcen)
    TextView tvCurrcen;
    @BindView(R.id.ll_anywhere)
    LinearLayout ll_anywhere;
    @BindView(R.id.ll_storeValue)
    LinearLayout ll_storeValue;
    @BindView(R.id.ll_cash)
    LinearLayout ll_cash;
    @BindView(R.id.ll_cipher)
    LinearLayout ll_cipher;
    @BindView(R.id.iv_anyWhere)
    ImageView iv_anyWhere;
    @BindView(R.id.iv_storedCard)
    ImageView iv_storedCard;
    @BindView(R.id.iv_cash)
    ImageView iv_cash;
    @BindView(R.id.iv_cipherPay)
    ImageView iv_cipherPay;
    @BindView(R.id.tv_table_no)
    TextView tvTableNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_addOrder)
    TextView tvAddOrder;
    @BindView(R.id.tv_billPrint)
    TextView tvBillPrint;
    @BindView(R.id.rcy_payway)
    RecyclerView rcyPayway;

    /**
     * Fields from here on are shared across the network callbacks and timer task, which all report
     * back into this activity.
     */
    private String curRate;
    private GetPoResult poResult;

    private PaymentBusiness paymentBusiness = PaymentBusiness.shareInstance();
    /**
     * Request code used both for the gateway/anywhere pay screen and for the camera scanner;
     * onActivityResult tells the two apart by the scanner's RESULT_FLAG result code.
     */
    private final int  checkOrderFlag = 2;//轮询订单
    private final int REQUEST_CODE = 2;
    /**
     * Only ever set to true, by initViewValue for use-way "1" or "2", and passed on to the edit
     * and add-order screens.
     */
    private boolean takeawayOrder = false;
    /**
     * True when this screen was opened from the change-order page, so editing just finishes back
     * to it.
     */
    private boolean changeOrderPage =false;
    private final int REQUESTPERMISSION_SCAN = 1;//扫码操作权限
    private List<GateWayPayInfo> gateWayPayInfos = new ArrayList<>();
    /**
     * Set only when getPayWay finds the cash entry with gateway code "013"; until then the cash
     * screen receives null.
     */
    private CustomPayWayInfo cashPayInfo;
    /**
     * Placeholder gateway whose name equals otherpay, appended to the list so the adapter shows an
     * extra tile.
     */
    private GateWayPayInfo otherPayWayInfo;
    private GateWayAdapter gateWayAdapter;
    /**
     * Gateway chosen in onSelect; doScanUserPay reads its code, so a scan result must follow a
     * selection.
     */
    private GateWayPayInfo gateWayPayInfo;
    private boolean doGetPayStatusTimer=false;  //是否要去查询订单支付状态
    private Timer mTimer;
    private String mtwayKeyId;
    /**
     * Gate between timer ticks: true means no status request is in flight, so a tick may send one.
     */
    private boolean doquery =false;
    /**
     * Sentinel gateway name that routes a tap to OtherPayActivity instead of a pay screen.
     */
    private String otherpay = "otherpay";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settleorder);
        // Registered before any view is bound; onStop or onDestroy undoes it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        // Order matters: poResult must be read from the intent before getDatas uses its txKeyid
        // and initViewValue reads its fields.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_FLAG comes back from the scanner with the customer's code under "codeValue",
        // which is sent straight to the gateway.
        if(resultCode==YoPointConstants.RESULT_FLAG){
            String codeValue = data.getStringExtra("codeValue");
            doScanUserPay(codeValue);
        }else {
            if (resultCode == RESULT_OK) {
                if (requestCode == REQUEST_CODE) {
                    // A pay screen returned OK, so the result is confirmed by polling the server
                    // rather than trusted locally.
                    validateAnyWherePaytStatus();
                }else{
                    // Any other OK result (the edit screen, request code 1) hands back the updated
                    // order under the key "getPoResult", which is redrawn.
                    poResult = (GetPoResult) data.getSerializableExtra("getPoResult");
                    initViewValue();

                }
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops status polling whenever the screen leaves the foreground, including when the
        // success screen opens over it.
        cancelTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here only when finishing keeps event delivery alive while the screen is
        // merely hidden behind a pay screen.
        if (this.isFinishing()) {
            EventBus.getDefault().unregister(this);
            cancelTimer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen destroyed without finishing (e.g. a configuration change) unregisters here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void getIntentParamers() {
        poResult=(GetPoResult) getIntent().getSerializableExtra("GetPoResult");
        changeOrderPage = getIntent().getBooleanExtra("changeOrderPage",false);
    }

    @Override
    protected void getDatas() {
        // The adapter is created before getPayWay because that call's callback fills and attaches
        // it.
        gateWayAdapter = new GateWayAdapter(gateWayPayInfos);
        gateWayAdapter.setOnSelectPayWayListener(this);
        getPayWay();
        // Replaces poResult with the server copy asynchronously; the header views keep the values
        // set by initViewValue.
        getSettlePoResult();
    }

    @Override
    protected void initProperty() {
    }

    @Override
    protected void initViewValue() {
        tvOrderTime.setText(poResult.getPoDate());
        tvOrderNo.setText(poResult.getPoCode());
        tvAmount.setText(poResult.getPoAmt());
        tvCurrcen.setText(poResult.getMtCurCode());
        //0 堂食 1 外卖配送 2 外卖自取
        switch (poResult.getUseWay()){
            case "0":
                tvTableNo.setText(poResult.getTableName());
                break;
            case "1":
                tvTableNo.setText(getString(R.string.takeaway_delivery));
                takeawayOrder = true;
                break;
            case "2":
                tvTableNo.setText(getString(R.string.takeaway_self_collect));
                takeawayOrder = true;
                break;
        }
        // Add-order is offered only on the YOPOINT platform and bill printing only on YOMO; other
        // platforms show neither.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOPOINT) {
            tvAddOrder.setVisibility(View.VISIBLE);
        } else if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
            tvBillPrint.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshList(MessageEvent messageEvent) {
        // Only the "refreshOrderTableNo" tag is handled, with the new table name carried in the
        // message.
        if (messageEvent.getTag().equals("refreshOrderTableNo")) {
            String tbName = messageEvent.getMessage();
            tvTableNo.setText(tbName);

        }
    }

    /**
     *
     * 现金支付
     *
     */
    @OnClick(R.id.ll_cash)
    public void onCashPayClick() {
        // Each click handler acts only when ButtonUtil.isFastClick returns true.
        if(ButtonUtil.isFastClick()){
            Intent intent = new Intent(SettleOrderActivity.this,CashPayActivity.class);
            intent.putExtra("GetPoResult",poResult);
            intent.putExtra("CustomPayWayInfo",cashPayInfo);
            startActivity(intent);
        }

    }

    /**
     *
     * 储值卡支付
     *
     */
    @OnClick(R.id.ll_storeValue)
    public void onStoreValueClick() {
        if(ButtonUtil.isFastClick()){
            Intent intent = new Intent(SettleOrderActivity.this,StoreValuePayActivity.class);
            intent.putExtra("GetPoResult",poResult);
            startActivity(intent);
        }

    }

    /**
     *
     * 扫码支付
     *
     */
    @OnClick(R.id.ll_anywhere)
    public void onAnywherePayClick() {
        if(ButtonUtil.isFastClick()){
            Intent intent = new Intent(SettleOrderActivity.this,PayByScanCodeActivity.class);
            intent.putExtra("GetPoResult",poResult);
            intent.putExtra("payWayName",getString(R.string.settlement_yopoint));
            // Started for a result so an OK return triggers payment-status polling.
            startActivityForResult(intent,REQUEST_CODE);
        }

    }
    /**
     *
     * 密码支付
     *
     */
    @OnClick(R.id.ll_cipher)
    public void doCipherClick() {
        if(ButtonUtil.isFastClick()){
            Intent intent = new Intent(SettleOrderActivity.this,CipherActivity.class);
            intent.putExtra("GetPoResult",poResult);
            startActivity(intent);
        }
    }



    @Override
    public void onSelect(String payWayName, GateWayPayInfo gateWayPayInfo) {
        this.gateWayPayInfo = gateWayPayInfo;
        // Scan-type gateways open the camera to read the customer's code; the others either open
        // the other-pay screen or show a merchant code screen for the chosen gateway.
        if(gateWayPayInfo.isScanPayStatus()){
            // 调摄像头
            scanPay();
        }else {
            //其他支付
            if (otherpay.equals(gateWayPayInfo.getGateWayName())) {
                Intent intent = new Intent(SettleOrderActivity.this,OtherPayActivity.class);
                intent.putExtra("GetPoResult",poResult);
                startActivity(intent);
            }else {
                Intent intent = new Intent(SettleOrderActivity.this,PayByScanCodeActivity.class);
                intent.putExtra("GetPoResult",poResult);
                intent.putExtra("gateWayCode",gateWayPayInfo.getGateWayCode());
                intent.putExtra("payWayName",payWayName);
                // Same request code as the anywhere pay path, so an OK return starts polling in
                // the same way.
                startActivityForResult(intent,REQUEST_CODE);
            }
        }
    }

    private void doScanUserPay(String codeValue) {
        // Builds the scan-pay request from the scanned code, the selected gateway's code, the
        // order's txKeyid and the operator name stored locally.
        CasherGwQrcodeInfo casherGwQrcodeInfo = new CasherGwQrcodeInfo();
        casherGwQrcodeInfo.setAuthCode(codeValue);
        casherGwQrcodeInfo.setChanelCode(gateWayPayInfo.getGateWayCode());
        casherGwQrcodeInfo.setTxKeyid(poResult.getTxKeyid());
        casherGwQrcodeInfo.setOpt(LocalParamers.shareInstance().getMangerName());
         paymentBusiness.scanUserPay(casherGwQrcodeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                // Result code "00" means the gateway accepted the code; payment itself is
                // confirmed by polling, otherwise the server's remark is shown.
                if ("00".equals(result.getRcd())) {
                    validateAnyWherePaytStatus();
                }else {
                    ToastView.showFaild(result.getRmk());
                }
            }
        });

    }


    //询问摄像头权限
    private void scanPay() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both camera and fine location must already be granted; after a permission request
            // this method does not go on to open the scanner.
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
            if (EasyPermissions.hasPermissions(context, perms)) {
                doScanOperate();
            } else {
                EasyPermissions.requestPermissions(context, getString(R.string.permission_tip), REQUESTPERMISSION_SCAN, perms);
            }
        } else {
            // Before Android M permissions are granted at install, so the scanner opens directly.
            doScanOperate();
        }
    }

    private void doScanOperate() {
        Intent intent = new Intent();
        // YOMO devices use the SumMi scanner, every other platform uses the ZXing scanner; both
        // return the code via RESULT_FLAG.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
            intent.setClass(SettleOrderActivity.this, ScanCodeBySumMiActivity.class);
        }else {
            intent.setClass(SettleOrderActivity.this, ScanCodeByZXingActivity.class);
        }
        startActivityForResult(intent, REQUEST_CODE);
    }


    private void validateAnyWherePaytStatus() {
        // 查询支付状态
        if (mTimer == null) {
            mTimer = new Timer();
            doGetPayStatusTimer = true;
            doquery =true;
        }
        // Calling again while a timer exists schedules another task on the same timer; both share
        // the doquery gate, so still at most one request is in flight.
        if (mTimer != null && doGetPayStatusTimer) {
            ErrorListener errorListener = new ErrorListener() {
                @Override
                public void onError(NetWorkError netWorkError) {
                    Loading.cancel();
                    // A failed request only reopens the gate, so polling carries on at the next
                    // tick.
                    doquery =true;
                }
            };
            SuccessListener successListener = new SuccessListener() {
                @Override
                public void onSuccess(Object o) {
                    try {
                            GetPoResult result = (GetPoResult) o;
                            if (o != null) {
                                // Finishes only when ValidateUtil.validateEmpty reports false for
                                // the order code and the pay status equals the PAID code; any
                                // other reply keeps polling.
                                if (!ValidateUtil.validateEmpty(result.getPoCode()) && PayStatusEnum.PAID.getTypeCode().equals(result.getPayStatus())) {
                                    cancelTimer();
                                    goSettleSuccessActivity(result);
                                }
                            }
                    }catch (Exception e){
                    }
                    doquery =true;

                }
            };

            // Fires immediately and then every 3000 ms; with a 5-second request, the ticks at 3 s
            // skip, the reply at 5 s reopens the gate and the tick at 6 s sends the next query.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if(!doquery){
                        return;
                    }
                    doquery =false;
                    CheckOrderBusiness.shareInstance().checkPaidOrderToGetPoResult(poResult.getTxKeyid(), successListener, errorListener);
                }
            }, 0, 3000);
        }
    }

    private void goSettleSuccessActivity(GetPoResult result) {
        Intent intent= new Intent(SettleOrderActivity.this,SettleSuccessActivity.class);
        intent.putExtra("GetPoResult",result);
        // The polled paid order, not the locally held poResult, is passed to the success screen.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }



    private void getPayWay() {
        paymentBusiness.getPayWay(new SuccessListener<CasherPayMethodResult>() {
            @Override
            public void onSuccess(CasherPayMethodResult result) {
                if (result != null) {
                    // Scans cash methods in order, greying cash for each non-"013" entry until
                    // "013" is found; for codes ["011","013"] the first pass greys cash and the
                    // second enables it and stops. A null or empty list leaves cash as laid out.
                    if (result.getCashPayWayInfos() != null && result.getCashPayWayInfos().size() > 0) {
                        for (CustomPayWayInfo customPayWayInfo : result.getCashPayWayInfos()){
                            if ("013".equals(customPayWayInfo.getGateWayCode())){
                                cashPayInfo = customPayWayInfo;
                                iv_cash.setImageResource(R.drawable.paycash);
                                ll_cash.setClickable(true);
                                ll_cash.setEnabled(true);
                                break;
                            }else {
                                iv_cash.setImageResource(R.drawable.pay01gray);
                                ll_cash.setClickable(false);
                                ll_cash.setEnabled(false);
                            }
                        }
                    }
                    if (result.getGateWayPayInfos() != null && result.getGateWayPayInfos().size() > 0) {
                        // Appends to the list the adapter already holds, so the server's gateways
                        // show in a four-column vertical staggered grid.
                        gateWayPayInfos.addAll(result.getGateWayPayInfos());
                        gateWayAdapter.setGateWayPayInfos(gateWayPayInfos);
                        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context,4);
                        mLayoutManager= new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL);
                        rcyPayway.setLayoutManager(mLayoutManager);
                        rcyPayway.setAdapter(gateWayAdapter);

                    }
                    // Only whether other-pay methods exist matters; a single sentinel entry stands
                    // for all of them.
                    if (result.getOtherPayWayInfos() != null && result.getOtherPayWayInfos().size() > 0) {
                        otherPayWayInfo = new GateWayPayInfo();
                        otherPayWayInfo.setGateWayName(otherpay);
                        gateWayPayInfos.add(otherPayWayInfo);
                        gateWayAdapter.notifyDataSetChanged();
                    }
                    // Each of the fixed pay tiles is enabled with its coloured icon or disabled
                    // with a grey one, driven by its status flag in the result.
                    if (result.isNfcPayStatus()) {
                        iv_storedCard.setImageResource(R.drawable.paycard);
                        ll_storeValue.setClickable(true);
                        ll_storeValue.setEnabled(true);
                    } else {
                        iv_storedCard.setImageResource(R.drawable.pay02gray);
                        ll_storeValue.setClickable(false);
                        ll_storeValue.setEnabled(false);
                    }
                    if (result.isAnywherePayStatus()) {
                        iv_anyWhere.setImageResource(R.drawable.pay_03);
                        ll_anywhere.setClickable(true);
                        ll_anywhere.setEnabled(true);
                    } else {
                        iv_anyWhere.setImageResource(R.drawable.pay03_grey);
                        ll_anywhere.setClickable(false);
                        ll_anywhere.setEnabled(false);
                    }
                    if (result.isCipherPayStatus()) {
                        iv_cipherPay.setImageResource(R.drawable.icon_cipher);
                        ll_cipher.setClickable(true);
                        ll_cipher.setEnabled(true);
                    } else {
                        iv_cipherPay.setImageResource(R.drawable.pay07gray);
                        ll_cipher.setClickable(false);
                        ll_cipher.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     *
     * 查询账单信息
     *
     */
    public void getSettlePoResult() {
            CheckOrderBusiness.shareInstance().checkYoShopOrderInfo(poResult.getTxKeyid(), new SuccessListener<GetPoResult>() {
                @Override
                public void onSuccess(GetPoResult result) {
                    if (result != null) {
                        poResult = result;
                    }

                }
            });
    }

    /**
     *
     * 编辑订单
     *
     */
    @OnClick(R.id.tv_edit_order)
    protected void editOrderClick() {
        if(ButtonUtil.isFastClick()){
            // Coming from the change-order page, finishing returns there instead of opening a
            // second edit screen.
            if(changeOrderPage){
                finish();
            }else {
                Intent msgIntent = new Intent(SettleOrderActivity.this, ChangeOrderActivity.class);
                msgIntent.putExtra("txKeyid", poResult.getTxKeyid());
                msgIntent.putExtra("takeawayOrder", takeawayOrder);
                msgIntent.putExtra("pushSettleOrder", true);
                // Request code 1 sends the edited order back through the non-REQUEST_CODE branch
                // of onActivityResult.
                startActivityForResult(msgIntent, 1);
            }
        }

    }

    /**
     *
     * 账单打印
     *
     */
    @OnClick(R.id.tv_billPrint)
    protected void billPrintClick() {
        // YOMO asks the server for printable bill data using the small-ticket printer's language
        // and model; other platforms print locally from poResult. Print outcome callbacks take no
        // action in either case.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
            //获取通用小票打印机设置
            PrinterSettingBean smallTicketPrinterSetting = PrinterSettingBusiness.shareInstance().getSmallTicketPrinterSetting();
            UsbPrinterInfo usbPrinterInfo = new UsbPrinterInfo();
            usbPrinterInfo.setBillStatus(true);//设置是否为账单打印
            usbPrinterInfo.setLang(smallTicketPrinterSetting.getPrintLanguage());//设置打印机语言
            usbPrinterInfo.setPrinterModel(smallTicketPrinterSetting.getPrintType());//设置打印机种类
            BillPrinterBusiness.shareInstance().billPrinter(poResult.getTxKeyid(), usbPrinterInfo, new SuccessListener<PrintDataResult>() {
                @Override
                public void onSuccess(PrintDataResult result) {
                    PrintUtil.getInstance().startAsynncTaskAddOrderPrint(result.getPrintData(), new UiExecute() {
                        @Override
                        public void onsucess() {

                        }

                        @Override
                        public void onfailed() {

                        }
                    });
                }
            });
        } else {
            PrintUtil.getInstance().startAsynncTaskBillPrint(poResult, new UiExecute() {
                @Override
                public void onsucess() {

                }

                @Override
                public void onfailed() {
                }
            });
        }
    }

    /**
     *
     * 追加订单
     *
     */
    @OnClick(R.id.tv_addOrder)
    protected void addOrderClick() {
        if(ButtonUtil.isFastClick()){
            // The order is passed under the lowercase key "getPoResult", unlike the "GetPoResult"
            // key used by the pay screens.
            Intent intent = new Intent(SettleOrderActivity.this,SetOrderActivity.class);
            intent.putExtra("getPoResult",poResult);
            intent.putExtra("takeawayOrder",takeawayOrder);
            startActivity(intent);
        }
    }

    /**
     *
     * 费用明细
     *
     */
    @OnClick(R.id.tv_fee_detail)
    protected void feeDetailOnClik() {
        if(ButtonUtil.isFastClick()){
            AlertView.showFeeDetailDialogView(poResult);
        }
    }
    /**
     * Nulling the field lets validateAnyWherePaytStatus build a fresh Timer, since a cancelled
     * java.util.Timer rejects new tasks.
     */
    private void cancelTimer() {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
