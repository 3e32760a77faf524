/*
 * Shows one product's sales figures from a ProdDateCashRptInfo passed in the starting Intent.
 * onCreate inflates the activity_categorydetail layout, binds the views, relabels the screen for a
 * product and shows the product-code row. It then copies each figure into its text view, sending
 * counts through roundNumber and money amounts through validateIsNull. getDatas and initViewValue
 * are empty, so the screen makes no request of its own.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.ProdDateCashRptInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.utils.NumberUtil;

/**
 * 分类销售查询=>商品销售查询
 */
public class ProductSalesReportActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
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
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_prodCode)
    TextView tv_prodCode;
    @BindView(R.id.tv_additionAmount)
    TextView tv_additionAmount;
    @BindView(R.id.tv_couponAmount)
    TextView tv_couponAmount;
    @BindView(R.id.tv_prodAmount)
    TextView tv_prodAmount;
    @BindView(R.id.tv_matchAmount)
    TextView tv_matchAmount;
    @BindView(R.id.tv_refundOrderAmount)
    TextView tv_refundOrderAmount;
    @BindView(R.id.tv_refundAmount)
    TextView tv_refundAmount;
    @BindView(R.id.tv_refundProdAmount)
    TextView tv_refundProdAmount;
    @BindView(R.id.rl_prodCode)
    RelativeLayout rl_prodCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorydetail);
        // Binding must come after setContentView, because the bound views come from the inflated
        // layout and initProperty uses them straight away.
        ButterKnife.bind(this);

        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        // The title, name and code labels are switched to product wording and the code row is made
        // visible, because the layout is shared with the category detail screen.
        rl_prodCode.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.produce_sales);
        tv_name.setText(R.string.addprorelase_prodname);
        tv_code.setText(R.string.addprorelase_prodcode);
    }

    @Override
    protected void getIntentParamers() {
        // Reads the whole report record as a Serializable extra; the caller must put it under this
        // exact key.
        ProdDateCashRptInfo dateCashRptInfo = (ProdDateCashRptInfo) getIntent().getSerializableExtra("ProdDateCashRptInfo");
        tvProdName.setText(dateCashRptInfo.getProdName());
        tv_prodCode.setText(dateCashRptInfo.getProdCode());
        // Quantities go through roundNumber: sold items, order count, refunded orders and refunded
        // products. Value fields go through validateIsNull.
        roundNumber(tvSale, dateCashRptInfo.getSaleProdQty());
        validateIsNull(tvOrderAmount, dateCashRptInfo.getPoValue());
        roundNumber(tvOrderCount, dateCashRptInfo.getSaleOrderQty());
        validateIsNull(tv_additionAmount, dateCashRptInfo.getOptAmt());
        validateIsNull(tv_matchAmount, dateCashRptInfo.getMatchAmt());
        validateIsNull(tv_prodAmount, dateCashRptInfo.getProdAmt());
        validateIsNull(tv_couponAmount, dateCashRptInfo.getCouponAmt());
        validateIsNull(tv_refundAmount, dateCashRptInfo.getRefundValue());
        roundNumber(tv_refundOrderAmount, dateCashRptInfo.getRefundOrderQty());
        roundNumber(tv_refundProdAmount, dateCashRptInfo.getRefundProdQty());

    }

    /**
     * Formats a count with NumberUtil.doubleToIntStr; the boxed Double may be null, and NumberUtil
     * decides how that is shown.
     */
    private void roundNumber(TextView textView, Double value) {
        textView.setText(NumberUtil.doubleToIntStr(value));
    }

    /**
     * Does no null check itself: it passes the value to NumberUtil.doubleTwoDecimalFormat, which
     * decides how null is rendered.
     */
    private void validateIsNull(TextView textView, Double value) {
        textView.setText(NumberUtil.doubleTwoDecimalFormat(value));
    }

    /**
     * Left empty because getIntentParamers already fills every value.
     */
    @Override
    protected void initViewValue() {

    }

    @Override
    protected void getDatas() {

    }

}
