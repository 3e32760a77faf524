/*
 * Printer settings screen: it chooses the print language, toggles QR code printing and opens the
 * screens that add or manage smart and network printers. onCreate reads merchantName, loads the
 * saved authorization flag and asks how many simple printers exist, then builds the language list
 * and reads the server's current language. The two network printer buttons are shown or hidden
 * from isAuthPrint and the printer count in getNetPrinterSize, and also from onActivityResult and
 * from the static isAdd flag read in onRestart. A chosen language is sent to the server and, only
 * on success, shown in the label and copied into the local small-ticket printer setting.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.BaseApplication;
import com.zalvonor.baselibrary.constants.LanguageEnum;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.localbean.AuthorizePrintMerchantBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.info.LanguageInfo;
import com.zalvonor.common.wsbean.result.CloudPrinterResult;
import com.zalvonor.common.wsbean.result.CloudPrinterSetResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.PrintLanguageAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CloudPrinterBusiness;
import com.zalvonor.management.business.PrinterSettingBusiness;
import com.zalvonor.common.localstore.localbean.PrinterSettingBean;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.PopupWindowSpinner;
import com.zalvonor.view.SwitchButton;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

public class PrinterManageActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance; it is set through setAdd and read and reset in
     * onRestart.
     */
    public static boolean isAdd;
    @BindView(R.id.btn_printQRCode)
    SwitchButton btnPrintQRCode;
    /**
     * A new popup is made on each open, but lv_spinner and myView are made once in initLanguage,
     * so initLanguage must run before the first openPopupWindow.
     */
    private PopupWindowSpinner popSpinner;
    private ListView lv_spinner;
    @BindView(R.id.img_add_printer)
    ImageView btn_add_printer;
    @BindView(R.id.img_mannage_printer)
    ImageView btn_manage_printer;
    @BindView(R.id.txt_language_label)
    TextView txt_language_label;
    @BindView(R.id.layout_language)
    LinearLayout layout_language;
    @BindView(R.id.rl_print_qrcode)
    RelativeLayout rlPrintQrcode;
    @BindView(R.id.img_add_printerCode)
    ImageView btn_add_printerCode;
    @BindView(R.id.img_manage_simple)
    ImageView ivManageNetPrinter;
    @BindView(R.id.iv_add_netPrinter)
    ImageView ivAddNetPrinter;

    private View myView;
    private List<LanguageInfo> languageInfos;
    private PrintLanguageAdapter adapter;

    /**
     * Both this field and cloudPrinterBusiness come from shareInstance(); this one serves the wifi
     * check and the language calls, and the other serves the authorization record and the printer
     * lookups.
     */
    private CloudPrinterBusiness business = CloudPrinterBusiness.shareInstance();
    private CloudPrinterBusiness cloudPrinterBusiness = CloudPrinterBusiness.shareInstance();
    private String merchantName;
    /**
     * Read from the saved authorization record in getDatas and replaced by the result of
     * PrintAuthorizeActivity; while it is true the network printer buttons stay visible whatever
     * the printer count.
     */
    private boolean isAuthPrint;
    /**
     * Set when no network printers are found and passed on to PrintAuthorizeActivity. It is set
     * back to false when a later lookup finds printers.
     */
    private boolean noPrinter = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_manage);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled: request code 0 comes from doPrintCode and 1 from
        // doManageIntelSimplePrinter.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (data != null) {
                        // The saved record gets the returned status and is stored again; with no
                        // saved record only the field changes.
                        AuthorizePrintMerchantBean authMerchant = cloudPrinterBusiness.getAuthMerchant();
                        isAuthPrint = data.getBooleanExtra("isAuthPrint", false);
                        if (authMerchant != null) {
                            authMerchant.setAuthStatus(isAuthPrint);
                            cloudPrinterBusiness.saveAuthMerchant(authMerchant);
                        }
                    }
                    // The printer count is queried again even when no data came back, so the
                    // buttons reflect the current state.
                    getNetPrinterSize();
                    break;
                case 1:
                    if (data != null) {
                        // A missing extra counts as 0, which hides both buttons when isAuthPrint
                        // is false. With dataSize 2 they stay as they are.
                        int dataSize = data.getIntExtra("dataSize", 0);
                        if (!isAuthPrint && dataSize == 0) {
                            ivManageNetPrinter.setVisibility(View.GONE);
                            ivAddNetPrinter.setVisibility(View.GONE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag shows the buttons at most once and is cleared after every restart, whether it
        // was set or not.
        if (isAdd) {
            ivManageNetPrinter.setVisibility(View.VISIBLE);
            ivAddNetPrinter.setVisibility(View.VISIBLE);
        }
        isAdd = false;
    }

    @Override
    protected void initProperty() {
    }

    @Override
    protected void getIntentParamers() {
        merchantName = getIntent().getStringExtra("merchantName");
    }

    @Override
    protected void getDatas() {
        AuthorizePrintMerchantBean authMerchant = cloudPrinterBusiness.getAuthMerchant();
        // With no saved record, isAuthPrint keeps its default of false.
        if (authMerchant != null) {
            isAuthPrint = authMerchant.isAuthStatus();
        }
        getNetPrinterSize();
    }

    @Override
    protected void initViewValue() {
        initLanguage();
        // The QR code row appears only on this platform. The saved flag is applied before
        // printQRCodeClick attaches the listener, so setting the initial state does not write the
        // flag back.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
            rlPrintQrcode.setVisibility(View.VISIBLE);
            btnPrintQRCode.setChecked(LocalParamers.shareInstance().getPrintQrCodeFlag());
            printQRCodeClick();
        }
    }

    @OnClick(R.id.layout_language)
    public void doSelectLanguage() {
        openPopupWindow();
    }

    @OnClick(R.id.img_add_printerCode)
    public void doPrintCode() {
        // Navigation happens only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(this, PrintAuthorizeActivity.class);
            intent.putExtra("merchantName", merchantName);
            intent.putExtra("noPrinter",noPrinter);
            // Request code 0 sends the result to the authorization branch of onActivityResult.
            startActivityForResult(intent, 0);
        }
    }

    @OnClick(R.id.img_add_printer)
    public void doAddIntelPrinter() {
        // The button stays disabled until either callback enables it again, so a second wifi check
        // cannot start while one is pending.
        btn_add_printer.setClickable(false);
        business.checkMertWifi(new SuccessListener<CloudPrinterSetResult>() {
            @Override
            public void onSuccess(CloudPrinterSetResult result) {
                btn_add_printer.setClickable(true);
                // If either the wifi name or the password is an empty string, a tip is shown and
                // the add screen is not opened.
                if ("".equals(result.getWifiName()) || "".equals(result.getWifiPwd())) {
                    AlertView.showTipsDialog(getString(R.string.unSetMerchantWifi));
                    return;
                }
                Intent intent = new Intent(PrinterManageActivity.this, AddIntelPrinterActivity.class);

                intent.putExtra("printerSet", result);
                startActivity(intent);
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError e) {
                btn_add_printer.setClickable(true);
                AlertView.showConfirmDialog(getString(R.string.requestFail), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        // On API levels above 10 the general settings screen opens; otherwise the
                        // wireless settings screen opens.
                        if (Build.VERSION.SDK_INT > 10) {
                            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                        } else {
                            startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
                        }
                    }
                });

            }
        });
    }

    @OnClick(R.id.img_mannage_printer)
    public void doManageIntelPrinter() {
        if (ButtonUtil.isFastClick()) {
            startActivity(new Intent(PrinterManageActivity.this, PrinterDetailActivity.class));
        }
    }

    @OnClick(R.id.img_manage_simple)
    public void doManageIntelSimplePrinter() {
        if (ButtonUtil.isFastClick()) {
            // Request code 1 routes the returned dataSize to onActivityResult.
            startActivityForResult(new Intent(PrinterManageActivity.this
                    , PrinterSimpleDetailActivity.class), 1);
        }
    }

    @OnClick(R.id.iv_add_netPrinter)
    public void addNetPrinterClick() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(this, AddNetPrinterActivity.class);
            // setFlags replaces any flags already on the intent with this one.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }

    public void printQRCodeClick() {
        btnPrintQRCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change of the switch is saved at once, with no confirmation.
                LocalParamers.shareInstance().savePrintQrCodeFlag(isChecked);
            }
        });
    }

    private void openPopupWindow() {
        popSpinner = new PopupWindowSpinner(this, myView);
        popSpinner.showPopupWindow(layout_language);

        // The item listener is replaced each time the popup opens.
        lv_spinner.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LanguageInfo languageInfo = languageInfos.get(position);
                // Choosing the language already shown in the label sends no request; the popup
                // closes either way.
                if (languageInfos != null && !languageInfo.getLanguage().equals(txt_language_label.getText())) {
                    submitPrintLanguage(languageInfos.get(position), true);
                }
                popSpinner.dismiss();
            }
        });
    }

    private void submitPrintLanguage(final LanguageInfo selectLanguage, final boolean isShowTips) {
        // With no merchant code or no language, a failure toast is shown and no request is sent.
        String businessId = LocalParamers.shareInstance().getMertCode();
        if (businessId == null || selectLanguage == null) {
            ToastView.show(getString(R.string.edit_failed));
            return;
        }
        business.updateLanguage(businessId, selectLanguage.getLanguageCode(),
                new SuccessListener<YPRestResult>() {
                    @Override
                    public void onSuccess(YPRestResult result) {
                        // Label and local setting change only after the server accepts the update;
                        // a failed request leaves both unchanged.
                        txt_language_label.setText(selectLanguage.getLanguage());
                        setPrinterBean(selectLanguage.getLanguageCode());
                        if (isShowTips) {
                            ToastView.show(getString(R.string.edit_successfully));
                        }
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(NetWorkError e) {
                        ToastView.show(getString(R.string.edit_failed));
                    }
                });
    }

    private void initLanguage() {
        // The order matters: submitDefaultPrintLanguage picks entries by index 0, 1 and 2, and the
        // adapter shows them in this order.
        languageInfos = new ArrayList<LanguageInfo>();
        languageInfos.add(new LanguageInfo("\u7b80\u4f53\u4e2d\u6587", "zh-CN"));
        languageInfos.add(new LanguageInfo("\u7e41\u9ad4\u4e2d\u6587", "zh-TW"));
        languageInfos.add(new LanguageInfo("English", "en-US"));
        // The request is asynchronous, so the adapter and popup view below are built without
        // waiting for it.
        business.getPrintLanguage(new SuccessListener<CloudPrinterResult>() {
            @Override
            public void onSuccess(CloudPrinterResult result) {
                // A null result or a null or empty server language pushes the device language as
                // the default. A code matching none of the three leaves the label as it is.
                if (result == null || result.getPrinterLanguage() == null
                        || "".equals(result.getPrinterLanguage())) {
                    submitDefaultPrintLanguage();
                    return;
                }
                for (LanguageInfo languageInfo : languageInfos) {
                    if (languageInfo.getLanguageCode().equals(result.getPrinterLanguage())) {
                        txt_language_label.setText(languageInfo.getLanguage());
                        setPrinterBean(languageInfo.getLanguageCode());
                        return;
                    }
                }
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError e) {
                submitDefaultPrintLanguage();
            }
        });


        // The adapter wraps the same list that onItemClick indexes, so a list position maps
        // straight to a LanguageInfo.
        adapter = new PrintLanguageAdapter(languageInfos);
        myView = this.getLayoutInflater().inflate(R.layout.popup_window_spinner, null);
        lv_spinner = (ListView) myView.findViewById(R.id.listview_spinner);
        lv_spinner.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void submitDefaultPrintLanguage() {
        // Maps the device language to an index in languageInfos, for example TW to index 1 and so
        // to "zh-TW"; any language not matched falls back to index 0. No success toast is shown.
        if (BaseApplication.getInstance().getLocalLanguage() == LanguageEnum.CN) {
            submitPrintLanguage(languageInfos.get(0), false);
        } else if (BaseApplication.getInstance().getLocalLanguage() == LanguageEnum.TW) {
            submitPrintLanguage(languageInfos.get(1), false);
        } else if (CommonApplication.getInstance().getLocalLanguage() == LanguageEnum.US) {
            submitPrintLanguage(languageInfos.get(2), false);
        } else {
            submitPrintLanguage(languageInfos.get(0), false);
        }
    }

    private void setPrinterBean(String printLanguage) {
        // An empty code is ignored, so the saved setting is never set to an empty language.
        if (ValidateUtil.validateEmpty(printLanguage)) {
            return;
        }
        // The language is stored only if a small-ticket printer setting is already saved locally.
        PrinterSettingBean settingInfo = PrinterSettingBusiness.shareInstance().getSmallTicketPrinterSetting();
        if (settingInfo != null) {
            settingInfo.setPrintLanguage(printLanguage);
            PrinterSettingBusiness.shareInstance().savePrinterSetting(settingInfo);
        }
    }

    private void getNetPrinterSize() {
        cloudPrinterBusiness.getSimplePrinters(new SuccessListener<CloudPrinterResult>() {
            @Override
            public void onSuccess(CloudPrinterResult result) {
                // With authorization both buttons show whatever the count, and noPrinter keeps its
                // last value.
                if (isAuthPrint) {
                    ivManageNetPrinter.setVisibility(View.VISIBLE);
                    ivAddNetPrinter.setVisibility(View.VISIBLE);
                } else {
                    // Unauthorized with a null result or an empty list, for example 0 printers:
                    // both buttons are hidden and noPrinter becomes true, which is passed on by
                    // the next doPrintCode.
                    if (result != null && result.getPrinters().size() > 0) {
                        noPrinter = false;
                        ivManageNetPrinter.setVisibility(View.VISIBLE);
                        ivAddNetPrinter.setVisibility(View.VISIBLE);
                    } else {
                        noPrinter = true;
                        ivManageNetPrinter.setVisibility(View.GONE);
                        ivAddNetPrinter.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Sets the shared static flag that onRestart reads; it affects the next restart of any
     * instance.
     */
    public static void setAdd(boolean isAdd) {
        PrinterManageActivity.isAdd = isAdd;
    }
}
