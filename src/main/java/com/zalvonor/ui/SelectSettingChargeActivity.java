/*
 * Lets the user pick a party size for a table, then opens the product menu with a table fee based
 * on that size. On creation it reads the promotion, table number and table key from the intent,
 * and fetches the merchant's other-fee info. It also shows the logo, the table number and a
 * people-count grid. setSettingCharge keeps the count and recomputes the fee. Starting the order
 * needs a count above zero and, if the fee info never arrived, fetches it again before moving on.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.TeaNumberAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.OtherFeeBusiness;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.wsbean.info.OtherFeeInfo;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SelectSettingChargeActivity extends BaseActivity {
    @BindView(R.id.iv_merchant_logo)
    CircularImageView ivMerchantLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_table_no)
    TextView tvTableNo;
    @BindView(R.id.ll_show_people_num)
    LinearLayout llShowPeopleNum;
    @BindView(R.id.gv_people_num)
    PackageGridView gvPeopleNum;
    /**
     * Required, because both the fee request and the logo read it without a null check.
     */
    private PromotionInfo promotionInfo;
    private TeaNumberAdapter teaNumberAdapter;

    private OtherFeeInfo otherFeeInfo;
    /**
     * 以下是桌位费的情况
     */
    // 桌号
    private String tableNo;
    private String tableKeyId; // 桌号KeyId
    // 人数
    private int peopleNum = 0;
    /**
     * peopleNum stays 0 until a size is chosen, and the start button refuses zero. teaPositionFee
     * is the party total, not a per-person amount, and stays 0.0 until fee info arrives.
     */
    private double teaPositionFee = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_setting_charge);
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
        promotionInfo = (PromotionInfo) getIntent().getSerializableExtra("promotionInfo");
        tableNo = getIntent().getStringExtra("tableNo");
        tableKeyId =getIntent().getStringExtra("tableKeyId");
    }

    @Override
    protected void getDatas() {
        // No follow-up action at start-up; the callback only stores the fee info and recomputes
        // the total for the current count.
        getOtherFee(null);
    }

    protected void getOtherFee(final SuccessListener<Void> successListener) {
        OtherFeeBusiness.shareInstance().getOtherFee(promotionInfo.getMechantCode(), new SuccessListener<OtherFeeInfo>() {
            @Override
            public void onSuccess(OtherFeeInfo result) {
                otherFeeInfo = result;
                // A count chosen before the fee arrived gets its total computed here.
                setSettingCharge(peopleNum);
                if (successListener != null) {
                    successListener.onSuccess(null);
                }
            }
        });
    }

    @Override
    protected void initViewValue() {
        if(promotionInfo.getLogImgUrl() != null){
            ImageLoader.getInstance().displayImage(promotionInfo.getLogImgUrl(),ivMerchantLogo, ImageOptionsUtil.getCardImageOptions());
        }
        tvTableNo.setText(tableNo);
        teaNumberAdapter = new TeaNumberAdapter();
        gvPeopleNum.setAdapter(teaNumberAdapter);
    }

    public void setSettingCharge(int peopleNum) {
        this.peopleNum = peopleNum;
        if (otherFeeInfo != null) {
            // The fee arrives as a per-person string: 3 people at "5.5" give 16.5, and a
            // non-numeric value makes Double.valueOf throw.
            teaPositionFee = peopleNum * Double.valueOf(otherFeeInfo.getTeaPositionFee());
        }
    }

    @OnClick(R.id.start_order)
    public void startOrderClick() {
        if (peopleNum > 0) {
            doYoShopProdMenuActivity();
        } else {
            ToastView.showNormalTips(getString(R.string.please_choose_number_tip));
        }
    }

    private void doYoShopProdMenuActivity() {
        // Only a success callback is given, so if the refetch fails nothing opens and the tap has
        // no effect.
        if (otherFeeInfo == null) {
            // 重新请求网络取桌位费
            getOtherFee(new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void result) {
                    pushYoShopProdMenu();
                }
            });
        } else {
            pushYoShopProdMenu();
        }
    }

    private void pushYoShopProdMenu() {
        LocalParamers.shareInstance().savePakeUp(false);
        Intent intent = new Intent(SelectSettingChargeActivity.this, YoShopProdMenuActivity.class);
        // Table details are forwarded only when a table key was supplied; the table number alone
        // is not passed on.
        if (tableKeyId != null) {
            intent.putExtra("tableNo", tableNo);
            intent.putExtra("tableKeyId", tableKeyId);
        }
        intent.putExtra("promotionInfo", promotionInfo);
        intent.putExtra("teaPositionFee", teaPositionFee);
        // Sent as text, so a count of 3 becomes "3".
        intent.putExtra("teaPositionNumber", peopleNum + "");
        startActivity(intent);
        // Closes this screen, so back navigation from the menu skips it.
        finish();
    }
}
