/*
 * Shows the Anywhere balance screen and sends each of its five tappable areas to another screen.
 * onCreate binds the views, then initProperty reads the bound phone number and paints the top area
 * from a stored colour. onResume reads the phone number again and calls getDatas, which fetches
 * cash info only when a phone is bound, shows the currency and amount, and stores the returned
 * background for initProperty to use on a later creation. phoneNum and currcyCode are the shared
 * state: the click handler uses phoneNum to choose between the activation screen and the real
 * action, and passes currcyCode on to the redeem screen.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AnywhereBusiness;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.result.AnywhereCashResult;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.util.HashMap;
import java.util.Map;

public class AnywhereRuleActivity extends BaseActivity {

    @BindView(R.id.iv_anywhereCard)
    ImageView ivAnywhereCard;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.ll_topArea)
    LinearLayout llTopArea;
    @BindView(R.id.ll_scanPay)
    LinearLayout llScanPay;
    @BindView(R.id.ll_redeem)
    LinearLayout llRedeem;
    @BindView(R.id.ll_cipher)
    LinearLayout llCipher;
    @BindView(R.id.ll_transfer)
    LinearLayout llTransfer;
    @BindView(R.id.goHome)
    ImageView goHome;
    private String phoneNum;
    /**
     * Stays null until a getDatas response arrives, so a redeem tap before then passes a null
     * currency code.
     */
    private String currcyCode;//定义当前货币类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anywhererule);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        initViewValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        phoneNum = LocalParamers.shareInstance().getBindPhoneNum();
        getDatas();
    }

    @Override
    protected void initProperty() {
        // Read at creation and again in onResume, so a phone bound on another screen is seen by
        // getDatas and the click checks on return.
        phoneNum = LocalParamers.shareInstance().getBindPhoneNum();
        String botString = LocalParamers.shareInstance().getAnyWhereDefaultBackground();
        // An empty stored value falls back to the fixed green; any other string goes to
        // Color.parseColor, which throws IllegalArgumentException if it cannot parse it.
        if (ValidateUtil.validateEmpty(botString)) {
            llTopArea.setBackgroundColor(Color.parseColor("#6DBD04"));
        } else {
            llTopArea.setBackgroundColor(Color.parseColor(botString));
        }
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {
        // With no bound phone nothing is requested, so tvValue keeps its layout text and
        // currcyCode keeps its earlier value.
        if (ValidateUtil.validateEmpty(phoneNum)) {
        } else {
            AnywhereBusiness.shareInstance().getAnywhereCashInfo(new SuccessListener<AnywhereCashResult>() {
                @Override
                public void onSuccess(AnywhereCashResult result) {
                    // A null result leaves the display and currency as they were. The saved
                    // background does not recolour this screen now, because initProperty reads it
                    // only from onCreate.
                    if (result != null) {
                        currcyCode = result.getCurCd();
                        tvValue.setText(result.getCurCd() + " " + result.getCash());
                        LocalParamers.shareInstance().setAnyWhereDefaultBackground(result.getMainBackground());
                    }
                }
            });
        }
    }


    @Override
    protected void initViewValue() {

    }

    /**
     * One handler serves five views and switches on the view id. Scan pay and redeem need a bound
     * phone and otherwise open activation; cipher, transfer and the card open their screens with
     * no check.
     */
    @OnClick({R.id.ll_scanPay, R.id.ll_redeem, R.id.ll_cipher, R.id.ll_transfer, R.id.iv_anywhereCard})
    public void onViewClicked(View view) {
        // The map is filled and used only on the scan-pay branch.
        Map<String, Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.ll_scanPay:
                if (ValidateUtil.validateEmpty(phoneNum)) {//跳激活账户
                    startActivity(new Intent(this, ActivateAccountActivity.class));
                } else {


                    map.put("app.evt", "5");
                    // The single map entry goes to forwardPhoneGap together with the "ypanywhere"
                    // name.
                    forwardPhoneGap("ypanywhere", map);
                }
                break;
            case R.id.ll_redeem:
                if (ValidateUtil.validateEmpty(phoneNum)) {//跳激活账户
                    startActivity(new Intent(this, ActivateAccountActivity.class));
                } else {
                    Intent intent = new Intent(this, RedeemActivity.class);
                    intent.putExtra("currcyCode", currcyCode);
                    startActivity(intent);

                }
                break;
            case R.id.ll_cipher://暗号付款
                Intent intent = new Intent(this, AnywhereCipherPayActivity.class);
                // This entry point always sends the pay-type extra as "4".
                intent.putExtra("ypAnyWherePayType", "4");
                startActivity(intent);
                break;
            case R.id.ll_transfer://转账

                startActivity(new Intent(this, AnywhereTransferActivity.class));

                break;
            case R.id.iv_anywhereCard:
                startActivity(new Intent(this, AnywhereYoCashDetailedActivity.class));
                break;
            default:
                break;
        }
    }
}
