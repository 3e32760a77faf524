/*
 * Shows one product's sales figures, passed in by the caller as a serialized ProdDateCashRptInfo
 * under the key "ProdDateCashRptInfo". It uses the activity_categorydetail layout; initProperty
 * shows the product-code row and sets the title and field labels before getIntentParamers writes
 * the values. Counts go through roundNumber as whole numbers and money goes through validateIsNull
 * with two decimals. Both helpers print zero when a value is null.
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
import com.zalvonor.common.wsbean.info.ProdDateCashRptInfo;
import com.zalvonor.yopoint.R;

import java.text.DecimalFormat;

/**
 * 销售报表中产品销售报表
 * */
public class ProductSalesReportActivity extends BaseActivity {

    @BindView(R.id.reback) LinearLayout reback;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tvProdName) TextView tvProdName;
    @BindView(R.id.tvSale) TextView tvSale;
    @BindView(R.id.tvOrderAmount) TextView tvOrderAmount;
    @BindView(R.id.tvAmountTitle) TextView tvAmountTitle;
    @BindView(R.id.tvOrderCount) TextView tvOrderCount;
    @BindView(R.id.rl_prodCode) RelativeLayout rl_prodCode;
    @BindView(R.id.tv_code) TextView tv_code;
    @BindView(R.id.tv_prodCode) TextView tv_prodCode;

    // 追加
    @BindView(R.id.tv_additionAmount) TextView tv_additionAmount;
    // 搭配
    @BindView(R.id.tv_matchAmount) TextView tv_matchAmount;
    // 产品
    @BindView(R.id.tv_prodAmount) TextView tv_prodAmount;
    // 优惠券
    @BindView(R.id.tv_couponAmount) TextView tv_couponAmount;
    // 退款金额
    @BindView(R.id.tv_refundAmount) TextView tv_refundAmount;
    // 退款订单数量
    @BindView(R.id.tv_refundOrderAmount) TextView tv_refundOrderAmount;
    // 退款产品数量
    @BindView(R.id.tv_refundProdAmount) TextView tv_refundProdAmount;


    /**
     * Pattern with no fraction digits and at least one integer digit. DecimalFormat rounds
     * HALF_EVEN by default, so 2.5 becomes "2" and 3.5 becomes "4".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("######0");
    /**
     * Always two fraction digits: 7 becomes "7.00" and 3.456 becomes "3.46".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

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
        // Shows the product-code row and relabels the title and the name and code fields for
        // product sales.
        rl_prodCode.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.produce_sales);
        tv_name.setText(R.string.addprorelase_prodname);
        tv_code.setText(R.string.addprorelase_prodcode);
    }

    @Override
    protected void getIntentParamers() {
        // The extra must be present, since every getter below is called on it without a null
        // check.
        ProdDateCashRptInfo info =(ProdDateCashRptInfo) getIntent().getSerializableExtra("ProdDateCashRptInfo");
        tvProdName.setText(info.getProdName());
        tv_prodCode.setText(info.getProdCode());
        // Quantities are Doubles and shown as whole numbers; amounts use the two-decimal helper.
        roundNumber(tvSale,info.getSaleProdQty());
        validateIsNull(tvOrderAmount,info.getPoValue());
        roundNumber(tvOrderCount,info.getSaleOrderQty());
        // 追加
        validateIsNull(tv_additionAmount,info.getOptAmt());
        // 搭配
        validateIsNull(tv_matchAmount,info.getMatchAmt());
        // 产品
        validateIsNull(tv_prodAmount,info.getProdAmt());
        // 优惠券
        validateIsNull(tv_couponAmount,info.getCouponAmt());
        // 退款
        validateIsNull(tv_refundAmount,info.getRefundValue());
        // 退款订单数量
        roundNumber(tv_refundOrderAmount,info.getRefundOrderQty());
        // 退款商品数量
        roundNumber(tv_refundProdAmount,info.getRefundProdQty());
    }

    /**
     * A null quantity prints "0"; 4.6 prints "5".
     */
    private void roundNumber(TextView textView, Double value){
        if(value != null){
            textView.setText(decimalFormat.format(value));
        }else{
            textView.setText("0");
        }
    }
    /**
     * A null amount prints "0.00"; the empty-string concatenation only turns the formatted result
     * into the text.
     */
    private void validateIsNull(TextView textView, Double value){
        if(value != null){
            textView.setText(""+df.format(value));
        }else{
            textView.setText("0.00");
        }
    }

    /**
     * Nothing to fetch; every value shown comes from the intent extra.
     */
    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }
}
