/*
 * Edits an existing order: it shows the order's lines, total, currency and table, and lets the
 * user change the table, add products, cancel the order, or go on to settlement. The order is held
 * in poResult, which can come from the launching intent, onNewIntent, either receiver, the spec
 * dialog's confirm callback, or a fetch by txKeyid. Each source overwrites poResult and refreshes
 * the adapter and header texts. Two receivers registered in initProperty take updates from other
 * screens and are removed in onDestroy. Leaving by back or through doRebackClick returns the
 * current poResult under "getPoResult".
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.constants.dim.TableStatusEnum;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.vo.ProduceSpecVo;
import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.PresetDataResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.ChangeOrderAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.PresetDataBusiness;
import com.zalvonor.management.business.RemoveOrderBusiness;
import com.zalvonor.management.business.ReportManageBusiness;
import com.zalvonor.management.business.TableManageBusiness;
import com.zalvonor.management.constants.dim.CartStateEnum;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.utils.YpNumberUtil;
import com.zalvonor.management.view.SetOrderDialogView;
import com.zalvonor.management.view.alert.AlertView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改订单
 */
public class ChangeOrderActivity extends BaseActivity {

    @BindView(R.id.lv_editorder)
    ListView lvEditorder;
    @BindView(R.id.rl_select_tableno)
    RelativeLayout rlSelectTableno;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_orderTotalFee)
    TextView tvOrderTotalFee;
    @BindView(R.id.tv_tableNo)
    TextView tvTableNo;
    @BindView(R.id.tv_toPayCur)
    TextView tvToPayCur;
    @BindView(R.id.tv_cancelOrder)
    TextView tvCancelOrder;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    //参数
    private GetPoResult poResult;
    private ChangeOrderAdapter editOrderAdapter;
    private String txKeyid = "".intern();
    /**
     * Set only from the picker result in onActivityResult.
     */
    private String tableKeyId;
    private String tableName = "".intern();
    /**
     * When true, the table row stops responding to clicks, and the flag is forwarded when adding
     * products.
     */
    private boolean takeawayOrder;
    /**
     * Filled only by refreshYoshopBuyReceiver, and holds the order lines whose quantity string is
     * not "0".
     */
    private List<YoShopProduceInfo> yoShopProdLists = new ArrayList<>();
    /**
     * When true, the order button hands the order back to the caller instead of opening
     * SettleOrderActivity.
     */
    private boolean pushSettleOrder = false;
    /**
     * Passed to each SetOrderDialogView and cleared before every dialog, so specs from a previous
     * product do not carry over.
     */
    private ArrayList<ProduceSpecVo> produceSpecVoList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_order);
        ButterKnife.bind(this);

        // getIntentParamers must run before getDatas, because getDatas reads txKeyid; initProperty
        // registers the receivers before any loading starts.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is read as a table choice carrying tableKeyId and tableName. The display
        // and poResult are updated before the empty-key check, so an empty key changes the text
        // but sends no request.
        if (resultCode == RESULT_OK) {
            tableKeyId = data.getStringExtra("tableKeyId");
            tableName = data.getStringExtra("tableName");

            tvTableNo.setText(tableName);
            if (poResult != null) {
                poResult.setTableName(tableName);
            }

            if (ValidateUtil.validateEmpty(tableKeyId))
                return;

            setTableNo(tableKeyId);
        }
    }

    @Override
    protected void onDestroy() {
        // Both unregisters share one try block, so an exception in the first skips the second; the
        // exception is only printed.
        try {
            unregisterReceiver(upOrderDetail);
            unregisterReceiver(refreshYoshopBuyReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Returns the possibly edited order to the caller, the same way doRebackClick does.
        Intent intent = new Intent();
        intent.putExtra("getPoResult", poResult);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void doRebackClick() {
        Intent intent = new Intent();
        intent.putExtra("getPoResult", poResult);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initProperty() {

        registerAppReceiver(upOrderDetail, new IntentFilter("action.switch.toOrderDetail"));
        registerAppReceiver(refreshYoshopBuyReceiver, new IntentFilter("action.refresh_yoshopBuyCount"));

    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void getIntentParamers() {

        Intent intent = getIntent();
        // Read as a Serializable extra and cast to String; when it is present, getDatas fetches
        // the order by this key.
        txKeyid = (String) intent.getSerializableExtra("txKeyid");
        takeawayOrder = getIntent().getBooleanExtra("takeawayOrder", false);
        pushSettleOrder = getIntent().getBooleanExtra("pushSettleOrder", false);

    }

    @Override
    protected void getDatas() {
        // The adapter is created here rather than in initProperty, and it must exist before the
        // fetch callback or upChangeOrderData uses it.
        editOrderAdapter = new ChangeOrderAdapter(context);
        lvEditorder.setAdapter(editOrderAdapter);
        // Both paths can run: the fetch is asynchronous, so the intent's order is shown first and
        // the fetched order replaces it when the reply arrives.
        if (!ValidateUtil.validateEmpty(txKeyid)) {
            getYoShopProduceInfo(txKeyid);
        }
        upChangeOrderData(getIntent());
    }

    @Override
    protected void initViewValue() {
        if (takeawayOrder) {
            rlSelectTableno.setClickable(false);
        }
        //判断是否显示取消订单按钮
        ManagementMerchantInfo merInfo = CommonApplication.getInstance().getManagementMerchantInfo();
        if (merInfo != null && merInfo.isCancelOrderStatus()) {
            tvCancelOrder.setVisibility(View.VISIBLE);
        } else {
            tvCancelOrder.setVisibility(View.GONE);
        }
        setWhieViewValue();
    }

    //查询订单详情
    private void getYoShopProduceInfo(String txKeyid) {
        Loading.show();
        ReportManageBusiness.shareInstance().getYoshoporderdetail(txKeyid, new SuccessListener<GetPoResult>() {
                    @Override
                    public void onSuccess(GetPoResult result) {
                        Loading.cancel();
                        if (result != null) {
                            poResult = result;
                            // A fetched order with no lines only shows the empty text; the adapter
                            // and header keep their previous contents.
                            if (poResult.getProdAry().length > 0) {
                                editOrderAdapter.upOrderData(poResult, Arrays.asList(poResult.getProdAry()));
                                initViewValue();
                                tvNodata.setVisibility(View.GONE);
                            } else {
                                tvNodata.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
        );
    }

    //调起设置规格view
    public void showSetOrderDialogView(YoShopProduceInfo shopProduceInfo, YoShopProduceInfo oldShopProduceInfo) {
        produceSpecVoList.clear();//清除规格
        SetOrderDialogView setOrderDialogView = new SetOrderDialogView(context, R.style.MyAlertDialog, CartStateEnum.change);
        // poResult must be non-null here, because its txKeyid is passed to the dialog.
        setOrderDialogView.setProduceInfoAndOrderinfo(shopProduceInfo, oldShopProduceInfo, poResult.getTxKeyid());
        setOrderDialogView.setProduceSpecVos(produceSpecVoList);
        setOrderDialogView.show();
        setOrderDialogView.setOnConfirmListener(new SetOrderDialogView.OnConfirmListener() {
                    @Override
                    public void onConfirm(GetPoResult result) {
                        // The dialog's result replaces the order even when it is null; with null,
                        // the screen keeps showing the previous values.
                        poResult = result;
                        if (poResult != null) {
                            initViewValue();
                            editOrderAdapter.upOrderData(poResult, Arrays.asList(poResult.getProdAry()));
                            if (poResult.getProdAry().length > 0) {
                                tvNodata.setVisibility(View.GONE);
                            } else {
                                tvNodata.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Table name and order number are overwritten only when non-empty, so a table name set in
     * onActivityResult survives an order that lacks one; total and currency are always written.
     */
    public void setWhieViewValue() {

        if (poResult != null) {
            if (!ValidateUtil.validateEmpty(poResult.getTableName())) {
                tvTableNo.setText(poResult.getTableName());
            }
            if (!ValidateUtil.validateEmpty(poResult.getPoCode()))
                tvOrderNo.setText(poResult.getPoCode());
            tvOrderTotalFee.setText(YpNumberUtil.numFormat_2(poResult.getPoAmt()));
            tvToPayCur.setText(poResult.getCurCode());
        }
    }

    @OnClick(R.id.tv_cancelOrder)
    protected void cancelOrderClick() //取消订单点击
    {
        // The action runs only when ButtonUtil.isFastClick returns true; the same gate guards the
        // other buttons.
        if (ButtonUtil.isFastClick()) {

            PresetDataBusiness.shareInstance().getPresetData(new SuccessListener<PresetDataResult>() {
                        @Override
                        public void onSuccess(PresetDataResult result) {

                            // If preset cancellation reasons exist, the user picks one in
                            // ReasonOfCancellationActivity, marked with whereActivit 2. Otherwise
                            // a confirm dialog removes the order directly and returns to
                            // SettlementActivity, clearing the activities above it.
                            if (result != null && result.getPresetDataInfoList().size() > 0) {
                                Intent intent = new Intent(ChangeOrderActivity.this, ReasonOfCancellationActivity.class);
                                intent.putExtra("txKeyid", poResult.getTxKeyid());
                                intent.putExtra("presetDataInfos", (Serializable) result.getPresetDataInfoList());
                                intent.putExtra("whereActivit", 2);
                                startActivity(intent);
                            } else {
                                AlertView.showConfirmDialog(getString(R.string.gosettle_confirm_backorder), new ComfirmListener() {
                                    @Override
                                    public void doComfirm() {
                                        RemoveOrderBusiness.shareInstance().removeOrder(poResult.getTxKeyid(), new SuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                Intent intent = new Intent(ChangeOrderActivity.this, SettlementActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    }
            );
        }

    }

    @OnClick(R.id.rl_select_tableno)
    public void selectTablenoClick() {
        if (ButtonUtil.isFastClick()) {
            // Only HasOpenTable and NoOpenTable are handled; any other status does nothing.
            TableManageBusiness.shareInstance().getTableStatus(new SuccessListener<TableStatusEnum>() {
                @Override
                public void onSuccess(TableStatusEnum tse) {
                    if (TableStatusEnum.HasOpenTable == tse) {
                        Intent intent = new Intent(ChangeOrderActivity.this, SetOrderTableNoActivity.class);
                        intent.putExtra("isChangeOrderpage", true);//修改订单页跳转餐台页面
                        // Request code 17; the chosen table arrives in onActivityResult.
                        startActivityForResult(intent, 17);
                    } else if (TableStatusEnum.NoOpenTable == tse) {
                        ToastView.show(getString(R.string.setorder_no_tableno));
                    }
                }
            });
        }
    }

    //更换餐位号
    private void setTableNo(String tableKeyId) {
        // An order opened without txKeyid takes its key from poResult, so poResult must be loaded
        // by this point.
        if (ValidateUtil.validateEmpty(txKeyid)) {
            txKeyid = poResult.getTxKeyid();
        }
        TableManageBusiness.shareInstance().changeTable(txKeyid, tableKeyId, new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Posts tableName, which onActivityResult set just before this call, so listeners
                // receive the new table's name.
                EventBus.getDefault().post(new MessageEvent("refreshOrderTableNo", tableName));
                ToastView.show(getString(R.string.settle_change_table_success));
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent delivered to this instance replaces the shown order with that intent's
        // getPoResult extra.
        super.onNewIntent(intent);
        upChangeOrderData(intent);
    }

    private void upChangeOrderData(Intent intent) {
        // poResult is overwritten even when the extra is missing; it then becomes null, and the
        // header refresh below does nothing.
        poResult = (GetPoResult) intent.getSerializableExtra("getPoResult");
        if (poResult != null) {
            initViewValue();
            editOrderAdapter.upOrderData(poResult, Arrays.asList(poResult.getProdAry()));
            if (poResult.getProdAry().length > 0) {
                tvNodata.setVisibility(View.GONE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
            }
        }
        setWhieViewValue();
    }


    @OnClick(R.id.tv_addProduct)
    public void addProductClick() //添加产品
    {
        if (ButtonUtil.isFastClick()) {
            // Opens product selection with the current order and a flag marking the change-order
            // origin.
            Intent reIntent = new Intent(this, SetOrderNewActivity.class);
            reIntent.putExtra("getPoResult", poResult);
            reIntent.putExtra("takeawayOrder", takeawayOrder);
            reIntent.putExtra("isChangeOrderPage", true);//从修改订单页跳转
            startActivity(reIntent);
        }
    }

    @OnClick(R.id.tv_confirmBtn)
    public void confirmClick() //确定点击
    {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent();
            // The static CommonApplication.yopadToStartYomo flag chooses MerchantOrderActivity
            // over MerchantManageActivity; CLEAR_TOP with SINGLE_TOP reuses that screen if it is
            // on the stack and closes everything above it.
            if (CommonApplication.yopadToStartYomo) {
                intent.setClass(ChangeOrderActivity.context, MerchantOrderActivity.class);
            } else {
                intent.setClass(ChangeOrderActivity.context, MerchantManageActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_orderBtn)
    public void printOrderClick() {

        // The result key is "getPoResult", while SettleOrderActivity receives the order under
        // "GetPoResult".
        if (pushSettleOrder) {
            Intent intent = new Intent();
            intent.putExtra("getPoResult", poResult);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(this, SettleOrderActivity.class);
            intent.putExtra("GetPoResult", poResult);
            intent.putExtra("changeOrderPage", true);//是否是修改订单跳转
            ChangeOrderActivity.context.startActivityForResult(intent, 1);
        }
    }


    BroadcastReceiver upOrderDetail = new BroadcastReceiver() { //接收更新订单详情广播
        @Override
        public void onReceive(Context context, Intent intent) {
            upChangeOrderData(intent);
        }
    };


    //接收购买数量刷新广播，更新订单数据
    BroadcastReceiver refreshYoshopBuyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            // This broadcast uses the "GetPoResult" key, unlike upOrderDetail, which reads
            // "getPoResult" through upChangeOrderData.
            GetPoResult pOResult = (GetPoResult) data.getSerializableExtra("GetPoResult");
            if (pOResult != null) {
                poResult = pOResult;

                yoShopProdLists.clear();
                ArrayList<YoShopProduceInfo> yoShopProduceInfolist = new ArrayList<>(Arrays.asList(poResult.getProdAry()));
                for (YoShopProduceInfo yoShopProduceInfo : yoShopProduceInfolist) {
                    //去掉数量为0的产品
                    if (!"0".equals(yoShopProduceInfo.getProdQty())) {
                        yoShopProdLists.add(yoShopProduceInfo);
                    }
                }
                editOrderAdapter.upOrderData(poResult, yoShopProdLists);

                setWhieViewValue();

                // The empty text depends on the unfiltered array length, not on yoShopProdLists.
                if (poResult.getProdAry().length > 0) {
                    tvNodata.setVisibility(View.GONE);
                } else {
                    tvNodata.setVisibility(View.VISIBLE);
                }
            }
        }
    };

}
