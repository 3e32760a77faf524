/*
 * Shows one self-service order passed in by the caller, lists its items, and computes and displays
 * its fee and discount breakdown, then lets staff confirm settlement, cancel or print it. onCreate
 * reads the GetPoResult extra and builds the item list adapter. setChangeVal then gets a CartSumVo
 * of formatted totals from packCartSum, fills the footer from it and lets setViewEnabled hide rows
 * whose amount is zero. Two flags track which of two expandable footer panels is open, so opening
 * one closes the other. Confirm and cancel send the order's txKeyid to a business singleton and,
 * on success, finish with RESULT_OK.
 */
package com.zalvonor.management.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.vo.CartSumVo;
import com.zalvonor.common.wsbean.info.CasherUpdateStatusInfo;
import com.zalvonor.common.wsbean.info.OtherFeeInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.ChangeOrderAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.OtherFeeBusiness;
import com.zalvonor.management.business.RemoveOrderBusiness;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.print.printerface.UiExecute;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.PrintUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.utils.YpNumberUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zalvonor.management.constants.AdapterConstants.MINUS;
import static com.zalvonor.management.constants.AdapterConstants.ONESPACE;

/**
 *
 *****************************************************************************
 *
 * 类的功能描述:自助点餐详情
 *
 *****************************************************************************
 */
public class SelfHelpDetailActivity extends BaseActivity {
    /**
     * Order shown on this screen, read from the "GetPoResult" extra; the fill, confirm, cancel and
     * print steps all read from it, and when the extra is missing the footer is left unfilled.
     */
    private GetPoResult poResult;
    /**
     * Replaced in getYoShopProduceInfo by Arrays.asList over the order's product array, a
     * fixed-size view backed by that array, so items cannot be added to or removed from it.
     */
    private List<YoShopProduceInfo> yoShopProdLists = new ArrayList<>();
    private ChangeOrderAdapter editOrderAdapter;
    /**
     * Arrow toggled together with llDiscountDetail by the other-fee group row's tap handler.
     */
    @BindView(R.id.iv_other_fee_indicate)
    ImageView ivOtherFeeIndicate;

    /**
     * Arrow toggled together with llOtherDetailFee by the discount group row's tap handler.
     */
    @BindView(R.id.iv_discount_indicate)
    ImageView ivDiscountIndicate;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;//结账

    @BindView(R.id.lv_edit_order)
    ListView lvEditorder;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;//订单号
    @BindView(R.id.tv_tablenumber)
    TextView tvTableNo;//桌号
    @BindView(R.id.tv_prodnum)
    TextView tvProdnum;//X件商品数
    @BindView(R.id.tv_totalcost)
    TextView tvTotalCost;//总计
    @BindView(R.id.tv_amttitle)
    TextView tvAmtTitle;
    @BindView(R.id.tv_order_total_fee)
    TextView tvOrderTotalFee;//合计金额

    @BindView(R.id.tv_add_product)
    TextView tvAddProduct;

    @BindView(R.id.tv_print_order)
    TextView tvPrintOrder;

    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;

    /**
     * Tapping this row opens or closes llOtherDetailFee; setViewEnabled disables it when the
     * combined discount total is not above zero.
     */
    @BindView(R.id.rl_discount_group)
    RelativeLayout rlDiscountGroup;
    //其他费用
    @BindView(R.id.rl_other_fee_group)
    RelativeLayout rlOtherFeeGroup;
    @BindView(R.id.rl_select_table_no)
    RelativeLayout rlSelectTableno;//选择台位
    @BindView(R.id.tv_other_total_fee)
    TextView tvOtherTotalFee;//其他费用合计

    @BindView(R.id.ll_ll_after_dis_price)
    LinearLayout llAfterDisPrice;//服务费布局

    @BindView(R.id.ll_discout)
    LinearLayout llDiscout;//任何打折

    @BindView(R.id.ll_prod_dis)
    LinearLayout llProdDis;//税费布局

