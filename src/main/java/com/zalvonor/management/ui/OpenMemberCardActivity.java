/*
 * Loads the merchant's member-card terms and shows the card name and the rights, as HTML, in a
 * RichEditor. On confirm it sends the terms, with the edited rights, to open the service. Both
 * requests show the shared Loading indicator and cancel it on success or on error, and an error's
 * message is toasted. The reply to the open request decides the dialog text, and confirming the
 * dialog closes the screen.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.info.MertVipCardTermsInfo;
import com.zalvonor.common.wsbean.result.BillPaymentResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoPointCardBussiness;
import com.zalvonor.management.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

import jp.wasabeef.richeditor.RichEditor;

/**
 * 开通会员卡服务：显示会员卡名称和会员权益（可编辑），确认后以这些条款开通服务。
 * A bill that comes back with an amount is shown to the merchant; it is paid outside this app.
 */
public class OpenMemberCardActivity extends BaseActivity {

    @BindView(R.id.tv_cardname)
    TextView tv_cardname;
    @BindView(R.id.rd_rights)
    RichEditor rd_rights;
    @BindView(R.id.confirm)
    TextView tv_confirm;

    /**
     * The shared business singleton used for both the terms request and the open request.
     */
    private YoPointCardBussiness business = YoPointCardBussiness.shareInstance();
    /**
     * Null until the terms reply arrives; until then confirm is ignored.
     */
    private MertVipCardTermsInfo termsInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_member_card);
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

    }

    @Override
    protected void getDatas() {
        // Shown before the request and cancelled in both listeners, so it closes whatever the
        // outcome.
        Loading.show();
        business.getMerchantVipcardTerms(new SuccessListener<MertVipCardTermsInfo>() {
            @Override
            public void onSuccess(MertVipCardTermsInfo info) {
                Loading.cancel();
                // A merchant without terms yet starts from empty ones.
                termsInfo = info != null ? info : new MertVipCardTermsInfo();
                // The card name is only displayed; the name inside termsInfo is sent back exactly
                // as loaded.
                tv_cardname.setText(termsInfo.getCardName());
                // The rights are HTML, so they go into the editor with setHtml rather than as
                // plain text.
                rd_rights.setHtml(termsInfo.getRights());
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                Loading.cancel();
                // On failure termsInfo stays null, so confirm does nothing.
                ToastView.showFaild(error.getErrorMessage());
            }
        });
    }

    @Override
    protected void initViewValue() {

    }

    /**
     * 确认开通：条款里的权益取编辑器的内容
     */
    @OnClick(R.id.confirm)
    public void doOpenVicCard(View view) {
        if (!ButtonUtil.isFastClick() || termsInfo == null) {
            return;
        }
        // The editor's current HTML replaces the loaded rights, so what was edited on screen is
        // what gets sent.
        termsInfo.setRights(rd_rights.getHtml());
        Loading.show();
        business.openVipCardService(termsInfo, new SuccessListener<BillPaymentResult>() {
            @Override
            public void onSuccess(BillPaymentResult bill) {
                Loading.cancel();
                String tips = getString(R.string.openMemberCard_opened);
                // A bill with a non-empty amount replaces the message: for example, currency "USD"
                // and amount "10" give the pay-tips text followed by " USD 10". Otherwise the
                // plain opened message is shown.
                if (bill != null && !ValidateUtil.validateEmpty(bill.getAmount())) {
                    tips = getString(R.string.openMemberCard_payTips) + " " + bill.getCurrency() + " " + bill.getAmount();
                }
                // The screen closes only when the dialog is confirmed.
                AlertView.showTipsDialog(tips, new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        finish();
                    }
                });
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                Loading.cancel();
                ToastView.showFaild(error.getErrorMessage());
            }
        });
    }

    @OnClick(R.id.ll_parent)
    public void doParentsClick(View view) {
        // Tapping the background hides the soft keyboard, using the tapped view's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The cover over the rights text hands the tap to the editor.
     */
    @OnClick(R.id.view)
    public void viewClick(View view) {
        // focusEditor moves the input focus into the editor so the rights can be typed.
        rd_rights.focusEditor();
    }
}
