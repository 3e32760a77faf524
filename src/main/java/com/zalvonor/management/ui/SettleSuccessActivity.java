/*
 * Shows the result of a settled order and, on one platform, prints a customer receipt. onCreate
 * sets restored, binds the views, reads the order, and optional change, from the intent, then
 * fills the views from them. That order is required: the intent step uses restored and the bound
 * views, and initViewValue needs poResult. When the platform is PLATFORM_YOMO and the activity is
 * not being recreated, it fetches receipt print data by the order's transaction key and passes it
 * to PrintUtil for asynchronous printing. Both the confirm button and Back finish this screen and
 * return to MerchantManageActivity.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.UsbPrinterInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.PrintDataResult;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CustomerPtringterBusiness;
import com.zalvonor.management.business.PrinterSettingBusiness;
import com.zalvonor.common.localstore.localbean.PrinterSettingBean;
import com.zalvonor.management.print.printerface.UiExecute;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.PrintUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.Date;

public class SettleSuccessActivity extends BaseActivity{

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
    @BindView(R.id.tv_changeTitle)
    TextView tv_changeTitle;
    @BindView(R.id.ll_giveChange)
    LinearLayout ll_giveChange;
    @BindView(R.id.tv_change_cur)
    TextView tv_change_cur;
    @BindView(R.id.tv_change)
    TextView tv_change;
    /**
     * Taken from the "GetPoResult" extra. initViewValue and the print request read it without a
     * null check, so the extra must be present.
     */
    private GetPoResult poResult;
    /**
     * Set only on the change path of getIntentParamers. Otherwise it stays null, and tv_change
     * shows no text.
     */
    private String giveChange;
    /**
     * True when onCreate gets a saved state, that is, when the activity is recreated.
     */
    private boolean restored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before getIntentParamers, which checks it to decide whether to print.
        restored = savedInstanceState != null;
        setContentView(R.layout.activity_settlesuccess);
        // Views must be bound before getIntentParamers, which may change their visibility.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {
        // Compares the whole flags value with 2, so an intent that carries 2 plus any other flag
        // bit goes to the else branch.
        if(2 == getIntent().getFlags()){
            giveChange = getIntent().getStringExtra("giveChange");
            poResult = (GetPoResult) getIntent().getSerializableExtra("GetPoResult");
            tv_changeTitle.setVisibility(View.VISIBLE);
            ll_giveChange.setVisibility(View.VISIBLE);
        }else{
            poResult = (GetPoResult) getIntent().getSerializableExtra("GetPoResult");
        }
        Log.i("print","start========SettleSuccessActivity======"+new Date().toString());
        // The receipt is requested and printed only on the first creation, not when the activity
        // is recreated. Only the customer ticket is enabled; the language and printer model come from the
        // small-ticket printer setting.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO && !restored) {
            // The setting is used without a null check, so a small-ticket printer setting must
            // exist on this path.
            PrinterSettingBean printerSettingBean = PrinterSettingBusiness.shareInstance()
                    .getSmallTicketPrinterSetting();
            UsbPrinterInfo info = new UsbPrinterInfo();
            info.setBookingStatus(false);
            info.setCustomerStatus(true);
            info.setCheckProductStatus(false);
            info.setOrderVoucherStatus(false);
            info.setProduceStatus(false);
            info.setVoucherStatus(false);
            info.setLang( printerSettingBean.getPrintLanguage());
            info.setPrinterModel(printerSettingBean.getPrintType());
            info.setPrintQRCode(LocalParamers.shareInstance().getPrintQrCodeFlag());
            // Only a success listener is passed; on success the print data goes straight to the
            // printer task.
            CustomerPtringterBusiness.shareInstance().getCustomerPtringter(poResult.getTxKeyid(),info,new SuccessListener<PrintDataResult>() {
                @Override
                public void onSuccess(PrintDataResult printDataResult) {
                    // Both callbacks are empty, so the screen shows nothing whether printing
                    // succeeds or fails.
                    PrintUtil.getInstance().startAsynncTaskAddOrderPrint(printDataResult.getPrintData(), new UiExecute() {
                        @Override
                        public void onsucess() {

                        }

                        @Override
                        public void onfailed() {

                        }
                    });
                }
            });

        }
    }

    /**
     * Back goes to the merchant screen rather than to the settle screen underneath.
     */
    @Override
    public void onBackPressed() {
        goMerchantManageActivity();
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
        // An empty table name is shown as the takeaway label.
        if(ValidateUtil.validateEmpty(poResult.getTableName())){
            tvTableNo.setText(R.string.checkorder_takeaway);
        }else{
            tvTableNo.setText(poResult.getTableName());
        }
        // Filled even when the change row stays hidden.
        tv_change_cur.setText(poResult.getMtCurCode());
        tv_change.setText(giveChange);
    }

    @Override
    protected void getDatas() {

    }

    @OnClick(R.id.btn_confirm)
    public void doConfirmClick(){
        // The binding's listener is already debounced; navigation also depends on
        // ButtonUtil.isFastClick() returning true.
        if(ButtonUtil.isFastClick()){
            goMerchantManageActivity();
        }
    }

    private void goMerchantManageActivity() {
        Intent intent = new Intent(this, MerchantManageActivity.class);
        // If MerchantManageActivity is already in the task, CLEAR_TOP removes the activities above
        // it; finish() removes this one in any case.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
