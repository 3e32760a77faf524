/*
 * Shows one order's details from an order result and a status text passed in the launching Intent.
 * onCreate binds the views, reads the extras and fills the product list, then copies order fields
 * into the text views, so each later step relies on the bound views and the extras read before it.
 * Amount rows get a "$" prefix, or are hidden when the amount is empty or zero, and the payment
 * status picks the labels and colors of the total lines.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.view.ListViewForScrollView;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.OrderProductListAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.Arrays;

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.pgv_prod_list)
    ListViewForScrollView pgvProdList;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.rl_service_charge)
    RelativeLayout rlServiceCharge;
    @BindView(R.id.rl_tax)
    RelativeLayout rlTax;
    @BindView(R.id.rl_delivery_fee)
    RelativeLayout rlDeliveryFee;
    @BindView(R.id.rl_autoDiscAmt)
    RelativeLayout rlAutoDiscAmt;
    @BindView(R.id.rl_vipDiscAmt)
    RelativeLayout rlVipDiscAmt;
    @BindView(R.id.rl_wayDiscAmt)
    RelativeLayout rlWayDiscAmt;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_table_no)
    TextView tvTableNo;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_tax)
    TextView tvTax;
    @BindView(R.id.tv_delivery_fee)
    TextView tvDeliveryFee;
    @BindView(R.id.tv_autoDiscAmt)
    TextView tvAutoDiscAmt;
    @BindView(R.id.tv_vipDiscAmt)
    TextView tvVipDiscAmt;
    @BindView(R.id.tv_gateWayDiscAmt)
    TextView tvGateWayDiscAmt;
    @BindView(R.id.tv_payment_time)
    TextView tvPaymentTime;
    @BindView(R.id.rl_payment_time)
    RelativeLayout rlPaymentTime;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    /**
     * Bound to R.id.tv_amount; it and tvTotalAmo show the same poAmt and get the same
     * payment-status color.
     */
    @BindView(R.id.tv_amount)
    TextView tvmount;
    @BindView(R.id.tv_totalAmo)
    TextView tvTotalAmo;
    @BindView(R.id.tv_receivedAmt)
    TextView tvReceivedAmt;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Replaced in getIntentParamers by the Intent extra, so this default instance only lasts until
     * onCreate reads the Intent.
     */
    private GetPoResult getPoinfo = new GetPoResult();

    private String payDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Binding must come before getIntentParamers, which sets the adapter on pgvProdList, and
        // before initViewValue, which writes every bound view.
        ButterKnife.bind(this);
        initProperty();
        // Must run before initViewValue, which reads the getPoinfo and payDesc set here.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        // The caller must put a GetPoResult under this key, since its product array feeds the list
        // below.
        getPoinfo = (GetPoResult) getIntent().getSerializableExtra("GetPoResult");
        payDesc = getIntent().getStringExtra("payDesc");
        // Arrays.asList gives a fixed-size list backed by the product array rather than a copy.
        OrderProductListAdapter productListAdapter = new OrderProductListAdapter(Arrays.asList(getPoinfo.getProdAry()));
        pgvProdList.setAdapter(productListAdapter);
        //显示时ListView不在焦点
        pgvProdList.setFocusableInTouchMode(false);
        pgvProdList.requestFocus();
    }

    @Override
    protected void getDatas() {

    }


    @Override
    protected void initViewValue() {
        tvTime.setText(getPoinfo.getPoDate());
        // This is the only place the payment-time row is made visible; with an empty pay date, its
        // visibility is left as the layout sets it.
        if (!ValidateUtil.validateEmpty(getPoinfo.getPayDate())) {
            tvPaymentTime.setText(getPoinfo.getPayDate());
            rlPaymentTime.setVisibility(View.VISIBLE);
        }
        tvOrderNumber.setText(getPoinfo.getPoCode());

        // Source codes 0 to 6 and 9 each pick a string resource; any other code leaves the view's
        // text untouched.
        switch (getPoinfo.getOrderSource()){
            case "0":
                tvOrderSource.setText(R.string.report_YoWeb);
                break;
            case "1":
                tvOrderSource.setText(R.string.weChat);
                break;
            case "2":
                tvOrderSource.setText(R.string.report_YoApp);
                break;
            case "3":
                tvOrderSource.setText(R.string.report_YoAppManager);
                break;
            case "4":
                tvOrderSource.setText(R.string.report_YoBot);
                break;
            case "5":
                tvOrderSource.setText(R.string.report_YoPos);
                break;
            case "6":
                tvOrderSource.setText(R.string.report_YoPad);
                break;
            case "9":
                tvOrderSource.setText(R.string.report_YoScale);
                break;
            default:
                break;
        }
        tvOrderState.setText(payDesc);
        tvTableNo.setText(getPoinfo.getTableName());
        // Only the exact text "Self Service" is swapped for the localized resource; any other
        // operator value is shown as received.
        if("Self Service".equals(getPoinfo.getOpt())){
            tvOperator.setText(getString(R.string.self_service));
        }else{
            tvOperator.setText(getPoinfo.getOpt());
        }

        tvRemark.setText(getPoinfo.getRemark());
        tvOrderAmount.setText(getPoinfo.getOrderAmt());
        // Uses the same test as setTextViewIsShow, so "0.00" parses to 0 and hides the row, but
        // the hidden text is not reset to "$0.0" here.
        if (!ValidateUtil.validateEmpty(getPoinfo.getDiscAmt()) && 0 != Double.parseDouble(getPoinfo.getDiscAmt())) {
            tvDiscount.setText("$" + getPoinfo.getDiscAmt());
        } else {
            rlDiscount.setVisibility(View.GONE);
        }

        setTextViewIsShow(tvServiceCharge, getPoinfo.getServiceFeeAmt(), rlServiceCharge);
        setTextViewIsShow(tvTax, getPoinfo.getTaxAmt(), rlTax);
        setTextViewIsShow(tvDeliveryFee, getPoinfo.getDevPrice(), rlDeliveryFee);
        setTextViewIsShow(tvAutoDiscAmt, getPoinfo.getAutoDiscAmt(), rlAutoDiscAmt);
        setTextViewIsShow(tvVipDiscAmt, getPoinfo.getVipDiscAmtMinus(), rlVipDiscAmt);
        setTextViewIsShow(tvGateWayDiscAmt, getPoinfo.getGateWayDiscAmt(), rlWayDiscAmt);
        setTextViewIsShow(tvCoupon, getPoinfo.getCouponAndVoucherAmt(), rlCoupon);

        // Status "1" picks the received labels and one color for both total views; any other value
        // is treated as pending.
        if (getPoinfo.getPayStatus().equals("1")) {
            tvReceivedAmt.setText(R.string.report_receivedPayment);
            tvMoney.setText(R.string.report_receivedPayment);
            tvTotalAmo.setTextColor(BaseActivity.context.getResources().getColor(R.color.editText_border_color));
            tvmount.setTextColor(BaseActivity.context.getResources().getColor(R.color.editText_border_color));
        } else {
            tvReceivedAmt.setText(R.string.report_pending_payment);
            tvMoney.setText(R.string.report_pending_payment);
            tvTotalAmo.setTextColor(BaseActivity.context.getResources().getColor(R.color.btn_cancel_press));
            tvmount.setTextColor(BaseActivity.context.getResources().getColor(R.color.btn_cancel_press));
        }

        // Both total views show the same poAmt text, without a "$" prefix or formatting.
        tvmount.setText(getPoinfo.getPoAmt());
        tvTotalAmo.setText(getPoinfo.getPoAmt());

    }

    /**
     * Writes "$" plus the raw amount, so "12.5" gives "$12.5"; an empty or zero amount such as "0"
     * resets the text to "$0.0" and hides the whole row. Parsing happens only after the empty
     * check passes, and a non-numeric amount makes Double.parseDouble throw NumberFormatException.
     * This method never makes a row visible again.
     */
    protected void setTextViewIsShow(TextView textView, String amt, RelativeLayout relativeLayout) {
        if (!ValidateUtil.validateEmpty(amt) && 0 != Double.parseDouble(amt)) {
            textView.setText("$" + amt);
        } else {
            textView.setText("$0.0");
            relativeLayout.setVisibility(View.GONE);
        }
    }

}
