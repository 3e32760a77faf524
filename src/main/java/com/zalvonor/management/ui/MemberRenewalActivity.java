/*
 * Loads the merchant's member-card refill settings, shows the deposit, opening and yearly fees,
 * and lists the member cards in a grid. Tapping a card stores its keyid as the default in the
 * loaded info. Confirm writes the merchant code into that info and hands it to
 * AgreementServiceActivity. A flag on CommonApplication links the two screens: it is cleared
 * before leaving, and if it is set when this screen resumes, the screen closes.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MertVipCardRefillInfo;
import com.zalvonor.common.wsbean.info.YoPointCardInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.MemberRenewalAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoPointCardBussiness;
import com.zalvonor.management.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 会员卡充值服务续费：显示押金、开通费和年费，选择默认会员卡后到服务协议页面开通/续费。
 */
public class MemberRenewalActivity extends BaseActivity {

    @BindView(R.id.gv_membercard)
    GridView gv_membercard;
    @BindView(R.id.tv_depositFee)
    TextView tv_depositFee;
    @BindView(R.id.tv_openFee)
    TextView tv_openFee;
    @BindView(R.id.tv_yearFee)
    TextView tv_yearFee;
    @BindView(R.id.confirm)
    TextView tv_pay;

    /**
     * The shared business singleton that makes the refill-settings request.
     */
    private YoPointCardBussiness business = YoPointCardBussiness.shareInstance();
    /**
     * Created only when the reply arrives, from the card list and the current default keyid.
     */
    private MemberRenewalAdapter adapter;
    /**
     * 商户会员卡充值设置对象, set when the reply arrives.
     */
    private MertVipCardRefillInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_renewal);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The agreement screen sets this once the payment went through; there is nothing left to
        // do here then.
        if (CommonApplication.getInstance().isOpenCardPaySuccess()) {
            finish();
        }
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {
        // Only a success listener is passed here; until a non-null reply arrives, info stays null
        // and confirm returns early.
        business.getMerchantVipcardRefillinfo(new SuccessListener<MertVipCardRefillInfo>() {
            @Override
            public void onSuccess(MertVipCardRefillInfo infoResult) {
                if (infoResult != null) {
                    info = infoResult;
                    tv_depositFee.setText(info.getDepositFee());
                    tv_openFee.setText(info.getOpenFee());
                    tv_yearFee.setText(info.getYearFee());
                    List<YoPointCardInfo> listMemberCard = new ArrayList<>();
                    // A null card array leaves the grid empty instead of failing in Arrays.asList.
                    if (info.getCardInfos() != null) {
                        listMemberCard.addAll(Arrays.asList(info.getCardInfos()));
                    }
                    // The adapter gets the current default keyid along with the cards.
                    adapter = new MemberRenewalAdapter(listMemberCard, info.getDefaultMemberCardKeyid());
                    gv_membercard.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    protected void initViewValue() {
        // Grid items exist only after the reply has set the adapter, and info is set in the same
        // step, so neither is null when a card is tapped.
        gv_membercard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                YoPointCardInfo cardInfo = (YoPointCardInfo) parent.getItemAtPosition(position);
                // The selection is written into info at once and sent with the renewal.
                info.setDefaultMemberCardKeyid(cardInfo.getKeyid());
                // doSelectedItem gets the same keyid, so the grid follows the choice stored in
                // info.
                adapter.doSelectedItem(cardInfo.getKeyid());
            }
        });
    }

    /**
     * 去开通/续费：先选默认会员卡，再到服务协议页面确认并支付
     */
    @OnClick(R.id.confirm)
    public void doConfirmClick() {
        // Until the settings reply has arrived there is nothing to send, so the click is ignored.
        if (!ButtonUtil.isFastClick() || info == null) {
            return;
        }
        // A card must be chosen first; for example, if the reply had no default keyid and no card
        // was tapped, the select-card toast appears and nothing is sent.
        if (ValidateUtil.validateEmpty(info.getDefaultMemberCardKeyid())) {
            ToastView.show(getString(R.string.memberrenewal_selectmembercard));
            return;
        }
        // The merchant code from the local parameters is written in as memberCode before the info
        // is passed on.
        info.setMemberCode(LocalParamers.shareInstance().getMertCode());
        // Cleared before leaving, so onResume closes this screen only after the agreement screen
        // sets the flag again.
        CommonApplication.getInstance().setOpenCardPaySuccess(false);
        Intent intent = new Intent(this, AgreementServiceActivity.class);
        // The whole settings object, including the chosen default card, goes along as the
        // MertVipCardRefillInfo extra.
        intent.putExtra("MertVipCardRefillInfo", info);
        startActivity(intent);
    }
}
