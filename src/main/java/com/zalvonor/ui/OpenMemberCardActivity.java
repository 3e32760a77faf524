/*
 * Loads the merchant's membership card terms and shows the card name and an editable rich-text
 * rights section. On confirm it sends the terms, with the edited rights, to open the card service.
 * The bill that call returns is turned into a parameter map and handed to forwardPhoneGap under
 * the page name "person-consume". memberCode is read once in initProperty, so that must run before
 * getDatas and before any confirm. termsInfo stays null until the load succeeds, and confirm waits
 * on it.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.YoPointCardBussiness;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MertVipCardTermsInfo;
import com.zalvonor.common.wsbean.result.BillPaymentResult;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;

/**
 * 开通会员卡服务：显示会员卡名称和会员权益（可编辑），确认后以这些条款开通服务，费用在支付页面支付。
 */
public class OpenMemberCardActivity extends BaseActivity {

    @BindView(R.id.tv_cardname)
    TextView tv_cardname;
    @BindView(R.id.confirm)
    TextView ll_confirm;
    @BindView(R.id.rd_rights)
    RichEditor rd_rights;

    private YoPointCardBussiness business = YoPointCardBussiness.shareInstance();
    private MertVipCardTermsInfo termsInfo;
    /**
     * The merchant code from LocalParamers. It is used both to load the terms and as
     * app.memberCode for the payment page.
     */
    private String memberCode;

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
        memberCode = LocalParamers.shareInstance().getMertCode();
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {
        Loading.show();
        // Both listeners cancel the overlay shown just above. An error leaves termsInfo null,
        // which keeps the confirm button inert.
        business.getMerchantVipcardTerms(memberCode, new SuccessListener<MertVipCardTermsInfo>() {
            @Override
            public void onSuccess(MertVipCardTermsInfo info) {
                Loading.cancel();
                // A merchant without terms yet starts from empty ones.
                termsInfo = info != null ? info : new MertVipCardTermsInfo();
                tv_cardname.setText(termsInfo.getCardName());
                rd_rights.setHtml(termsInfo.getRights());
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                Loading.cancel();
                ToastView.showFaild(error.getErrorMessage());
            }
        });
    }

    @Override
    protected void initViewValue() {

    }

    /**
     * 确认开通：条款里的权益取编辑器的内容，返回的账单到支付页面支付
     */
    @OnClick(R.id.confirm)
    public void doOpenVicCard(View view) {
        // Same guard as the save elsewhere: nothing happens unless ButtonUtil.isFastClick()
        // returns true and the terms have loaded.
        if (!ButtonUtil.isFastClick() || termsInfo == null) {
            return;
        }
        termsInfo.setRights(rd_rights.getHtml());
        // On success the returned bill's number, type, amount and currency become the payment
        // page's parameters. This screen does not finish after forwarding.
        business.openVipCardService(termsInfo, new SuccessListener<BillPaymentResult>() {
            @Override
            public void onSuccess(BillPaymentResult result) {
                // Each key is prefixed with app.; the bill amount goes under app.yocashNum, and
                // app.apiTxKey is set to an empty value.
                Map<String, Object> param = new HashMap<>();
                param.put("app.memberCode", memberCode);
                param.put("app.billNo", result.getBillNo());
                param.put("app.billType", result.getBillType());
                param.put("app.yocashNum", result.getAmount());
                param.put("app.currency", result.getCurrency());
                param.put("app.apiTxKey", "");
                forwardPhoneGap("person-consume", param);
            }
        });
    }

    @OnClick(R.id.ll_parent)
    public void doParentsClick(View view) {
        // Tapping the background hides the soft keyboard for the tapped view's window.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The cover over the rights text hands the tap to the editor.
     */
    @OnClick(R.id.view)
    public void viewClick(View view) {
        rd_rights.focusEditor();
    }
}