    @BindView(R.id.ll_discount_detail)
    LinearLayout llDiscountDetail;//优惠组文件展开布局
    @BindView(R.id.ll_other_detail_fee)
    LinearLayout llOtherDetailFee;//其他费用展开组布局

    @BindView(R.id.tv_orgin_fee)
    TextView tvOrginFee;//最初原价后打折前
    @BindView(R.id.tv_discout)
    TextView tvDiscout;//任何折扣
    @BindView(R.id.tv_after_dis_total)
    TextView tvAfterDisTotal;//服务费金额
    @BindView(R.id.tv_setorder_amt)
    TextView tvSetorderAmt;//设置总计tvSetorderAmt
    @BindView(R.id.tv_discount)
    TextView tvDiscount;//总折扣
    @BindView(R.id.tv_discountcur)
    TextView tvDiscountCur;//折扣币种

    @BindView(R.id.tv_discountTotalFee)
    TextView tvDiscountTotalFee;//折扣合计
    @BindView(R.id.tv_discountFee)
    TextView tvDiscountFee;//税额
    @BindView(R.id.tv_discountTotal)
    TextView tvDiscountTotal;//商品折后价

    @BindView(R.id.tv_other_cur)
    TextView tvOtherCur;//其他费用的币种

    @BindView(R.id.tv_tocur)
    TextView tvToPayCur;

    @BindView(R.id.tv_taxfee)
    TextView tvTaxfee;//税费

    @BindView(R.id.tv_servicefee)
    TextView tvServiceFee;//服务费

    @BindView(R.id.tv_prod_total_fee)
    TextView tvProdTotalFee;//商品总价

    @BindView(R.id.tv_selfordder)
    TextView tvSelfOrder;//自助点返利

    @BindView(R.id.tv_selforder_dis)
    TextView tvSelfOrderDis;//自助点折扣

    @BindView(R.id.tv_settingCharge)
    TextView tvSettingCharge;//设脂费

    @BindView(R.id.ll_settingCharge)
    LinearLayout llSettingCharge;//设脂费布局

    @BindView(R.id.ll_packing_fee)
    LinearLayout llPackingFee;//打包费布局


    @BindView(R.id.ll_self_order)
    LinearLayout llSelfOrder;

    @BindView(R.id.ll_self_order_dis)
    LinearLayout llSelfOrderDis;

    @BindView(R.id.tv_packingfee)
    TextView tvPackingFee;//打包费

    @BindView(R.id.tv_tax_fee_value)
    TextView tvTariffValue;//税值

    @BindView(R.id.tv_tax_fee)
    TextView tvTariff;//税率点

    @BindView(R.id.tv_order_discount)
    TextView tvOrderDiscount;//订单整体折扣

    @BindView(R.id.ll_Tariff)
    LinearLayout llTariff;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * True while the panel opened from the other-fee row is expanded; cleared when the discount
     * row opens its panel, so at most one panel stays open.
     */
    private boolean showOtherFeeGroup;
    private boolean showDiscountDetail;

