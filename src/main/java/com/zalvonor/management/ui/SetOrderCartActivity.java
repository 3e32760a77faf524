/*
 * Shows the shopping cart for a table, dine-in or takeaway order, computes its fees and totals,
 * and submits it. onCreate runs a fixed chain: intent extras and receiver registration, then the
 * cart list and adapter, then the table label, totals and packing switch. The cart list comes from
 * YoShopBusiness.getCarts() and is handed to the adapter. Drag moves and broadcast refreshes
 * change that same list, and the totals and print data read it. When an existing order result is
 * passed in, confirming adds dishes to that order; otherwise it places a new order. Both paths
 * print, clear the stored cart and broadcast refreshes.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.localbean.ReceiptAddressBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.common.view.wheelCalendar.AlertCalendarView;
import com.zalvonor.common.view.wheelCalendar.CalendarChooseListener;
import com.zalvonor.common.vo.CartSumVo;
import com.zalvonor.common.vo.ProduceOptionCartTotalVo;
import com.zalvonor.common.wsbean.info.CasherProdDetailInfo;
import com.zalvonor.common.wsbean.info.MertFreightInfo;
import com.zalvonor.common.wsbean.info.OtherFeeInfo;
import com.zalvonor.common.wsbean.info.YoShopPoHeaderInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SetOrdercartAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.OldOrderShoppingBusiness;
import com.zalvonor.management.business.OtherFeeBusiness;
import com.zalvonor.management.business.PrintBusiness;
import com.zalvonor.management.business.TableManageBusiness;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.constants.AdapterConstants;
import com.zalvonor.management.print.printerface.UiExecute;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.PrintUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.utils.YPAbsoluteSizeSpan;
import com.zalvonor.management.utils.YpNumberUtil;
import com.zalvonor.view.CustomSwitchButton;
import com.zalvonor.management.view.ShowCallNoDialogView;
import com.zalvonor.management.view.alert.AlertView;

import java.util.Collections;
import java.util.List;

public class SetOrderCartActivity extends BaseActivity {
    @BindView(R.id.tv_tableNo)
    TextView tvTableNo;
    @BindView(R.id.ll_selectTableno)
    LinearLayout llSelectTableno;
    @BindView(R.id.tv_prodnum)
    TextView tvProdnum;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rcy_product)
    RecyclerView rcyProduct;
    @BindView(R.id.tv_orgin_fee)
    TextView tvOrginFee;
    @BindView(R.id.tv_discout)
    TextView tvDiscout;
    @BindView(R.id.tv_discount_total_fee)
    TextView tvDiscountTotalFee;
    @BindView(R.id.tv_discount_total)
    TextView tvDiscountTotal;
    @BindView(R.id.ll_prod_dis)
    LinearLayout llProdDis;
    @BindView(R.id.tv_taxfee)
    TextView tvTaxfee;
    @BindView(R.id.tv_discount_fee)
    TextView tvDiscountFee;
    @BindView(R.id.ll_after_dis_price)
    LinearLayout llAfterDisPrice;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.tv_after_dis_total)
    TextView tvAfterDisTotal;
    @BindView(R.id.ll_discout)
    LinearLayout llDiscout;
    @BindView(R.id.ll_discount_detail)
    LinearLayout llDiscountDetail;
    @BindView(R.id.iv_other_fee_indicate)
    ImageView ivOtherFeeIndicate;
    @BindView(R.id.rl_other_fee_group)
    RelativeLayout rlOtherFeeGroup;
    @BindView(R.id.sbnt_packing)
    CustomSwitchButton sbntPacking;
    @BindView(R.id.tv_packing_fee)
    TextView tvPackingFee;
    @BindView(R.id.ll_packing_fee)
    LinearLayout llPackingFee;
    @BindView(R.id.tv_self_order_dis)
    TextView tvSelfOrderDis;
    @BindView(R.id.ll_self_order_dis)
    LinearLayout llSelfOrderDis;
    @BindView(R.id.tv_tariff)
    TextView tvTariff;
    @BindView(R.id.tv_tariff_value)
    TextView tvTariffValue;
    @BindView(R.id.ll_tariff)
    LinearLayout llTariff;
    @BindView(R.id.tv_other_total_fee)
    TextView tvOtherTotalFee;
    @BindView(R.id.tv_other_cur)
    TextView tvOtherCur;
    @BindView(R.id.tv_prod_total_fee)
    TextView tvProdTotalFee;
    @BindView(R.id.tv_prod_total)
    TextView tvProdTotal;
    @BindView(R.id.tv_place_order)
    TextView tvPlaceOrder;
    @BindView(R.id.tv_discount_total_cur)
    TextView tvDiscountCur;
    /**
     * Created in showListViewCart and shares the shopcardList instance, so every notify call
     * reflects in-place changes to that list.
     */
    private SetOrdercartAdapter adapter;

    /**
     * Same list object as the adapter's. It is refilled in place by the receivers and reordered by
     * drag, and packCartSum and getPrintPoResult read it.
     */
    private List<YoShopProduceBean> shopcardList;
    private TableManageBusiness tableManageBusiness = TableManageBusiness.shareInstance();
    private YoShopBusiness business = YoShopBusiness.shareInstance();
    private String tableName;
    private String tableno;
    private GetPoResult getPo;
    /**
     * Request code matched in onActivityResult; only results carrying this code update the table
     * selection.
     */
    private final int TOTABLENOACTIVITY = 17;
    /**
     * -2 is also the fallback when the extra is absent. 1 shows the table selector and sends a
     * table key. -1 skips the check that a table key is chosen.
     */
    private int isHasYoShopTable = -2;//是否开启桌位订单
    private String tableNoInput = "";
    private String currencyCode;
    /**
     * Also gates drag reordering: onMove swaps items only while this is "0".
     */
    private String editStatus = "1"; // 0编辑 1完成  默认点编辑

    /**
     * Empty means no table is chosen. In table mode that blocks setOrder and placeOrderClick from
     * committing, and initData shows the "not selected" label.
     */
    private String tableKeyId;
    private String peopleNum;
    private String remark = "";
    /**
     * Set only by placeOrderClick. commitOrder copies it into the header only when it is
     * non-empty.
     */
    private String printTime;
    /**
     * A non-null value makes packCartSum take the delivery branch (packing, freight and freight
     * tax). commitOrder reads it without a null check whenever isSelectTakeaway is true.
     */
    private ReceiptAddressBean receiptBean;
    /**
     * Supplies the flat freight fee and the freight tax rate used in packCartSum.
     */
    private MertFreightInfo mertFreightInfo;

    private boolean isSelectTakeaway;//外卖订单
    private boolean takeawayOrder;//是否非桌位订单

    /**
     * When true, packCartSum computes no service fee. It starts from the saved local setting and
     * the packing switch keeps it in sync.
     */
    private boolean freeStatus;
    /**
     * Value sent as the order header's free-service status; set together with freeStatus in every
     * place either one changes.
     */
    private boolean isFreeService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Receivers are registered inside getIntentParamers, before the adapter exists. Broadcasts
        // are delivered on the main thread after onCreate returns, so the adapter and list are in
        // place by then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setorder_cart);
        ButterKnife.bind(this);

        initProperty();
        // Must run before getDatas, because initData reads the tableKeyId that is derived here.
        getIntentParamers();
        // Builds shopcardList and the adapter, which initViewValue's showCartFee needs when it
        // iterates the cart.
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch lets destruction finish anyway.
        try {
            unregisterReceiver(refreshShopCardMessageReceiver);
            unregisterReceiver(shopcartInfoAndProdListReceiver);
            unregisterReceiver(showInputNumbDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A table-picker result replaces the table key, name and people count. onBackPressed later
        // hands these back to the caller.
        if (resultCode == RESULT_OK && requestCode == TOTABLENOACTIVITY) {
            tableKeyId = data.getStringExtra("tableKeyId");
            tableName = data.getStringExtra("tableName");
            peopleNum = data.getStringExtra("peopleNum");
            tvTableNo.setText(tableName);
        }
    }

    @Override
    protected void initProperty() {
        // Both flags start from the stored free-service setting, so the switch and the order
        // header agree on open.
        freeStatus = LocalParamers.shareInstance().isFreeService();
        isFreeService = freeStatus;
        // Fixed prefix for every amount shown. Its length is also passed to the span that formats
        // the payable total.
        currencyCode = "$";
    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        tableName = intent.getStringExtra("tableName");
        tableno = intent.getStringExtra("tableno");
        peopleNum = intent.getStringExtra("peopleNum");
        getPo = (GetPoResult) intent.getSerializableExtra("getPoResult");
        isHasYoShopTable = intent.getIntExtra("isHasYoShopTable", -2);
        receiptBean = (ReceiptAddressBean) intent.getSerializableExtra("receiptBean");
        mertFreightInfo = (MertFreightInfo) intent.getSerializableExtra("mertFreightInfo");
        isSelectTakeaway = intent.getBooleanExtra("isSelectTakeaway", false);
        takeawayOrder = intent.getBooleanExtra("takeawayOrder", false);

        // When the caller supplied a table mode, the passed table number becomes the selected key.
        // initData then shows the table name instead of "not selected".
        if (-2 != isHasYoShopTable) {
            tableKeyId = tableno;
        }

        // The selector row is shown only in table-order mode; initViewValue may hide it again for
        // existing or takeaway orders.
        if (1 == isHasYoShopTable) {
            llSelectTableno.setVisibility(View.VISIBLE);
        } else {
            llSelectTableno.setVisibility(View.GONE);
        }

        // The first two actions refill the list and recompute totals; the third closes this
        // screen.
        registerReceiver(refreshShopCardMessageReceiver, new IntentFilter("action.refresh.setordercartMessage"));
        registerReceiver(shopcartInfoAndProdListReceiver, new IntentFilter("action.refresh.info_setOrderList"));
        registerReceiver(showInputNumbDialog, new IntentFilter("action.switch.afterpay"));

    }

    @Override
    protected void getDatas() {
        // Sets the table label first, then loads the cart into the RecyclerView.
        initData();
        showListViewCart();

    }

    @Override
    protected void initViewValue() {

        // Adding dishes to an existing order: the table is fixed by that order and its remark is
        // prefilled. The preset-time button is shown only for new orders.
        if (getPo != null) {
            tvTableNo.setText(getPo.getTableName());
            tableName = getPo.getTableName();
            llSelectTableno.setVisibility(View.GONE);
            remark = getPo.getRemark();
        } else {
            tvPlaceOrder.setVisibility(View.VISIBLE);
        }

        if (isSelectTakeaway) {
            llSelectTableno.setVisibility(View.GONE);
        }

        if (takeawayOrder) {
            this.llSelectTableno.setClickable(false);
        }

        // Totals are computed once here. Afterwards they are recomputed only by the switch
        // listener and the refresh receivers.
        showCartFee();

        // The initial state is set before the listener is attached, so it is not saved back or
        // recomputed through the listener.
        sbntPacking.setChecked(freeStatus);

        sbntPacking.setOnCheckedChangeListener(new CustomSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomSwitchButton view, boolean isChecked) {
                // Updates both flags, persists the choice, and recomputes totals so the service
                // fee appears or disappears. For example, a 10% rate on a 24.00 market total adds
                // or removes 2.40.
                isFreeService = isChecked;
                freeStatus = isChecked;
                LocalParamers.shareInstance().saveFreeServiceStatus(freeStatus);
                showCartFee();
            }
        });

    }

    @OnClick(R.id.ll_edit)
    public void edit() {
        // "0" means editing is active. The first tap from the default "1" switches to editing; the
        // second returns to "1" and tells the adapter editing has finished.
        if ("0".equals(editStatus)) {
            tvEdit.setVisibility(View.VISIBLE);
            tvFinish.setVisibility(View.GONE);
            editStatus = "1";
            adapter.setStatus(editStatus);
            adapter.setEditFinished(true);
        } else {
            tvEdit.setVisibility(View.GONE);
            tvFinish.setVisibility(View.VISIBLE);
            editStatus = "0";
            adapter.setStatus(editStatus);
        }
    }

    @OnClick(R.id.tv_deshopcar)
    public void clearCart() {
        // On confirm the stored cart is cleared first, then the local list, so the product list
        // screen reloads an empty cart before this screen closes.
        AlertView.showConfirmDialog(getString(R.string.setorder_clear_confirm), new ComfirmListener() {
            @Override
            public void doComfirm() {
                business.clearCarts();
                shopcardList.clear();
                adapter.notifyDataSetChanged();
                sendBroadcastToRefreshProduceList();
                finish();
            }
        });
    }

    @OnClick(R.id.tv_remark)
    public void remark() {
        // The edited remark is kept in memory only. It is sent as the header remark for a new
        // order or on prodDetailInfo when adding dishes.
        AlertView.showRewriteEditTextDialog(getString(R.string.setorder_remark), remark, new EditComfirmListener() {
            @Override
            public void doComfirm(String editContent) {
                remark = editContent;
                ToastView.showSuccess(getString(R.string.save_customAdd_tips));
            }
        });

    }

    @OnClick(R.id.rl_other_fee_group)
    public void showOtherFeeGroupClick() {
        // Toggles the fee detail section and flips the arrow icon to match.
        if (llDiscountDetail.getVisibility() == View.GONE) {
            llDiscountDetail.setVisibility(View.VISIBLE);
            ivOtherFeeIndicate.setBackgroundResource(R.drawable.icon_arrow_up);
        } else {
            llDiscountDetail.setVisibility(View.GONE);
            ivOtherFeeIndicate.setBackgroundResource(R.drawable.icon_arrow_right);
        }
    }

    @OnClick(R.id.ll_selectTableno)
    public void doSelectTableNoClick() {
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // The body runs only when ButtonUtil.isFastClick() returns true, which filters repeated
        // taps.
        if (ButtonUtil.isFastClick()) {
            // 判断购物车是否有商品
            if (shopcardList.size() <= 0) {
                ToastView.show(getString(R.string.setorder_cart_null));
                return;
            }
            // An existing order result means dishes are added to it; otherwise a new order is
            // placed, which may require a table.
            if (getPo != null) {
                addOrder();
            } else {
                setOrder();
            }
        }
    }

    @OnClick(R.id.tv_place_order)
    public void placeOrderClick() {
        if (ButtonUtil.isFastClick()) {
            // A preset print time is chosen first.
            AlertCalendarView.showTimeViewTitle(getString(R.string.settlement_new_print_time), getString(R.string.settlement_preset_time), new CalendarChooseListener() {
                @Override
                public void doDateChoose(String dateTime) {
                    // Applies the same table check as setOrder. In table mode, or with the -2
                    // default, an empty table key stops the commit.
                    if (!isSelectTakeaway && isHasYoShopTable != -1 && ValidateUtil.validateEmpty(tableKeyId)) {
                        doSelectTableNoClick();
                    } else {
                        // The chosen time is converted through the business layer, and the order
                        // is committed directly, without setOrder's confirm dialog.
                        printTime = business.setPlacenOrderTime(dateTime);
                        commitOrder();
                    }

                }
            });
        }
    }

    /**
     * 加菜
     */
    private void addOrder() {
        // Runs the adapter notify and setClickOrder(true) before the request is sent, as
        // setOrder's confirm path also does.
        updateCartProductSort();
        CasherProdDetailInfo prodDetailInfo = new CasherProdDetailInfo();
        prodDetailInfo.setOpt(LocalParamers.shareInstance().getAuthName());
        prodDetailInfo.setRemark(remark);


        // The loading indicator is cancelled in both the success and the error callback.
        Loading.show();
        OldOrderShoppingBusiness.shareInstance().oldOrderShopping(null, getPo, prodDetailInfo, new SuccessListener<GetPoResult>() {

            @Override
            public void onSuccess(GetPoResult response) {
                Loading.cancel();
                // Print data is built from shopcardList while it still holds the cart, before
                // clearCarts empties the store.
                GetPoResult getPoResult = PrintBusiness.shareInstance().getPrintPoResult(shopcardList, response, false);
                // The platform setting chooses between line-based printing and voucher printing.
                if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
                    printOrder(getPoResult);
                } else {
                    ypPrintOrder(getPoResult);
                }
                // A copy of the intent without its component is first broadcast as
                // action.switch.toOrderDetail, then the intent is used to start ChangeOrderActivity.
                Intent intent = new Intent(context, ChangeOrderActivity.class);
                intent.putExtra("getPoResult", response);
                intent.setAction("action.switch.toOrderDetail");
                sendBroadcast(new Intent(intent).setComponent(null));

                // The stored cart is cleared, then the product list and order screens are told to
                // reload.
                business.clearCarts();

                sendBroadcastToRefreshProduceList();

                sendBroadcastToRefreshSetOrder();

                // CLEAR_TOP with SINGLE_TOP reuses an existing ChangeOrderActivity in the back
                // stack and removes the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError netWorkError) {
                ToastView.showNormalTips(netWorkError.getErrorMessage());
                Loading.cancel();
            }
        });
    }

    /**
     * 下单
     */
    private void setOrder() {
        // Only dine-in or table orders need a table. For example, isHasYoShopTable 1 with an empty
        // tableKeyId returns before the confirm dialog.
        if (!isSelectTakeaway) {
            if (isHasYoShopTable != -1 && ValidateUtil.validateEmpty(tableKeyId)) {
                doSelectTableNoClick();
                return;
            }
        }
        AlertView.showConfirmDialog(getString(R.string.setorder_confirm_tip), new ComfirmListener() {
            @Override
            public void doComfirm() {
                updateCartProductSort();
                commitOrder();
            }
        });
    }

    public void commitOrder() {
        // The header is filled from this screen's state. Takeaway orders take recipient details
        // from receiptBean; other orders take table, people count and address fields.
        final YoShopPoHeaderInfo yoShopPoHeaderInfo = new YoShopPoHeaderInfo();
        if (!isSelectTakeaway) {
            // In table mode the selected table key is sent; otherwise the table-number field goes
            // into the receive address.
            if (1 == isHasYoShopTable) { // 选择了桌位
                yoShopPoHeaderInfo.setTableKeyid(tableKeyId);
            } else {
                yoShopPoHeaderInfo.setRevAddress(tableNoInput);

            }

            // The guest count is sent only when non-empty.
            if (!ValidateUtil.validateEmpty(peopleNum)) {
                yoShopPoHeaderInfo.setGstQty(peopleNum);
            }

            // Pack type "0" is dine-in; takeaway sends "1" for pickup and "2" otherwise.
            yoShopPoHeaderInfo.setOrderPackType("0");
        } else {
            yoShopPoHeaderInfo.setRevName(receiptBean.getReceiverName());
            yoShopPoHeaderInfo.setContactTel(receiptBean.getContactNumber());
            yoShopPoHeaderInfo.setRevAddress(receiptBean.getYsorderAddress());
            yoShopPoHeaderInfo.setFretKeyId(receiptBean.getFretKeyId());
            if (receiptBean.isPickUp()) {
                yoShopPoHeaderInfo.setOrderPackType("1");
            } else {
                yoShopPoHeaderInfo.setOrderPackType("2");
            }
        }

        // The print time is added only when a preset time was picked through placeOrderClick.
        if (!ValidateUtil.validateEmpty(printTime)) {
            yoShopPoHeaderInfo.setPrintTime(printTime);
        }

        yoShopPoHeaderInfo.setRemark(remark);
        yoShopPoHeaderInfo.setMertCode(LocalParamers.shareInstance().getMertCode());

        yoShopPoHeaderInfo.setFreeServiceStatus(isFreeService);
        Loading.show();

        business.setOrder(yoShopPoHeaderInfo, null, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(final GetPoResult response) {
                Loading.cancel();
                // A null response only cancels loading; the cart stays as it is.
                if (response != null) {
                    // The cart is cleared before the call-number dialog, so it is already empty
                    // while the dialog is shown.
                    business.clearCarts();
                    final Intent intent = new Intent();
                    // A plain dine-in order refreshes the other screens and closes on confirm.
                    // Table and takeaway orders instead return to SetOrderTableNoActivity, reusing
                    // it from the back stack.
                    if (1 != isHasYoShopTable && !isSelectTakeaway) { // 未使用桌位订单
                        sendBroadcastToRefreshProduceList();

                        sendBroadcastToRefreshSetOrder();

                    } else {
                        intent.setClass(context, SetOrderTableNoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    }

                    // The intent is prepared beforehand but started only when the call-number
                    // dialog is confirmed.
                    ShowCallNoDialogView.showInputNumbDialog(response.getCallNo(), new ComfirmListener() {
                        @Override
                        public void doComfirm() {
                            if (1 != isHasYoShopTable && !isSelectTakeaway) {
                                finish();
                            } else {
                                startActivity(intent);
                            }
                        }
                    });

                    // Printing starts right away and does not wait for the call-number dialog.
                    if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
                        //打印订单
                        printOrder(response);
                    } else {
                        ypPrintOrder(response);
                    }

                }
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError netWorkError) {
                ToastView.showNormalTips(netWorkError.getErrorMessage());
                Loading.cancel();
            }
        });
    }

    /**
     * 打印订单
     */
    private void printOrder(GetPoResult orderResult) {
        // The print lines are taken out and cleared on the result object before the asynchronous
        // print task starts.
        List<String> cashDatas = orderResult.getPrintDatas();
        orderResult.setPrintDatas(null);

        //打印订单
        PrintUtil.getInstance().startAsynncTaskAddOrderPrint(cashDatas, new UiExecute() {
            @Override
            public void onsucess() {

            }

            @Override
            public void onfailed() {

            }
        });
    }


    private void ypPrintOrder(GetPoResult orderResult) {
        // The whole order result is handed to the voucher print task.
        PrintUtil.getInstance().startAsynncTaskOrderVoucherPrint(orderResult, new UiExecute() {
            @Override
            public void onsucess() {

            }

            @Override
            public void onfailed() {

            }
        });

    }

    /**
     * 更新购物车中商品的排序
     */
    private void updateCartProductSort() {
        // Refreshes the rows, then sets the adapter's click-order flag to true.
        adapter.notifyDataSetChanged();
        adapter.setClickOrder(true);
    }


    /**
     * Sums the cart into display strings. Taxes and service are computed on the market-price
     * total, while the payable total starts from the actual price total. Example: two items at
     * price 10 with market price 12, a 5% tax and a 10% service rate. That gives a market total of
     * 24 and a price total of 20, tax 1.20 and service 2.40. Dine-in payable is 20 + 1.20 + 2.40 =
     * 23.60, and the product discount is 24 - 20 = 4.00.
     */
    public CartSumVo packCartSum(String useWay) {
        CartSumVo cartSumVo = new CartSumVo();
        int allCartNum = 0;
        double otherTotal = 0.00; // 其他费用（服务费+税费）
        double prodPriceTotal = 0.00;
        double prodMarketPriceTotal = 0.00;
        double amountToBePaid = 0.00; // 总金额

        for (YoShopProduceBean shopcart : shopcardList) {
            // Quantities and prices are parsed with Integer.valueOf and Double.valueOf, which
            // throw NumberFormatException on non-numeric strings.
            int cartNum = Integer.valueOf(shopcart.getCartNum());
            allCartNum += cartNum;
            double prodPrice = Double.valueOf(shopcart.getProdPrice());
            double prodTotal = prodPrice * cartNum;
            // An empty market price falls back to the selling price, so that line adds nothing to
            // the product discount.
            double marketPrice = !ValidateUtil.validateEmpty(shopcart.getMarketPrice()) ? Double.valueOf(shopcart.getMarketPrice()) : Double.valueOf(shopcart.getProdPrice());
            prodMarketPriceTotal += marketPrice * cartNum;
            prodPriceTotal += prodTotal;
            // 加上商品属性的钱
            ProduceOptionCartTotalVo produceOptionCartTotalVo;
            double optionCardMatchAmt = 0;
            // Without a spec key the option total comes from the bean itself. With one, the spec
            // option total plus the spec match amount is used.
            if (ValidateUtil.validateEmpty(shopcart.getSpecKeyId())) {
                produceOptionCartTotalVo = business.getOptionsTotalInfo(shopcart);
            } else {
                produceOptionCartTotalVo = business.getSpecOptionCartTotal(shopcart.getSpecKeyId());
                optionCardMatchAmt = business.getMatchAmt(shopcart.getSpecKeyId());
            }

            double optionCardTotalAmt = Double.valueOf(produceOptionCartTotalVo.getTotalAmount());
            // The option amount is added once per cart line, as returned, without multiplying by
            // cartNum.
            prodPriceTotal += optionCardTotalAmt + optionCardMatchAmt;
            // Options are added to both totals, so they never appear as part of the product
            // discount.
            prodMarketPriceTotal += optionCardTotalAmt + optionCardMatchAmt;
        }

        // 其他费用
        OtherFeeInfo otherFeeInfo = OtherFeeBusiness.shareInstance().getOtherFeeInfoByMerchantCode();
        double feeValue = 0;
        double taxValue = 0; // 运费taxvalue
        double taxAmount = 0; // 其他费用taxamount
        double autoServiceDF = 0; // 自动服务费
        double packAmount = 0;

        // The freight fee is flat. Freight tax is its rate percent of the market total: for
        // example, 8 on 24.00 gives 1.92.
        if (mertFreightInfo != null) {
            feeValue = Double.valueOf(mertFreightInfo.getFeeValue());
            cartSumVo.setFeeValue(YpNumberUtil.numFormat_2(mertFreightInfo.getFeeValue()));
            if (!ValidateUtil.validateEmpty(mertFreightInfo.getTaxValue())) {
                taxValue = Double.valueOf(mertFreightInfo.getTaxValue()) * prodMarketPriceTotal * 0.01;
                cartSumVo.setTaxValueRate(YpNumberUtil.stripTrailingZeros(mertFreightInfo.getTaxValue()) + "%");
                cartSumVo.setTaxValue(YpNumberUtil.doubleFormatStr_2(taxValue));
            }
        }
        if (otherFeeInfo != null) {
            // With no other-fee config, tax, service and packing all stay 0.
            taxAmount = prodMarketPriceTotal * Double.valueOf(otherFeeInfo.getTaxRate()) * 0.01;
            // Free service zeroes the service fee; the tax still applies.
            if (!freeStatus) {
                autoServiceDF = prodMarketPriceTotal * Double.valueOf(otherFeeInfo.getServiceRate()) * 0.01;
            }

            if (!ValidateUtil.validateEmpty(otherFeeInfo.getAutoServiceDisc())) {
                cartSumVo.setAutoServiceDisc(YpNumberUtil.stripTrailingZeros(otherFeeInfo.getAutoServiceDisc()) + "%");
            }
            if (!ValidateUtil.validateEmpty(otherFeeInfo.getTaxRate())) {
                cartSumVo.setTaxRate(YpNumberUtil.stripTrailingZeros(otherFeeInfo.getTaxRate()) + "%");
            }
            if (!ValidateUtil.validateEmpty(otherFeeInfo.getServiceRate())) {
                cartSumVo.setServiceRate(YpNumberUtil.stripTrailingZeros(otherFeeInfo.getServiceRate()) + "%");
            }

            // Packing is charged per item for delivery or for any use-way other than "0". For
            // example, 3 items at 0.50 give 1.50.
            if (receiptBean != null || !"0".equals(useWay)) {
                packAmount = allCartNum * Double.valueOf(otherFeeInfo.getPackingFee()); // 每件商品打包费
            }
            cartSumVo.setPackAmount(YpNumberUtil.doubleFormatStr_2(packAmount));

            cartSumVo.setTeaPositionFee(YpNumberUtil.numFormat_2(otherFeeInfo.getTeaPositionFee()));
        }

        cartSumVo.setProdMarketPriceTotal(YpNumberUtil.doubleFormatStr_2(prodMarketPriceTotal));
        cartSumVo.setProdPriceTotal(YpNumberUtil.doubleFormatStr_2(prodPriceTotal));
        cartSumVo.setTaxAmount(YpNumberUtil.doubleFormatStr_2(taxAmount));

        cartSumVo.setServiceAmount(YpNumberUtil.doubleFormatStr_2(autoServiceDF));
        otherTotal = taxAmount + autoServiceDF;
        cartSumVo.setOtherTotal(YpNumberUtil.doubleFormatStr_2(otherTotal));
        // The automatic service discount amount is always set to 0.00.
        cartSumVo.setAutoServiceDiscAmount(YpNumberUtil.doubleFormatStr_2(0.00));

        // The formatted two-decimal strings are parsed back, so the payable total adds the same
        // figures that are shown.
        double autoServiceFee = Double.valueOf(cartSumVo.getServiceAmount());
        double productsTaxFee = Double.valueOf(cartSumVo.getTaxAmount());
        double productsPriceTotal = Double.valueOf(cartSumVo.getProdPriceTotal());

        // Dine-in totals leave out packing, freight and freight tax; any other case adds all
        // three.
        if (receiptBean == null && "0".equals(useWay)) { // 堂食没有配送费
            cartSumVo.setOtherExpensesTotal(YpNumberUtil.doubleFormatStr_2(otherTotal));
            amountToBePaid = productsPriceTotal + productsTaxFee + autoServiceFee;

        } else { // 外卖有配送费
            cartSumVo.setOtherExpensesTotal(YpNumberUtil.doubleFormatStr_2(otherTotal + packAmount + taxValue + feeValue));
            amountToBePaid = productsPriceTotal + productsTaxFee + autoServiceFee + packAmount + taxValue + feeValue;
        }

        cartSumVo.setAmountToBePaid(YpNumberUtil.doubleFormatStr_2(amountToBePaid));
        cartSumVo.setCartNum(allCartNum + "");
        // The product discount is the market total minus the actual price total.
        cartSumVo.setProductDis(YpNumberUtil.doubleFormatStr_2(prodMarketPriceTotal - productsPriceTotal));
        cartSumVo.setDiscountTotalAmount(YpNumberUtil.doubleFormatStr_2(cartSumVo.getProductDisD()));
        return cartSumVo;
    }


    /**
     * An existing order supplies its own use-way; a new order is always totalled as dine-in with
     * "0".
     */
    public void showCartFee() {
        CartSumVo cartSumVo;
        if (getPo != null) {
            cartSumVo = packCartSum(getPo.getUseWay());
        } else {
            cartSumVo = packCartSum("0");
        }
        // 设置其他费和商品费，商品订单金额
        tvOtherTotalFee.setText(cartSumVo.getOtherExpensesTotal());
        tvProdTotalFee.setText(currencyCode);
        tvProdTotalFee.append(AdapterConstants.ONESPACE);
        tvProdTotalFee.append(YpNumberUtil.numFormat_2(cartSumVo.getProdMarketPriceTotal()));

        tvOrginFee.setText(currencyCode);
        tvOrginFee.append(AdapterConstants.ONESPACE);
        tvOrginFee.append(YpNumberUtil.numFormat_2(cartSumVo.getProdMarketPriceTotal()));

        tvDiscout.setText(AdapterConstants.MINUS);
        tvDiscout.append(currencyCode);
        tvDiscout.append(AdapterConstants.ONESPACE);
        tvDiscout.append(YpNumberUtil.numFormat_2(cartSumVo.getProductDis()));

        tvTaxfee.setText(getString(R.string.new_order_tax_Fee));
        tvTaxfee.append(" ");
        tvTaxfee.append(cartSumVo.getTaxRate());

        tvDiscountFee.setText(currencyCode);
        tvDiscountFee.append(AdapterConstants.ONESPACE);
        tvDiscountFee.append(YpNumberUtil.numFormat_2(cartSumVo.getTaxAmount()));

        tvServiceFee.setText(getString(R.string.order_prod_serviceFee));
        tvServiceFee.append(" ");
        tvServiceFee.append(cartSumVo.getServiceRate());

        tvAfterDisTotal.setText(currencyCode);
        tvAfterDisTotal.append(AdapterConstants.ONESPACE);
        tvAfterDisTotal.append(YpNumberUtil.numFormat_2(cartSumVo.getServiceAmount()));


        tvDiscountTotal.setText(currencyCode);
        tvDiscountTotal.append(AdapterConstants.ONESPACE);
        tvDiscountTotal.append(YpNumberUtil.numFormat_2(cartSumVo.getProdPriceTotal()));

        tvDiscountTotalFee.setText(YpNumberUtil.numFormat_2(cartSumVo.getDiscountTotalAmount()));

        // 购物车商品总数设置
        String prodNumStr = getString(R.string.products_amt);
        // The "N" placeholder in the product count resource is replaced with the summed quantity.
        prodNumStr = prodNumStr.replace("N", cartSumVo.getCartNum());
        tvProdnum.setText(prodNumStr);

        String orderCurt  = currencyCode+" "+cartSumVo.getAmountToBePaid();
        // The payable text is formatted through YPAbsoluteSizeSpan with the sp_10 pixel size and
        // the currency code's length.
        SpannableString spannableString = YPAbsoluteSizeSpan.setTextSize(orderCurt,getResources().getDimensionPixelSize(R.dimen.sp_10),currencyCode.length());
        tvProdTotal.setText(spannableString);
    }

    private void setViewEnabled(CartSumVo cartSumVo) {
        if (Double.parseDouble(cartSumVo.getProductDis()) > 0) {
            llDiscout.setVisibility(View.VISIBLE);
        } else {
            llDiscout.setVisibility(View.GONE);
        }
        if (Double.parseDouble(cartSumVo.getTaxAmount()) > 0) {
            llProdDis.setVisibility(View.VISIBLE);
        } else {
            llProdDis.setVisibility(View.GONE);
        }
        if (Double.parseDouble(cartSumVo.getServiceAmount()) > 0) {
            llAfterDisPrice.setVisibility(View.VISIBLE);
        } else {
            llAfterDisPrice.setVisibility(View.GONE);
        }
        if (Double.parseDouble(cartSumVo.getOtherExpensesTotal()) > 0) {
            rlOtherFeeGroup.setEnabled(true);
        } else {
            rlOtherFeeGroup.setEnabled(false);
        }
        if (receiptBean != null) {
            if (Double.parseDouble(cartSumVo.getPackAmount()) > 0) {
                llPackingFee.setVisibility(View.VISIBLE);
                tvPackingFee.setText(currencyCode + AdapterConstants.ONESPACE + cartSumVo.getPackAmount());
            } else {
                llPackingFee.setVisibility(View.GONE);
            }
            if (mertFreightInfo != null) {
                if (Double.parseDouble(cartSumVo.getFeeValue()) > 0) {
                    tvSelfOrderDis.setText(currencyCode + AdapterConstants.ONESPACE + cartSumVo.getFeeValue());
                    Double taxValue = Double.valueOf(cartSumVo.getTaxValue());
                    llSelfOrderDis.setVisibility(View.VISIBLE);
                    if (taxValue > 0) {
                        llTariff.setVisibility(View.VISIBLE);
                        tvTariff.setText(getString(R.string.addchange_tarrif));
                        tvTariff.append(YpNumberUtil.stripTrailingZeros(cartSumVo.getTaxValueRate()));
                        // 处理运费的关税
                        tvTariffValue.setText(currencyCode + AdapterConstants.ONESPACE + YpNumberUtil.doubleFormatStr_2(taxValue));
                    } else {
                        llTariff.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    /**
     * 显示菜品列表
     */
    private void showListViewCart() {
        // Keeps the list reference returned by the business layer, so later clear and addAll calls
        // update what the adapter shows.
        shopcardList = business.getCarts();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rcyProduct.setLayoutManager(linearLayoutManager);
        rcyProduct.setHasFixedSize(true);
        adapter = new SetOrdercartAdapter(shopcardList);
        rcyProduct.setAdapter(adapter);

        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Rows can be dragged vertically.
                final int dragFlgs = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlgs, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // In edit mode the swap reorders shopcardList itself, so the new order reaches the
                // print data and any later reads of the list.
                if ("0".equals(editStatus)) {
                    Collections.swap(shopcardList, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    return true;
                }
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (viewHolder != null && viewHolder.itemView != null) {
                    // Highlights the row being dragged; clearView restores the white background
                    // when the drag ends.
                    viewHolder.itemView.setBackgroundResource(R.color.separate_line);
                }
                super.onSelectedChanged(viewHolder, actionState);

            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (viewHolder != null && viewHolder.itemView != null) {
                    viewHolder.itemView.setBackgroundResource(R.color.white);
                }
                super.clearView(recyclerView, viewHolder);
            }
        };
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(rcyProduct);
    }

    /**
     * Refreshes the list contents and totals.
     */
    BroadcastReceiver refreshShopCardMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The list is refilled in place rather than replaced, so the adapter, which holds the
            // same instance, stays in sync.
            List<YoShopProduceBean> shopcart = business.getCarts();
            shopcardList.clear();
            shopcardList.addAll(shopcart);
            adapter.notifyDataSetChanged();
            showCartFee();
        }
    };

    /**
     * Same as the receiver above.
     */
    BroadcastReceiver shopcartInfoAndProdListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The list is refilled in place, so the adapter and the totals use the same updated
            // data.
            List<YoShopProduceBean> shopcart = business.getCarts();
            shopcardList.clear();
            shopcardList.addAll(shopcart);
            adapter.notifyDataSetChanged();
            showCartFee();
        }
    };

    /**
     * Closes this screen when the "action.switch.afterpay" broadcast arrives.
     */
    BroadcastReceiver showInputNumbDialog = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };


    private void initData() {
        // 显示桌位信息
        if (ValidateUtil.validateEmpty(tableKeyId)) {
            tvTableNo.setText(getResources().getString(R.string.setorder_noselect));
        } else {
            tvTableNo.setText(tableName);
        }
    }

    /**
     * Tells the product list screen to reload after the cart changes.
     */
    private void sendBroadcastToRefreshProduceList() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.proList");
        sendBroadcast(intent);
    }

    /**
     * Sent together with the product-list refresh after an order is placed or dishes are added.
     */
    private void sendBroadcastToRefreshSetOrder() {
        Intent intent2 = new Intent();
        intent2.setAction("action.refresh.setOrder");
        sendBroadcast(intent2);
    }


    @Override
    public void onBackPressed() {
        // Returns the current table choice to the caller with RESULT_OK on every back press, even
        // when nothing changed.
        Intent intent = new Intent();
        intent.putExtra("tableKeyId", tableKeyId);
        intent.putExtra("tableName", tableName);
        intent.putExtra("peopleNum", peopleNum);

        // The result is set before super.onBackPressed, because that call finishes the activity.
        setResult(RESULT_OK, intent);
        super.onBackPressed();

    }
}
