/*
 * Lists cash transaction records in a BaseAdapter, one row per YocashTxInfo. getView inflates or
 * reuses an item_myorder row, fills it from the record at that position, colours the amount by its
 * sign, and shows or hides the status sections and buttons for each record. The pay button opens
 * the "person-consume" page with a fixed set of payment options and broadcasts
 * action.pay.cashdata. The cancel button asks for confirmation and calls
 * MyOrderBusiness.cancelTrans; on success or error it removes the unpaid order through
 * YoShopBusiness and broadcasts action.refresh.cashdata. Tapping the row opens "tx-codpo-detail"
 * for the record's key.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.MyOrderBusiness;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashTxRptAdapter extends BaseAdapter {
    /**
     * The backing list is held as given, so entries the caller adds or removes change getCount and
     * getItem directly. A null list makes getCount throw.
     */
    private List<YocashTxInfo> mlist;
    /**
     * Read from BaseActivity's static context when the adapter is built. It stays that context for
     * inflating, resources, dialogs and broadcasts.
     */
    private Context mContext;

    /**
     * Shared instance, used only for the cancel request.
     */
    private MyOrderBusiness business = MyOrderBusiness.shareInstance();


    public CashTxRptAdapter(List<YocashTxInfo> mlist) {
        this.mlist = mlist;
        this.mContext = BaseActivity.context;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // the item_myorder layout is bound through MyOrderAdapter's holder
        MyOrderAdapter.ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // kept in the tag. Otherwise the holder from an earlier inflate is reused. That is why
        // every visibility below is set in both branches: leftover state from the previous record
        // would stay otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_myorder, null);
            holder = new MyOrderAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyOrderAdapter.ViewHolder) convertView.getTag();
        }
        final YocashTxInfo info = mlist.get(position);
        //交易日期
        holder.tvDate.setText(info.getTxDate());

        // The sign of the amount picks the label and colour. "-5.00" keeps red and myoder_by, "12"
        // switches to green and myoder_to, and "0" stays red because only values above zero count.
        // A null or non-numeric amount makes parseDouble throw.
        Double yocash = Double.parseDouble(info.getYocash());
        String resultStr = mContext.getResources().getString(R.string.myoder_by);
        int resultColor = mContext.getResources().getColor(R.color.font_color_red);
        if (yocash > 0) {
            resultColor = mContext.getResources().getColor(R.color.green);
            resultStr = mContext.getResources().getString(R.string.myoder_to);
        }



        holder.tvTarget.setText(resultStr);
        //线下商户
        holder.tvMertName.setText(info.getMembName());
        //币种
        holder.tvCurrency.setText(info.getCurCd());
        // Currency and amount share the sign colour. The tvTarget label gets only the text.
        holder.tvCurrency.setTextColor(resultColor);

        //yocash数量
        holder.tvYocash.setText(info.getYocash());
        holder.tvYocash.setTextColor(resultColor);

        //交易类型
        holder.tvPayStatus.setText(info.getTxTp().trim());
        //退款状态
        if (!ValidateUtil.validateEmpty(info.getRefundStatus())) {
            holder.llCancelStatus.setVisibility(View.VISIBLE);
            holder.tvCancelStatus.setText(info.getRefundStatus().trim());
            holder.tvCancelStatusVal.setText(info.getRefundRmk());
        } else {
            holder.llCancelStatus.setVisibility(View.GONE);
        }

        // The cancel and pay buttons follow per-record flags. Their listeners are attached whether
        // or not the button is visible.
        if (info.isShowCancel()) {
            holder.btnCancel.setVisibility(View.VISIBLE);
        } else {
            holder.btnCancel.setVisibility(View.GONE);
        }

        //送货状态
        if (!ValidateUtil.validateEmpty(info.getFreightStatus())) {
            holder.llDeliveryStatus.setVisibility(View.VISIBLE);
            holder.tvDeliveryStatus.setText(info.getFreightStatus().trim());
        } else {
            holder.llDeliveryStatus.setVisibility(View.GONE);
        }

        if (info.isCanBePay()) {
            holder.btn_pay.setVisibility(View.VISIBLE);
        } else {
            holder.btn_pay.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so a recycled row acts on the record it now
        // shows, captured as the final info.
        holder.btn_pay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Map<String, Object> param = new HashMap<String, Object>();

                // The empty and "true" values tell the payment page which methods to offer. The
                // member code, key and amount added below identify what is paid.
                param.put("app.cardPay", "");
                param.put("app.cardPayType", "");
                param.put("app.payForYoCash_show", "true");
                param.put("app.payForYp_show", "");
                param.put("app.payForStamp_show", "");
                param.put("app.payForAnywhere_show", "true");
                param.put("app.payForMemberCard_show", "true");
                param.put("app.payForCash_show", "true");
                param.put("app.payForCipher_show", "true");

                param.put("app.memberCode", info.getMembCode());
                param.put("app.apiTxKey", info.getKeyId());
                param.put("app.yocashNum", info.getYocash());

                param.put("app.ypAnyWherePayType", "2");
                param.put("app.typeValue", "ypAnyWhere_scan");
                param.put("app.addPrevouchFlag", "false");
                // A map keeps the last value put for a key, so app.payForCash_show, set to "true"
                // above, is sent as "false".
                param.put("app.payForCash_show", "false");


                // The page is opened first and the broadcast sent after. The broadcast has no
                // extras, so receivers learn only that a payment was started.
                BaseActivity.context.forwardPhoneGap("person-consume", param);
                Intent intent = new Intent();
                intent.setAction("action.pay.cashdata");
                mContext.sendBroadcast(intent);
            }
        });

        holder.btnCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AlertView.showConfirmDialog(mContext.getString(R.string.myoder_cancelConfirm), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        // Runs only after the user confirms the dialog. The record key identifies
                        // the transaction to cancel.
                        business.cancelTrans(info.getKeyId(), new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void v) {
                                YoShopBusiness.shareInstance().deleteUnpaidOrder(info.getKeyId());
                                Intent intent = new Intent();
                                intent.setAction("action.refresh.cashdata");
                                mContext.sendBroadcast(intent);
                            }
                        }, new ErrorListener() {
                            @Override
                            public void onError(NetWorkError error) {
                                // Errors are handled exactly like success: the local unpaid order
                                // is dropped and a refresh is broadcast, whatever the server
                                // answered.
                                YoShopBusiness.shareInstance().deleteUnpaidOrder(info.getKeyId());
                                Intent intent = new Intent();
                                intent.setAction("action.refresh.cashdata");
                                mContext.sendBroadcast(intent);
                            }
                        });
                    }
                });
            }
        });

        //cell Click
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain click listener, unlike the buttons' OnMultiClickListener. Only the
                // record key is passed to the detail page.
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("app.yoshopTxKey", info.getKeyId());
                BaseActivity.context.forwardPhoneGap("tx-codpo-detail", params);
            }
        });

        return convertView;
    }


    /**
     * Row holder whose fields are filled by Butterknife. getView above does not construct it; it
     * uses MyOrderAdapter's holder instead.
     */
    static class ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_target)
        TextView tvTarget;
        @BindView(R.id.tv_mertName)
        TextView tvMertName;
        @BindView(R.id.tv_currency)
        TextView tvCurrency;
        @BindView(R.id.tv_yocash)
        TextView tvYocash;
        @BindView(R.id.btn_cancel)
        Button btnCancel;
        @BindView(R.id.btn_pay)
        Button btn_pay;
        @BindView(R.id.tv_payStatus)
        TextView tvPayStatus;
        @BindView(R.id.tv_deliveryStatus)
        TextView tvDeliveryStatus;
        @BindView(R.id.ll_deliveryStatus)
        LinearLayout llDeliveryStatus;
        @BindView(R.id.tv_cancelStatus)
        TextView tvCancelStatus;
        @BindView(R.id.tv_cancelStatusVal)
        TextView tvCancelStatusVal;
        @BindView(R.id.ll_cancelStatus)
        LinearLayout llCancelStatus;


        /**
         * Binding fills every annotated field from the given row view. Any id missing from that
         * view makes binding fail.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
