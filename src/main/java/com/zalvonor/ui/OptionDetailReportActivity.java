/*
 * Shows one option's sales figures, read from a serialized record passed in the starting intent,
 * on the activity_categorydetail layout. initProperty adjusts that layout's visibility and labels.
 * getIntentParamers then fills in the option's name, code, sold quantity, order count and amount.
 * onCreate runs these hooks only after binding, so the bound fields are set before any hook uses
 * them.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.OptionDateCashRptInfo;
import com.zalvonor.yopoint.R;

import java.text.DecimalFormat;

public class OptionDetailReportActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.reback)
    LinearLayout reback;

    @BindView(R.id.tv_prodName)
    TextView tvProdName;

    @BindView(R.id.tv_sale)
    TextView tvSale;

    @BindView(R.id.tv_orderCount)
    TextView tvOrderCount;

    @BindView(R.id.tv_amountTitle)
    TextView tvAmountTitle;

    @BindView(R.id.tv_prodCode)
    TextView tv_prodCode;

    @BindView(R.id.rl_prodCode)
    RelativeLayout rl_prodCode;

    @BindView(R.id.ll_moreGroup)
    LinearLayout ll_moreGroup;

    @BindView(R.id.rl_amount)
    RelativeLayout rl_amount;

    @BindView(R.id.tv_code)
    TextView tv_code;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_additionAmount)
    TextView tv_additionAmount;

    @BindView(R.id.tv_matchAmount)
    TextView tv_matchAmount;

    @BindView(R.id.tv_prodAmount)
    TextView tv_prodAmount;

    @BindView(R.id.tv_couponAmount)
    TextView tv_couponAmount;

    @BindView(R.id.tv_refundAmount)
    TextView tv_refundAmount;

    @BindView(R.id.tv_refundOrderAmount)
    TextView tv_refundOrderAmount;

    @BindView(R.id.tv_refundProdAmount)
    TextView tv_refundProdAmount;

    @BindView(R.id.tv_orderAmount)
    TextView tvOrderAmount;

    /**
     * Whole-number format: 12.6 becomes "13"; DecimalFormat rounds half to even by default, so 2.5
     * becomes "2".
     */
    private DecimalFormat decimalFormat=new DecimalFormat("######0");
    /**
     * Always two decimals: 5 becomes "5.00" and 3.456 becomes "3.46".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    @Override
    protected void initProperty() {
        // Shows the code row, hides the extra group and amount rows, and relabels the title, name
        // and code for an option.
        rl_prodCode.setVisibility(View.VISIBLE);
        ll_moreGroup.setVisibility(View.GONE);
        rl_amount.setVisibility(View.GONE);
        tvTitle.setText(R.string.option_reports_title);
        tv_name.setText(R.string.option_reports_name);
        tv_code.setText(R.string.option_reports_code);
    }

    @Override
    protected void getIntentParamers() {
        // The record is read under the key "OptionDateCashRptInfo"; the starting intent must
        // supply it, because its fields are read straight away.
        OptionDateCashRptInfo info = (OptionDateCashRptInfo)getIntent().getSerializableExtra("OptionDateCashRptInfo");
        tvProdName.setText(info.getOptionName());
        tv_prodCode.setText(info.getOptionCode());

        roundNumber(tvSale,info.getSaleOptQty());
        roundNumber(tvOrderCount,info.getSaleOrderQty());
        validateIsNull(tv_additionAmount,info.getOptAmt());
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorydetail);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    /**
     * Quantities arrive as Double and may be null; a null is shown as "0" instead of failing.
     */
    private void roundNumber(TextView mTextView,Double number){
        if (number!=null){
            mTextView.setText(decimalFormat.format(number));
        } else {
            mTextView.setText("0");
        }
    }

    /**
     * Amounts are shown with two decimals; a null is shown as "0.00".
     */
    private void validateIsNull(TextView mTextView, Double number){
        if (number!=null){
            mTextView.setText(""+df.format(number));
        } else {
            mTextView.setText("0.00");
        }
    }
}
