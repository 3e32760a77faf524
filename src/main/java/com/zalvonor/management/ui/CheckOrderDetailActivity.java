/*
 * Shows the details of one order passed in through the Intent as a GetPoResult, and exposes the
 * actions that fit that order's state. onCreate binds the views, reads the order, then fills every
 * view from it in setInitViewValue; the order's payment status, use way and freight status decide
 * which of the settle, print, delivery and reminder buttons stay visible. productAdapter and
 * editStatus are shared between the select-all toggle and the reminder request, which sends the
 * selected product detail keys. Printing goes through a server call and then the local printer on
 * one platform, or straight to the local printer from the order on others. Marking delivery
 * updates the order and returns it as this activity's result.
 */
package com.zalvonor.management.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.constants.dim.OrderSourceEnum;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.ListViewForScrollView;
import com.zalvonor.common.wsbean.info.CasherOrderProdInfo;
import com.zalvonor.common.wsbean.info.UsbPrinterInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.PrintDataResult;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.CheckOrderProductAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CustomerPtringterBusiness;
import com.zalvonor.management.business.DeliveryBusiness;
import com.zalvonor.management.business.PrinterSettingBusiness;
import com.zalvonor.management.business.UrgeOrderBusiness;
import com.zalvonor.management.constants.dim.OrderWayEnum;
import com.zalvonor.common.localstore.localbean.PrinterSettingBean;
import com.zalvonor.management.print.printerface.UiExecute;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.PrintUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.utils.YpNumberUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订餐订单详情页
 */
public class CheckOrderDetailActivity extends BaseActivity {
    /**
     * Toggle for the select-all control: true means the next tap turns product selection on and
     * flips this to false; false means the next tap turns it off again.
     */
    private boolean editStatus = true;

    @BindView(R.id.pgv_prod_list)
    ListViewForScrollView pgvProdList;//商品列表
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;//订单编号

    @BindView(R.id.tv_total_amo)
    TextView tvTotalAmo;//总价

    @BindView(R.id.tv_settlement)
    TextView tvSettlement;//立即结算

    @BindView(R.id.tv_reminder)
    TextView tvReminder;//催单

    @BindView(R.id.tv_print_order)
    TextView tvPrintOrder;//打印

