/*
 * Shows a list of purchase orders as rows, each giving a table, call number or takeaway label, the
 * order time, a source icon, the order code, the amount and payment text. reloadConvertView picks,
 * for each row, either a coloured status label or an action area with print and delivery buttons,
 * based on pay status, use way and freight status, and enables printing only for print status "1".
 * A print tap disables the button until one of two asynchronous print paths, chosen by
 * Configuration.APP_PLATFORM, reports back. A delivery tap asks DeliveryBusiness to deliver and,
 * on success, marks the order delivered and redraws; a row tap opens CheckOrderDetailActivity.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.constants.dim.OrderSourceEnum;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.UsbPrinterInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.PrintDataResult;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CustomerPtringterBusiness;
import com.zalvonor.management.business.DeliveryBusiness;
import com.zalvonor.management.business.PrinterSettingBusiness;
import com.zalvonor.management.constants.dim.OrderWayEnum;
import com.zalvonor.common.localstore.localbean.PrinterSettingBean;
import com.zalvonor.management.print.printerface.UiExecute;
import com.zalvonor.management.ui.CheckOrderDetailActivity;
import com.zalvonor.management.utils.PrintUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.List;

public class CheckOrderDataAdapter extends BaseAdapter {

    /**
     * The caller's list is stored by reference, not copied; it may be null, which getCount reports
     * as an empty list.
     */
    private List<GetPoResult> mList;
    private Context mContext;


    public CheckOrderDataAdapter(List<GetPoResult> list) {
        this.mList = list;
        // Taken once from the static BaseActivity.context when the adapter is built; code below
        // that reads BaseActivity.context directly may see a different activity than mContext.
        mContext = BaseActivity.context;
    }

    /**
     * Swapping the list and notifying makes the ListView rebind every visible row through getView.
     */
    public void setListData(List<GetPoResult> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public GetPoResult getItem(int position) {
        // Throws when mList is null or the position is out of range, so callers must pass
        // positions below getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an order when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored as the tag; a recycled row reuses that
        // holder, so each bind below must reset the views it depends on.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_check_orderdata, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetPoResult getPoInfo = mList.get(position);
        reloadConvertView(holder, getPoInfo);
        // Listeners are set again on every bind so a recycled row acts on the order it now shows,
        // not the one it showed before.
        holder.tvPrintOrder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button is greyed and disabled before the asynchronous print starts so
                // another tap cannot start a second print; each completion path below re-enables
                // it.
                holder.tvPrintOrder.setBackgroundResource(R.drawable.alertbtn_cancel_selector);
                holder.tvPrintOrder.setEnabled(false);
                // The YOMO platform requests print data by transaction key, with a NetWorkError
                // callback on failure; other platforms print directly from the order object.
                if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
                    PrinterSettingBean customerPrinterSetting = PrinterSettingBusiness.shareInstance().getSmallTicketPrinterSetting();
                    UsbPrinterInfo params = new UsbPrinterInfo();
                    // Only the customer ticket is requested; language and printer model come from
                    // the small-ticket printer setting, and the QR code flag comes from local
                    // parameters.
                    params.setBookingStatus(false);
                    params.setCustomerStatus(true);
                    params.setCheckProductStatus(false);
                    params.setOrderVoucherStatus(false);
                    params.setProduceStatus(false);
                    params.setVoucherStatus(false);
                    params.setLang(customerPrinterSetting.getPrintLanguage());
                    params.setPrinterModel(customerPrinterSetting.getPrintType());
                    params.setPrintQRCode(LocalParamers.shareInstance().getPrintQrCodeFlag());
                    CustomerPtringterBusiness.shareInstance().getCustomerPtringter(getPoInfo.getTxKeyid(), params, new SuccessListener<PrintDataResult>() {
                        @Override
                        public void onSuccess(PrintDataResult data) {
                            // The received print data goes to the print task, whose success and
                            // failure callbacks both just restore the button.
                            PrintUtil.getInstance().startAsynncTaskAddOrderPrint(data.getPrintData(), new UiExecute() {
                                @Override
                                public void onsucess() {
                                    holder.tvPrintOrder.setBackgroundResource(R.drawable.bg_normal_radius);
                                    holder.tvPrintOrder.setEnabled(true);
                                }

                                @Override
                                public void onfailed() {
                                    holder.tvPrintOrder.setBackgroundResource(R.drawable.bg_normal_radius);
                                    holder.tvPrintOrder.setEnabled(true);
                                }
                            });
                        }
                    }, new ErrorListener() {
                        @Override
                        public void onError(NetWorkError error) {
                            // A failed data request also restores the button, so it comes back
                            // after a network error too.
                            holder.tvPrintOrder.setBackgroundResource(R.drawable.bg_normal_radius);
                            holder.tvPrintOrder.setEnabled(true);
                        }
                    });
                } else {
                    PrintUtil.getInstance().startAsynncTaskCustomerPrint(getPoInfo, new UiExecute() {
                        @Override
                        public void onsucess() {
                            holder.tvPrintOrder.setBackgroundResource(R.drawable.bg_normal_radius);
                            holder.tvPrintOrder.setEnabled(true);
                        }

                        @Override
                        public void onfailed() {
                            holder.tvPrintOrder.setBackgroundResource(R.drawable.bg_normal_radius);
                            holder.tvPrintOrder.setEnabled(true);
                        }
                    });
                }
            }
        });
        // Only a success callback is given; on success the order object inside mList is changed in
        // place to freight status "1" and the whole list is redrawn, which for a paid takeaway,
        // pick-up or pack order switches the row to the green finished label.
        holder.tvDelivery.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                DeliveryBusiness.shareInstance().delivery(getPoInfo.getTxKeyid(), new SuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        getPoInfo.setFreightStatus("1");
                        CheckOrderDataAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        });
        // Tapping anywhere on the row opens the detail screen with this order as the "getPoResult"
        // extra.
        convertView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, CheckOrderDetailActivity.class);
                intent.putExtra("getPoResult", getPoInfo);
                // Started from BaseActivity.context with request code 1, so the result goes to
                // whichever activity that static field holds at tap time.
                BaseActivity.context.startActivityForResult(intent, 1);
            }
        });
        return convertView;
    }

    /**
     * Sets every display field of a row from one order. Switching on a String throws
     * NullPointerException when the value is null, so use way, order source and pay status must be
     * present.
     */
    private void reloadConvertView(ViewHolder holder, GetPoResult getPoInfo) {
        switch (getPoInfo.getUseWay()) {
            // Use way "0" shows the table name, or the call number when validateEmpty reports the
            // table name empty; for example, table "" with call number "A12" shows "A12".
            case "0":
                if (ValidateUtil.validateEmpty(getPoInfo.getTableName())) {
                    holder.tvOrderPty.setText(getPoInfo.getCallNo());
                } else {
                    holder.tvOrderPty.setText(getPoInfo.getTableName());
                }
                break;
            // Codes "1" and "2" show fixed delivery and self-collect labels; any other code falls
            // back to the call number.
            case "1":
                holder.tvOrderPty.setText(mContext.getString(R.string.takeaway_delivery));
                break;
            case "2":
                holder.tvOrderPty.setText(mContext.getString(R.string.takeaway_self_collect));
                break;
            default:
                holder.tvOrderPty.setText(getPoInfo.getCallNo());
                break;
        }
        holder.tvTime.setText(getPoInfo.getPoDate());
        // A source code outside "0" to "6" clears the icon.
        switch (getPoInfo.getOrderSource()) {
            case "0":
                holder.ivPayIcon.setBackgroundResource(R.drawable.logo_240_yojia);
                break;
            case "1":
                holder.ivPayIcon.setBackgroundResource(R.drawable.logo_240_weixin);
                break;
            case "2":
                holder.ivPayIcon.setBackgroundResource(R.drawable.logo_240_yopoint);
                break;
            case "3":
                holder.ivPayIcon.setBackgroundResource(R.drawable.yoshop_assistant);
                break;
            case "4":
                holder.ivPayIcon.setBackgroundResource(R.drawable.logo_240_yobot);
                break;
            case "5":
                holder.ivPayIcon.setBackgroundResource(R.drawable.logo_240_yopos);
                break;
            case "6":
                holder.ivPayIcon.setBackgroundResource(R.drawable.logo_240_yopad);
                break;
            default:
                holder.ivPayIcon.setBackgroundResource(0);
                break;
        }
        holder.tvOrderNo.setText(getPoInfo.getPoCode());
        // The amount is shown as returned by getPoAmt with a "$" prefix, without number
        // formatting.
        holder.tvOrderPrice.setText("$" + getPoInfo.getPoAmt());
        holder.tvPayStatus.setText(getPoInfo.getPayDesc());
        String sPayStatus = getPoInfo.getPayStatus();

        // Pay status "0" and "4" to "8" show an orange unpaid label, "2" a red canceled label, "3"
        // an orange unpaid or pay-later label, and "1" the action area; for any other code no view
        // changes here, so the row keeps whatever its recycled view last showed.
        switch (sPayStatus) {
            case "0":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":

                holder.rlBgRight.setVisibility(View.GONE);
                holder.tvOrderStatus.setVisibility(View.VISIBLE);
                holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.deep_orange));
                holder.tvOrderStatus.setText(mContext.getText(R.string.unpaid));

                break;
            case "1":
                // Paid on-shop orders show the print button in the action area and hide delivery.
                if (OrderWayEnum.OnShop.getTypeCode().equals(getPoInfo.getUseWay())) {
                    holder.rlBgRight.setVisibility(View.VISIBLE);
                    holder.tvDelivery.setVisibility(View.GONE);
                    holder.tvPrintOrder.setVisibility(View.VISIBLE);
                    holder.tvOrderStatus.setVisibility(View.GONE);

                    holder.tvPayStatus.setText(getPoInfo.getPayDesc());

                } else if (OrderWayEnum.Takeaway.getTypeCode().equals(getPoInfo.getUseWay()) || OrderWayEnum.PickUp.getTypeCode().equals(getPoInfo.getUseWay())
                        || OrderWayEnum.Pack.getTypeCode().equals(getPoInfo.getUseWay())
                ) {
                    // Paid takeaway, pick-up and pack orders depend on freight status: "0" shows
                    // both the delivery and print buttons, and "1" hides the action area and shows
                    // a green finished label.
                    if ("0".equals(getPoInfo.getFreightStatus())) {
                        holder.rlBgRight.setVisibility(View.VISIBLE);
                        holder.tvOrderStatus.setVisibility(View.GONE);
                        holder.tvDelivery.setVisibility(View.VISIBLE);
                        holder.tvPayStatus.setText(getPoInfo.getPayDesc());
                        holder.tvPrintOrder.setVisibility(View.VISIBLE);
                    } else if ("1".equals(getPoInfo.getFreightStatus())) {
                        holder.tvPrintOrder.setVisibility(View.GONE);
                        holder.rlBgRight.setVisibility(View.GONE);
                        holder.tvOrderStatus.setVisibility(View.VISIBLE);
                        holder.tvOrderStatus.setTextColor(BaseActivity.context.getResources().getColor(R.color.green));
                        holder.tvOrderStatus.setText(mContext.getText(R.string.finished));
                    }
                }
                break;
            case "2":

                holder.rlBgRight.setVisibility(View.GONE);
                holder.tvOrderStatus.setVisibility(View.VISIBLE);
                holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.back_red));
                holder.tvOrderStatus.setText(mContext.getText(R.string.canceled));
                break;
            case "3":
                holder.rlBgRight.setVisibility(View.GONE);
                holder.tvOrderStatus.setVisibility(View.VISIBLE);
                holder.tvOrderStatus.setTextColor(BaseActivity.context.getResources().getColor(R.color.deep_orange));
                // Status "3" reads pay later only for orders from the YoPos or YoPad source codes.
                if (OrderSourceEnum.YoPos.getTypeCode().equals(getPoInfo.getOrderSource())
                        || OrderSourceEnum.YoPad.getTypeCode().equals(getPoInfo.getOrderSource())) {
                    holder.tvOrderStatus.setText(mContext.getText(R.string.payLater));
                } else {
                    holder.tvOrderStatus.setText(mContext.getText(R.string.unpaid));
                }
                break;
        }
        //打印状态
        if ("1".equals(getPoInfo.getPrintStatus())) {
            holder.tvPrintOrder.setBackgroundResource(R.drawable.bg_normal_radius);
            holder.tvPrintOrder.setEnabled(true);
        } else {
            // 禁用
            holder.tvPrintOrder.setBackgroundResource(R.drawable.alertbtn_cancel_selector);
            holder.tvPrintOrder.setEnabled(false);
        }
    }

    /**
     * Holds the row's child views, filled by ButterKnife.bind from the ids in the annotations; the
     * fields are package-private so the binding class can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.iv_pay_icon)
        ImageView ivPayIcon;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.rl_bg_right)
        LinearLayout rlBgRight;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_order_pty)
        TextView tvOrderPty;
        @BindView(R.id.tv_payStatus)
        TextView tvPayStatus;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_print_order)
        TextView tvPrintOrder;
        @BindView(R.id.tv_delivery)
        TextView tvDelivery;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
