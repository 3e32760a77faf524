/*
 * Shows one voucher, lets the user pick a quantity and hands the purchase to the web payment page.
 * The PromBean from the "voucherInfo" extra fills the shared voucher detail layout in
 * initViewValue. The minus and plus buttons change voucherNum and call setVoucherPrice, which
 * redraws the quantity and the total. Buying recomputes the same total, packs the merchant,
 * product and quantity data with the payment-method switches into a map, and forwards it to the
 * "person-consume" page. getIntentParamers must set voucherInfo before initViewValue runs, since
 * every view step reads it.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.util.NumberUtil;
import com.zalvonor.common.view.ListViewForScrollView;
import com.zalvonor.common.vo.PromBean;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.HtmlFormatUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 购买优惠券：显示一张优惠券（"voucherInfo"，PromBean），选数量后到支付页面购买。
 * Uses the voucher detail layout; its merchant list is not used here, since a PromBean belongs to
 * one merchant.
 */
public class BuyVoucherActivity extends BaseActivity {

    @BindView(R.id.tv_voucherName)
    TextView tvVoucherName;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_voucher)
    ImageView ivVoucher;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_voucher_date)
    TextView tvVoucherDate;
    @BindView(R.id.tv_merchantNum)
    TextView tvMerchantNum;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.lv_merchants)
    ListViewForScrollView lvMerchants;
    @BindView(R.id.tv_loadMore)
    TextView tvLoadMore;
    @BindView(R.id.tv_curCode)
    TextView tvCurCode;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.wv_voucherDes)
    WebView wvVoucherDes;

    /**
     * Set once from the intent and only read afterwards.
     */
    private PromBean voucherInfo;
    /**
     * 购买数量, at least 1.
     */
    private int voucherNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_details);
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
        voucherInfo = (PromBean) getIntent().getSerializableExtra("voucherInfo");
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // A promotion without an attached product has no product name; its own name is shown.
        String name = ValidateUtil.validateEmpty(voucherInfo.getProdName()) ? voucherInfo.getName() : voucherInfo.getProdName();
        tvVoucherName.setText(name);
        // Shown as start date, the localized "to", then the end date.
        tvVoucherDate.setText(voucherInfo.getDateFr() + " " + getString(R.string.to) + " " + voucherInfo.getDateEd());
        tvSale.setText(getString(R.string.new_order_salecount) + " " + voucherInfo.getSaleQty());
        // prodQty is shown as the remaining stock and later passed to the payment page unchanged.
        tvLeft.setText(getString(R.string.voucher_left) + " " + voucherInfo.getProdQty());
        // name2 fills the merchant line and is also sent as the member name when buying.
        tvMerchantNum.setText(voucherInfo.getName2());
        ivArrowDown.setVisibility(View.GONE);
        lvMerchants.setVisibility(View.GONE);
        tvLoadMore.setVisibility(View.GONE);
        tvCurCode.setText(voucherInfo.getCurCode());
        if (!ValidateUtil.validateEmpty(voucherInfo.getImageUrl())) {
            ImageLoader.getInstance().displayImage(voucherInfo.getImageUrl(), ivVoucher, ImageOptionsUtil.getLoadingImageOptions());
        }
        if (!ValidateUtil.validateEmpty(voucherInfo.getRemark())) {
            // The description is HTML and is only loaded when non-empty.
            wvVoucherDes.loadDataWithBaseURL(null, HtmlFormatUtil.getNewContent(voucherInfo.getRemark()), "text/html", "utf-8", null);
        }
        setVoucherPrice();
    }

    @OnClick(R.id.iv_num_minus)
    public void numMinusClick() {
        // At 1 the quantity stays 1, but the price is still redrawn.
        if (voucherNum > 1) {
            voucherNum = voucherNum - 1;
        }
        setVoucherPrice();
    }

    @OnClick(R.id.iv_num_plus)
    public void numplusClick() {
        // The quantity is not compared with prodQty here; the stock figure only travels to the
        // payment page.
        voucherNum = voucherNum + 1;
        setVoucherPrice();
    }

    /**
     * Total equals unit price times quantity. A price that is not a number shows as it is.
     */
    private void setVoucherPrice() {
        tvNum.setText(voucherNum + "");
        try {
            // For a price of "12.5" and 3 vouchers this gives 37.5, which
            // YpNumberUtil.doubleFormatStr_2 then formats.
            Double price = Double.parseDouble(voucherInfo.getPrice()) * voucherNum;
            tvPrice.setText(YpNumberUtil.doubleFormatStr_2(price));
        } catch (Exception e) {
            tvPrice.setText(voucherInfo.getPrice());
        }
    }

    /**
     * 购买：金额与数量交给支付页面 person-consume，与优惠券详情页的购买相同。
     */
    @OnClick(R.id.tv_buy)
    public void doBuyVoucherConfirm() {
        // The purchase proceeds only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {
            String yocashNum;
            try {
                // This is the same product as in setVoucherPrice. When the price is null or not
                // numeric, the tap does nothing.
                yocashNum = NumberUtil.doubleTwoDecimalFormat(voucherNum * Double.valueOf(voucherInfo.getPrice()));
            } catch (Exception e) {
                return;
            }

            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("app.typeValue", "vip15");
            dataMap.put("app.memberCode", voucherInfo.getMechantCode());
            dataMap.put("app.memberName", voucherInfo.getName2());
            // prodPrice is the raw unit price string, buyNum the quantity as text, and yocashNum
            // the two-decimal total. For a price of 12.5 and 3 vouchers, yocashNum holds 37.5 as
            // formatted by NumberUtil.doubleTwoDecimalFormat.
            dataMap.put("app.prodPrice", voucherInfo.getPrice());
            dataMap.put("app.buyNum", String.valueOf(voucherNum));
            dataMap.put("app.yocashNum", yocashNum);
            dataMap.put("app.prodQty", voucherInfo.getProdQty());
            dataMap.put("app.prodKeyId", voucherInfo.getProdKeyId());
            dataMap.put("app.prodCode", voucherInfo.getProdCode());
            dataMap.put("app.prodName", voucherInfo.getProdName());
            dataMap.put("app.prodImgUrl", voucherInfo.getImageUrl());
            dataMap.put("app.apiTxKey", "");
            dataMap.put("app.payForCash_show", "");
            // Map values are Objects, so the switches mix booleans and empty strings and are
            // passed as given. YoCash and Anywhere are true, and member card and cipher are false.
            dataMap.put("app.payForYoCash_show", true);
            dataMap.put("app.payForYp_show", "");
            dataMap.put("app.payForStamp_show", "");
            dataMap.put("app.payForAnywhere_show", true);
            dataMap.put("app.payForMemberCard_show", false);
            dataMap.put("app.payForCipher_show", false);
            forwardPhoneGap("person-consume", dataMap);
        }
    }
}
