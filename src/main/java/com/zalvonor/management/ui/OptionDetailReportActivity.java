/*
 * Shows the sales report for one option by reusing the category-detail layout. initProperty shows
 * the code row, hides the extra-group and amount sections and sets option titles and labels;
 * getIntentParamers then fills name, code, sold quantity, order count and added amount from the
 * OptionDateCashRptInfo extra. onCreate runs ButterKnife.bind first, so the fields are set before
 * either step uses them.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.OptionDateCashRptInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.utils.NumberUtil;

public class OptionDetailReportActivity extends BaseActivity {

    @BindView(R.id.tv_prodName)
    TextView tvProdName;

    @BindView(R.id.tv_sale)
    TextView tvSale;

    @BindView(R.id.tv_amountTitle)
    TextView tvAmountTitle;

    @BindView(R.id.tv_orderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_orderCount)
    TextView tvOrderCount;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_prodCode)
    TextView tv_prodCode;
    /*附加金额*/
    @BindView(R.id.tv_additionAmount)
    TextView tv_additionAmount;

    /*搭配商品金额*/
    @BindView(R.id.tv_matchAmount)
    TextView tv_matchAmount;


    @BindView(R.id.tv_prodAmount)
    TextView tv_prodAmount;
    /*电子券金额*/
    @BindView(R.id.tv_couponAmount)
    TextView tv_couponAmount;
    @BindView(R.id.tv_refundAmount)
    TextView tv_refundAmount;
    @BindView(R.id.tv_refundOrderAmount)
    TextView tv_refundOrderAmount;
    @BindView(R.id.tv_refundProdAmount)
    TextView tv_refundProdAmount;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.rl_prodCode)
    RelativeLayout rl_prodCode;

    @BindView(R.id.ll_moreGroup)
    LinearLayout ll_moreGroup;

    @BindView(R.id.rl_amount)
    RelativeLayout rl_amount;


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

    @Override
    protected void initProperty() {
        // The layout is shared with another report, so here the product-code row is shown while
        // ll_moreGroup and rl_amount, with the amounts inside them, are hidden.
        rl_prodCode.setVisibility(View.VISIBLE);
        ll_moreGroup.setVisibility(View.GONE);
        rl_amount.setVisibility(View.GONE);

        // The title and the name and code labels are replaced with option report strings instead
        // of the layout's own text.
        tvTitle.setText(R.string.option_reports_title);
        tv_name.setText(R.string.option_reports_details_name);
        tv_code.setText(R.string.option_reports_code);
    }

    @Override
    protected void getIntentParamers() {
        // The starting intent must carry an OptionDateCashRptInfo under the key
        // "OptionDateCashRptInfo"; if the extra is null, getOptionName on the next line throws.
        OptionDateCashRptInfo optionDateCashRptInfo = (OptionDateCashRptInfo) getIntent().getSerializableExtra("OptionDateCashRptInfo");
        tvProdName.setText(optionDateCashRptInfo.getOptionName());
        tv_prodCode.setText(optionDateCashRptInfo.getOptionCode());
        // Both counts go through roundNumber for whole-number text, while the added amount goes
        // through validateIsNull for two-decimal text.
        roundNumber(tvSale, optionDateCashRptInfo.getSaleOptQty());
        roundNumber(tvOrderCount, optionDateCashRptInfo.getSaleOrderQty());
        validateIsNull(tv_additionAmount, optionDateCashRptInfo.getOptAmt());
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }


    /**
     * 四舍五入保留0位小数
     */
    private void roundNumber(TextView textView, Double amt) {
        String decimalFormat = NumberUtil.doubleToIntStr(amt);
        textView.setText(decimalFormat);
    }

    /**
     * 金额保留2位小数显示
     */
    private void validateIsNull(TextView textView, Double amt) {
        String decimalFormat = NumberUtil.doubleTwoDecimalFormat(amt);
        textView.setText(decimalFormat);
    }
}
