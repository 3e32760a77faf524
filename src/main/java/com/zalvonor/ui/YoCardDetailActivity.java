/*
 * Shows one member card transaction. The key comes from the "yoshopTxKey" extra and is used to
 * request the detail from VipCardDetailsBiness. A non-null result fills the header lines and the
 * product list. Freight and contact lines are made visible only when their values are not empty.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.VipCardProductDetailAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.VipCardDetailsBiness;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.NoScrollListView;
import com.zalvonor.yopoint.R;

import java.util.Arrays;

/**
 * 个人卡交易详情
 */
public class YoCardDetailActivity extends BaseActivity {
    @BindView(R.id.tv_member)
    TextView tvMember;

    @BindView(R.id.tv_no)
    TextView tvNo;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.list_view_product_list)
    NoScrollListView lvProductList;

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.tv_actualPayment)
    TextView tvActualPayment;

    @BindView(R.id.tv_freight)
    TextView tvFreight;

    @BindView(R.id.tv_contactName)
    TextView tvContactName;

    @BindView(R.id.tv_Address)
    TextView tvAddress;

    @BindView(R.id.tv_contactTel)
    TextView tvContactTel;

    private String vipCardKeyid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yocard_detail);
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
        // getDatas sends this key, so onCreate must call getIntentParamers before getDatas.
        vipCardKeyid = getIntent().getStringExtra("yoshopTxKey");
    }

    @Override
    protected void getDatas() {
        VipCardDetailsBiness.shareInstance().getYoShopMemberCardTxDetail(vipCardKeyid, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult result) {
                // A null result leaves every view as the layout set it.
                if (result != null) {
                    showViewValue(result);
                    // The product array is wrapped as a list for the adapter, in the order
                    // received.
                    VipCardProductDetailAdapter vipCardProductDetailAdapter = new VipCardProductDetailAdapter(Arrays.asList(result.getProdAry()));
                    lvProductList.setAdapter(vipCardProductDetailAdapter);
                }
            }
        });
    }

    @Override
    protected void initViewValue() {

    }

    private void showViewValue(GetPoResult result) {
        // Each line joins a label from string resources with the value; some labels add a
        // full-width colon.
        tvMember.setText(getString(R.string.box_mert) + "：" + result.getMtName());
        tvNo.setText(getString(R.string.transaction_receiptNo) + result.getPoCode());
        tvDate.setText(getString(R.string.vip_card_date) + result.getPoDate());

        // The amount line is set only when mtAmt parses above zero: "0.00" leaves it unset, while
        // "12.5" shows the label, the currency code and 12.5. A value that is not a number throws
        // NumberFormatException.
        if (Double.parseDouble(result.getMtAmt()) > 0) {
            tvAmount.setText(getString(R.string.ciphert_trade_amount) + result.getCurCode() + result.getMtAmt());
        }
        // Set in every case, unlike the optional lines below.
        tvActualPayment.setText(getString(R.string.vip_card_actual_payment) + result.getPoAmt());
        // For freight, contact name, address and phone alike, the view is made visible and filled
        // only when the value passes the non-empty check.
        if (!ValidateUtil.validateEmpty(result.getDevPrice())) {
            tvFreight.setVisibility(View.VISIBLE);
            tvFreight.setText(getString(R.string.addchange_freight) + "：" + result.getDevPrice());
        }
        if (!ValidateUtil.validateEmpty(result.getRevName())) {
            tvContactName.setVisibility(View.VISIBLE);
            tvContactName.setText(getString(R.string.acContactName) + "：" + result.getRevName());
        }
        if (!ValidateUtil.validateEmpty(result.getRevAddress())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(getString(R.string.takeaway_MailingAddress) + "：" + result.getRevAddress());
        }
        if (!ValidateUtil.validateEmpty(result.getContactTel())) {
            tvContactTel.setVisibility(View.VISIBLE);
            tvContactTel.setText(getString(R.string.acContactTel) + "：" + result.getContactTel());
        }
    }
}
