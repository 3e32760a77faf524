/*
 * Edits the merchant's member-card refill settings. getDatas loads a MertVipCardRefillInfo, shows
 * its fees, end date and maximum refill value, and fills a grid of cards that marks the default
 * card. Tapping a card writes its key id into the loaded settings. On confirm, validation runs and
 * the entered maximum and merchant code are copied in before the settings are saved. A successful
 * save shows a tip dialog whose confirmation closes the screen.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.info.MertVipCardRefillInfo;
import com.zalvonor.common.wsbean.info.YoPointCardInfo;
import com.zalvonor.common.wsbean.result.BillPaymentResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.MemberRenewalAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoPointCardBussiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.Arrays;
import java.util.List;

public class StoreValueActivity extends BaseActivity {

    @BindView(R.id.tv_depositFee)
    TextView tv_depositFee;
    @BindView(R.id.tv_openFee)
    TextView tv_openFee;
    @BindView(R.id.tv_yearFee)
    TextView tv_yearFee;
    @BindView(R.id.tv_endDate)
    TextView tv_endDate;
    @BindView(R.id.gv_membercard)
    GridView gv_membercard;
    /**
     * 商户会员卡充值设置对象
     */
    private MertVipCardRefillInfo info;

    /**
     * 付费信息
     */
    private BillPaymentResult billPaymentInfo;

    @BindView(R.id.et_max)
    EditText et_max;

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    public MemberRenewalAdapter adapter;
    private YoPointCardBussiness business = YoPointCardBussiness.shareInstance();

    /**
     * 是否选择了默认会员卡
     */
    private boolean isChoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storevalue);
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

        business.getMerchantVipcardRefillinfo(new SuccessListener<MertVipCardRefillInfo>() {
            @Override
            public void onSuccess(MertVipCardRefillInfo infoResult) {
                // A null result leaves the fields empty and info null.
                if (infoResult != null) {
                    info = infoResult;
                    tv_depositFee.setText(info.getDepositFee());
                    tv_openFee.setText(info.getOpenFee());
                    tv_yearFee.setText(info.getYearFee());
                    tv_endDate.setText(info.getEndDate());
                    et_max.setText(info.getMaxRefillValue());

                    billPaymentInfo = info.getBillPaymentInfo();

                    String defaultMemberCardKeyid = info.getDefaultMemberCardKeyid();

                    // Any non-null default id counts as a card already chosen.
                    if (defaultMemberCardKeyid != null){
                        isChoose = true;
                    }

                    // Arrays.asList wraps the card array in a fixed-size list for the adapter.
                    List<YoPointCardInfo> listMemberCard = Arrays.asList(infoResult.getCardInfos());
                    adapter = new MemberRenewalAdapter(listMemberCard, defaultMemberCardKeyid);
                    gv_membercard.setAdapter(adapter);

                    // The confirm button reads as a pay action when bill payment info is present,
                    // and as a plain confirm otherwise.
                    if (billPaymentInfo != null) {
                        tvConfirm.setText(R.string.storevalue_pay);
                        flag = true;
                    } else
                        tvConfirm.setText(R.string.confirm);
                }
            }
        });

    }

    @Override
    protected void initViewValue() {
        // Restricts the keyboard to digits with a decimal point.
        et_max.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        gv_membercard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                YoPointCardInfo cardInfo = (YoPointCardInfo) parent.getItemAtPosition(position);
                String keyId = cardInfo.getKeyid();
                // Writing the id into info makes the selection part of the next save;
                // adapter.doSelectedItem receives the same id.
                info.setDefaultMemberCardKeyid(keyId);
                adapter.doSelectedItem(keyId);
                isChoose = true;
                flag = true;
            }
        });
        ValidateUtil.decimalPlaces(et_max);
    }

    @OnClick(R.id.ll_parent)
    public void doHideKeyboardClick() {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the parent layout's window token to close the soft keyboard when the background is
        // tapped.
        im.hideSoftInputFromWindow(ll_parent.getWindowToken(), 0);
    }

    private boolean flag;

    @OnClick(R.id.tvConfirm)
    public void doConfirmClick() {
        // validate runs first and shows its own toast on failure; the save then proceeds only when
        // ButtonUtil.isFastClick returns true.
        if (!validate() || !ButtonUtil.isFastClick())
            return;
        // The trimmed maximum and the stored merchant code are copied into info just before
        // sending.
        info.setMaxRefillValue(et_max.getText().toString().trim());
        info.setMemberCode(LocalParamers.shareInstance().getMertCode());
        business.saveOrUpdateMerchantVipcardRefill(info, new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The screen closes only after the user confirms the success dialog.
                AlertView.showTipsDialog(getString(R.string.edit_successfully), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        finish();
                    }
                });
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError netWorkError) {
                // Every error shows the same fixed toast, not the message from the error.
                ToastView.show(getString(R.string.storevalue_tip1));
            }
        });


    }


    /**
     * Checks the conditions in order, so only the first failure's toast appears: the maximum field
     * must be non-empty, it must pass validateOverZero, and a card must be chosen.
     */
    private boolean validate() {
        if (ValidateUtil.validateEmpty(et_max)) {
            ToastView.show(getString(R.string.storevalue_tip2));
            return false;
        }
        if (!ValidateUtil.validateOverZero(et_max.getText().toString().trim())) {
            ToastView.show(getString(R.string.storevalue_tip3));
            return false;
        }
        if (!isChoose) {
            ToastView.show(getString(R.string.memberrenewal_selectmembercard));
            return false;
        }
        return true;
    }

}
