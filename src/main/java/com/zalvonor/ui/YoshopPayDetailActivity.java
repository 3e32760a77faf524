/*
 * Shows the amounts of an order that was just placed and starts payment for it. onCreate binds the
 * views, reads a delivery flag and the serialized order result from the launching Intent, then
 * fills the labels from that result in getDatas. Tapping the pay area runs doPay. On API 23 and
 * above, doPay first needs camera and fine location permissions. With both held, it builds a map
 * of payment options, hands it to forwardPhoneGap under "person-consume", and finishes the screen
 * 3 seconds later. Otherwise the same hand-off runs from onPermissionsGranted once the system
 * dialog grants both.
 */
package com.zalvonor.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.result.NewYoShopOrderResult;
import com.zalvonor.common.util.NumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so the library can route the runtime-permission
 * answer into onPermissionsGranted or onPermissionsDenied.
 */
public class YoshopPayDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_orderNo)
    TextView tv_orderNo;   //订单号

    @BindView(R.id.tv_cartCost)
    TextView tv_cartCost;   //原始价格

    @BindView(R.id.tv_serviceFee)
    TextView tv_serviceFee;   //服务费

    @BindView(R.id.tv_freightAmt)
    TextView tv_freightAmt;   //运费

    @BindView(R.id.tv_curCode)
    TextView tv_curCode;   //币种

    @BindView(R.id.tv_payAmt)
    TextView tv_payAmt;   //支付金额

    @BindView(R.id.tv_originalPrice)
    TextView tv_originalPrice;   //原始价格总计

    @BindView(R.id.tv_taxAmt)
    TextView tv_taxAmt;     //税费

    @BindView(R.id.tv_prodDiscAmt)
    TextView tv_prodDiscAmt;     //产品优惠

    @BindView(R.id.tv_vipPromAmt)
    TextView tv_vipPromAmt;     //Vip优惠

    @BindView(R.id.tv_autoPromAmt)
    TextView tv_autoPromAmt;    //自动优惠

    @BindView(R.id.ll_prodDiscAmt)
    LinearLayout ll_prodDiscAmt;    //产品优惠

    @BindView(R.id.ll_vipPromAmt)
    LinearLayout ll_vipPromAmt;    //VIP优惠

    @BindView(R.id.ll_autoPromAmt)
    LinearLayout ll_autoPromAmt;    //自动优惠

    @BindView(R.id.layout_delivery)
    LinearLayout layout_delivery;    //配送信息区域

    /**
     * Set once in getIntentParamers and read by getDatas and by every payment path;
     * getSerializableExtra returns null when the extra is absent, and the later getter calls then
     * throw NullPointerException.
     */
    private NewYoShopOrderResult result;  //之前下单成功后返回的数据


    /**
     * Defaults to false when the Intent has no such extra; it only decides whether the
     * delivery-fee area is shown.
     */
    private boolean isDispatching;  //标识当前流程(提货/配送)

    /**
     * Request code handed to EasyPermissions when asking for the scan permissions.
     */
    private final int REQUESTPERMISSION_SCAN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoshop_paydetail);
        // Binding needs the layout inflated by setContentView; the view fields stay null until
        // this runs, and getDatas writes to them.
        ButterKnife.bind(this);
        initProperty();
        // Must run before getDatas, which reads result and isDispatching as set here.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        isDispatching = intent.getBooleanExtra("isDispatching", false);
        result = (NewYoShopOrderResult) intent.getSerializableExtra("YoShopOrderResult");
    }

    @Override
    protected void getDatas() {
        tv_orderNo.setText(result.getOrderCode());
        // Both amounts are parsed with Double.valueOf, which throws NumberFormatException on
        // non-numeric text; a value for which validateEmpty is true counts as 0.
        double oriPrice, orderPrice;
        String curCode = result.getCurCode();
        if (!ValidateUtil.validateEmpty(result.getOriginalAmt())) {
            oriPrice = Double.valueOf(result.getOriginalAmt());
        } else oriPrice = 0;
        // The amount string is shown as received, not reformatted, while the parsed number is only
        // used for the comparison below.
        tv_cartCost.setText(curCode + " " + result.getOriginalAmt());  //原始总价格
        if (!ValidateUtil.validateEmpty(result.getOrderTotalAmt())) { //原始价格总计
            orderPrice = Double.valueOf(result.getOrderTotalAmt());
        } else {
            tv_originalPrice.setVisibility(View.GONE);
            orderPrice = 0;
        }
        // The struck-through total appears only when the order total is non-zero and differs from
        // the original amount. For example, with OriginalAmt "120" and OrderTotalAmt "150", the
        // label reads cart_originalPrice with XXX replaced by decimalFormat_2(150.0). With both at
        // "150", or an empty total (orderPrice 0), the label stays hidden.
        if (orderPrice != 0 && oriPrice != orderPrice) {
            String originalPrice = getString(R.string.cart_originalPrice).replace("XXX", NumberUtil.decimalFormat_2(orderPrice));
            tv_originalPrice.setText(originalPrice);
            // OR-ing keeps the paint flags already set and adds only the strike-through bit.
            tv_originalPrice.setPaintFlags(tv_originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线
            tv_originalPrice.setVisibility(View.VISIBLE);
        } else {
            tv_originalPrice.setVisibility(View.GONE);
        }

        tv_serviceFee.setText(curCode + " " + result.getServiceFeeAmt()); //服务费

        tv_taxAmt.setText(curCode + " " + result.getTaxAmt()); //税费
        // The freight label is filled only in delivery mode; otherwise the whole delivery area is
        // hidden and the label keeps its layout text.
        if (isDispatching) {  //配送模式
            layout_delivery.setVisibility(View.VISIBLE);
            tv_freightAmt.setText(curCode + " " + result.getFreightAmt());  //配送费用

        } else {
            layout_delivery.setVisibility(View.GONE);
        }

        // A discount row gets a leading minus and is shown only when its amount is present and
        // parses to non-zero. An empty amount hides the row. A value that parses to 0 leaves the
        // row's visibility as the layout set it. The VIP and automatic discounts below follow the
        // same rule.
        if (!ValidateUtil.validateEmpty(result.getDiscountAmt())) {  //产品优惠
            if (Double.valueOf(result.getDiscountAmt()) != 0) {
                ll_prodDiscAmt.setVisibility(View.VISIBLE);
                tv_prodDiscAmt.setText("-" + curCode + " " + result.getDiscountAmt());
            }
        } else {
            ll_prodDiscAmt.setVisibility(View.GONE);
        }

        if (!ValidateUtil.validateEmpty(result.getVipDiscAmt())) {  //vip 优惠
            if (Double.valueOf(result.getVipDiscAmt()) != 0) {
                ll_vipPromAmt.setVisibility(View.VISIBLE);
                tv_vipPromAmt.setText("-" + curCode + " " + result.getVipDiscAmt());
            }
        } else {
            ll_vipPromAmt.setVisibility(View.GONE);
        }

        if (!ValidateUtil.validateEmpty(result.getAutoDiscAmt())) {  // 自动优惠
            if (Double.valueOf(result.getAutoDiscAmt()) != 0) {
                ll_autoPromAmt.setVisibility(View.VISIBLE);
                tv_autoPromAmt.setText("-" + curCode + " " + result.getAutoDiscAmt());
            }
        } else {
            ll_autoPromAmt.setVisibility(View.GONE);
        }

        tv_curCode.setText(result.getCurCode());   //币种
        // The pay amount is shown without a currency prefix, because the currency has its own
        // label just above.
        tv_payAmt.setText(result.getPayAmt());  //支付金额
    }

    @Override
    protected void initViewValue() {

    }

    /**
     * Bound to the pay area. Below API 23 (Build.VERSION_CODES.M), permissions are granted at
     * install, so the else branch builds the map without asking.
     */
    @OnClick({R.id.layout_dopay,})
    public void doPay() {  //扫码聚合支付
        //6.0权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // hasPermissions is true only when every listed permission is granted, so holding just
            // one of the two still leads to the request.
            String[] referenceReceiptPermission = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
            if (EasyPermissions.hasPermissions(this, referenceReceiptPermission)) {
                Map<String, Object> maps = new HashMap<>();
                // The map carries the payment options passed on: several channels are switched on
                // with "true", others are left as empty strings, and the member code, transaction
                // key and pay amount come from result.
                maps.put("app.cardPay", "");
                maps.put("app.cardPayType", "");
                maps.put("app.payForYoCash_show", "true");
                maps.put("app.payForYp_show", "");
                maps.put("app.payForStamp_show", "");
                maps.put("app.payForAnywhere_show", "true");
                maps.put("app.payForMemberCard_show", "true");
                maps.put("app.payForCash_show", "true");
                maps.put("app.payForCipher_show", "true");
                maps.put("app.memberCode", result.getMtCode());
                maps.put("app.apiTxKey", result.getPoKeyId());
                maps.put("app.yocashNum", result.getPayAmt());
                maps.put("app.ypAnyWherePayType", "2");
                maps.put("app.typeValue", "ypAnyWhere_scan");
                maps.put("app.addPrevouchFlag", "false");
                // This replaces the earlier "app.payForCash_show" entry, since a HashMap keeps one
                // value per key: an empty IsCod hides cash, and any other value keeps it "true".
                if (ValidateUtil.validateEmpty(result.getIsCod())) {
                    maps.put("app.payForCash_show", "false");  //禁用现金支付
                } else {
                    maps.put("app.payForCash_show", "true");
                }
                forwardPhoneGap("person-consume", maps);
                // The Handler is created on the UI thread, so finish runs there 3000 ms after the
                // hand-off; this activity stays open until then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);
            } else {
                // The request code is not checked by the callbacks below; the payment continues
                // only once both permissions are held.
                EasyPermissions.requestPermissions(context, getString(R.string.permission_tip), REQUESTPERMISSION_SCAN, referenceReceiptPermission);
            }
        } else {
            // Same map and hand-off as the granted branch above, for devices where no runtime
            // check applies.
            Map<String, Object> maps = new HashMap<>();
            maps.put("app.cardPay", "");
            maps.put("app.cardPayType", "");
            maps.put("app.payForYoCash_show", "true");
            maps.put("app.payForYp_show", "");
            maps.put("app.payForStamp_show", "");
            maps.put("app.payForAnywhere_show", "true");
            maps.put("app.payForMemberCard_show", "true");
            maps.put("app.payForCash_show", "true");
            maps.put("app.payForCipher_show", "true");
            maps.put("app.memberCode", result.getMtCode());
            maps.put("app.apiTxKey", result.getPoKeyId());
            maps.put("app.yocashNum", result.getPayAmt());
            maps.put("app.ypAnyWherePayType", "2");
            maps.put("app.typeValue", "ypAnyWhere_scan");
            maps.put("app.addPrevouchFlag", "false");
            if (ValidateUtil.validateEmpty(result.getIsCod())) {
                maps.put("app.payForCash_show", "false");  //禁用现金支付
            } else {
                maps.put("app.payForCash_show", "true");
            }
            forwardPhoneGap("person-consume", maps);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 3000);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The library reports the permissions that were granted even when others in the same
        // request were refused, so this returns early unless camera and fine location are both
        // held now.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("app.cardPay", "");
        maps.put("app.cardPayType", "");
        maps.put("app.payForYoCash_show", "true");
        maps.put("app.payForYp_show", "");
        maps.put("app.payForStamp_show", "");
        maps.put("app.payForAnywhere_show", "true");
        maps.put("app.payForMemberCard_show", "true");
        maps.put("app.payForCash_show", "true");
        maps.put("app.payForCipher_show", "true");
        maps.put("app.memberCode", result.getMtCode());
        maps.put("app.apiTxKey", result.getPoKeyId());
        maps.put("app.yocashNum", result.getPayAmt());
        maps.put("app.ypAnyWherePayType", "2");
        maps.put("app.typeValue", "ypAnyWhere_scan");
        maps.put("app.addPrevouchFlag", "false");
        // Same cash rule as in doPay: an empty IsCod turns cash off.
        if (ValidateUtil.validateEmpty(result.getIsCod())) {
            maps.put("app.payForCash_show", "false");  //禁用现金支付
        } else {
            maps.put("app.payForCash_show", "true");
        }
        forwardPhoneGap("person-consume", maps);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown whenever any requested permission is denied; the dialog shows the permission_tip1
        // rationale and offers to open the app's settings screen, where the user can grant them.
        new AppSettingsDialog.Builder(this)
                .setRationale(getString(R.string.permission_tip1))
                .build()
                .show();
    }

}
