/*
 * Lists the unpaid orders for one merchant and starts payment for a chosen one. The merchant code
 * comes from the Intent. Each onResume asks the shared YoShopBusiness for that merchant's unpaid
 * orders, puts them in a new adapter and shows an empty-state label when there are none.
 * requestPermission stores the chosen order, then either passes a payment-options map to
 * forwardPhoneGap under "person-consume" right away or asks for camera and both location
 * permissions. In the second case, onPermissionsGranted builds the same map from the stored order.
 */
package com.zalvonor.ui;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.YoshopUnpainOrderAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.localstore.localbean.UnpaidOrderBean;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class YoshopUnpaidOrderActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Obtained in the constructor from shareInstance, so it is ready before onCreate and reused
     * for every reload.
     */
    private YoShopBusiness yoShopBusiness;

    private String merchantCode;

    @BindView(R.id.listview_nopaidOrder)
    ListView listview_nopaidOrder;

    @BindView(R.id.tv_noOrder)
    TextView tv_noOrder;   //没有未付款订单时显示

    private final int REQUESTPERMISSION_SCAN = 1;

    /**
     * The order last passed to requestPermission; onPermissionsGranted reads it after the system
     * dialog closes.
     */
    private UnpaidOrderBean orderBean;

    public YoshopUnpaidOrderActivity() {
        yoShopBusiness = YoShopBusiness.shareInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoshop_unpaid_order);
        ButterKnife.bind(this);
        getIntentParamers();
        // Kept across a rotation while the permission dialog shows, so the grant pays that order.
        if (savedInstanceState != null) {
            orderBean = (UnpaidOrderBean) savedInstanceState.getSerializable("orderBean");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("orderBean", orderBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate rebuilds the list, with a fresh adapter, each time
        // the screen comes back to the front.
        getDatas();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        merchantCode = getIntent().getStringExtra("merchantCode");
    }

    @Override
    protected void getDatas() {
        List<UnpaidOrderBean> unOrderData = yoShopBusiness.getUnPaidOrders(merchantCode);  //获取所有未支付的订单
        YoshopUnpainOrderAdapter adapter = new YoshopUnpainOrderAdapter(unOrderData, this);
        listview_nopaidOrder.setAdapter(adapter);
        // An empty list still gets an adapter, so the ListView shows no rows and the label takes
        // their place.
        if (unOrderData.size() == 0) {
            tv_noOrder.setVisibility(View.VISIBLE);
        } else {
            tv_noOrder.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViewValue() {

    }

    /**
     * Public entry point for paying one order; the adapter is given this activity in getDatas. The
     * order is stored before the permission check so that a later grant pays the same order.
     */
    public void requestPermission(UnpaidOrderBean orderBean) {
        this.orderBean = orderBean;
        // Three permissions here, including coarse location; hasPermissions is true only when all
        // of them are granted.
        String[] referenceReceiptPermission = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, referenceReceiptPermission)) {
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
            maps.put("app.memberCode", orderBean.getMtCode());
            maps.put("app.apiTxKey", orderBean.getPoKeyId());
            maps.put("app.yocashNum", orderBean.getPayAmt());
            maps.put("app.ypAnyWherePayType", "2");
            maps.put("app.typeValue", "ypAnyWhere_scan");
            maps.put("app.addPrevouchFlag", "false");
            // The raw IsCod value is also passed on, under "app.isCod".
            maps.put("app.isCod", orderBean.getIsCod());
            // Overwrites the "app.payForCash_show" entry set above: cash stays shown when IsCod is
            // non-empty and is hidden when it is empty.
            if (!ValidateUtil.validateEmpty(orderBean.getIsCod())) {
                maps.put("app.payForCash_show", "true");
            } else {
                maps.put("app.payForCash_show", "false");  //禁用现金支付
            }
            context.forwardPhoneGap("person-consume", maps);
        } else {
            // The request code is not checked in the callbacks; the answer comes back through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(context, getString(R.string.permission_tip), REQUESTPERMISSION_SCAN, referenceReceiptPermission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Re-checks all three, since the callback can come after only part of the request was
        // granted; the map is then built from the stored orderBean.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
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
        maps.put("app.memberCode", orderBean.getMtCode());
        maps.put("app.apiTxKey", orderBean.getPoKeyId());
        maps.put("app.yocashNum", orderBean.getPayAmt());
        maps.put("app.ypAnyWherePayType", "2");
        maps.put("app.typeValue", "ypAnyWhere_scan");
        maps.put("app.addPrevouchFlag", "false");
        maps.put("app.isCod", orderBean.getIsCod());
        if (!ValidateUtil.validateEmpty(orderBean.getIsCod())) {
            maps.put("app.payForCash_show", "true");
        } else {
            maps.put("app.payForCash_show", "false");  //禁用现金支付
        }
        context.forwardPhoneGap("person-consume", maps);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial opens the settings dialog with the permission_tip1 rationale; no payment is
        // started.
        new AppSettingsDialog.Builder(this)
                .setRationale(getString(R.string.permission_tip1))
                .build()
                .show();
    }
}
