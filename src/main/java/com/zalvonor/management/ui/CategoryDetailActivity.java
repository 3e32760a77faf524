/*
 * Fills a read-only detail screen for one product-group row of the cash report. onCreate binds the
 * views and then runs the BaseActivity steps in order. initProperty hides the code row and sets
 * the titles, and getIntentParamers reads the extra and writes every figure. getDatas and
 * initViewValue are empty because no request is made.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.ProdGrpCashRptInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.utils.NumberUtil;

/**
 * Shows one product group's figures from the ProdGrpCashRptInfo extra, using the
 * activity_categorydetail layout.
 */
public class CategoryDetailActivity extends BaseActivity {

    @BindView(R.id.tv_prodName)
    TextView tvProdName;

    @BindView(R.id.tv_sale)
    TextView tvSale;

    /**
     * Never set in this class, so it keeps the text from the layout.
     */
    @BindView(R.id.tv_amountTitle)
    TextView tvAmountTitle;

    @BindView(R.id.tv_orderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_orderCount)
    TextView tvOrderCount;

    @BindView(R.id.tv_title)
    TextView tvTitle;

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
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.rl_prodCode)
    RelativeLayout rl_prodCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorydetail);
        // Binding must happen before initProperty, which already uses the bound views.
        ButterKnife.bind(this);

        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        // A product group has no code, so the code row of the shared layout is hidden.
        rl_prodCode.setVisibility(View.GONE);

        tvTitle.setText(R.string.classify_sales);
        tv_name.setText(R.string.categoryReport_product_item_name);
    }

    @Override
    protected void getIntentParamers() {
        // The extra is required. If it is missing, the getters below throw NullPointerException.
        ProdGrpCashRptInfo rptInfo = (ProdGrpCashRptInfo) getIntent().getSerializableExtra("ProdGrpCashRptInfo");
        // The group name goes into the product-name row of the shared layout.
        tvProdName.setText(rptInfo.getProdGroupName());
        // Quantities are shown as whole numbers, amounts with two decimals.
        roundNumber(tvSale, rptInfo.getSaleProdQty());
        // The order count is a quantity, so like the sale quantity it is rounded to a whole
        // number.
        roundNumber(tvOrderCount, rptInfo.getSaleOrderQty());
        // poValue fills the order-amount row with two decimals, and the addition, match, product,
        // coupon and refund amounts below it use the same format.
        validateIsNull(tvOrderAmount, rptInfo.getPoValue());
        validateIsNull(tv_additionAmount, rptInfo.getOptAmt());
        validateIsNull(tv_matchAmount, rptInfo.getMatchAmt());
        validateIsNull(tv_prodAmount, rptInfo.getProdAmt());
        validateIsNull(tv_couponAmount, rptInfo.getCouponAmt());
        validateIsNull(tv_refundAmount, rptInfo.getRefundValue());
        // The refund order and refund product rows get quantities, so they are rounded rather than
        // shown with two decimals.
        roundNumber(tv_refundOrderAmount, rptInfo.getRefundOrderQty());
        roundNumber(tv_refundProdAmount, rptInfo.getRefundProdQty());
    }

    /**
     * Nothing to load: every figure comes from the intent extra.
     */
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
        // Rounding and formatting are done entirely by NumberUtil.doubleToIntStr.
        textView.setText(NumberUtil.doubleToIntStr(amt));
    }

    /**
     * 金额保留2位小数显示
     */
    private void validateIsNull(TextView textView, Double amt) {
        // Only formats the amount with NumberUtil.doubleTwoDecimalFormat and sets it; no separate
        // null branch is taken here.
        textView.setText(NumberUtil.doubleTwoDecimalFormat(amt));
    }
}