    @Override
    protected void initProperty() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_help_detail);
        ButterKnife.bind(this);
        // Order matters: the extra must be read before getDatas builds the list and initViewValue
        // computes totals, since both read poResult.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {
        poResult = (GetPoResult) getIntent().getSerializableExtra("GetPoResult");

    }

    @Override
    protected void getDatas() {
        getYoShopProduceInfo();
    }

    @Override
    protected void initViewValue() {
        tvConfirm.setText(R.string.self_order_confirm);
        tvAmtTitle.setText(R.string.shopcart_amt);
        // This screen offers print and cancel but not adding products.
        tvAddProduct.setVisibility(View.GONE);
        tvPrintOrder.setVisibility(View.VISIBLE);
        tvCancelOrder.setVisibility(View.VISIBLE);
        // Without an order the header and footer texts keep their layout defaults.
        if (poResult != null) {
            setChangeVal();
        }
    }

    /**
     * Call only with a non-null poResult. Amount texts are built as currency code, ONESPACE, then
     * the two-decimal value, while the order total and discount total get their currency from the
     * separate views set by setCurCode.
     */
    public void setChangeVal() {
        if (!ValidateUtil.validateEmpty(poResult.getPoCode())) {
            tvOrderNo.setText(poResult.getPoCode());
        }
        if (!ValidateUtil.validateEmpty(poResult.getTableName())) {
            tvTableNo.setText(poResult.getTableName());
        }

        // Computed first because every text below and setViewEnabled read its formatted strings.
        CartSumVo sumVo = packCartSum();

        setCurCode();

        tvOtherTotalFee.setText(sumVo.getOtherExpensesTotal());//其他费用

        tvProdTotalFee.setText(poResult.getCurCode());
        tvProdTotalFee.append(ONESPACE);
        tvProdTotalFee.append(YpNumberUtil.numFormat_2(sumVo.getProdMarketPriceTotal()));

        tvOrginFee.setText(poResult.getCurCode());
        tvOrginFee.append(ONESPACE);
        tvOrginFee.append(YpNumberUtil.numFormat_2(sumVo.getProdMarketPriceTotal()));//最初价格、原价格

        // The discount is shown as a deduction by putting MINUS before the currency code.
        tvDiscout.setText(MINUS + poResult.getCurCode());
        tvDiscout.append(ONESPACE);
        tvDiscout.append(YpNumberUtil.numFormat_2(sumVo.getProductDis()));//任何的打折

        // Label followed by the merchant tax rate text built in packCartSum, e.g. "6%".
        tvTaxfee.setText(getString(R.string.new_order_tax_Fee));
        tvTaxfee.append(sumVo.getTaxRate());//税费

        tvDiscountFee.setText(poResult.getCurCode());
        tvDiscountFee.append(ONESPACE);
        tvDiscountFee.append(YpNumberUtil.numFormat_2(sumVo.getTaxAmount()));//税额

        tvServiceFee.setText(getString(R.string.order_prod_serviceFee));
        tvServiceFee.append(sumVo.getServiceRate());//服务费

        tvAfterDisTotal.setText(poResult.getCurCode());
        tvAfterDisTotal.append(ONESPACE);
        tvAfterDisTotal.append(YpNumberUtil.numFormat_2(sumVo.getServiceAmount()));//服务费金额

        tvDiscountTotal.setText(poResult.getCurCode());
        tvDiscountTotal.append(ONESPACE);
        tvDiscountTotal.append(YpNumberUtil.numFormat_2(sumVo.getProdPriceTotal()));//商品折后价

        tvDiscountTotalFee.setText(YpNumberUtil.numFormat_2(sumVo.getDiscountTotalAmount()));

        tvOrderTotalFee.setText(YpNumberUtil.numFormat_2(sumVo.getAmountToBePaid()));

        //设置各费用行的显示及分组是否可展开
        setViewEnabled(sumVo);
    }

    /**
     * Each fee row is shown only when its amount parses above zero, so a zero or negative amount
     * hides it. The two group rows are disabled under the same test, so a disabled row does not
     * run its tap handler. Amounts are parsed back from the strings packCartSum formatted.
     */
    private void setViewEnabled(CartSumVo sumVo) {
        if (Double.parseDouble(sumVo.getProductDis()) > 0) {
            llDiscout.setVisibility(View.VISIBLE);
        } else {
            llDiscout.setVisibility(View.GONE);
        }
        if (Double.parseDouble(sumVo.getTaxAmount()) > 0) {
            llProdDis.setVisibility(View.VISIBLE);
        } else {
            llProdDis.setVisibility(View.GONE);
        }
        if (Double.parseDouble(sumVo.getServiceAmount()) > 0) {
            llAfterDisPrice.setVisibility(View.VISIBLE);
        } else {
            llAfterDisPrice.setVisibility(View.GONE);
        }
        if (Double.parseDouble(sumVo.getOtherExpensesTotal()) > 0) {
            rlOtherFeeGroup.setEnabled(true);
        } else {
            rlOtherFeeGroup.setEnabled(false);
        }
        if (Double.parseDouble(sumVo.getDiscountTotalAmount()) > 0) {
            rlDiscountGroup.setEnabled(true);
        } else {
            rlDiscountGroup.setEnabled(false);
        }

        // The charge is parsed, then reformatted to two decimals for display.
        double teaPrice = Double.parseDouble(sumVo.getTeaPositionAmount());

        if (teaPrice > 0) {

            tvSettingCharge.setText(poResult.getCurCode());
            tvSettingCharge.append(ONESPACE);
            tvSettingCharge.append(YpNumberUtil.doubleFormatStr_2(teaPrice));
            llSettingCharge.setVisibility(View.VISIBLE);
        } else {
            llSettingCharge.setVisibility(View.GONE);
        }

        double packPrice = Double.parseDouble(sumVo.getPackAmount());

        if (packPrice > 0) {
            llPackingFee.setVisibility(View.VISIBLE);
            // Uses the already formatted packAmount string rather than reformatting the parsed
            // value.
            tvPackingFee.setText(poResult.getCurCode() + ONESPACE + sumVo.getPackAmount());
        } else {
            llPackingFee.setVisibility(View.GONE);
        }


        double  selforderDis=Double.parseDouble(sumVo.getFeeValue());
        if (selforderDis > 0) {
            tvSelfOrderDis.setText(poResult.getCurCode() + ONESPACE + sumVo.getFeeValue());
            llSelfOrderDis.setVisibility(View.VISIBLE);
        } else {
            llSelfOrderDis.setVisibility(View.GONE);
        }
        //税值
        Double tariffAmt = Double.valueOf(sumVo.getTaxValue());

        if (tariffAmt > 0) {
            tvTariff.setText(getString(R.string.addchange_tarrif));
            tvTariff.append(YpNumberUtil.stripTrailingZeros(sumVo.getTaxValueRate()));

            tvTariffValue.setText(poResult.getCurCode() + ONESPACE + YpNumberUtil.doubleFormatStr_2(tariffAmt.doubleValue()));
            llTariff.setVisibility(View.VISIBLE);
        } else {
            llTariff.setVisibility(View.GONE);
        }

        // The percent text for this row is set in packCartSum under the same condition that makes
        // this amount non-zero, so it is present whenever the row is shown.
        Double autoServiceDiscAmount=Double.valueOf(sumVo.getAutoServiceDiscAmount());

        if(autoServiceDiscAmount>0){
            tvOrderDiscount.setText(getString(R.string.selforder_discout));
            tvOrderDiscount.append(MINUS);
            tvOrderDiscount.append(sumVo.getAutoServiceDisc());

            tvSelfOrder.setText(MINUS+poResult.getCurCode() + ONESPACE);
            tvSelfOrder.append(YpNumberUtil.numFormat_2(sumVo.getAutoServiceDiscAmount()));
            llSelfOrder.setVisibility(View.VISIBLE);

        }else{
            llSelfOrder.setVisibility(View.GONE);
        }
    }

    /**
     * 组装所有的价格总价信息
     */
    public CartSumVo packCartSum() {
        // Builds every total from poResult plus the merchant's OtherFeeInfo. Percent fees are rate
        // * base * 0.01: both tax rates use the pre-discount orderAmt, and the auto-service rebate
        // uses the post-discount prodPriceTotal. Example: orderAmt 100, discAmt 10, tax rate 6,
        // service 5, packaging 2, tea and dev 0, rebate 5 give prodPriceTotal 90, tax 6, rebate
        // 4.5, other fees 13 and an amount to pay of 90 + 13 - 4.5 = 98.5.
        CartSumVo sumVo = new CartSumVo();
        //商品原价金额
        double orderAmt = Double.valueOf(poResult.getOrderAmt());

        //商品先折后价格
        double prodPriceTotal = orderAmt - Double.valueOf(poResult.getDiscAmt());

        //商品件数
        int cartNum = 0;

        // The qty of each product is summed into cartNum; the product array must be non-null here.
        YoShopProduceInfo[] yoShopProduceInfos = poResult.getProdAry();
        for (YoShopProduceInfo produce : yoShopProduceInfos) {
            cartNum += produce.getQty();
        }

        //服务费
        double serviceAmt = Double.valueOf(poResult.getServiceFeeAmt());
        //打包费
        double packingFee = Double.valueOf(poResult.getPackagingFee());
        double teaPosintionAmt = Double.valueOf(poResult.getTeaFeeAmt());
        double feeValue = Double.valueOf(poResult.getDevPrice());
        double feeValueRate = 0;


        //税
        double tariff = 0;
        double autoServiceDiscAmt = 0;
        // Merchant-wide rates; when this is null, tax and rebate stay 0 and their percent texts
        // are not set.
        OtherFeeInfo otherFeeInfo = OtherFeeBusiness.shareInstance().getOtherFeeInfoByMerchantCode();

        if (otherFeeInfo != null) {
            if (!ValidateUtil.validateEmpty(otherFeeInfo.getTaxRate())) {
                // Tax is taken on the pre-discount orderAmt, e.g. rate 6 on 100 gives 6.
                tariff = Double.valueOf(otherFeeInfo.getTaxRate()) * orderAmt * 0.01;//税费
                sumVo.setTaxRate(YpNumberUtil.stripTrailingZeros(otherFeeInfo.getTaxRate()) + "%");//税费;
            }
            if (!ValidateUtil.validateEmpty(otherFeeInfo.getServiceRate())) {
                sumVo.setServiceRate(YpNumberUtil.stripTrailingZeros(otherFeeInfo.getServiceRate()) + "%");//服务费
            }
            if (!ValidateUtil.validateEmpty(otherFeeInfo.getAutoServiceDisc())) {
                sumVo.setAutoServiceDisc(YpNumberUtil.stripTrailingZeros(otherFeeInfo.getAutoServiceDisc()) + "%");
            }

            if (!ValidateUtil.validateEmpty(otherFeeInfo.getAutoServiceDisc())) {
                // The rebate is taken on the discounted price, e.g. 5 percent of 90 gives 4.5.
                autoServiceDiscAmt = Double.valueOf(otherFeeInfo.getAutoServiceDisc()) * prodPriceTotal * 0.01;//自助点电子返利折扣点

            }

        }

        sumVo.setPackAmount(YpNumberUtil.doubleFormatStr_2(packingFee));
        sumVo.setTeaPositionFee(YpNumberUtil.numFormat_2(poResult.getTeaFeeAmt()));
        sumVo.setFeeValue(YpNumberUtil.numFormat_2(poResult.getDevPrice()));

        // Order-level tax rate, also applied to the pre-discount orderAmt; its amount feeValueRate
        // is counted among the other fees.
        if (!ValidateUtil.validateEmpty(poResult.getDevTaxRate())) {
            feeValueRate = Double.valueOf(poResult.getDevTaxRate()) * orderAmt * 0.01;//税费
            sumVo.setTaxValueRate(YpNumberUtil.stripTrailingZeros(poResult.getDevTaxRate()) + "%");
            sumVo.setTaxValue(YpNumberUtil.doubleFormatStr_2(feeValueRate));
        }

        sumVo.setTeaPositionAmount(YpNumberUtil.doubleFormatStr_2(teaPosintionAmt));

        sumVo.setProdMarketPriceTotal(YpNumberUtil.doubleFormatStr_2(orderAmt));//商品最初原价格
        sumVo.setProdPriceTotal(YpNumberUtil.doubleFormatStr_2(prodPriceTotal));//商品价格
        sumVo.setTaxAmount(YpNumberUtil.doubleFormatStr_2(tariff));//税
        sumVo.setServiceAmount(YpNumberUtil.doubleFormatStr_2(serviceAmt));//服务费
        // Sums the six unrounded charges, so it can differ in the last cent from adding the
        // separately rounded rows.
        sumVo.setOtherExpensesTotal(YpNumberUtil.doubleFormatStr_2(tariff + serviceAmt + packingFee + teaPosintionAmt + feeValue + feeValueRate));//其他费用合计
        sumVo.setAutoServiceDiscAmount(YpNumberUtil.doubleFormatStr_2(autoServiceDiscAmt));

        // Starts from the rounded prodPriceTotal string parsed back, adds the same six charges and
        // subtracts the rebate; the rebate is not part of the other-fee total.
        sumVo.setAmountToBePaid(YpNumberUtil.doubleFormatStr_2(Double.valueOf(sumVo.getProdPriceTotal()) +
                tariff + serviceAmt + packingFee + teaPosintionAmt + feeValue + feeValueRate - autoServiceDiscAmt));//实收
        sumVo.setCartNum(cartNum + "");
        sumVo.setProductDis(poResult.getDiscAmt());//任何折扣的总折扣

        // Discount group total: the rebate plus the product discount, read back through
        // getProductDisD after setProductDis stored discAmt on the line above.
        sumVo.setDiscountTotalAmount(YpNumberUtil.doubleFormatStr_2(autoServiceDiscAmt + sumVo.getProductDisD()));//表单折扣总折扣
        return sumVo;
    }

    /**
     * 设置币种
     */
    private void setCurCode() {
        //其他费用的币种
        tvOtherCur.setText(poResult.getCurCode());
        //待支付币种
        tvToPayCur.setText(poResult.getCurCode());
        //显示折扣时候-币种
        tvDiscountCur.setText(MINUS + poResult.getCurCode());
    }

    private void getYoShopProduceInfo() {
        // Shows the empty-state text instead of the list when the order is missing or has no
        // products.
        if (poResult != null && poResult.getProdAry().length > 0) {
            yoShopProdLists = Arrays.asList(poResult.getProdAry());
            editOrderAdapter = new ChangeOrderAdapter(poResult, yoShopProdLists);
            // Puts the shared adapter into its self-order mode.
            editOrderAdapter.setSelfOrder(true);
            lvEditorder.setAdapter(editOrderAdapter);
            tvNodata.setVisibility(View.GONE);
        } else {
            tvNodata.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.rl_other_fee_group)
    public void showOtherFeeGroupClick() {
        // Opening shows llDiscountDetail with ivOtherFeeIndicate pointing up, then collapses
        // llOtherDetailFee with ivDiscountIndicate pointing right. Closing passes the still-true
        // flag so the helper collapses the panel before the flag is cleared.
        if (!showOtherFeeGroup) {
            this.controlFooterPriceExpandable(showOtherFeeGroup, llDiscountDetail, ivOtherFeeIndicate);
            showOtherFeeGroup = true;
            showDiscountDetail = false;
            this.controlFooterPriceExpandable(true, llOtherDetailFee, ivDiscountIndicate);
        } else {
            this.controlFooterPriceExpandable(showOtherFeeGroup, llDiscountDetail, ivOtherFeeIndicate);
            showOtherFeeGroup = false;
        }

    }

    @OnClick(R.id.rl_discount_group)
    public void showDiscountGroupClick() {
        // Mirror of the other-fee handler: opening shows llOtherDetailFee with ivDiscountIndicate
        // up and collapses llDiscountDetail; closing passes the still-true flag to collapse it.
        if (!showDiscountDetail) {
            this.controlFooterPriceExpandable(showDiscountDetail, llOtherDetailFee, ivDiscountIndicate);
            showDiscountDetail = true;
            showOtherFeeGroup = false;
            this.controlFooterPriceExpandable(true, llDiscountDetail, ivOtherFeeIndicate);
        } else {
            this.controlFooterPriceExpandable(showDiscountDetail, llOtherDetailFee, ivDiscountIndicate);
            showDiscountDetail = false;
        }

    }

    /**
     * 改变展开布局的显示及箭头的状态
     */
    private void controlFooterPriceExpandable(boolean flag, LinearLayout llExpandableField, ImageView ivIndicate) {
        // flag is the panel's current open state: false expands it with an up arrow, true
        // collapses it with a right arrow; callers pass the flag before flipping it.
        if (!flag) {
            llExpandableField.setVisibility(View.VISIBLE);
            ivIndicate.setBackgroundResource(R.drawable.icon_arrow_up);
        } else {
            llExpandableField.setVisibility(View.GONE);
            ivIndicate.setBackgroundResource(R.drawable.icon_arrow_right);
        }
    }

    /**
     * 订单确认
     */
    @OnClick(R.id.tv_confirm)
    public void doConfirmClick() {
        // The request is sent only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {
            CasherUpdateStatusInfo info = new CasherUpdateStatusInfo();
            info.setOpt(LocalParamers.shareInstance().getAuthName());
            List<String> list = new ArrayList<>();
            list.add(poResult.getTxKeyid());//订单号
            info.setOrderHeaderKeyids(list);
            // The request carries one key, this order's txKeyid, with the operator name from local
            // settings and update type "2".
            info.setUpdateType("2");
            YoShopBusiness.shareInstance().chanSettleStatus(info, new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void response) {
                    ToastView.show(getString(R.string.confirm_success));
                    // Marks the in-memory order with settle status "0"; the result intent carries
                    // no extras, unlike the cancel result.
                    poResult.setSettleStatus("0");
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    SelfHelpDetailActivity.this.finish();
                }
            });
        }
    }


    @OnClick(R.id.tv_cancel_order)
    protected void cancelOrderClick() {
        if (ButtonUtil.isFastClick()) {
            // Nothing is sent until the user confirms the dialog.
            AlertView.showConfirmDialog(getString(R.string.gosettle_confirm_backorder), new ComfirmListener() {
                @Override
                public void doComfirm() {
                    RemoveOrderBusiness.shareInstance().removeOrder(poResult.getTxKeyid(), new SuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void v) {
                            ToastView.showSuccess(getString(R.string.enum_cacel));
                            Intent intent = new Intent();
                            // The "cancelOrder" extra carries the removed order's key, so the
                            // caller can tell a cancel result from a confirm result, since both
                            // return RESULT_OK.
                            intent.putExtra("cancelOrder", poResult.getTxKeyid());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            setResult(Activity.RESULT_OK, intent);
                            SelfHelpDetailActivity.this.finish();
                        }
                    });

                }
            });
        }
    }

    @OnClick(R.id.tv_print_order)
    public void printOrderClick() {
        // On the YOMO platform the order's ready-made print lines are printed; otherwise a voucher
        // is printed from the whole order.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {//优末打印
            printOrder(poResult);
        } else {//正常点餐
            doPrint();
        }

    }

    private void printOrder(GetPoResult response) {
        List<String> printDatas = response.getPrintDatas();
        // The stored lines are taken off the order before the print task starts.
        response.setPrintDatas(null);
        // Both callbacks are empty, so this screen shows no print result.
        PrintUtil.getInstance().startAsynncTaskAddOrderPrint(printDatas, new UiExecute() {
            @Override
            public void onfailed() {
            }

            @Override
            public void onsucess() {
            }
        });
    }

    /**
     * 订单打印
     */
    private void doPrint() {
        // Same empty callbacks as printOrder; the voucher is built from the whole poResult.
        PrintUtil.getInstance().startAsynncTaskOrderVoucherPrint(poResult, new UiExecute() {
            @Override
            public void onfailed() {

            }

            @Override
            public void onsucess() {

            }
        });
    }


}
