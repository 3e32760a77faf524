/*
 * Settles an order through one of the alternative payment methods the server reports as enabled.
 * The order arrives as a serialized extra and is shown in the header. The methods are fetched next
 * and the first is preselected; each time a method is chosen, a discount is requested for it, and
 * order total minus discount is shown as the amount due. Confirm sends that amount with the chosen
 * method's key and rate, copies the reply's totals into the order, and opens the settle-success
 * screen with it. selectInfo, otherPayName, curRate and mtwayKeyId always change together, on
 * first load and on each pick.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.CalcDiscountSearchInfo;
import com.zalvonor.common.wsbean.info.CasherOrderPayInfo;
import com.zalvonor.common.wsbean.info.CustomPayWayInfo;
import com.zalvonor.common.wsbean.result.DiscountResult;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.PaymentBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.PosNumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.utils.YpNumberUtil;

import java.util.ArrayList;
import java.util.List;

public class OtherPayActivity extends BaseActivity {

    /**
     * Every network call on this screen (method list, discount, payment) goes through this shared
     * instance.
     */
    private PaymentBusiness paymentBusiness = PaymentBusiness.shareInstance();
    /**
     * Read by every step after getIntentParamers and updated in place before being handed to the
     * success screen.
     */
    private GetPoResult getPoResult;
    @BindView(R.id.layout_parent)
    LinearLayout layoutParent;
    @BindView(R.id.reback) LinearLayout reback; //返回
    @BindView(R.id.tv_orderTime) TextView tvOrderTime; //时间
    @BindView(R.id.tv_tableNo) TextView tvTableNo; //桌号
    @BindView(R.id.tv_orderNo) TextView tvOrderNo; //订单号
    @BindView(R.id.tv_currcen) TextView tvCurrcen; //货币
    @BindView(R.id.tv_amount) TextView tvAmount; //订单总额
    @BindView(R.id.tv_promType) TextView tvPromType; //支付方式
    @BindView(R.id.ll_promotion) LinearLayout llPromotion;
    @BindView(R.id.tv_discountAmt) TextView tvDiscountAmt; //折扣金额
    @BindView(R.id.ll_countryCode) LinearLayout llCountryCode;
    @BindView(R.id.tv_afterPromPay) TextView tvAfterPromPay; //折后应付总额
    @BindView(R.id.confirm) TextView tvConfirm;  //确定按钮
    @BindView(R.id.tv_title) TextView tvTitle;  //标题
    /**
     * Filled once by getDatas; stays empty if that call returns nothing, which makes the method
     * picker show a tip instead.
     */
    private List<CustomPayWayInfo> payWayInfos = new ArrayList<>();
    private String otherPayName = "";
    /**
     * Holds "0" whenever the chosen method has no rate, so the payment request never carries an
     * empty rate.
     */
    private String curRate;
    /**
     * Key of the method currently chosen; also used to tell a current discount reply from a stale
     * one.
     */
    private String mtwayKeyId;
    /**
     * Starts as a blank object until the method list arrives, and is passed to the picker as the
     * current choice.
     */
    private CustomPayWayInfo selectInfo = new CustomPayWayInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otherpay);
        // Views must be bound before any of the following steps write text into them.
        ButterKnife.bind(this);
        initProperty();
        // Must run before getDatas and initViewValue, because both read getPoResult.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        // A missing extra yields null here and the next line then throws NullPointerException.
        getPoResult = (GetPoResult) getIntent().getSerializableExtra("GetPoResult");
        // An empty table name is treated as a takeaway order.
        if (ValidateUtil.validateEmpty(getPoResult.getTableName())){
            tvTableNo.setText(R.string.checkorder_takeaway);
        } else {
            tvTableNo.setText(getPoResult.getTableName());
        }
    }

    @Override
    protected void getDatas() {

        paymentBusiness.getOpenOtherTypeWays(new SuccessListener<List<CustomPayWayInfo>>() {
            @Override
            public void onSuccess(List<CustomPayWayInfo> result) {
                // On a null or empty list nothing is selected, no discount is requested and the
                // amount due stays blank, so confirm does nothing.
                if (result != null && result.size() > 0) {
                    payWayInfos.addAll(result);
                    tvPromType.setText(result.get(0).getYoCashAlias());
                    String rate = result.get(0).getCurRate();
                    curRate = ValidateUtil.validateEmpty(rate) ? "0" : rate;
                    otherPayName = result.get(0).getYoCashAlias();
                    mtwayKeyId = result.get(0).getMtwayKeyId();
                    // Starts the discount request for the preselected method, the same step the
                    // picker takes on a new choice.
                    showAfterChoosePromDataView(mtwayKeyId);

                    selectInfo = result.get(0);
                }

            }
        });

    }

    @Override
    protected void initViewValue() {
        tvOrderTime.setText(getPoResult.getPoDate());
        tvOrderNo.setText(getPoResult.getPoCode());
        tvAmount.setText(getPoResult.getPoAmt());
        tvCurrcen.setText(getPoResult.getMtCurCode());
    }

    @OnClick({R.id.ll_promotion})
    public void choosePromotionType(){
        if (payWayInfos != null && payWayInfos.size()>0){
            ItemView.showItems(getString(R.string.checkorder_pay_way), payWayInfos, selectInfo, true, new OnItemDialogSelectListener() {
                @Override
                public void didItemSelected(IActionSheetItem item) {
                    selectInfo = (CustomPayWayInfo) item;
                    otherPayName = selectInfo.getYoCashAlias();
                    String rate =selectInfo.getCurRate();
                    curRate = ValidateUtil.validateEmpty(rate) ? "0" : rate;
                    mtwayKeyId = selectInfo.getMtwayKeyId();
                    tvPromType.setText( selectInfo.getYoCashAlias());
                    // Clears the amount due and asks for a fresh discount, so confirm is blocked
                    // until the new method's figure arrives.
                    showAfterChoosePromDataView(mtwayKeyId);
                }
            });
        } else {
            ToastView.showNormalTips(getString(R.string.select_Way_tip));
        }
    }


    /**
     * 确认支付，成功后跳转到结算成功页面
     */
    @OnClick({R.id.confirm})
    public void doConfirmClick() {
        // The payment proceeds only when isFastClick returns true; otherwise the tap is ignored.
        if (ButtonUtil.isFastClick()) {
            // The amount due is blank while a discount reply is pending or after it was dropped,
            // so no blank amount is ever sent.
            if (ValidateUtil.validateEmpty(tvAfterPromPay.getText().toString())) {
                return;
            }
            // The spinner is cancelled only in the success callback.
            Loading.show();
            LocalParamers.shareInstance();
            CasherOrderPayInfo casherOrderPayInfo = new CasherOrderPayInfo();
            casherOrderPayInfo.setOpt(LocalParamers.shareInstance().getMangerName());
            casherOrderPayInfo.setOrderHeaderKeyid(getPoResult.getTxKeyid());
            casherOrderPayInfo.setCurRate(curRate);
            // Sends whatever the discounted total view shows when tapped, which is the result of
            // the discount reply for the selected method.
            casherOrderPayInfo.setRevValue(tvAfterPromPay.getText().toString()); //接收的总额
            // No change is given for this kind of payment.
            casherOrderPayInfo.setOddValue("0"); //找零
            casherOrderPayInfo.setMtwayKeyId(mtwayKeyId);
            paymentBusiness.otherPay(casherOrderPayInfo, new SuccessListener<YoShopOrderResult>() {
                @Override
                public void onSuccess(YoShopOrderResult result) {

                    //更新getPoResult 本地没有的字段
                    updateGetPoResultValue(result);
                    // Posting with zero delay runs the navigation as a separate message after this
                    // callback, so Loading.cancel below runs first.
                    CommonApplication.golbleHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(OtherPayActivity.context, SettleSuccessActivity.class);
                            intent.putExtra("GetPoResult", getPoResult);
                            intent.setFlags(1);
                            startActivity(intent);
                        }
                    }, 0);
                    Loading.cancel();
                }
            });
        }

    }



    private void showAfterChoosePromDataView(final String mtwayKeyId) {
        // Blanking the amount here is what makes doConfirmClick refuse to pay until this method's
        // discount is known.
        tvAfterPromPay.setText("");
        CalcDiscountSearchInfo calcDiscountSearchInfo = new CalcDiscountSearchInfo();
        LocalParamers localParamers = LocalParamers.shareInstance();
        calcDiscountSearchInfo.setMertCode(localParamers.getMertCode());
        calcDiscountSearchInfo.setAuthToken(localParamers.getAuthToken());
        // The order is identified to the discount service by its code, not by txKeyid.
        calcDiscountSearchInfo.setOrderKeyId(getPoResult.getPoCode());
        calcDiscountSearchInfo.setMtwayKeyId(mtwayKeyId);

        paymentBusiness.calcDiscount(calcDiscountSearchInfo, new SuccessListener<DiscountResult>() {
            @Override
            public void onSuccess(DiscountResult result) {
                // Drops replies for a method no longer chosen: pick A, then B before A's reply
                // comes; A's reply then sees mtwayKeyId equal to B and is ignored.
                if (result != null && TextUtils.equals(mtwayKeyId, OtherPayActivity.this.mtwayKeyId)){
                    double value = PosNumberUtil.ypRound(result.getDiscountValue());
                    // Shown with a leading minus, e.g. a rounded discount of 3.5 displays as
                    // "-3.5".
                    tvDiscountAmt.setText("-"+value);
                    updatePoAmt(value);
                }
            }
        });

    }

    /**
     * 实收总额
     * @param value
     */
    private void updatePoAmt(double value) {
        // Throws NumberFormatException if poAmt is not numeric. Example: poAmt "100" and discount
        // 3.5 give 96.5, which is formatted by decimalFormat_2 and shown.
        double poAmount = Double.valueOf(getPoResult.getPoAmt()) - value;
        tvAfterPromPay.setText(YpNumberUtil.decimalFormat_2(poAmount));
    }


    private void updateGetPoResultValue(YoShopOrderResult result) {
        getPoResult.setPayDesc(otherPayName);
        // Replaces the local total with the amount the server says was paid.
        getPoResult.setPoAmt(result.getPayAmt());
        // Three separate reductions are summed, e.g. "2" + "1" + "0.5" gives 3.5, stored as "3.5".
        double discount = Double.valueOf(result.getDiscAmt()) + Double.valueOf(result.getGateWayDiscAmt()) + Double.valueOf(result.getAutoService());
        getPoResult.setDiscAmt(discount + "");
        getPoResult.setVipDiscAmt(result.getVipDiscAmt());
        // Records the operator name as the cashier, the same value sent as opt in the payment.
        getPoResult.setCashBy(LocalParamers.shareInstance().getMangerName());
    }



}