    @BindView(R.id.tv_delivery)
    TextView tvDelivery; //发货

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_out_time)
    TextView tvTableNo;

    @BindView(R.id.tv_pay_type)
    TextView tvPayType;

    @BindView(R.id.tv_payimg)
    TextView tvPayimg;

    @BindView(2131428632)
    TextView tvOpt;

    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;//优惠

    @BindView(R.id.tv_delivery_fee)
    TextView tvDeliveryFee;// 运费

    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;// 服务费

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;//优惠折扣

    @BindView(R.id.tv_auto_discount_amount)
    TextView tvAutoDiscAmt;// 自动折扣

    @BindView(R.id.tv_vip_discount_amount)
    TextView tvVipDiscAmt;// 会员折扣

    @BindView(R.id.tv_gatway_discount_amount)
    TextView tvGateWayDiscAmt;// 网关折扣


    @BindView(R.id.tv_tax)
    TextView tvTax;// 消费税

    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(2131427853)
    LinearLayout deliveryAddress;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_revName)
    TextView tvRevName;

    @BindView(R.id.tv_tel)
    TextView tvTel;

    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;

    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;//优惠折扣

    @BindView(R.id.rl_auto_discount_amount)
    RelativeLayout rlAutoDiscAmt;// 自动折扣

    @BindView(R.id.rl_vip_discount_amount)
    RelativeLayout rlVipDiscAmt;// 会员折扣

    @BindView(R.id.rl_gatway_discount_amount)
    RelativeLayout rlWayDiscAmt;// 网关折扣

    @BindView(R.id.rl_delivery_fee)
    RelativeLayout rlDeliveryFee;// 运费

    @BindView(R.id.rl_service_charge)
    RelativeLayout rlServiceCharge;// 服务费

    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;//优惠

    @BindView(R.id.rl_tax)
    RelativeLayout rlTax;//消费税

    /**
     * The order being shown, read from the "getPoResult" extra; deliveryClick mutates its freight
     * status and sends it back as the result.
     */
    private GetPoResult getPoInfo;
    /**
     * 商品列表的adapter
     */
    private CheckOrderProductAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind the views before initViewValue writes to them, and
        // getIntentParamers must run before it, because setInitViewValue reads everything from
        // getPoInfo.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_order_detail);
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
        // The same "getPoResult" key is used by deliveryClick when it returns the updated order,
        // so a caller can read both with one key.
        getPoInfo = (GetPoResult) getIntent().getSerializableExtra("getPoResult");
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        setInitViewValue();
    }

    private void setInitViewValue() {
        if (null != getPoInfo) {
            // The adapter is only created when the order has at least one product; otherwise
            // productAdapter stays null, and selectAllClick and reminderClick both check for that.
            if (getPoInfo.getProdAry() != null && getPoInfo.getProdAry().length > 0) {
                productAdapter = new CheckOrderProductAdapter(Arrays.asList(getPoInfo.getProdAry()));
                pgvProdList.setAdapter(productAdapter);
                pgvProdList.setFocusableInTouchMode(false);
                pgvProdList.requestFocus();
            }

			// The use-way code picks the text shown in the table slot. For example, dine-in ("0")
			// with table "A3" and call number "12" shows "A3/12", and with an empty table name
			// just "12". Delivery and self-collect prefix a localized label to the table name, "3"
			// shows only the call number, and any other code leaves the layout's text unchanged.
			switch (getPoInfo.getUseWay()) {
				case "0"://堂食
					String prefixTableName = "";
					if(!ValidateUtil.validateEmpty(getPoInfo.getTableName())){
						prefixTableName = getPoInfo.getTableName() + "/";
					}
					tvTableNo.setText(prefixTableName + getPoInfo.getCallNo());

					break;
				case "1":// 外卖
					tvTableNo.setText(context.getString(R.string.orderCheck_delivery) + "/" + getPoInfo.getTableName());
					break;
				case "2":// 自取
					tvTableNo.setText(context.getString(R.string.self_collect) + "/" + getPoInfo.getTableName());
					break;
				case "3":
					tvTableNo.setText(getPoInfo.getCallNo());
					break;
			}

			tvTime.setText(getPoInfo.getPoDate());

			// The order-source code only selects which logo is drawn as tvPayimg's background; a
			// code outside "0" to "6" keeps the layout's default background.
			switch (getPoInfo.getOrderSource()) {
				case "0":
					tvPayimg.setBackgroundResource(R.drawable.logo_240_yojia);
					break;
				case "1":
					tvPayimg.setBackgroundResource(R.drawable.logo_240_weixin);
					break;
				case "2":
					tvPayimg.setBackgroundResource(R.drawable.logo_240_yopoint);
					break;
				case "3":
					tvPayimg.setBackgroundResource(R.drawable.yoshop_assistant);
					break;
				case "4":
					tvPayimg.setBackgroundResource(R.drawable.logo_240_yobot);
					break;
				case "5":
					tvPayimg.setBackgroundResource(R.drawable.logo_240_yopos);
					break;
				case "6":
					tvPayimg.setBackgroundResource(R.drawable.logo_240_yopad);
					break;

			}

			tvOrderAmount.setText(getPoInfo.getOrderAmt());

			// An empty discount or one that parses to zero hides the whole discount row; otherwise
			// the amount is formatted by YpNumberUtil.numFormat_2 and prefixed with "$".
			if (ValidateUtil.validateEmpty(getPoInfo.getDiscAmt()) || 0 == Double.parseDouble(getPoInfo.getDiscAmt())) {
				rlDiscount.setVisibility(View.GONE);
			} else {
				tvDiscount.setText("$" + YpNumberUtil.numFormat_2(getPoInfo.getDiscAmt()));
			}
			tvOrderNo.setText(getPoInfo.getPoCode());

			// This payment description is a starting value; the payment-status switch below
			// overwrites tvPayType's text for every status code it handles.
			tvPayType.setText(getPoInfo.getPayDesc());

			tvOpt.setText(getPoInfo.getOpt());

			tvRemark.setText(getPoInfo.getRemark());

            // Each fee and discount row is shown or hidden by setTextViewIsShow, so a zero or
            // empty amount from the order takes its whole row off the screen.
            setTextViewIsShow(tvServiceCharge,getPoInfo.getServiceFeeAmt(), rlServiceCharge);
            setTextViewIsShow(tvTax,getPoInfo.getTaxAmt(), rlTax);
            setTextViewIsShow(tvDeliveryFee,getPoInfo.getDevPrice(), rlDeliveryFee);

            setTextViewIsShow(tvAutoDiscAmt,getPoInfo.getAutoDiscAmt(), rlAutoDiscAmt);
            setTextViewIsShow(tvVipDiscAmt,getPoInfo.getVipDiscAmtMinus(), rlVipDiscAmt);
            setTextViewIsShow(tvGateWayDiscAmt,getPoInfo.getGateWayDiscAmt(), rlWayDiscAmt);
            setTextViewIsShow(tvCoupon,getPoInfo.getCouponAndVoucherAmt(), rlCoupon);
		}
		// Payment status "1" counts as paid here; every other code gets the pending label and a
		// different total colour.
		if ("1".equals(getPoInfo.getPayStatus())) {
			tvMoney.setText(R.string.report_receivedPayment);
			tvTotalAmo.setTextColor(setColor(R.color.editText_border_color));
		} else {
			tvMoney.setText(R.string.report_pending_payment);
			tvTotalAmo.setTextColor(setColor(R.color.btn_cancel_press));
		}
		//消费金额
        tvTotalAmo.setText("$" + getPoInfo.getPoAmt());


		// The address block is shown for delivery and self-collect, hidden for dine-in, and left
		// in its layout state for any other use way.
		switch (getPoInfo.getUseWay()) {
			case "0":

				deliveryAddress.setVisibility(View.GONE);
				break;
			case "1"://外卖
			case "2"://自取
				deliveryAddress.setVisibility(View.VISIBLE);
				tvAddress.setText(getPoInfo.getRevAddress());
				tvRevName.setText(getPoInfo.getRevName());
				tvTel.setText(context.getString(R.string.tel) + " " + getPoInfo.getContactTel());
				break;
		}
		// Status "0" has no break, so it shows the settle button and then falls through to the
		// shared unpaid styling used by "4" to "8".
		switch (getPoInfo.getPayStatus()) {
			case "0": // 未付款，可结算
				tvSettlement.setVisibility(View.VISIBLE);
			case "4":
			case "5":
			case "6":
			case "7":
			case "8":
				tvPayType.setTextColor(setColor(R.color.deep_orange));
				tvPayType.setText(getText(R.string.unpaid));
				break;
			case "1": // 已付款
				// For a paid order, dine-in hides delivery and offers printing; takeaway, pickup
				// and pack depend on freight status, where "0" still allows printing and "1" shows
				// finished and hides both print and delivery.
				tvPayType.setTextColor(setColor(R.color.green));
				//堂食
				if (OrderWayEnum.OnShop.getTypeCode().equals(getPoInfo.getUseWay())) {
					tvDelivery.setVisibility(View.GONE);
					tvPayType.setText(getText(R.string.paid) + "(" + getPoInfo.getPayDesc() + ")");
					tvPrintOrder.setVisibility(View.VISIBLE);
				} else if (OrderWayEnum.Takeaway.getTypeCode().equals(getPoInfo.getUseWay()) || OrderWayEnum.PickUp.getTypeCode().equals(getPoInfo.getUseWay()) || OrderWayEnum.Pack.getTypeCode().equals(getPoInfo.getUseWay())) { //外卖、自取、打包
                    /**订单运送状态（0未送达1已送达）**/
                    if ("0".equals(getPoInfo.getFreightStatus())) {
                        tvPrintOrder.setVisibility(View.VISIBLE);
                        tvPayType.setText(getText(R.string.paid) + "(" + getPoInfo.getPayDesc() + ")");
                    } else if ("1".equals(getPoInfo.getFreightStatus())) {
                        tvPayType.setTextColor(setColor(R.color.green));
                        tvPayType.setText(getText(R.string.finished));
                        tvPrintOrder.setVisibility(View.GONE);
                        tvDelivery.setVisibility(View.GONE);
                    }
                }
                break;
            case "2": // 订单取消
                tvPrintOrder.setVisibility(View.GONE);
                tvDelivery.setVisibility(View.GONE);
                tvReminder.setVisibility(View.GONE);
                tvPayType.setTextColor(setColor(R.color.back_red));
                tvPayType.setText(getText(R.string.canceled));
                break;
            // Status "3" allows settling; orders coming from the YoPos or YoPad sources get the
            // pay-later label and colour instead of unpaid.
            case "3":
                tvPrintOrder.setVisibility(View.GONE);
                tvDelivery.setVisibility(View.GONE);
                tvSettlement.setVisibility(View.VISIBLE);
                tvPayType.setTextColor(setColor(R.color.deep_orange));
                if (OrderSourceEnum.YoPos.getTypeCode().equals(getPoInfo.getOrderSource())
                        || OrderSourceEnum.YoPad.getTypeCode().equals(getPoInfo.getOrderSource())) {
                    tvPayType.setText(getText(R.string.payLater));
                    tvPayType.setTextColor(setColor(R.color.btn_cancel_press));
                } else {
                    tvPayType.setText(getText(R.string.unpaid));
                }
                break;
        }


    }

    /**
     * Turns a colour resource id into a colour int through the context's Resources, so callers can
     * pass it straight to setTextColor.
     */
    protected int setColor(int color){
       return context.getResources().getColor(color);
    }

    /**
     * Two-argument-plus-row form that always uses the plain "$" prefix.
     */
    protected void setTextViewIsShow(TextView textView, String amt, RelativeLayout relativeLayout){
        setTextViewIsShow(textView,amt,relativeLayout,false);

    }
    /**
     * Amounts must be numeric text, since a non-empty value goes through Double.parseDouble. For
     * example "0.00" parses to 0, so the text becomes "$0.0" and the row is hidden; "1.5" shows
     * "$1.5", or "- $1.5" when add is true, and the row is made visible.
     */
    protected void setTextViewIsShow(TextView textView, String amt, RelativeLayout relativeLayout,boolean add){
        if (ValidateUtil.validateEmpty(amt) || 0 == Double.parseDouble(amt)) {
            textView.setText("$" + "0.0");
            relativeLayout.setVisibility(View.GONE);
        } else {
            if(add){
                textView.setText("- $" + amt);
            }else{
                textView.setText("$" + amt);
            }

            relativeLayout.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.select_all_view)
    public void selectAllClick() {
        // With no products there is no adapter, so the tap does nothing.
        if (null == productAdapter) {
            return;
        }
        if (editStatus) {//选中
            productAdapter.setEditStatus(true);
            editStatus = false;
            ivSelectAll.setBackgroundResource(R.drawable.check1_over);
        } else {//取消全选
            productAdapter.setEditStatus(false);
            editStatus = true;
            ivSelectAll.setBackgroundResource(R.drawable.check1_normal);
        }
    }

    /**
     * 催单
     */
    @OnClick(R.id.tv_reminder)
    public void reminderClick() {
        // The reminder only proceeds when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {
            List<String> poDetailKeyid = new ArrayList<>();
            if (null != productAdapter) {
                poDetailKeyid = productAdapter.getProdDetailKeyids();
            }
            // At least one product detail key must be selected in the adapter; with none, only the
            // selection tip is shown and no request is sent.
            if (null != poDetailKeyid && poDetailKeyid.size() > 0) {
                CasherOrderProdInfo info = new CasherOrderProdInfo();
                // The request carries the order's txKeyid, the auth name stored in LocalParamers
                // as the operator, and the selected detail keys.
                info.setOrderKeyid(getPoInfo.getTxKeyid());
                info.setOpt(LocalParamers.shareInstance().getAuthName());
                info.setOrderDetailKeyid(productAdapter.getProdDetailKeyids());

                UrgeOrderBusiness.shareInstance().urgerOrder(info, new SuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        ToastView.showSuccess(getString(R.string.urge_order_success));
                        // Forcing editStatus to false makes selectAllClick take its turn-off
                        // branch, so after a successful reminder selection mode always ends and
                        // the flag is back to true, whatever state it was in.
                        editStatus = false;
                        selectAllClick();
                        // Clears the adapter's selected items and redraws the list so the ticked
                        // products no longer show as selected.
                        productAdapter.cancelAll();
                        productAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                ToastView.show(getString(R.string.urge_order_select_tip));
            }
        }
    }

    /**
     * 打印
     */
    @OnClick(R.id.tv_print_order)
    public void printOrderClick() {
        // The print button is greyed and disabled until a print path reports back; every callback
        // below, success, failure or network error, restores the blue background and re-enables
        // it.
        tvPrintOrder.setBackgroundResource(R.color.gray);
        tvPrintOrder.setEnabled(false);
        // On any other platform ypPrintOrder prints locally from the order object without a server
        // call.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) { //yomo要走接口打印
            PrinterSettingBean settingBean = PrinterSettingBusiness.shareInstance().getSmallTicketPrinterSetting();
            UsbPrinterInfo info = new UsbPrinterInfo();
            //只打印客位单
            info.setBookingStatus(false);
            info.setCustomerStatus(true);
            info.setCheckProductStatus(false);
            info.setOrderVoucherStatus(false);
            info.setProduceStatus(false);
            info.setVoucherStatus(false);
            // Language and printer model come from the stored small-ticket printer setting.
            info.setLang(settingBean.getPrintLanguage());
            info.setPrinterModel(settingBean.getPrintType());
            //取本地参数中的是否打印二维码状态
            info.setPrintQRCode(LocalParamers.shareInstance().getPrintQrCodeFlag());
            // The server builds the print data for this order's txKeyid with these flags, and on
            // success it is passed to ymPrintOrder for the actual printing.
            CustomerPtringterBusiness.shareInstance().getCustomerPtringter(getPoInfo.getTxKeyid(), info, new SuccessListener<PrintDataResult>() {
                @Override
                public void onSuccess(PrintDataResult result) {
                    ymPrintOrder(result);
                }
            }, new ErrorListener() {
                @Override
                public void onError(NetWorkError error) {
                    tvPrintOrder.setBackgroundColor(getResources().getColor(R.color.bottom_blue_color));
                    tvPrintOrder.setEnabled(true);
                }
            });
        } else {
            ypPrintOrder();
        }

    }

    private void ymPrintOrder(PrintDataResult result) {
        // Sends the server-built print data to PrintUtil's async order print task; both outcomes
        // only restore the print button.
        PrintUtil.getInstance().startAsynncTaskAddOrderPrint(result.getPrintData(), new UiExecute() {
            @Override
            public void onsucess() {
                tvPrintOrder.setBackgroundColor(getResources().getColor(R.color.bottom_blue_color));
                tvPrintOrder.setEnabled(true);
            }

            @Override
            public void onfailed() {
                tvPrintOrder.setBackgroundColor(getResources().getColor(R.color.bottom_blue_color));
                tvPrintOrder.setEnabled(true);
            }
        });
    }

    private void ypPrintOrder() {
        // Prints the customer slip directly from getPoInfo through PrintUtil's async task; both
        // outcomes restore the print button the same way.
        PrintUtil.getInstance().startAsynncTaskCustomerPrint(getPoInfo, new UiExecute() {
            @Override
            public void onsucess() {
                tvPrintOrder.setBackgroundColor(getResources().getColor(R.color.bottom_blue_color));
                tvPrintOrder.setEnabled(true);
            }

            @Override
            public void onfailed() {
                tvPrintOrder.setBackgroundColor(getResources().getColor(R.color.bottom_blue_color));
                tvPrintOrder.setEnabled(true);
            }
        });
    }


    /**
     * 发货
     */
    @OnClick(R.id.tv_delivery)
    public void deliveryClick() {
        // Delivery only starts when ButtonUtil.isFastClick() returns true, and the loading
        // indicator is cancelled in the success callback.
        if (ButtonUtil.isFastClick()) {
            Loading.show();
            DeliveryBusiness.shareInstance().delivery(getPoInfo.getTxKeyid(), new SuccessListener<Void>() {
		        @Override
		        public void onSuccess(Void data) {
			        Loading.cancel();
			        // After a successful delivery the print and delivery actions are hidden and
			        // the freight status is set to "1", matching the finished state that
			        // setInitViewValue gives a delivered order.
			        tvPrintOrder.setVisibility(View.GONE);
			        tvDelivery.setVisibility(View.GONE);
			        getPoInfo.setFreightStatus("1");
			        Intent intent = new Intent();
					intent.putExtra("getPoResult", getPoInfo);
					// The updated order is set as an OK result under the "getPoResult" key, so the
					// caller receives it when this screen closes.
					setResult(Activity.RESULT_OK, intent);
		        }
	        });
		}
	}

	@OnClick(R.id.tv_settlement)
	public void doSettleClick() {
		if (ButtonUtil.isFastClick()) {
			// Opens SettleOrderActivity for a result, passing the order under the "GetPoResult"
			// key, which differs in case from the key this screen itself reads.
			Intent intent = new Intent(this, SettleOrderActivity.class);
			intent.putExtra("GetPoResult", getPoInfo);
			intent.setFlags(2);
			startActivityForResult(intent, 2);
		}
	}

}
