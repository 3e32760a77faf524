/*
 * Shows a fetched purchase order and lets the operator pay it from a stored-value card whose
 * number is typed, scanned or received by broadcast. onCreate binds views, then registers a
 * barcode receiver and reads the order from the intent before initViewValue fills the header, so
 * the order must arrive as the GetPoResult extra. Whichever way it arrives, the card number lands
 * in et_cardNo. Balance lookups write into tvBalance, and confirm sends that shown balance with
 * the colon-free card number and the order key to the payment call. A paid order is then re-read
 * by its key and handed to the success screen.
 */
package com.zalvonor.management.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.RefillCardPayInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.GetRefillCardResult;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CheckOrderBusiness;
import com.zalvonor.management.business.NFCBusiness;
import com.zalvonor.management.business.PaymentBusiness;
import com.zalvonor.management.ui.scan.summiscan.RefillCardQueryBySunMiActivity;
import com.zalvonor.management.ui.scan.zxingscan.RefillCardQueryByZXingActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class StoreValuePayActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{


    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;
    @BindView(R.id.tv_tableNo)
    TextView tvTableNo;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_currcen)
    TextView tvCurrcen;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.et_cardNo)
    EditText et_cardNo;
    @BindView(R.id.ll_scan)
    LinearLayout ll_scan;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_cur)
    TextView tv_cur;

    /**
     * Read from the launching intent in getIntentParamers and used by initViewValue and the
     * payment call, so the extra is required.
     */
    private GetPoResult poResult;
    /**
     * Last card number with colons removed, e.g. "04:A1:9F" becomes "04A19F"; set by the
     * broadcast, the search and confirm clicks, and the scan result.
     */
    private String nfcnum;


    private PaymentBusiness paymentBusiness = PaymentBusiness.shareInstance();

    private NFCBusiness nfcBusiness =NFCBusiness.shareInstance();
    /**
     * Request code passed to EasyPermissions for the camera-and-location request.
     */
    private final int REQUESTPERMISSION_SCAN = 1;

    /**
     * Request code for the scan activity; onActivityResult only reads results carrying this code.
     */
    private final int REQUEST_CODE = 1;
    /**
     * Receives card numbers sent as the "barCode" extra of a RECEIVE_BARCODE broadcast; registered
     * in getIntentParamers and unregistered in onDestroy.
     */
    BroadcastReceiver barCodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String barCode = intent.getStringExtra("barCode");
            // Clearing first makes the text watcher hide the search button and blank the old
            // balance before the new number is shown.
            et_cardNo.setText("");
            et_cardNo.setText(barCode);
            // Only a non-empty code triggers a lookup; the stored number drops colons while the
            // field keeps the code as received.
            if (!ValidateUtil.validateEmpty(barCode)){
                nfcnum = barCode.replaceAll(":","");
                getNFCardBalance(nfcnum);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storevaluepay);
        ButterKnife.bind(this);
        // The order matters: views are bound before getDatas attaches the text watcher, and
        // getIntentParamers loads poResult before initViewValue reads it.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }


    @Override
    protected void onDestroy() {
        try {
            // Unregistering a receiver that is not registered throws, so the exception is caught
            // to let the activity still finish destroying.
            unregisterReceiver(barCodeReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void getIntentParamers() {
        IntentFilter intentFilter = new IntentFilter("RECEIVE_BARCODE");
        registerReceiver(barCodeReceiver,intentFilter);
        Intent intent = getIntent();
        poResult = (GetPoResult) intent.getSerializableExtra("GetPoResult");
    }

    @Override
    protected void getDatas() {
        initDatas();
    }

    @Override
    protected void initViewValue() {
        tvOrderTime.setText(poResult.getPoDate());
        tvOrderNo.setText(poResult.getPoCode());
        tvAmount.setText(poResult.getPoAmt());
        tvCurrcen.setText(poResult.getMtCurCode());
        tv_cur.setText(poResult.getMtCurCode());
        // An order with no table name is shown with the takeaway/delivery label instead of a
        // table.
        if (ValidateUtil.validateEmpty(poResult.getTableName()))
            tvTableNo.setText(getString(R.string.takeaway_delivery));
        else
            tvTableNo.setText(poResult.getTableName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, with another request code, or not RESULT_OK are ignored, leaving
        // the balance and card number as they were.
        if(data!=null) {
            if (requestCode == REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    String cashValue  = data.getStringExtra("cashValue");//当前卡内余额
                    String checkCode  = data.getStringExtra("checkCode");
                    tvBalance.setText(cashValue);
                    et_cardNo.setText(checkCode);
                    // The returned checkCode is stored as is, without the colon removal applied on
                    // the other input paths.
                    nfcnum = checkCode;
                }
            }
        }

    }

    @OnClick(R.id.tv_confirm)
    public void doConfirmClick(){
        // An empty card field shows a tip and stops before any network call.
        if (ValidateUtil.validateEmpty(et_cardNo)) {
            ToastView.show(getString(R.string.nfc_tip3));
            return;
        }
        // The payment is sent only when isFastClick returns true; otherwise the tap does nothing.
        if (ButtonUtil.isFastClick()) {
            RefillCardPayInfo info = new RefillCardPayInfo();
            info.setMemberCode(LocalParamers.shareInstance().getMertCode());
            // Re-reads the field rather than reusing nfcnum, so the number currently shown is the
            // one paid.
            nfcnum = et_cardNo.getText().toString().trim().replaceAll(":","");
            info.setRefillcode(nfcnum);
            // The amount sent is the balance text currently shown in tvBalance, not the order
            // amount in tvAmount.
            info.setTxvalue(tvBalance.getText().toString());
            info.setOrderHeaderKeyid(poResult.getTxKeyid());
            info.setAuthToken(LocalParamers.shareInstance().getAuthToken());
            paymentBusiness.nfCardPay(info, new SuccessListener<YoShopOrderResult>() {
                @Override
                public void onSuccess(YoShopOrderResult result) {
                    // A null payment reply stops here; only a non-null reply leads to re-reading
                    // the order by its key.
                    if (result != null) {
                       CheckOrderBusiness.shareInstance().checkPaidOrderToGetPoResult(poResult.getTxKeyid(), new SuccessListener<GetPoResult>() {
                            @Override
                            public void onSuccess(GetPoResult result) {
                                goSettleSuccessActivity(result);
                           }
                       });

                    }
                }
            });
        }
    }

    private void goSettleSuccessActivity(GetPoResult result) {
        Intent intent = new Intent(StoreValuePayActivity.this, SettleSuccessActivity.class);
        intent.putExtra("GetPoResult",result);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
        // finish removes this screen, so going back from the success screen does not return to the
        // payment form.
        finish();
    }

    @OnClick(R.id.ll_scan)
    public void doScanClick() {
        if (ButtonUtil.isFastClick()) {
            // Runtime permission checks apply from API 23 (M); older versions grant permissions at
            // install and go straight to the scanner.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] mPermissionList = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
                if (EasyPermissions.hasPermissions(BaseActivity.context, mPermissionList)) {
                    doStoreValueOperate();
                }else {
                    // The user's answer arrives through onPermissionsGranted or
                    // onPermissionsDenied.
                    EasyPermissions.requestPermissions(BaseActivity.context, getString(R.string.permission_tip),
                            REQUESTPERMISSION_SCAN, mPermissionList);
                }
            } else {
                doStoreValueOperate();
            }
        }

    }

    private void doStoreValueOperate() {
        Intent it = new Intent();
        // Picks the scanner screen by build platform; its result is read in onActivityResult under
        // REQUEST_CODE.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOPOINT) {
            it = new Intent(this, RefillCardQueryByZXingActivity.class);
        }else if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
            it = new Intent(this, RefillCardQueryBySunMiActivity.class);
        }
        startActivityForResult(it,REQUEST_CODE);
    }

    @OnClick(R.id.tv_search)
    public void getNFCardBalanceClick(){
        if (ButtonUtil.isFastClick()) {
            // An empty field does nothing; otherwise the colon-free number is looked up and
            // remembered.
            if (!ValidateUtil.validateEmpty(et_cardNo)) {
                nfcnum = et_cardNo.getText().toString().trim().replaceAll(":","");
                getNFCardBalance(nfcnum);
            }
        }
    }

    private void initDatas() {
        et_cardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search button shows only while there is text; clearing the field also blanks
                // the balance.
                if (!ValidateUtil.validateEmpty(et_cardNo)) {
                    tv_search.setVisibility(View.VISIBLE);
                }else{
                    tv_search.setVisibility(View.GONE);
                    tvBalance.setText("");
                }
            }
        });
    }
    private  void getNFCardBalance(String nfcNum){
        nfcBusiness.getNFCInfo(nfcNum, new SuccessListener<GetRefillCardResult>() {
            @Override
            public void onSuccess(GetRefillCardResult result) {
                //卡余额
                if (result!=null){
                    // An empty balance string displays as "0.00"; a null result leaves the
                    // previous balance in place.
                    if ("".equals(result.getBlValue())) {
                        tvBalance.setText("0.00");
                    }else {
                        tvBalance.setText(result.getBlValue());
                    }
                }
            }
        });
    }
    //隐藏键盘
    @OnClick(R.id.layout_parent)
    public void hideKeyboardClick(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard with no extra conditions; the window token comes from the
        // clicked view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * EasyPermission的库来处理权限的回调
     * @param requestCode
     * @param permissions
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissions) {
        // Rechecks both permissions because this callback can report only part of the requested
        // set; the scanner opens only when camera and location are both granted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)) {
            doStoreValueOperate();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> permissions) {
        // Any denial points the user to the app settings with a rationale text, whichever
        // permission was refused.
        new AppSettingsDialog.Builder(this).setRationale(getString(R.string.permission_tip1)).build().show();
    }
}
