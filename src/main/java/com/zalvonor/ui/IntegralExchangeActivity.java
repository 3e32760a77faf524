/*
 * Shows a member card's point values and lets the user convert points after confirming. onCreate
 * reads the MemberCardInfo passed in the intent and fills the three text views from it at once.
 * getDatas then requests fresh card details, and the callback replaces memberCardInfo and refills
 * the views. The convert button checks the convertible amount, asks for confirmation, calls the
 * conversion and then redraws and shows a success tip.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.MemberCardBusiness;
import com.zalvonor.common.wsbean.info.MemberCardInfo;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

public class IntegralExchangeActivity extends BaseActivity {

    @BindView(R.id.tv_card_points_value)
    TextView tv_card_points_value;
    @BindView(R.id.tv_can_change_yp)
    TextView tv_can_change_yp;
    @BindView(R.id.tv_score_to_yp)
    TextView tv_score_to_yp;


    /**
     * Starts as the card from the intent and is replaced by the fetched details. getDatas,
     * initViewValue and doScoreToYp all dereference it, so it must be set before they run.
     */
    private MemberCardInfo memberCardInfo;
    private MemberCardBusiness memberCardBusiness = MemberCardBusiness.shareInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_exchange);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        // Runs before the request returns, so the screen first shows the values from the intent.
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        memberCardInfo = (MemberCardInfo) getIntent().getSerializableExtra("memberCardInfo");

    }

    @Override
    protected void getDatas() {
        memberCardBusiness.loadMemberCardDetailToLocal(memberCardInfo.getCardKeyid(), new SuccessListener<MemberCardInfo>() {
            @Override
            public void onSuccess(MemberCardInfo memberCardInfo) {
                // A null result keeps the card from the intent on screen.
                if(memberCardInfo != null){
                    IntegralExchangeActivity.this.memberCardInfo = memberCardInfo;
                    initViewValue();
                }
            }
        });
    }

    @Override
    protected void initViewValue() {
        // Concatenating with a string turns each value into its text form before it is shown.
        tv_card_points_value.setText(memberCardInfo.getCardValue()+"");
        tv_can_change_yp.setText(memberCardInfo.getCardValueToYp()+"");
        tv_score_to_yp.setText(memberCardInfo.getScoreToYp()+"");
    }
    @OnClick(R.id.changeBtn)
    public void doScoreToYp(){
        if(ButtonUtil.isFastClick()) {
            // Only a positive convertible amount opens the confirmation; zero or less shows the
            // not-enough tip.
            if (memberCardInfo.getCardValueToYp() > 0) {
                AlertView.showConfirmDialog(getString(R.string.convertMsgConfirm), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        memberCardBusiness.memberCardScoreToYp(memberCardInfo, new SuccessListener<String>() {
                            @Override
                            public void onSuccess(String str) {
                                // Redraws from the current memberCardInfo object, so the shown
                                // values change only if the conversion call updated that object.
                                initViewValue();
                                AlertView.showTipsDialog(getString(R.string.scoreToYpSuccess));
                            }
                        });
                    }
                });
            } else {
                AlertView.showTipsDialog(getString(R.string.scoreNotEnough));
            }
        }
    }

}
