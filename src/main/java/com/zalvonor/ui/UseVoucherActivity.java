/*
 * Screen for redeeming a voucher at a shop. It reads the voucher key from the starting intent and
 * asks the user for a shop number. On confirm it sends both to the shared voucher business object
 * and closes itself when that call reports success. The cancel button closes it without sending
 * any request.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.VipPromProduceBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;

/**
 * 使用优惠卷
 */
public class UseVoucherActivity extends BaseActivity {


    private VipPromProduceBusiness business = VipPromProduceBusiness.shareInstance();

    @BindView(R.id.edit_shopNo)
    EditText edit_shopNo;

    private String keyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_voucher);
        // Binding must follow setContentView so edit_shopNo can be found in the inflated layout.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();

    }

    @Override
    protected void getIntentParamers() {
        // Null when the intent carries no keyId extra; the value is passed to the request
        // unchanged.
        keyId = getIntent().getStringExtra("keyId");
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }

    @OnClick(R.id.btn_confirm)
    public void doUseVoucher() {
        // The body runs only when ButtonUtil.isFastClick() returns true; otherwise the tap is
        // ignored.
        if ( ButtonUtil.isFastClick() ) {
            String shopNo = edit_shopNo.getText().toString().trim();
            // Because of the trim above, input made only of spaces also counts as empty, shows the
            // tip and sends nothing.
            if ( "".equals(shopNo) ) {
                ToastView.show(getString(R.string.input_shopNo_tips));
                return;
            }
            business.useVipPromOrder(keyId, shopNo, new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void object) {
                    // Only a successful request closes the screen from here.
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.btn_cancel)
    public void doCancelUseVoucher() {
        finish();
    }
}
