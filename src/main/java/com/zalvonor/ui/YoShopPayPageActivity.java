/*
 * Shows an order's code, currency and total from the NewYoShopOrderResult passed in the intent. It
 * also shows a grid of payment methods built from YoShopPayDescEnum, and a tap dispatches on the
 * method's type code. The cipher option swaps the method grid for a form with phone number, area
 * code and password. That form's confirm button sends the payment through PaymentBusiness and
 * reveals a success or failure panel. Country codes load asynchronously into countryInfos and feed
 * the area code picker. Switching the visibility of llPay, llCipherPay, llOrderSuccess and
 * llOrderFailed moves the screen between steps.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.YoShopPayIconAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.CountryCodeBusiness;
import com.zalvonor.business.PaymentBusiness;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.CountryInfo;
import com.zalvonor.common.wsbean.result.NewYoShopOrderResult;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;
import com.zalvonor.constants.dim.YoShopPayDescEnum;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  支付
 */

public class YoShopPayPageActivity extends BaseActivity {

    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;//订单号
    @BindView(R.id.tv_currency)
    TextView tvCurrency;//货币
    @BindView(R.id.tv_price)
    TextView tvPrice;//价格
    @BindView(R.id.tv_tableno)
    TextView tvTableno;//桌号
    @BindView(R.id.ll_pay)
    LinearLayout llPay;//支付界面布局
    @BindView(R.id.ll_cipher_pay)
    LinearLayout llCipherPay;//密码支付布局
    @BindView(R.id.gv_pay_icon)
    GridView gvPayIcon;
    @BindView(R.id.et_secret)
    EditText etSecret;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_curCode)
    TextView tvCurCode;
    @BindView(R.id.et_balance)
    TextView etBalance;
    @BindView(R.id.ll_order_success)
    LinearLayout llOrderSuccess;
    @BindView(R.id.ll_order_failed)
    LinearLayout llOrderFailed;

    private boolean inShop;//是否是店内呼叫
    private YoShopPayIconAdapter adapter;
    /**
     * Filled in getDatas before initViewValue builds the adapter, so the grid starts with all ten
     * entries.
     */
    private List<ItemDialogBean> payDatas = new ArrayList<>();
    /**
     * Stays empty until getCountryCode succeeds with a non-null result; the area code picker reads
     * it.
     */
    private List<CountryInfo> countryInfos = new ArrayList<>();

    /**
     * Supplies the displayed order values, and the mtCode and poKeyId sent with a cipher payment.
     */
    private NewYoShopOrderResult orderResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoshop_paypage);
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
        // Read under the key "newYoShopOrderResult"; initViewValue and confirmPayClick read this
        // field.
        orderResult = (NewYoShopOrderResult) getIntent().getSerializableExtra("newYoShopOrderResult");
    }

    @Override
    protected void getDatas() {
        // Runs before initViewValue, which needs payDatas filled when it creates the adapter.
        addYoShopPayDescEnum();
        getCountryInfo();
    }

    private void getCountryInfo() {
        // Only a success listener is given, so nothing here reacts to a failed lookup.
        CountryCodeBusiness.shareInstance().getCountryCode(new SuccessListener<List<CountryInfo>>() {
            @Override
            public void onSuccess(List<CountryInfo> result) {
                if (result!=null){
                    countryInfos.addAll(result);
                }
            }
        });

    }

    @Override
    protected void initViewValue() {
        adapter = new YoShopPayIconAdapter(payDatas);
        gvPayIcon.setAdapter(adapter);
        tvOrderNo.setText(orderResult.getOrderCode());
        tvCurrency.setText(orderResult.getCurCode());
        tvPrice.setText(orderResult.getOrderTotalAmt());

        gvPayIcon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes payDatas directly because the adapter was built over that list.
                ItemDialogBean bean = payDatas.get(position);
                // The tapped code is compared with each enum constant's type code in turn; a code
                // that matches none does nothing.
                if (bean.getItemCode() == YoShopPayDescEnum.PayLater.getTypeCode()) {
                    doPayLater();
                } else if(bean.getItemCode() == YoShopPayDescEnum.VipCard.getTypeCode()) {
                    doVipCard();
                } else if(bean.getItemCode() == YoShopPayDescEnum.YopointAnywhere.getTypeCode()){
                    doYopointAnywhere();
                } else if(bean.getItemCode() == YoShopPayDescEnum.CipherPay.getTypeCode()) {
                    doCipherPay();
                } else if(bean.getItemCode() == YoShopPayDescEnum.Alipay.getTypeCode()) {
                    doAlipay();
                } else if(bean.getItemCode() == YoShopPayDescEnum.WeChatPay.getTypeCode()) {
                    doWeChatPay();
                } else if(bean.getItemCode() == YoShopPayDescEnum.Paypal.getTypeCode()) {
                    doPaypal();
                } else if(bean.getItemCode() == YoShopPayDescEnum.UnionInternational.getTypeCode()) {
                    doUnionInternational();
                } else if(bean.getItemCode() == YoShopPayDescEnum.ChinaUnionpay.getTypeCode()) {
                    doChinaUnionpay();
                } else if(bean.getItemCode() == YoShopPayDescEnum.InternationalUnionpay.getTypeCode()) {
                    doInternationalUnionpay();
                }
            }
        });

    }

    /**
     * The order of these adds sets the order of icons in the grid.
     */
    private void addYoShopPayDescEnum() {
        ItemDialogBean payLater = new ItemDialogBean(YoShopPayDescEnum.PayLater.getName(), YoShopPayDescEnum.PayLater.getTypeCode());
        payDatas.add(payLater);

        ItemDialogBean vipCard = new ItemDialogBean(YoShopPayDescEnum.VipCard.getName(), YoShopPayDescEnum.VipCard.getTypeCode());
        payDatas.add(vipCard);

        ItemDialogBean yopointAnywhere = new ItemDialogBean(YoShopPayDescEnum.YopointAnywhere.getName(), YoShopPayDescEnum.YopointAnywhere.getTypeCode());
        payDatas.add(yopointAnywhere);

        ItemDialogBean cipherPay = new ItemDialogBean(YoShopPayDescEnum.CipherPay.getName(), YoShopPayDescEnum.CipherPay.getTypeCode());
        payDatas.add(cipherPay);

        ItemDialogBean alipay = new ItemDialogBean(YoShopPayDescEnum.Alipay.getName(), YoShopPayDescEnum.Alipay.getTypeCode());
        payDatas.add(alipay);

        ItemDialogBean weChatPay = new ItemDialogBean(YoShopPayDescEnum.WeChatPay.getName(), YoShopPayDescEnum.WeChatPay.getTypeCode());
        payDatas.add(weChatPay);

        ItemDialogBean paypal = new ItemDialogBean(YoShopPayDescEnum.Paypal.getName(), YoShopPayDescEnum.Paypal.getTypeCode());
        payDatas.add(paypal);

        ItemDialogBean unionInternational = new ItemDialogBean(YoShopPayDescEnum.UnionInternational.getName(), YoShopPayDescEnum.UnionInternational.getTypeCode());
        payDatas.add(unionInternational);

        ItemDialogBean chinaUnionpay = new ItemDialogBean(YoShopPayDescEnum.ChinaUnionpay.getName(), YoShopPayDescEnum.ChinaUnionpay.getTypeCode());
        payDatas.add(chinaUnionpay);

        ItemDialogBean internationalUnionpay = new ItemDialogBean(YoShopPayDescEnum.InternationalUnionpay.getName(), YoShopPayDescEnum.InternationalUnionpay.getTypeCode());
        payDatas.add(internationalUnionpay);
    }

    /**
     * 代付
     */
    private void doPayLater() {
    }

    /**
     * 优卡支付
     */
    private void doVipCard() {
    }

    private void doYopointAnywhere() {

    }

    private void doCipherPay() {
        // Shows the password form in place of the method grid; rebackClick reverses this.
        llCipherPay.setVisibility(View.VISIBLE);
        llPay.setVisibility(View.GONE);
    }
    @OnClick(2131429428)
    public void confirmPayClick(){
        if (ButtonUtil.isFastClick()) {
            if (validate()) {
                String phone = etPhone.getText().toString().trim();
                // The area code and phone are joined with no separator, e.g. "86" and "5550100"
                // give "865550100".
                String recvMobileCtCd = tvCurCode.getText().toString().trim();
                recvMobileCtCd += phone;
                String cipher = etSecret.getText().toString().trim();
                String poPayKeyId = orderResult.getPoKeyId();
                byte[] myPwd = cipher.getBytes();
                // The password's bytes are sent as Base64 text. Base64.DEFAULT output ends with a
                // line break.
                cipher = Base64.encodeToString(myPwd, Base64.DEFAULT);
                // Sends the merchant code, joined mobile number, encoded password and the order's
                // poKeyId.
                PaymentBusiness.shareInstance().cipherPay(orderResult.getMtCode(), recvMobileCtCd, cipher, poPayKeyId, new SuccessListener<YoShopOrderResult>() {
                    @Override
                    public void onSuccess(YoShopOrderResult result) {
                        // On success the form is replaced by the success panel.
                        llCipherPay.setVisibility(View.GONE);
                        llOrderSuccess.setVisibility(View.VISIBLE);
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(NetWorkError error) {
                        // On failure the error is toasted and the failure panel is shown over the
                        // form, which stays visible for a retry.
                        ToastView.showFaild(error.getErrorMessage());
                        llOrderFailed.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * Phone is checked before password, so only the first empty field's message is shown; the area
     * code is not checked.
     */
    private boolean validate() {
        if (ValidateUtil.validateEmpty(etPhone)) {
            ToastView.show(getString(R.string.minpay_input_phone));
            return false;
        }
        if (ValidateUtil.validateEmpty(etSecret)) {
            ToastView.show(getString(R.string.minpay_input_cipher));
            return false;
        }
        return true;
    }

    /**
     * 支付宝支付
     */
    private void doAlipay() {

    }
    @OnClick(2131428338)
    public void curCodeClick(){
        // The picker lists the country codes loaded so far; the chosen ctCd becomes the prefix
        // that confirmPayClick adds to the phone.
        ItemView.showItems(getString(R.string.areaCode), countryInfos, new OnItemDialogSelectListener() {
            @Override
            public void didItemSelected(IActionSheetItem data) {
                CountryInfo bean = (CountryInfo) data;
                tvCurCode.setText(bean.getCtCd());
            }
        });
    }
    /**
     * Returns from the password form to the method grid without clearing what was typed.
     */
    @OnClick(R.id.reBackPay)
    public void rebackClick(){
        llCipherPay.setVisibility(View.GONE);
        llPay.setVisibility(View.VISIBLE);
    }
    /**
     * Hides only the failure panel, so the filled-in form is ready for another attempt.
     */
    @OnClick(2131429937)
    public void resetPayClick(){
        llOrderFailed.setVisibility(View.GONE);
    }
    @OnClick(2131429429)
    public void contactMerchantClick(){
        boolean inShop = this.inShop;
    }
    /**
     * 微信支付
     */
    private void doWeChatPay() {

    }

    /**
     * paypal支付
     */
    private void doPaypal() {
    }

    private void doUnionInternational() {

    }

    private void doChinaUnionpay() {

    }

    private void doInternationalUnionpay() {

    }
}
