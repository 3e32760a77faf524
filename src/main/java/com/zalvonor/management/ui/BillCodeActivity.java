/*
 * Shows a payment QR code for an amount entered on the previous screen. The merchant name and the
 * amount come from intent extras, and the member code comes from LocalParamers. The amount is
 * shown right away and the title is set in getDatas. initViewValue then asks PaymentBusiness for a
 * no-product order and puts its nkName into the QR content. The hook order in onCreate matters:
 * billAmount and memberCode must be read before initViewValue sends the request and builds the
 * string.
 */
package com.zalvonor.management.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.PaymentBusiness;
import com.zalvonor.utils.CreateQRCodeUtil;

public class BillCodeActivity extends BaseActivity {

    @BindView(R.id.iv_payQrCode)
    ImageView iv_payQrCode;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_amount)
    TextView tv_amount;

    private String memberCode;
    private String merchantName;
    private String billAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billcode);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    /**
     * 初始化控件属性
     */
    @Override
    protected void initProperty() {

    }

    /**
     * 接收上个界面传过来的参数
     */
    @Override
    protected void getIntentParamers() {
        // Kept in a field because the asynchronous callback in initViewValue needs it later.
        memberCode = LocalParamers.shareInstance().getMertCode();
        merchantName = getIntent().getStringExtra("merchantName");
        billAmount = getIntent().getStringExtra("billAmount");
        // Safe to set here because ButterKnife.bind runs before the hooks, so tv_amount is already
        // assigned.
        tv_amount.setText(billAmount);
    }

    /**
     * 处理网络请求获取界面所需要的数据
     */
    @Override
    protected void getDatas() {
        tv_title.setText(merchantName);
    }

    /**
     * 初始化界面显示的数据
     */
    @Override
    protected void initViewValue() {
        // The amount is passed on as the raw string the user typed; nothing here parses or
        // reformats it.
        PaymentBusiness.shareInstance().genNoProductOrder(billAmount, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                String nkName = data.getNkName();
                // The content is a fixed prefix followed by member code, a fixed tag, the amount
                // and nkName, each ending in a semicolon; for example member code M1, amount 12.50
                // and nkName N end the string with "M1;YoShop;12.50;N;".
                Bitmap qrCodeBitmap = CreateQRCodeUtil.getQRCodeBitmap("https://www.payqr.example/dl.d?pay=@PQ;" + memberCode + ";YoShop;" + billAmount + ";" + nkName +";");
                iv_payQrCode.setImageBitmap(qrCodeBitmap);
            }
        });
    }
}
