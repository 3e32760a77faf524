/*
 * Shows a receipt for a completed scan-to-pay. On creation it reads a PayCodeResult from the
 * launching intent and fills in the payment time, order code, a struck-through original price, the
 * actual payment and an optional discount line. The confirm button only closes the screen. When
 * the extra is absent, every view keeps its layout default.
 */
package com.zalvonor.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.common.wsbean.result.PayCodeResult;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YPAbsoluteSizeSpan;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.yopoint.R;

public class ScanCodePaySuccessActivity extends AppCompatActivity {
    @BindView(R.id.tv_payment_time)
    TextView tvPaymentTime;
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    private PayCodeResult payCodeResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code_pay_success);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.btn_confirm)
    protected void confirmClick() {
        finish();
    }

    private void initView() {
        payCodeResult = (PayCodeResult) getIntent().getSerializableExtra("payCodeResult");
        if (payCodeResult != null) {
            tvPaymentTime.setText(payCodeResult.getTxDate());
            tvOrderSource.setText(payCodeResult.getOrderCode());
            // Double.valueOf throws on a null or non-numeric amount, so payAmt must arrive as a
            // parseable number.
            double payAmt = Double.valueOf(payCodeResult.getPayAmt());
            // no discount value means no discount
            double vipCardDiscValue = ValidateUtil.validateEmpty(payCodeResult.getVipCardDiscValue())
                    ? 0 : Double.valueOf(payCodeResult.getVipCardDiscValue());
            // The original price is rebuilt as amount paid plus discount: payAmt "90" with
            // discount "10" shows the currency code followed by the sum, 100.
            tvOriginalPrice.setText(payCodeResult.getCurCode() + YpNumberUtil.add(payAmt, vipCardDiscValue));
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            SpannableString spannableString = YPAbsoluteSizeSpan.setTextSize(payCodeResult.getCurCode() + payCodeResult.getPayAmt(), getResources().getDimensionPixelSize(R.dimen.sp_12), payCodeResult.getCurCode().length());
            tvActualPayment.setText(spannableString);
            // Uses the same emptiness test as above, so the line is hidden exactly when the
            // discount counted as zero.
            if (ValidateUtil.validateEmpty(payCodeResult.getVipCardDiscValue())) {
                tvDiscount.setVisibility(View.GONE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(getString(R.string.discounted));
                // With currency code USD and discount "10", the result is the discounted label
                // followed by "(-USD 10)".
                tvDiscount.append("(-");
                tvDiscount.append(payCodeResult.getCurCode());
                tvDiscount.append(" ");
                tvDiscount.append(payCodeResult.getVipCardDiscValue());
                tvDiscount.append(")");
            }
        }
    }
}
